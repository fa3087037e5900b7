package com.renvivex.obvara.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.talretec.messagepushsdk.Utils;
import com.talretec.messagepushsdk.model.PushMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Locale;

/**
 * Push messages. Messages put into the Remote Config stand-in on this machine reach the
 * app's push manager at the start; the home view shows the one meant for this version and holds
 * back the one meant for later versions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PanelHostApplication.class, qualifiers = PanelHost.DISPLAY)
public class PushMessageTest {
    private static final String MESSAGES = "{\"count\": 2, \"messages\": ["
            + "{\"contents\": [{\"languageCode\": \"\", \"title\": \"Room closed on Friday\","
            + " \"message\": \"The room is closed for works.\", \"positive\": \"OK\"}],"
            + " \"positive\": {\"actionType\": 1, \"actionPayload\": \"setting\"}},"
            + "{\"contents\": [{\"languageCode\": \"\", \"title\": \"New in 9.0\", \"message\": \"Later.\"}],"
            + " \"minVersion\": \"9.0.0\"}]}";

    /** The shown dialog with this title, if any. */
    private static Dialog shownDialog(String title) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView view = dialog.findViewById(R.id.id_dialog_title);
            if (dialog.isShowing() && view != null && title.contentEquals(view.getText())) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void messagePutIntoTheStandInIsShownAtTheStart() throws Exception {
        File values = new File(PanelHost.vendorServer().dir(), "remote-config/push_message_server.json");
        Files.write(values.toPath(), MESSAGES.getBytes(StandardCharsets.UTF_8));
        PanelHost.launch();

        assertTrue("message shown", PanelHost.pumpUntil(() -> shownDialog("Room closed on Friday") != null, 90000));
        Dialog dialog = shownDialog("Room closed on Friday");
        assertEquals("The room is closed for works.",
                ((TextView) dialog.findViewById(R.id.id_dialog_message)).getText().toString());
        assertNotNull(dialog.findViewById(R.id.id_dialog_ok));
        assertNull("message for later versions held back", shownDialog("New in 9.0"));
    }

    private static PushMessage.Content content(String languageCode, String title) {
        PushMessage.Content content = new PushMessage.Content();
        content.setLanguageCode(languageCode);
        content.setTitle(title);
        return content;
    }

    /** A text for the panel's language and country ("en_US") is chosen over the default one. */
    @Test
    public void textForTheLanguageAndCountryIsChosen() {
        assertEquals("Hello US", Utils.INSTANCE.getContentByLocale(Locale.US,
                Arrays.asList(content("", "Hello"), content("en_GB", "Hello GB"), content("en_US", "Hello US"))).getTitle());
    }
}
