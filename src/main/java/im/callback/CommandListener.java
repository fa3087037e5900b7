/*
 * Callback for received commands, split into room commands and single commands, each delivered
 * with its data object.
 */
package im.callback;

import com.renvivex.rtmq.im.jni.RoomCmdData;
import com.renvivex.rtmq.im.jni.SingleCmdData;

public interface CommandListener {
    void onReceiveRoomCommand(RoomCmdData roomCmdData);

    void onReceiveSingleCommand(SingleCmdData singleCmdData);
}
