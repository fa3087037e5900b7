package com.evrebex.miracastsdk;

/**
 * Notifies when an index changes and when one is selected.
 */
public interface IndexCallback {

    void onIndexChanged(int index);

    void onIndexSelected(int index);
}
