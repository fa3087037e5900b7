/*
 * Wraps an IHALApiManager in a JDK dynamic proxy that logs each call's method name and result,
 * then forwards the call to the wrapped object. getApiManager builds the proxy around this
 * handler, so every interface call made through it lands in invoke.
 */
package com.evrebex.maxhub.mau.hal.sdk;

import android.util.Log;

import com.evrebex.maxhub.mau.hal.api.IHALApiManager;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * @description HAL 接口的代理
 */
public class HALApiManagerProxy implements InvocationHandler {

    private static final String TAG = "HALApiManagerProxy";

    private IHALApiManager mApiManager;

    public HALApiManagerProxy(IHALApiManager apiManager) {
        mApiManager = apiManager;
    }

    public IHALApiManager getApiManager() {
        // The proxy uses the wrapped object's class loader and implements only IHALApiManager.
        // Each call creates a new proxy instance that shares this handler.
        return (IHALApiManager) Proxy.newProxyInstance(mApiManager.getClass().getClassLoader(),
                new Class[]{IHALApiManager.class}, this);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Log.d(TAG, "calling method is " + method.getName());
        Object result;
        try {
            // Reflection wraps anything the target throws in InvocationTargetException. Unwrapping
            // it below rethrows the target's own exception, such as a RemoteException, instead of
            // the reflective wrapper.
            result = method.invoke(mApiManager, args);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
        Log.d(TAG, "result is " + result);
        return result;
    }
}
