package com.valdefen.andlinker;

/**
 * Stand-in for AndLinker's Call (AndLinker, the AIDL-over-interface IPC library, is not served by
 * Maven Central): one remote method invocation that a CallAdapter turns into the return value.
 */
public interface Call<T> {

    /** Invokes the remote method and returns its result. */
    T execute();
}
