/*
 * Base of a chain of protocol handlers; each one can hand incoming cast messages to its own
 * background worker and then to the next handler in the chain. A handler's delegate is a
 * background task that sets up its own Looper thread. Messages are posted to that thread and
 * processed there one at a time by processMessage, off the calling thread. The static response and
 * send helpers write replies back through the message's channel, and response first rewrites the
 * reply's requestId to match the request. Sending is serialized across all handlers by a
 * class-level lock.
 */
package com.evrebex.libcast.protocol;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.cast.transport.MessageChannel;
import log.Logger;
import app.net.Task;

import com.evrebex.libcast.data.proto.CastChannel;
import com.evrebex.libcast.protocol.model.CastMessageWrapper;
import com.evrebex.libcast.protocol.model.Payload;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Objects;

import report.ErrorEvent;
import report.ErrorReporter;

/**
 * 所有协议处理的抽象类
 */
public abstract class ProtocolHandler {
    /**
     * Gson对象
     */
    protected static final Gson GSON = new Gson();
    /**
     * Worker that processes messages for this handler; null means this handler only passes
     * messages down the chain.
     */
    private MessageDelegate mDelegate;
    /**
     * Next handler in the chain; null ends the chain.
     */
    private ProtocolHandler mNextActionActionHandler;

    /**
     * 消息回执方法
     *
     * @param message         带回执的消息封装对象（消息内容，取出部分字段做回执）
     * @param responseMessage 具体回执内容
     * @param isAddRequestId  是否把原消息的消息ID加入到回执内容
     */
    protected static void response(CastMessageWrapper message, CastChannel.CastMessage responseMessage, boolean isAddRequestId) {
        // The reply payload is reparsed as generic JSON so single fields can be replaced without
        // knowing its model.
        JsonElement object = GSON.fromJson(responseMessage.getPayloadUtf8(), JsonElement.class);
        if (isAddRequestId) {
            // Throws IllegalStateException if the reply payload is not a JSON object, so only
            // object payloads may be passed with isAddRequestId set.
            JsonObject payload = object.getAsJsonObject();
            // Any requestId already in the reply is dropped so the one copied from the request
            // wins; e.g. a reply carrying requestId 0 to a request with requestId 7 goes out with
            // 7.
            payload.remove("requestId");

            Payload.Message payloadMessage = Payload.parsePayload(message.getMessage(), Payload.Message.class);
            // Fails with NullPointerException when the request payload cannot be parsed, rather
            // than sending a reply without an id.
            Objects.requireNonNull(payloadMessage);
            payload.addProperty("requestId", payloadMessage.getRequestId().intValue());
        }

        // Keeps every other field of the reply, such as source, destination and namespace, and
        // swaps in the rewritten payload.
        final CastChannel.CastMessage response = CastChannel.CastMessage.newBuilder(responseMessage)
                .clearPayloadUtf8()
                .setPayloadUtf8(GSON.toJson(object))
                .build();
        send(message.getChannel(), response);
    }

    /**
     * 消息回执方法
     *
     * @param message         带回执的消息封装对象（消息内容，取出部分字段做回执）
     * @param responseMessage 具体回执内容
     */
    protected static void response(CastMessageWrapper message, CastChannel.CastMessage responseMessage) {
        response(message, responseMessage, true);
    }

    /**
     * 发送消息方法（上传）
     *
     * @param channel 消息发送通道
     * @param message 要发送的消息内容
     */
    protected static synchronized void send(MessageChannel channel, CastChannel.CastMessage message) {
        // A null channel drops the message without error; static synchronized locks on
        // ProtocolHandler.class, so sends from all handlers are serialized.
        if (channel != null) {
            channel.send(message);
        }
    }

    /**
     * @return 消息分发类
     */
    public MessageDelegate getDelegate() {
        return mDelegate;
    }

    protected void setDelegate(MessageDelegate delegate) {
        Logger.info(ProtocolHandler.class.getName() + " setDelegate, start delegate run");
        mDelegate = delegate;
    }

    /**
     * 设置下个节点消息处理类
     *
     * @param actionHandler 消息分发类
     */
    public void setNextActionActionHandler(ProtocolHandler actionHandler) {
        mNextActionActionHandler = actionHandler;
    }

    /**
     * 消息处理接口
     *
     * @param message 消息处理封装内容
     */
    public void handleMessageWrapper(CastMessageWrapper message) {
        // The delegate only gets the message queued and runs it later on its own thread, so the
        // next handler is called without waiting for it.
        if (mDelegate != null) {
            MessageDelegate.dispatch(mDelegate, message);
        }

        if (mNextActionActionHandler != null) {
            mNextActionActionHandler.handleMessageWrapper(message);
        }
    }

    /**
     * 消息处理接口
     *
     * @param message    消息处理封装内容
     * @param extMessage 处理额外需要的参数
     */
    public void handleMessageWrapper(CastMessageWrapper message, Object extMessage) {
        if (mDelegate != null) {
            MessageDelegate.dispatch(mDelegate, message);
        }

        // extMessage reaches only the next handlers' two-argument overloads; the delegate sees
        // just the message.
        if (mNextActionActionHandler != null) {
            mNextActionActionHandler.handleMessageWrapper(message, extMessage);
        }
    }

    /**
     * Background task whose thread becomes a Looper thread; it must be running before messages are
     * dispatched to it, as postMessage drops messages while its handler is still null.
     */
    public abstract static class MessageDelegate extends Task.BackgroundTask<Boolean> {
        private static final String TAG = "a$a";
        private Handler handler;

        protected MessageDelegate() {
        }

        static void dispatch(MessageDelegate delegate, CastMessageWrapper message) {
            delegate.postMessage(message);
        }

        static String getTag() {
            return TAG;
        }

        private void postMessage(CastMessageWrapper message) {
            if (handler != null) {
                // Message code 1 marks a cast message; the worker's handler ignores any other
                // code.
                Message.obtain(handler, 1, message).sendToTarget();
            } else {
                Logger.info(ProtocolHandler.class.getName() + " delegate message handler == null");
            }
        }

        @Override
        public void onCancel() {
            Logger.info("onCancel");
        }

        @Override
        public void onFailure(Throwable t) {
            ErrorReporter instance = ErrorReporter.getInstance();
            ErrorEvent event = new ErrorEvent(t);
            instance.report(event);
        }

        public void onNext(Object o) {
            // Throws ClassCastException for anything other than a Boolean.
            onSuccess((Boolean) o);
        }

        public void onSuccess(Boolean aBoolean) {
            Logger.info("onSuccess: " + aBoolean);
        }

        @Override
        public Boolean doInBackground() {
            // Prepares a Looper on the task's own thread; the no-argument Handler below binds to
            // it, so all processMessage calls run on this thread in posting order.
            Looper.prepare();
            handler = new Handler() {
                @Override
                public void handleMessage(Message mesg) {
                    if (mesg.what != 1) {
                        Logger.warn(getTag(), "receive unknown msg: " + mesg.what);
                        return;
                    }

                    CastMessageWrapper message = (CastMessageWrapper) mesg.obj;
                    processMessage(message);
                }
            };

            // Blocks, processing queued messages, until the Looper quits; only then does the task
            // return true.
            Looper.loop();
            return true;
        }

        protected abstract boolean processMessage(CastMessageWrapper args);
    }
}
