package callbacks;

import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.callback.DataCallback;
import com.koushikdutta.async.ByteBufferList;

/**
 * 监听器
 *
 */
public interface ResultListener extends DataCallback {
    /**
     * 结果返回
     */
    void onResult(DataEmitter emitter, ByteBufferList data);

    /**
     * As an emitter's data callback: the data is handed to onResult.
     */
    @Override
    default void onDataAvailable(DataEmitter emitter, ByteBufferList bb) {
        onResult(emitter, bb);
    }

    class EmptyResultListener implements ResultListener {
        @Override
        public void onResult(DataEmitter emitter, ByteBufferList data) {
            // Only recycles the data; a null list throws NullPointerException.
            data.recycle();
        }
    }
}
