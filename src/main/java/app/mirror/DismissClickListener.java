/*
 * Holds the screen session it was built with, but a click only dismisses the dialog it came from.
 */
package app.mirror;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final MirrorScreenSession screenSession;

    DismissClickListener(MirrorScreenSession screenSession) {
        this.screenSession = screenSession;
    }

    @Override
    public void onClick(DialogInterface dialog, int j) {
        dialog.dismiss();
    }
}
