/*
 * Schedules an event handler for a given class type to run on a supplied executor.
 */
package scheduling;

import com.google.firebase.events.EventHandler;

import java.util.concurrent.Executor;

/**
 * 调度器
 * Task为可执行任务
 * scheduler负责执行Task
 * 接收task与executor
 *
 */
public interface TaskScheduler {

   void schedule(Class<?> type, Executor executor, EventHandler<?> task);
}
