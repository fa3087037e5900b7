/*
 * A Thread base class that records, when run starts, the running thread and a running flag.
 * stopThread clears both and interrupts that thread.
 */
package app.wifi;

import android.util.Log;

public abstract class BaseThread extends Thread
{
    protected boolean running;
    protected Thread worker;

    /**
     * Subclasses need to call super.run() so that running and worker are set.
     */
    @Override
    public void run ()
    {
        running = true;
        worker = Thread.currentThread();
    }

    /**
     * worker must be set, so call this only after run has begun and before stopThread.
     */
    public boolean isRunning()
    {
        return (running && worker.isAlive());
    }

    public void stopThread()
    {
        Log.d("BaseThread","stopThread");
        running = false;
        if (null != worker)
        {
            worker.interrupt();
            worker = null;
        }
    }
}
