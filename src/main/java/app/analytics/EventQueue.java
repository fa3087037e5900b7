/*
 * Hands events to an EventCache either on a single background thread, through an unbounded
 * LinkedBlockingQueue filled by enqueue, or immediately on the caller's thread through handle. The
 * consumer task is submitted in the constructor, and no method here stops it or shuts the executor
 * down.
 */
package app.analytics;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;

import log.Logger;
import event.Event;

public class EventQueue {

    /**
     * Its default capacity is Integer.MAX_VALUE, so offer fails only once that many events are
     * waiting.
     */
    private LinkedBlockingQueue queue = new LinkedBlockingQueue();
    private EventConsumer consumer;
    private EventCache handler;

    private ExecutorService executor;
    private Future consumerFuture;

    public EventQueue(EventCache handler) {
        this.handler = handler;
        this.consumer = new EventConsumer(this.queue, handler);
        executor = Executors.newSingleThreadExecutor();
        consumerFuture = executor.submit(consumer);
    }

    public void enqueue(Object event) {
        if (!queue.offer(event)) {
            Logger.debug("record error");
        }
    }

    /**
     * This runs concurrently with the consumer thread, so the EventCache must accept addEvent from
     * two threads at once.
     */
    public void handle(Event e) {
        handler.addEvent(e);
    }

    class EventConsumer implements Runnable {
        private EventCache handler;
        private BlockingQueue queue;

        EventConsumer(BlockingQueue queue, EventCache handler) {
            this.queue = queue;
            this.handler = handler;
        }

        private void dispatch(Object event) {
            handler.addEvent(event);
        }

        @Override
        public void run() {
            // The loop runs until interrupted, and the interrupt flag is set again for the
            // executor. An exception thrown by the handler is logged and the loop goes on to the
            // next event.
            boolean interrupted = false;
            do {
                try {
                    dispatch(queue.take());
                } catch (RuntimeException e) {
                    Logger.error("CustomerRunnable dispatch", e);
                } catch (InterruptedException e) {
                    Logger.error("CustomerRunnable take", e);
                    interrupted = true;
                    Thread.currentThread().interrupt();
                }
            } while (!interrupted);
        }
    }
}
