package com.renvivex.vcommons.data;

import android.content.ContentResolver;
import android.content.Context;
import android.content.IContentProvider;
import android.os.UserHandle;

import reflect.Reflect;

/**
 * A ContentResolver that reaches the providers of one user, chosen by setUserId.
 */
public class UserContentResolver extends ContentResolver {
    private final Context context;
    private ContentResolver userResolver;

    public UserContentResolver(Context context, int userId) {
        super(context);
        this.context = context;
        setUserId(userId);
    }

    public void setUserId(int userId) {
        userResolver = context.createContextAsUser(UserHandle.of(userId), 0).getContentResolver();
    }

    private Object call(String name, Object... args) {
        try {
            return Reflect.invoke(userResolver, name, args);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected IContentProvider acquireProvider(Context c, String name) {
        return (IContentProvider) call("acquireProvider", c, name);
    }

    @Override
    protected IContentProvider acquireUnstableProvider(Context c, String name) {
        return (IContentProvider) call("acquireUnstableProvider", c, name);
    }

    @Override
    public boolean releaseProvider(IContentProvider icp) {
        return Boolean.TRUE.equals(call("releaseProvider", icp));
    }

    @Override
    public boolean releaseUnstableProvider(IContentProvider icp) {
        return Boolean.TRUE.equals(call("releaseUnstableProvider", icp));
    }

    @Override
    public void unstableProviderDied(IContentProvider icp) {
        call("unstableProviderDied", icp);
    }
}
