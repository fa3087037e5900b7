package callbacks;

import com.koushikdutta.async.AsyncServerSocket;
import com.koushikdutta.async.AsyncSocket;

/**
 * 服务的回调监听器
 *
 */
public interface ServiceCallback extends ErrorListener {
    /**
     * 启动后回调
     */
    void onStarted(AsyncServerSocket serverSocket);

    /**
     * 停止后回调
     */
    void onFinished(AsyncSocket socket);
}
