/*
 * Uncaught-exception handler that first reports each throwable to MessageCenterCore, then chains
 * to the handler that was the default when this one was built. If there was none, it prints the
 * error to stderr instead.
 */
package com.renvivex.library.mc.core;

/**
 * <b>默认异常处理器</b>
 */
public final class DefaultExceptionHandler implements Thread.UncaughtExceptionHandler {

  private final Thread.UncaughtExceptionHandler mDefaultHandler;

  DefaultExceptionHandler() {
    // Captured once, at construction, so the earlier handler keeps its behavior after this one is
    // installed.
    mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
  }

  private void reportException(Throwable throwable) {
    MessageCenterCore.onUncaughtException(throwable);
  }

  @Override
  public void uncaughtException(Thread t, Throwable e) {
    reportException(e);
    if (mDefaultHandler != null) {
      mDefaultHandler.uncaughtException(t, e);
    } else {
      // With no earlier handler, this prints the thread name and stack trace so the crash still
      // leaves output.
      System.err.print("Exception in thread \"" + t.getName() + "\" ");
      e.printStackTrace(System.err);
    }
  }
}
