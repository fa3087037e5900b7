package interceptor;

import app.message.SessionMessage;

/**
 * One step of the dongle session chain (SessionManager): it looks at the request and either
 * refuses it (false) or hands it on with chain.proceed.
 */
public interface Interceptor {

    boolean dispatch(Chain chain);

    interface Chain {
        SessionMessage message();

        /** Runs the interceptors after this one; true when all of them let the request pass. */
        boolean proceed(SessionMessage message);
    }
}
