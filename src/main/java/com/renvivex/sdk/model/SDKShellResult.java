/*
 * Pairs an integer result code with a message string as the outcome of a shell command.
 */
package com.renvivex.sdk.model;

public class SDKShellResult {
  private String message;
  private int result;

  /**
   * Private, so callers must use the two-argument constructor and always supply both values.
   */
  private SDKShellResult() {
  }

  public SDKShellResult(final int result, final String message) {
    this();
    this.result = result;
    this.message = message;
  }

  public String getMessage() {
    return this.message;
  }

  public int getResult() {
    return this.result;
  }

  public void setMessage(final String message) {
    this.message = message;
  }

  public void setResult(final int result) {
    this.result = result;
  }
}
