/*
 * Manages the two dialogs of the save flow: a loading dialog that outside touches do not close,
 * and a success message with close and open buttons. Each dialog is kept in a field. showLoading
 * does nothing while a loading dialog is held, and each dismiss method clears its field only if
 * the dialog was showing. Both windows use TYPE_APPLICATION_OVERLAY, so they can appear over other
 * apps but need the overlay permission.
 */
package app.mark;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evrebex.libmark.R;
import com.evrebex.libmark.view.MessageDialog;

public final class SaveDialogHelper {

    private Dialog loadingDialog;
    private Dialog messageDialog;
    private Context context;

    public SaveDialogHelper(Context c) {
        context = c;
    }


    /**
     * Strips the external storage root when it occurs in the path and returns other paths
     * unchanged. For example, root "/sdcard" and "/sdcard/Pictures/a.png" give "/Pictures/a.png".
     */
    private static String toRelativePath(final String absPath) {
        final String prefix = Environment.getExternalStorageDirectory().getPath();
        if (absPath.indexOf(prefix) == -1) {
            return absPath;
        }
        return absPath.substring(prefix.length());
    }

    private static int dialogWindowType() {
        return WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
    }

    private void onCloseClicked(DialogInterface dialog, int which) {
        dismissMessage();
    }

    /**
     * Dismisses the message first, then notifies the caller, then opens savedPath in the file
     * browser or its fallback.
     */
    private void onOpenClicked(final Callback2 callback, final String savedPath, DialogInterface dialog, int which) {
        dismissMessage();
        if (callback != null) callback.onConfirm();
        MarkUtil.openSavedDir(context, savedPath);
    }


    /**
     * Clears the field after dismissing, so the next showLoading builds a new dialog.
     */
    public void dismissLoading() {
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public void dismissMessage() {
        if (null != messageDialog && messageDialog.isShowing()) {
            messageDialog.dismiss();
            messageDialog = null;
        }
    }

    /**
     * Returns at once while a loading dialog is held, so repeated calls never stack dialogs.
     * messageId is a string resource shown in the layout's message text view.
     */
    public void showLoading(int messageId) {
        if (null != loadingDialog) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.waiting_dialog_layout, null);
        loadingDialog = new Dialog(context, R.style.BaseDialog);
        loadingDialog.setContentView(view);
        ((TextView) view.findViewById(R.id.message_textview)).setText(messageId);
        loadingDialog.setCanceledOnTouchOutside(false);
        Window window = loadingDialog.getWindow();
        if (null != window) {
            window.setType(dialogWindowType());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        loadingDialog.show();
    }

    /**
     * Replaces any open message with one that reads the success text followed by the path relative
     * to external storage.
     */
    public void showSaveSuccess(final String savedPath, final Callback2 callback) {
        dismissMessage();

        final String message = context.getString(R.string.save_success_message) + toRelativePath(savedPath);
        MessageDialog.MessageBuilder builder = new MessageDialog.MessageBuilder(context);
        builder
                .setMessage(message)
                .setTitle(R.string.save_success_title)
                .setNegativeButton(R.string.save_success_close, this::onCloseClicked)
                .setPositiveButton(R.string.save_success_open, (dialog, which) -> SaveDialogHelper.this.onOpenClicked(callback, savedPath, dialog, which))
                .setCancelable(true);

        messageDialog = builder.create(MessageDialog.class);
        Window window = messageDialog.getWindow();
        if (null != window) {
            window.setType(dialogWindowType());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        messageDialog.show();
    }


    /**
     * Called when the user taps open, after the message is dismissed and before the folder is
     * opened.
     */
    public interface Callback2 {
        void onConfirm();
    }
}
