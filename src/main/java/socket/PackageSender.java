package socket;

import com.renvivex.obvara.protocol.ctcp.CtcpPackage;

/**
 * Takes the CtcpPackage objects a client sends, and is told when it is removed.
 */
public interface PackageSender {
    void onRemoved();

    void onPackage(CtcpPackage ctcpPackage);
}
