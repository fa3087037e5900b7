/*
 * Tracks how many hardware decoders the board may hand out and which MIME types each decoder user
 * may decode in hardware, as a lazily created DecoderPolicy singleton. The count is set once in
 * the constructor from board checks. acquireDecoder lowers it and releaseDecoder raises it for
 * hardware decoders, while isHwDecoderAvailable only reads it. Each successful acquire must be
 * paired with a release that passes isSoftDecoder false, or the count drifts from the real number
 * in use.
 */
package action;

import android.os.Build;

import decoder.DecoderPolicy;
import com.renvivex.obvara.server.module.base.util.AppConfig;
import com.renvivex.obvara.server.module.base.util.BoardTypeUtils;
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.renvivex.libmediacodec.utils.BoardUtils;
import log.Logger;

import java.util.concurrent.atomic.AtomicInteger;

public class DecoderManager implements DecoderPolicy {

    private static final String TAG = "b";
    private static DecoderManager instance;

    // 解码器剩余个数的原子性计数
    private AtomicInteger availableCount = new AtomicInteger(0);

    private DecoderManager() {
        initDecoderCount();
    }

    /**
     * Called only from acquireDecoder, under the instance lock and after the count was seen above
     * zero.
     */
    private void takeOne() {
        int num = availableCount.decrementAndGet();
        Logger.debug(TAG, "use one decoder, left: " + num);
    }

    private int getAvailableCount() {
        return availableCount.get();
    }

    /**
     * The synchronized re-check keeps two threads that both see null from each creating an
     * instance.
     */
    public static DecoderPolicy getInstance() {
        if (instance == null) {
            synchronized (DecoderManager.class) {
                if (instance == null) {
                    instance = new DecoderManager();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean isMimeSupported(int decoderUser, String mimeType) {
        boolean res = true;
        // Only decoder user 2 is restricted: VP8 is refused on the HisiV551, 9950 and A1516
        // boards, and AVC on the 8386, 9950 and Sa05a models. Every other user and MIME type gets
        // true.
        if (decoderUser == 2) {
            if ("video/x-vnd.on2.vp8".equals(mimeType)) {
                if (BoardTypeUtils.isHisiV551()
                        || BoardTypeUtils.isMtk9950()
                        || BoardTypeUtils.isA1516()) {
                    res = false;
                }
            } else if ("video/avc".equals(mimeType)) {
                if (BoardTypeUtils.isMsd8386() || BoardTypeUtils.isMtk9950()
                        || SystemUtil.isSa05aModel()) {
                    res = false;
                }
            }
        }
        return res;
    }

    /**
     * The first matching branch wins. Results are 1 for 8386 or 9950, 5 for A1516 or a qualifying
     * V982, 7 for a Hisi board, and 9 otherwise.
     */
    private void initDecoderCount() {
        if (BoardTypeUtils.isMsd8386()) {
            Logger.debug(TAG, "8386 machine, support 1 hw decoder");
            availableCount.set(1);
        } else if (BoardTypeUtils.isMtk9950()) {
            Logger.debug(TAG, "9950 machine support 1 hw decoder");
            availableCount.set(1);
        } else if (BoardTypeUtils.isA1516()) {
            Logger.debug(TAG, "1516 machine support 5 hw decoder");
            availableCount.set(5);
        } else if (BoardTypeUtils.isV982() && Build.VERSION.SDK_INT != Build.VERSION_CODES.TIRAMISU) {
            availableCount.set(5);
        } else if (BoardUtils.INSTANCE.isHisiBoard()) {
            Logger.debug(TAG, BoardTypeUtils.getBoardType() + " support 6 hw decoder");
            availableCount.set(7);
        } else {
            availableCount.set(9);
        }
    }

    @Override
    public boolean isQuickDecoderSupported(int protocol, int deviceType, String mimeType) {
        Logger.debug(TAG, "check is quick decoder support for : " + protocol + " deviceType:" + deviceType);
        // The order of checks matters. Protocol 1 on Hisi, protocols 6 and 9 anywhere, and any
        // protocol on 9950 are refused before the RK3588 rule. On RK3588 only protocol 7 passes,
        // and on other boards protocol 2 returns true. deviceType and mimeType only reach the log.
        if (protocol == 1 && BoardUtils.INSTANCE.isHisiBoard()) {
            return false;
        }
        if (protocol == 6 || protocol == 9) {
            return false;
        }
        if (BoardTypeUtils.isMtk9950()) {
            return false;
        }
        if (BoardTypeUtils.isRk3588()) {
            return protocol == 7;
        }
        return true;
    }

    @Override
    public boolean isHwDecoderAvailable(int decoderUser, String mimeType) {
        // Nothing is reserved here, so a true result may already be stale when acquireDecoder
        // runs.
        return getAvailableCount() != 0 && isMimeSupported(decoderUser, mimeType);
    }

    @Override
    public void releaseDecoder(int usage, boolean isSoftDecoder) {
        Logger.debug(TAG, "release decoder " + usage + " isSoftDecoder: " + isSoftDecoder);
        // Soft decoders were never counted, so only hardware releases give a slot back.
        if (!isSoftDecoder) {
            availableCount.incrementAndGet();
            Logger.debug(TAG, "after return a hw decoder, left num: " + getAvailableCount());
        }
    }

    @Override
    public synchronized boolean acquireDecoder(int usage, String mimeType) {
        // 如果知道当前设备是否有解码器可用
        Logger.debug(TAG, "check decoder user: " + usage + " is hw support, current left available hw decoder: " + getAvailableCount());
        // Forced soft decoding overrides board support and leaves the count untouched.
        if (AppConfig.isForceSoftDecoder()) {
            Logger.debug(TAG, "force soft decoder, return false");
            return false;
        }
        if (!isMimeSupported(usage, mimeType)) {
            return false;
        }
        //有剩余的硬解码器时占用一个
        if (availableCount.get() > 0) {
            takeOne();
            return true;
        } else {
            return false;
        }
    }

}
