/*
 * An updater whose callbacks all do nothing; UpdaterFactory returns it for any model code it does
 * not list.
 */
package app.veldenor;

public class DefaultUpdater extends BaseUpdater {
    @Override

    public void onApStarted() {
    }

    @Override
    public void onDongleError(String id, int errorCode) {

    }

    @Override
    public void onDongleInsert(String id, int type) {
    }

    @Override
    public void onDongleReady(String id) {

    }

    @Override
    public void onDongleRemoved(String id) {

    }
}
