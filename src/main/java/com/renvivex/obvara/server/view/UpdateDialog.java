/*
 * A LinearLayout panel for the about/update screen that inflates a layout chosen by the caller and
 * binds its views by id. It shows the app name and version and switches between a state with the
 * action button and description and a downloading state with a progress bar. It also shows a
 * message with an optional action button. Download progress is kept in a static field, so a newly
 * built panel starts at the last percentage reported by any instance. Two hidden gestures exist:
 * five clicks on the version icon toggle terminal logging, and five clicks on the version text
 * export logs.
 */
package com.renvivex.obvara.server.view;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.AppContext;

import com.jakewharton.rxbinding4.view.RxView;
import com.renvivex.obvara.server.R;
import com.renvivex.obvara.server.module.base.util.AppConfig;
import com.renvivex.libmyousdk.model.AppUpdateInfo;

import log.Logger;

import app.util.LogExporter;

import update.UpdateManager;

import pin.ToastUtils2;

import java.util.List;

public class UpdateDialog extends LinearLayout {

  private static final String TAG = UpdateDialog.class.getSimpleName();
  private ImageView versionIcon;
  private TextView aboutMessageView;
  private TextView descriptionView;
  private Button actionButton;
  private ProgressBar progressBar;
  private TextView progressText;
  private ViewGroup progressContainer;
  private Button cancelButton;

  /**
   * Shared by all instances; setDownloadProgress writes it and initViews reads it when a panel is
   * built.
   */
  private static int progress = 0;

  /**
   * The layout resId must contain every id looked up in initViews; a missing id leaves its field
   * null and later calls on that field throw.
   */
  public UpdateDialog(Context context, int resId) {
    this(context, null, resId);
  }

  public UpdateDialog(Context context, AttributeSet attrs, int resId) {
    super(context, attrs);
    initViews(context, resId);
  }

  /**
   * Produces the app name, a space, "v" and the versionName, for example "name v1.2.3"; any
   * exception is logged and the text is empty.
   */
  private String getVersionText(Context context) {
    try {
      String version = context.getPackageManager()
          .getPackageInfo(context.getPackageName(), 0).versionName;
      return context.getString(R.string.app_name) + " " + "v" + version;
    } catch (Exception e) {
      Logger.error(TAG, "getVersion error", e);
    }
    return "";
  }

  private void initViews(Context context, int resId) {
    // The inflated layout is attached as children of this panel, so the findViewById calls below
    // search inside it.
    inflate(context, resId, this);

    aboutMessageView = findViewById(R.id.tv_about_message);
    descriptionView = findViewById(R.id.about_update_desc);

    actionButton = findViewById(R.id.tv_about_btn);

    progressBar = findViewById(R.id.id_upgrade_progress_bar);
    progressText = findViewById(R.id.id_upgrade_progress_text);
    progressContainer = findViewById(R.id.id_downloading_progress_container);

    cancelButton = findViewById(R.id.update_cancel_btn);

    versionIcon = findViewById(R.id.tv_about_version_iv);
    // Long descriptions scroll inside the view's own bounds, and the view cannot take focus.
    descriptionView.setMovementMethod(new ScrollingMovementMethod());
    descriptionView.setFocusable(false);
    descriptionView.setFocusableInTouchMode(false);

    // Restores the progress that was last stored in the static field.
    updateProgress(progress);

    // five clicks on the version icon toggle the terminal log
    RxView.clicks(versionIcon)
        .buffer(5)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(UpdateDialog::toggleTerminalLog);

    TextView versionView = findViewById(R.id.tv_about_version);
    versionView.setText(getVersionText(context));
    // buffer(5) emits one list after every fifth click, however far apart the clicks are, so
    // clicks 5, 10, 15 and so on each trigger a log export.
    RxView.clicks(versionView).buffer(5).subscribe(this::onUpdateClicked);
  }

  /**
   * The click list is ignored. The flag is flipped and then read back, so the toast reports the
   * state Logger actually holds.
   */
  private static void toggleTerminalLog(List<?> objects) {
    boolean enable = !Logger.isTerminalLogEnabled();
    Logger.setTerminalLogEnabled(enable);
    ToastUtils2.showToast(
        AppContext.getApp().getContext(),
        Logger.isTerminalLogEnabled()
            ? R.string.string_terminal_log_status_enable
            : R.string.string_terminal_log_status_disable
    );
  }

  /**
   * The click list is ignored; the logs are exported with this panel's context.
   */
  private void onUpdateClicked(List<?> objects) {
    LogExporter.exportLog(getContext());
  }

  private void requestActionFocus() {
    actionButton.requestFocus();
  }

  private void updateProgress(int progress) {
    progressBar.setProgress(progress);
    progressText.setText(progress + "%");
  }

  /**
   * When AppConfig.isX0Supported() is true and the button becomes visible, the focus request is
   * posted so that it runs after the visibility change has been handled.
   */
  private void setActionBtnVisible(int visible) {
    actionButton.setVisibility(visible);
    if (AppConfig.isX0Supported() && visible == View.VISIBLE) {
      post(this::requestActionFocus);
    }
  }

  /**
   * A null listener leaves the existing listener in place instead of clearing it.
   */
  private void setActionViewClickListener(View.OnClickListener listener) {
    if (listener != null) {
      actionButton.setOnClickListener(listener);
    }
  }

  /**
   * Makes the same view changes as showIdleState.
   */
  public void showNormalState() {
    progressContainer.setVisibility(View.GONE);
    setActionBtnVisible(View.VISIBLE);
    descriptionView.setVisibility(View.VISIBLE);
  }

  public void showIdleState() {
    progressContainer.setVisibility(View.GONE);
    setActionBtnVisible(View.VISIBLE);
    descriptionView.setVisibility(View.VISIBLE);
  }

  /**
   * Hides the action button and the description and shows only the progress container.
   */
  public void showDownloadingState() {
    progressContainer.setVisibility(View.VISIBLE);
    setActionBtnVisible(View.GONE);
    descriptionView.setVisibility(View.GONE);
  }

  public void showMessage(String message, String buttonText,
      View.OnClickListener listener) {
    AppUpdateInfo updateInfo = UpdateManager.getInstance().getUpdateInfo();
    if (updateInfo != null) {
      // The message counts as "latest" when it contains the update's version code, and then it
      // gets the theme colour; without update info the colour stays as it was.
      boolean isLatestVersion = message.contains(updateInfo.getVersionCode());
      aboutMessageView.setTextColor(
          getResources().getColor(isLatestVersion
              ? R.color.base_color_theme_main
              : R.color.base_color_important_second_text)
      );
    }

    aboutMessageView.setText(message);
    // A null or empty buttonText hides the button, but the text and listener are still applied.
    setActionBtnVisible(TextUtils.isEmpty(buttonText) ? View.GONE : View.VISIBLE);
    actionButton.setText(buttonText);
    setActionViewClickListener(listener);
  }

  public void setDownloadProgress(long completed, long total) {
    // Example: completed 512 and total 2048 gives 0.25 * 100 = 25. When total is 0, the double
    // division yields Infinity, which casts to Integer.MAX_VALUE, or NaN for 0/0, which casts to
    // 0.
    progress = (int) ((double) completed / (double) total * 100);
    updateProgress(progress);
  }

  /**
   * The listener is set as given, including null.
   */
  public void setOnCancelListener(View.OnClickListener listener) {
    cancelButton.setOnClickListener(listener);
  }

}
