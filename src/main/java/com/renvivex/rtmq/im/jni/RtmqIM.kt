/*
 * Binds to the native rtmq_im library, loaded when the object is first used, and exposes its
 * instant messaging calls as external functions on Kotlin request and response objects. initIM is
 * the only Kotlin logic. It clamps the storage and sync modes and, when the sync mode needs one,
 * supplies an app-private database directory. It then calls the native setup functions in a fixed
 * order ending with InitIM. Messages flow from content, to an IMMessage built for a user, group or
 * room, to SendIMMessage.
 */
package com.renvivex.rtmq.im.jni

import android.content.Context
import com.renvivex.rtmq.base.jni.BaseResponse
import java.io.File
import java.util.TreeMap
import java.util.TreeSet
import log.Logger

/**
 * Every Kotlin use of this object raises a deprecation warning.
 */
@Deprecated("不对SDK使用者提供，请使用以上RtmqIM")
object RtmqIM {
    init {
        // If the library is missing, loadLibrary throws UnsatisfiedLinkError, the object fails to
        // initialize, and no external function can be reached.
        System.loadLibrary("rtmq_im")
    }

    private const val DB_FILE_DIR = "renvivex_im_data"
    private fun getDBFilePath(context: Context):String{
        // getDir returns a private directory under the app's data area and creates it if needed;
        // the mkdirs below runs only if it is still absent.
        val file: File = context.getDir(DB_FILE_DIR, Context.MODE_PRIVATE)
        val path: String = file.path
        val filePath = File(path);
        if (!filePath.exists()) {
            filePath.mkdirs();
        }
        Logger.log("db file path = $path")
        return path;
    }

    fun initIM(context: Context, commandOnly: Boolean, chatMode:Int, syncMode:Int){
        var storemode = chatMode;
        var syncmode = syncMode;
        if (!commandOnly){
            // Out-of-range values fall back: chatMode 0 and syncMode 5 become storemode 3 and
            // syncmode 1, so SetDbPath is skipped and SetIMFeatureAndMode(3, 1) is called.
            if (1 > storemode || 3 < storemode) {
                storemode = 3
            }
            if (1 > syncmode || 3 < syncmode) {
                syncmode = 1
            }

            // After clamping, only sync modes 2 and 3 reach here, and SetDbPath then runs before
            // SetIMFeatureAndMode and InitIM.
            if (2 <= syncmode && 3 >= syncmode) {
                var dbdir = getDBFilePath(context);
                dbdir += File.separator;
                SetDbPath(dbdir)
            }
            SetIMFeatureAndMode(storemode, syncmode);
            InitIM()
        } else {
            InitIM()
        }
    }

    /**
     * Arguments pass unchecked to native code, so a null may reach it.
     */
    external fun Login(uid : String?, pwd : String?, auth:String?)
    external fun Logout()

    /**
     * flag passes through unchanged; the async variant returns its own response type instead of
     * SingleCmdRsp.
     */
    external fun SendIMSingleCommand(req: SingleCmdReq?, flag : Int) : SingleCmdRsp?
    external fun SendIMSingleCommandAsync(req: SingleCmdReq?, flag : Int) : SendIMSingleCommandAsyncRsp?
    external fun SendIMRoomCommand(req: RoomCmdReq?, flag : Int) : RoomCmdRsp?

    external fun setIMObserver(observer: IIMObserver?)

    // 拉取历史消息
    external fun PullHisSingleMessage(uid : String?, seqid : Long, size : Int): PullHisMessageResponse?
    external fun PullHisGroupMessage(gid : Long, seqid : Long, size : Int): PullHisMessageResponse?
    external fun PullHisRoomMessage(roomid : Long, seqid : Long, size : Int): PullHisMessageResponse?
    external fun PullHisRoomCommand(req : PullHisRoomCmdReq?): PullHisRoomCmdRsp?

    external fun PullHisRoomRecentMsg(roomid : Long, size : Int): PullHisMessageResponse?

    // 标记消息已读
    external fun MarkSingleAllMessagesAsRead(uid : String?, appid : String?) : BaseResponse?
    external fun SetSingleReceipt(msgIds : TreeSet<Long>?, toUid : String?) : BaseResponse?
    external fun GetSingleReceipt(msgId : Long) : Int


    // 消息部分

    external fun CreateTextContent(text: String?) : TextContent
    external fun CreateCustomContent(custom: String?) : CustomContent

    // 构建消息IMMessage
    external fun BuildSingleMessage(content: BaseContent?, uid : String?, platform: Int, appid : String?) : IMMessage
    /**
     * Group and room messages are addressed by a numeric id alone, while single messages also need
     * uid, platform and appid; all take any BaseContent.
     */
    external fun BuildGroupMessage(content: BaseContent?, gid : Long) : IMMessage
    external fun BuildRoomMessage(content: BaseContent?, roomid : Long) : IMMessage
    // 发送消息
    external fun SendIMMessage(msg : IMMessage?) : SendMessageResponse

    /**
     * seqId, size and msgType are interpreted on the native side; callers must handle a null
     * response.
     */
    external fun GetLocalSingleMessage(uid : String?, appid : String?, seqId : Long, size: Int, msgType : Int): PullHisMessageResponse?
    external fun GetLocalGroupMessage(gid : Long, seqId : Long, size: Int, msgType : Int): PullHisMessageResponse?
    external fun QueryLocalSingleMessage(msgId : Long): IMMessage?
    external fun GetLocalSingleMessageNum(toUid : String?, appid: String?): Int
    external fun DeleteLocalSingleMessage(msgId : Long): BaseResponse?
    external fun DeleteLocalSingleMessageByTime(time : Int): BaseResponse?
    external fun DeleteLocalSingleMessageByUid(uid : String?, appid: String?): BaseResponse?
    external fun DeleteLocalGroupMessage(msgId : Long): BaseResponse?
    external fun DeleteLocalGroupMessageByTime(time : Int): BaseResponse?
    external fun DeleteLocalAllSingleMessage(): BaseResponse?
    external fun DeleteLocalAllGroupMessage(): BaseResponse?
    external fun UpdateLocalSingleMessage(msgId : Long, msgData : IMMessage?): BaseResponse?

    // 会话部分

    external fun SetIMFeatureAndMode(feature:Int, mode:Int)
    /**
     * initIM calls this last; calling it directly skips the mode range checks and the database
     * path setup.
     */
    external fun InitIM()
    external fun SetDbPath(dbPath:String?)
    /**
     * A conversation is identified by the pair of type and id in these calls; only
     * UpdateRemoteConvReadSeq adds a begin value.
     */
    external fun UpdateLocalConvTop(type: Int, id : String?, top : Boolean): BaseResponse?
    external fun UpdateLocalConvNotdisturb(type: Int, id : String?, notdisturb : Boolean): BaseResponse?
    external fun UpdateLocalConvReadSeq(type: Int, id : String?, seq : Long): BaseResponse?
    external fun UpdateRemoteConvTop(type: Int, id : String?, top : Boolean): BaseResponse?
    external fun UpdateRemoteConvNotdisturb(type: Int, id : String?, notdisturb : Boolean): BaseResponse?
    external fun UpdateRemoteConvReadSeq(type: Int, id : String?, seq : Long, begin :Long): BaseResponse?
    // 单个s未读数目，全部s未读数目
    external fun GetSingleUnreadCount(uid : String?, appid: String?) : Int
    /**
     * Counts come back as a plain Int rather than a response object.
     */
    external fun GetAllSingleUnreadCount() : Int
    // 建立本地会话
    external fun CreateLocalConv(type: Int, id : String?) : BaseResponse?
    external fun GetLocalConvList(): GetConvListResponse?
    external fun QueryLocalConv(type: Int, id: String?):GetConvResponse?
    external fun DelLocalConv(type: Int, id : String?): BaseResponse?

    // 群组管理部分
    external fun GetGroupList() : GetGroupListResponse?
    external fun GetGroupMember(gid: Long) : GetGroupMemberResponse?
    external fun GetGroupInfo(gid: Long) : GetGroupInfoResponse?
    external fun CreateGroup(groupInfo: CreateGroupInfo?) : CreateGroupResponse?
    external fun DeleteGroup(gid: Long) : BaseResponse?
    external fun AddGroupMember(gid: Long, uids: TreeSet<String>?) : BaseResponse?

    external fun OperateBlacklist(uids:ArrayList<String>, operation:Int) : UidListResponse

    /**
     * OperateBlacklist above takes a non-null ArrayList and returns a non-null UidListResponse,
     * unlike the nullable calls around it; the private info calls pass sorted TreeSet keys and
     * TreeMap data.
     */
    external fun GetUserExtraInfo(uid: String?, platform: Int):JsonRsp?

    external fun GetUserPrivateInfo(uid: String?, platform: Int, keys: TreeSet<String>?):UserPrivateInfoResponse?
    external fun SetUserPrivateInfo(data: TreeMap<String, String>?):BaseResponse?

    external fun CreateRoom(roomInfo: CreateRoomInfo?) : CreateRoomResponse?
    external fun DeleteRoom(roomid: Long):BaseResponse?

    external fun SetRoomName(roomid: Long, name: String?):BaseResponse?
    external fun SetRoomPassword(roomid: Long, name: String?):BaseResponse?
    external fun SetRoomMemberMaxSize(roomid: Long, maxSize: Int):BaseResponse?
    external fun JoinRoom(roomid: Long, password: String?, ext: String?):JoinRoomResponse?
    external fun QuitRoom(roomid: Long):BaseResponse?
    external fun GetRoomMemberSize(roomid: Long):GetRoomMemberSizeResponse?
    external fun GetRoomList():GetRoomListResponse?
    external fun GetRoomInfo(roomid: Long):GetRoomInfoResponse?
    external fun GetRoomMember(roomid: Long):GetRoomMemberResponse?
    external fun GetRoomMemberBySeq(roomid: Long, seq:Long, size:Int, order:Boolean):GetRoomMemberResponse?

    external fun GetLoginPlatform(uid:String?):LoginPlatformResponse?
    external fun GetIsBind():Boolean
}
