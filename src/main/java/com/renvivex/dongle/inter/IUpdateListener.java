/*
 * Callbacks for a firmware update started by Dongle.updateFirmware: progress percentage,
 * completion, and an error code taken from the constants declared here.
 */
package com.renvivex.dongle.inter;

import android.os.RemoteException;

public interface IUpdateListener {

    void OnProgressChanged(int percentComplete);

    void OnUpdateCompleted() throws RemoteException;

    int ENTER_RW_MODE_ERROR = 0;
    int EXIT_RW_MODE_ERROR = 1;
    int UPDATE_FOLDER_NOT_FOUND = 2;
    int UPDATE_SCRIPT_NOT_FOUND = 3;
    int READ_UPDATE_SCRIPT_FAIL = 4;
    int EXEC_CMD_FAILED = 5;
    int SEND_FILE_FAILED = 6;
    int UNZIP_PACKAGE_FAILED = 7;
    void OnErrorOccurred(int errorCode);
}
