package firmware;

import com.renvivex.obvara.server.module.dongle.logic.DongleUpdaterManager;

import java.io.File;

public class ModelUpdatePolicy extends VeldeNorPolicy {
    public static String MODEL_OTHER = "other";
    public static String MODEL_WT06 = "wt06";
    public static String MODEL_WT12 = "wt12";
    public static String MODEL_WT13 = "wt13";
    private static String model = "";

    /**
     * Records the model and derives firmwarePath from it. For example, model "wt12" gives
     * <firmware dir>/firmware/wt12/Android_update.upd.
     */
    public ModelUpdatePolicy(String modelName) {
        model = modelName;
        this.firmwarePath = DongleUpdaterManager.INSTANCE.getFirmwareDir() + File.separator + "firmware" + File.separator + model + File.separator + "Android_update.upd";
    }

    @Override
    protected String getUpdateDstPath() {
        // This returns the same directory as the one holding firmwarePath, without the file name.
        return DongleUpdaterManager.INSTANCE.getFirmwareDir() + File.separator + "firmware" + File.separator + model;
    }
}
