package app.veldenor;

/**
 * Every operation is empty; the factory returns this for unrecognised model codes.
 */
public class DefaultUpdater extends BaseUpdater {
    @Override

    public void checkVersion() {
    }

    @Override
    public void startUpdate(String path, int cmd) {

    }

    @Override
    public void sendFile(String path, int cmd) {
    }

    @Override
    public void queryStatus(String version) {

    }

    @Override
    public void reboot(String version) {

    }
}
