package handle;

import socket.MirrorChannel;

/**
 * Supplies a MirrorChannel, either the current one or a newly created one.
 */
public interface IdProvider {

    MirrorChannel getId();

    MirrorChannel createId(boolean cache);
}
