package callbacks;

import device.ChipUtil;
import device.MacAddressReader;

/**
 * 服务的回调监听器
 *
 */
public interface ServiceCallback extends ErrorListener {
    /**
     * 启动后回调
     */
    void onStarted(ChipUtil iChipService);

    /**
     * 停止后回调
     */
    void onFinished(MacAddressReader macAddressReader);
}
