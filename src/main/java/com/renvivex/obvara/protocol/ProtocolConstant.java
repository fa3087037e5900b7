package com.renvivex.obvara.protocol;

import com.renvivex.obvara.protocol.airplay.AirplayState;
import com.renvivex.obvara.protocol.airplay.BonjourRequest;
import com.renvivex.obvara.protocol.airplay.BonjourResponse;
import com.renvivex.obvara.protocol.byod.ByodFunResponse;
import com.renvivex.obvara.protocol.byod.ByodPrepareRequest;
import com.renvivex.obvara.protocol.byod.ByodStopRequest;
import com.renvivex.obvara.protocol.byod.ControlRequest;
import com.renvivex.obvara.protocol.byod.DeviceListRequest;
import com.renvivex.obvara.protocol.byod.DeviceListResponse;
import com.renvivex.obvara.protocol.connect.ActiveState;
import com.renvivex.obvara.protocol.connect.BaseGranted;
import com.renvivex.obvara.protocol.connect.ConnectRequest;
import com.renvivex.obvara.protocol.connect.ConnectResponse;
import com.renvivex.obvara.protocol.connect.FlexibleMessage;
import com.renvivex.obvara.protocol.connect.FullScreenMessage;
import com.renvivex.obvara.protocol.connect.GrantedRequest;
import com.renvivex.obvara.protocol.connect.LockState;
import com.renvivex.obvara.protocol.connect.ReportRequest;
import com.renvivex.obvara.protocol.connect.WindowCount;
import com.renvivex.obvara.protocol.file.FileTransferMessage;
import com.renvivex.obvara.protocol.file.FileUploadRequest;
import com.renvivex.obvara.protocol.file.wildshare.FileShareCommand;
import com.renvivex.obvara.protocol.file.wildshare.FileShareMessage;
import com.renvivex.obvara.protocol.file.wildshare.FileShareResponse;
import com.renvivex.obvara.protocol.file.wildshare.FileShareUploadResponse;
import com.renvivex.obvara.protocol.heartbeat.HeartBeatMessage;
import com.renvivex.obvara.protocol.image.ImageRotateBase;
import com.renvivex.obvara.protocol.image.ImageScaleBase;
import com.renvivex.obvara.protocol.image.ImageShowRequest;
import com.renvivex.obvara.protocol.media.MediaPlayTime;
import com.renvivex.obvara.protocol.media.MediaProgress;
import com.renvivex.obvara.protocol.media.MediaTransformRequest;
import com.renvivex.obvara.protocol.media.MediaVolumn;
import com.renvivex.obvara.protocol.remotecontrol.RemoteControlRequest;
import com.renvivex.obvara.protocol.remotecontrol.RemoteControlResponse;
import com.renvivex.obvara.protocol.remotecontrol.UdpKeyCode;
import com.renvivex.obvara.protocol.remotecontrol.UdpPoint;
import com.renvivex.obvara.protocol.remotedesktop.CastStartRequest;
import com.renvivex.obvara.protocol.remotedesktop.MarkModeMessage;
import com.renvivex.obvara.protocol.remotedesktop.MarkStateMessage;
import com.renvivex.obvara.protocol.remotedesktop.MirrorServerInfo;
import com.renvivex.obvara.protocol.remotedesktop.RemoteDesktopResponse;
import com.renvivex.obvara.protocol.screen.DesireEncodeParams;
import com.renvivex.obvara.protocol.screen.FullScreenRequest;
import com.renvivex.obvara.protocol.screen.MirrorStartStatisticsMessage;
import com.renvivex.obvara.protocol.screen.PptOperateMessage;
import com.renvivex.obvara.protocol.screen.PptStatusMessage;
import com.renvivex.obvara.protocol.screen.ScreenPreviewRequest;
import com.renvivex.obvara.protocol.screen.ScreenRotateMessage;
import com.renvivex.obvara.protocol.screen.ScreenShareRequest;
import com.renvivex.obvara.protocol.screen.ScreenShareResponse;
import com.renvivex.obvara.protocol.screen.ScreenShareWindowDirection;
import com.renvivex.obvara.protocol.screen.TouchPassBack;
import com.renvivex.obvara.protocol.screen.TouchbackPortResponse;
import com.renvivex.obvara.protocol.screen.ViewClientMessage;
import com.renvivex.obvara.protocol.webrtc.Candidate;
import com.renvivex.obvara.protocol.webrtc.Sdp;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps a frame header (command type, command id) to the class its JSON body is read into. Ids
 * below 100 are requests to the panel, ids from 101 up its answers (read by a panel acting as
 * sender, as in a screen group). A header not listed gives a plain Message.
 */
public final class ProtocolConstant {
    private static final Map<Integer, Class<? extends Message>> CLASSES = new HashMap<>();

    static {
        put(0, 0, HeartBeatMessage.class);

        put(1, 1, ConnectRequest.class);
        put(1, 5, FullScreenMessage.class);
        put(1, 15, BaseGranted.class);
        put(1, 66, FlexibleMessage.class);
        put(1, 67, FlexibleMessage.class);
        put(1, 101, ConnectResponse.class);
        put(1, 105, FullScreenMessage.class);
        put(1, 106, WindowCount.class);
        put(1, 109, ActiveState.class);
        put(1, 110, LockState.class);
        put(1, 112, GrantedRequest.class);
        put(1, 114, ReportRequest.class);

        put(3, 1, RemoteControlRequest.class);
        put(3, 101, RemoteControlResponse.class);
        put(3, 102, CloseBaseResponse.class);

        put(4, 1, WindowSize.class);
        put(4, 2, CastStartRequest.class);
        put(4, 5, MarkStateMessage.class);
        put(4, 6, MarkModeMessage.class);
        put(4, 7, CastStartRequest.class);
        put(4, 101, RemoteDesktopResponse.class);
        put(4, 103, CloseBaseResponse.class);
        put(4, 107, MirrorServerInfo.class);

        put(5, 1, BonjourRequest.class);
        put(5, 5, BaseResponse.class);
        put(5, 101, BonjourResponse.class);
        put(5, 104, AirplayState.class);

        // Screen mirroring (6) and camera (7) share their ids.
        for (int type = 6; type <= 7; type++) {
            put(type, 2, ScreenShareRequest.class);
            put(type, 4, ScreenShareWindowDirection.class);
            put(type, 6, TouchPassBack.class);
            put(type, 7, FullScreenRequest.class);
            put(type, 9, PptStatusMessage.class);
            put(type, 12, SinglePort.class);
            put(type, 101, ViewClientMessage.class);
            put(type, 102, ScreenShareResponse.class);
            put(type, 103, CloseBaseResponse.class);
            put(type, 105, DesireEncodeParams.class);
            put(type, 106, TouchbackPortResponse.class);
            put(type, 110, PptOperateMessage.class);
            put(type, 111, ScreenPreviewRequest.class);
            put(type, 114, MirrorStartStatisticsMessage.class);
        }
        put(6, 11, ScreenPreviewRequest.class);
        put(7, 11, ScreenRotateMessage.class);

        put(8, 1, MediaTransformRequest.class);
        put(8, 3, MediaProgress.class);
        put(8, 4, MediaVolumn.class);
        put(8, 101, BaseResponse.class);
        put(8, 102, MediaPlayTime.class);
        put(8, 113, CloseBaseResponse.class);
        put(8, 115, LcxServerResponse.class);

        put(9, 1, ImageShowRequest.class);
        put(9, 4, ImageScaleBase.class);
        put(9, 5, ImageRotateBase.class);
        put(9, 101, BaseResponse.class);
        put(9, 103, BaseResponse.class);
        put(9, 115, LcxServerResponse.class);

        put(10, 1, ScreenShareRequest.class);
        put(10, 3, Sdp.class);
        put(10, 4, Candidate.class);
        put(10, 101, BaseResponse.class);
        put(10, 102, CloseBaseResponse.class);
        put(10, 103, Sdp.class);
        put(10, 104, Candidate.class);
        put(10, 105, WindowSize.class);

        put(11, 1, FileUploadRequest.class);
        put(11, 5, FileTransferMessage.class);
        put(11, 103, BaseResponse.class);
        put(11, 104, LcxServerResponse.class);
        put(11, 105, FileTransferMessage.class);

        put(18, 1, DeviceListRequest.class);
        put(18, 2, ByodPrepareRequest.class);
        put(18, 4, ControlRequest.class);
        put(18, 101, DeviceListResponse.class);
        put(18, 103, ByodFunResponse.class);
        put(18, 104, ByodStopRequest.class);

        put(19, 103, SinglePort.class);

        put(20, 1, FileShareMessage.class);
        put(20, 2, FileShareCommand.class);
        put(20, 4, FileShareResponse.class);
        put(20, 101, FileShareUploadResponse.class);
        put(20, 102, FileShareMessage.class);
    }

    private ProtocolConstant() {
    }

    private static void put(int type, int id, Class<? extends Message> clazz) {
        CLASSES.put(key(type, id), clazz);
    }

    private static int key(int type, int id) {
        return (type & 0xFF) << 8 | (id & 0xFF);
    }

    public static Class<? extends Message> getClass(int type, int id) {
        Class<? extends Message> clazz = CLASSES.get(key(type, id));
        return clazz != null ? clazz : Message.class;
    }

    /**
     * The class of a frame that came over UDP: remote control (type 3) carries points, with the
     * touch action as their id, and keys under id 30; other types read as over TCP.
     */
    public static Class<? extends Message> getUdpClass(int type, int id) {
        if ((type & 0xFF) == 3) {
            return (id & 0xFF) == 30 ? UdpKeyCode.class : UdpPoint.class;
        }
        return getClass(type, id);
    }
}
