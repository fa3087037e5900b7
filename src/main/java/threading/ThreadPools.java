/*
 * Provides a shared unbounded thread pool and a lazily built executor that limits how many of its
 * tasks run on that pool at once. The pool hands each task straight to an idle or new thread,
 * since its SynchronousQueue stores nothing. The limiting executor runs up to one task per CPU and
 * holds the rest in a CircularDeque. When a task finishes, the most recently queued one starts in
 * its place.
 */
package threading;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class ThreadPools {
    private static volatile Executor serialExecutor;
    /** Cpu count. */
    private static final int cpuCount = Runtime.getRuntime().availableProcessors();
    /** Core size. */
    private static final int corePoolSize = cpuCount;

    private static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger count = new AtomicInteger(1);

        public Thread newThread(Runnable r) {
            return new Thread(r, "AsyncTask #" + count.getAndIncrement());
        }
    };

    /** Work queue. */
    private static final BlockingQueue workQueue = new SynchronousQueue();
    /** Thread pool. */
    private static final ThreadPoolExecutor threadPool = new ThreadPoolExecutor(corePoolSize, Integer.MAX_VALUE, 10, TimeUnit.SECONDS, workQueue, threadFactory);

    static int getCpuCount() {
        return cpuCount;
    }

    static ThreadPoolExecutor getThreadPool() {
        return threadPool;
    }

    /**
     * Double-checked creation on the volatile field.
     */
    public static Executor getSerialExecutor() {
        if (serialExecutor == null) {
            synchronized (SerialExecutor.class) {
                if (serialExecutor == null) {
                    serialExecutor = new SerialExecutor();
                }
            }
        }

        return serialExecutor;
    }

    private static class SerialExecutor implements Executor {
        private static int maxThreads;
        private static int maxQueued;
        /**
         * Field initializers run before the constructor body, so this deque is built with whatever
         * maxQueued held then; for the first instance that is 0, giving capacity 8, and the deque
         * doubles as tasks are queued.
         */
        private CircularDeque tasks = new CircularDeque(maxQueued);
        private QueueOrder order = QueueOrder.LIFO;
        /** Tasks handed to the pool that have not yet finished, guarded by this executor. */
        private int running;

        public SerialExecutor() {
            configure(getCpuCount());
        }

        private void configure(int n) {
            maxThreads = n;
            // Example: with 4 CPUs, at most 4 tasks run at once and up to 112 wait.
            maxQueued = (n + 3) * 16;
        }

        public synchronized void scheduleNext() {
            Runnable r = null;
            switch (order) {
                case LIFO:
                    // LIFO makes the newest waiting task run next.
                    r = (Runnable) tasks.pollLast();
                    break;
                case FIFO:
                    r = (Runnable) tasks.pollFirst();
                    break;
                default:
                    r = (Runnable) tasks.pollLast();
            }

            if (r != null) {
                // The finished task's slot passes to the next task, so running is unchanged; it
                // drops only when nothing is waiting.
                getThreadPool().execute(r);
            } else {
                running--;
            }
        }

        @Override
        public synchronized void execute(final Runnable task) {
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    try {
                        task.run();
                    } finally {
                        // The finally block hands on or releases the slot even if the task throws.
                        scheduleNext();
                    }
                }
            };

            // running is an exact count kept under this executor's lock.
            if (running < maxThreads) {
                running++;
                getThreadPool().execute(r);
            } else {
                // At the wait limit the oldest waiting task is discarded without running.
                if (tasks.size() >= maxQueued) {
                    tasks.pollFirst();
                }

                tasks.offer(r);
            }
        }

        private enum QueueOrder {
            LIFO,
            FIFO
        }
    }
}
