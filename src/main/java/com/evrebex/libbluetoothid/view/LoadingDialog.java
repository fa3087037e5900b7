/*
 * Wraps one loading dialog, built once in the constructor from the loading layout and dialog
 * style. Later calls only change whether it is visible. Both show and dismiss first check the
 * showing state, so repeated calls to either are harmless.
 */
package com.evrebex.libbluetoothid.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.evrebex.libbluetoothid.R;

public class LoadingDialog {
    private Dialog dialog;

    public LoadingDialog(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.dialog_loading, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext(), R.style.AlertDialogStyle);
        builder.setView(v);

        dialog = builder.create();
        // The back key and touches outside the dialog cannot close it, so it stays up until
        // dismissDialog is called.
        dialog.setCancelable(false);
    }

    public void showDialog() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        // Any exception thrown by dismiss is printed and swallowed, so callers never see a dismiss
        // failure.
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
