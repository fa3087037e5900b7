/*
 * Thread base whose run() records a running flag and the executing thread, which isRunning and
 * stopThread then read.
 */
package com.renvivex.libmediacodec.utils;

import android.util.Log;

public abstract class BaseThread extends Thread {

    private static final String TAG = "BaseThread";

    protected boolean mIsRunning;
    protected Thread mCurrentThread;

    /**
     * True only while the flag is set, a thread is recorded and that thread is alive, so it reads
     * false after stopThread.
     */
    public boolean isRunning(){
        Thread thread = mCurrentThread;
        return mIsRunning && thread != null && thread.isAlive();
    }

    @Override
    public void run() {
        mIsRunning = true;
        mCurrentThread = this.currentThread();
    }

    public void stopThread(){
        Log.d(TAG, "stopThread");
        mIsRunning = false;
        if(mCurrentThread != null){
            mCurrentThread.interrupt();
            mCurrentThread = null;
        }

    }
}
