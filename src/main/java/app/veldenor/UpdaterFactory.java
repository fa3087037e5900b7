/*
 * Maps a model code to an updater. Each listed code gets a ModelUpdatePolicy for a model name,
 * paired with a version checker, and every other code gets a DefaultUpdater.
 */
package app.veldenor;

import firmware.ModelUpdatePolicy;
import version.InequalityVersionChecker;
import version.NullVersionChecker;
import version.StrictVersionChecker;

public abstract class UpdaterFactory {

    /**
     * Codes 2 to 5 use InequalityVersionChecker, 6 and 7 use StrictVersionChecker, and 10 uses
     * NullVersionChecker with MODEL_OTHER. The manager is not set here, so callers must call
     * setManager before the updater needs it.
     */
    public static BaseUpdater create(int model){
        BaseUpdater updater;
        switch (model) {
            case 10:
                updater = new ModelUpdatePolicy(ModelUpdatePolicy.MODEL_OTHER);
                updater.setVersionChecker(new NullVersionChecker());
                break;
            case 2:
                updater = new ModelUpdatePolicy("wt01");
                updater.setVersionChecker(new InequalityVersionChecker());
                break;

            case 3:
                updater = new ModelUpdatePolicy("wt02");
                updater.setVersionChecker(new InequalityVersionChecker());
                break;

            case 4:
                updater = new ModelUpdatePolicy("wt04");
                updater.setVersionChecker(new InequalityVersionChecker());
                break;

            case 5:
                updater = new ModelUpdatePolicy(ModelUpdatePolicy.MODEL_WT06);
                updater.setVersionChecker(new InequalityVersionChecker());
                break;

            case 6:
                updater = new ModelUpdatePolicy(ModelUpdatePolicy.MODEL_WT12);
                updater.setVersionChecker(new StrictVersionChecker());
                break;
            case 7:
                updater = new ModelUpdatePolicy(ModelUpdatePolicy.MODEL_WT13);
                updater.setVersionChecker(new StrictVersionChecker());
                break;
            // An unlisted code such as 8 falls through to DefaultUpdater with NullVersionChecker,
            // whose callbacks do nothing, so no update is attempted.
            default:
                updater = new DefaultUpdater();
                updater.setVersionChecker(new NullVersionChecker());
                break;
        }
        return updater;
    }
}
