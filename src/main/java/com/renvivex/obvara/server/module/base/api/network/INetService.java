package com.renvivex.obvara.server.module.base.api.network;

import com.renvivex.obvara.server.module.base.serviceloader.IServiceInterface;

import socket.ChannelServer;
import socket.ConnectableServer;
import socket.ConnectionManager;
import socket.ByteSender;
import socket.FileTransferService;
import socket.FlushableServer;
import socket.ServerFactory;

/**
 * Service loader contract giving access to the shared network servers
 * (CTCP, command, mirroring, file, BYOD audio/video, UDP).
 */
public interface INetService extends IServiceInterface {

    /**
     * Typed as ConnectionManager, so callers reach the CTCP server only through connection
     * management calls.
     */
    ConnectionManager getCtcpServer();

    FlushableServer getMirroringServer();

    IByodVideoServer getByodVideoServer();

    IByodAudioServer getByodAudioServer();

    ChannelServer getCommandServer();

    FileTransferService getFileServer();

    /**
     * The UDP side is exposed as a ConnectableServer, unlike the touch action UDP server, which
     * callers see only as a ByteSender.
     */
    ConnectableServer getUdpConnector();

    /**
     * Typed as ByteSender, so callers of this getter can only push bytes through it.
     */
    ByteSender getTouchActionUdpServer();

    ServerFactory getServerFactory();
}
