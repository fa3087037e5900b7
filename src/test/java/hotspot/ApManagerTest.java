package hotspot;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.renvivex.obvara.server.module.base.util.AppConfig;
import com.talretec.share.daemon.ShareDaemonService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicBoolean;

import app.AppContext;
import startup.PrimaryServices;

/**
 * The hotspot text a dongle is configured with, read from the share daemon stand-in's AP through
 * the app's daemon chain (ApManager -> WifiAp -> DaemonControlService -> TalretecShareDaemon).
 * Its own instrumented package gives it a sandbox of its own, so the providers it creates in
 * AppContext do not reach the tests that start the whole program.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "hotspot")
public class ApManagerTest {

    @Test
    public void netConfigComesFromTheDaemonsHotspot() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = ShareDaemonService.PACKAGE_NAME;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = ShareDaemonService.PACKAGE_NAME;
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(ShareDaemonService.ACTION).setPackage(ShareDaemonService.PACKAGE_NAME),
                new ComponentName(ShareDaemonService.PACKAGE_NAME, ShareDaemonService.class.getName()),
                ShareDaemonService.getBinder(app));
        ShareDaemonService.setHotspot("Panel-AP", "secret-key", "2.4G");
        PrimaryServices.init(app);
        AppConfig.setShareDaemonInstalled(true);

        AtomicBoolean connected = new AtomicBoolean();
        AppContext.getDaemonService().connect(app, () -> connected.set(true));
        for (int i = 0; i < 100 && !connected.get(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(connected.get());

        String config = ApManager.buildNetConfig(7385, "2");
        assertTrue(config, config.matches(
                "host_ip=\\d+\\.\\d+\\.\\d+\\.\\d+\r\nssid=Panel-AP\r\npsk=secret-key\r\nport=7385\r\nband=2g4\r\nversion=2\r\n"));
    }
}
