package socket;

import com.renvivex.obvara.protocol.ctcp.CtcpPackage;

/**
 * Sends CtcpPackage objects and can drop the connection they travel over.
 */
public interface PackageSender {
    void disconnect();

    void sendPackage(CtcpPackage ctcpPackage);
}
