/*
 * Contract for an entry with a mutable int state, a styled label built from a context and an
 * Integer, and a protocol message.
 */
package app.screen.state;

import android.content.Context;
import android.text.SpannableString;

import com.renvivex.obvara.protocol.Message;

public interface ScreenInfo {
    int getState();

    void setState(int state);

    SpannableString buildLabel(Context context, Integer data);

    Message getMessage();
}
