package com.welrinor.nfclib.status;

/**
 * Why an NFC read or write failed. Writers throw with the name in the message, and the failure is
 * told apart by that name.
 */
public enum NfcErrorCode {
    NOT_SUPPORT,
    NOT_NDEF,
    NOT_WRITEABLE,
    NOT_SUPPORT_FORMAT,
    FORMAT_FAIL,
    IS_FULL,
    STAY_AWAY,
    IO_EXCEPTION,
    READ_EMPTY,
    READ_FAIL,
    UNKNOWN
}
