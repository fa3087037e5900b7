/*
 * Callback reporting a single command's outcome: its request, response, status code and sequence
 * number.
 */
package im.callback;

import com.renvivex.rtmq.im.jni.SingleCmdReq;
import com.renvivex.rtmq.im.jni.SingleCmdRsp;

public interface SingleCommandResultListener {
    void onSingleCommandResult(SingleCmdReq singleCmdReq, SingleCmdRsp singleCmdRsp, int status, long sequenceNumber);
}
