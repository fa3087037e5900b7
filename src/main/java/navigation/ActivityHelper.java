package navigation;

import android.app.Activity;
import android.view.View;

/**
 * Window controls of a panel activity: the system navigation bar, which the cast and home
 * activities hide, and the window-mode and close buttons of the freeform window caption (null
 * where the window has no caption).
 */
public class ActivityHelper {

    public final View navigationBar;
    public final View windowModeButton;
    public final View closeButton;
    private final Activity activity;

    private ActivityHelper(Activity activity) {
        this.activity = activity;
        View decor = activity.getWindow().getDecorView();
        View bar = decor.findViewById(android.R.id.navigationBarBackground);
        // Without a drawn bar background the decor view stands for it: its visibility is the
        // window's.
        navigationBar = bar != null ? bar : decor;
        windowModeButton = findSystemView(decor, "maximize_window");
        closeButton = findSystemView(decor, "close_window");
    }

    public static ActivityHelper create(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return null;
        }
        return new ActivityHelper(activity);
    }

    private static View findSystemView(View decor, String name) {
        int id = decor.getResources().getIdentifier(name, "id", "android");
        return id == 0 ? null : decor.findViewById(id);
    }

    /**
     * Hides the navigation bar (immersive: a swipe shows it for a while).
     */
    public void hide() {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    public void setButtonClickListener(View button, View.OnClickListener listener) {
        if (button != null) {
            button.setOnClickListener(listener);
        }
    }
}
