/*
 * Static helpers that read the CSeq header value from message text and the local IP of a connected
 * channel.
 */
package app.rtsp;

import log.Logger;
import io.netty.channel.Channel;

import java.net.InetSocketAddress;

abstract class RtspUtils {
    static int getCSeq(String text) {
        int start = text.indexOf("CSeq: ");
        // Returns -1 if the header is missing, at index 0, unterminated or not a number;
        // "...\r\nCSeq: 5\r\n" gives 5.
        if (start > 0) {
            try {
                int bodyStart = text.indexOf("\r\n", start);
                String body = text.substring(start + "CSeq: ".length(), bodyStart);
                return Integer.parseInt(body);
            } catch (Exception e) {
                Logger.error("RTSPUtils", "Error when getCSeq", e);
            }
        }
        return -1;
    }
    
    static String getLocalHost(Channel channel) {
        InetSocketAddress address = (InetSocketAddress) channel.localAddress();
        return address.getAddress().getHostAddress();
    }
}
