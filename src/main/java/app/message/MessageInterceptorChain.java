package app.message;

import java.util.List;

import interceptor.Interceptor;

/** Walks the interceptor list in order; past the last one the request passes. */
public class MessageInterceptorChain implements Interceptor.Chain {

    private final SessionMessage message;
    private final List interceptors;
    private final int index;

    public MessageInterceptorChain(SessionMessage message, List interceptors) {
        this(message, interceptors, 0);
    }

    private MessageInterceptorChain(SessionMessage message, List interceptors, int index) {
        this.message = message;
        this.interceptors = interceptors;
        this.index = index;
    }

    @Override
    public SessionMessage message() {
        return message;
    }

    @Override
    public boolean proceed(SessionMessage message) {
        if (interceptors == null || index >= interceptors.size()) {
            return true;
        }
        Interceptor next = (Interceptor) interceptors.get(index);
        return next.dispatch(new MessageInterceptorChain(message, interceptors, index + 1));
    }
}
