/*
 * Defines event types for the remote control service. One type reports a connection state change,
 * one carries a published message with its repeat count and scroll mode, and an empty type marks
 * the end of publishing. The types that carry data use the same pattern of a private constructor
 * chained from a public one.
 */
package com.renvivex.sdk.event;

import com.renvivex.sdk.model.SDKIIpRemoteState;

public class NetRemoteEvent {

    /**
     * IIP远程控制服务连接状态
     */
    public static class IIpRemoteStatusChanged {

        public SDKIIpRemoteState remoteState;

        private IIpRemoteStatusChanged() {
        }

        public IIpRemoteStatusChanged(SDKIIpRemoteState remoteState) {
            this();
            this.remoteState = remoteState;
        }
    }

    /**
     * iip远程控制消息发布更新
     */
    public static class RemotePublishMessageUpdate {

        public int repeatCount;
        public int scrollMode;
        public String publishContent;

        private RemotePublishMessageUpdate() {
        }

        /**
         * All three fields are copied from the arguments as given, with no checks on the counts or
         * the content.
         */
        public RemotePublishMessageUpdate(int repeatCount, int scrollMode, String publishContent) {
            this();
            this.repeatCount = repeatCount;
            this.scrollMode = scrollMode;
            this.publishContent = publishContent;
        }
    }

    /**
     * iip远程控制消息发布结束
     */
    public static class RemotePublishMessageFinish {

    }
}
