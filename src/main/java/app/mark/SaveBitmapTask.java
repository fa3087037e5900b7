/*
 * Saves one bitmap as PNG to a fixed path on an AsyncTask worker thread and shows a loading dialog
 * while it runs. onPreExecute shows the dialog on the UI thread, and doInBackground writes
 * params[0] through ImageUtil.saveBitmap. onPostExecute passes the saved path to the listener, or
 * an empty string on failure, and then dismisses the dialog.
 */
package app.mark;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.evrebex.libmark.R;

import mark.SaveListener;

public class SaveBitmapTask extends AsyncTask<Bitmap, Void, String> {
    private SaveDialogHelper dialogs;
    private SaveListener callback;
    private String savePath;

    public SaveBitmapTask(SaveListener callback, String savePath, SaveDialogHelper dialogs) {
        this.callback = callback;
        this.savePath = savePath;
        this.dialogs = dialogs;
    }

    protected String saveInBackground(Bitmap... params) {
        return ImageUtil.saveBitmap(params[0], savePath) ? savePath : "";
    }

    protected void onSaved(String result) {
        super.onPostExecute(result);
        SaveListener l = this.callback;
        if (null != l) l.onSaved(result);

        dialogs.dismissLoading();
    }


    @Override
    protected String doInBackground(Bitmap[] params) {
        return saveInBackground(params);
    }

    @Override
    protected void onPostExecute(String s) {
        onSaved(s);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        dialogs.showLoading(R.string.saving_mark);
    }
}
