package com.renvivex.obvara.server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import com.renvivex.obvara.server.module.base.util.SystemUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

/**
 * The OTA update. A newer build of the app put on the update server (the stand-in on this
 * machine) is found by the start's update check; the home view's update dialog, touched where its
 * button shows, opens About, which downloads it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PanelHostApplication.class, qualifiers = PanelHost.DISPLAY)
public class UpdateDownloadTest {

    private static String text(int id) {
        return ((TextView) PanelHost.homeView().findViewById(id)).getText().toString();
    }

    @Test
    public void updateDialogOpensAboutWhichDownloadsTheNewerBuild() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        byte[] build = new byte[300_000];
        new Random(15).nextBytes(build);
        File offered = new File(PanelHost.vendorServer().dir(), "update/default/1.1.apk");
        offered.getParentFile().mkdirs();
        Files.write(offered.toPath(), build);
        PanelHost.launch();
        assertTrue("the start's check shows the update dialog",
                PanelHost.pumpUntil(() -> PanelHost.shownView(R.id.update_btn, null) != null, 60000));

        PanelHost.touch(PanelHost.shownView(R.id.update_btn, null));
        String found = app.getString(R.string.about_update_new_version, "1.1");
        assertTrue("About shows 1.1", PanelHost.pumpUntil(() -> found.equals(text(R.id.tv_about_message)), 10000));
        assertNull("the start showed one update dialog, and its button closed it",
                PanelHost.shownView(R.id.update_btn, null));
        File downloaded = new File(SystemUtil.getExternalDownloadApkDir(), "1.1.apk");
        assertTrue("downloaded to " + downloaded,
                PanelHost.pumpUntil(() -> downloaded.length() == build.length, 20000));
        assertArrayEquals(build, Files.readAllBytes(downloaded.toPath()));
    }
}
