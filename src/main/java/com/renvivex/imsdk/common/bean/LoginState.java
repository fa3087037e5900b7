/*
 * Immutable login outcome that pairs a raw code with a State. Callers can build it only through
 * login and logout, which pick the state by whether the code equals SUCCESS (0). For example,
 * login(0) gives LOGIN and login(7) gives LOGIN_FAIL, while logout(0) gives LOGOUT and logout(7)
 * gives OFFLINE.
 */
package com.renvivex.imsdk.common.bean;

import androidx.annotation.NonNull;

/**
 * @desc
 * 1. 登录成功 {@link State#LOGIN}
 * 2. 登录失败 {@link State#LOGIN_FAIL}
 * 3. 账号被下线 {@link State#LOGOUT}
 * 4. 账号离线 {@link State#OFFLINE}
 */
public class LoginState {

    //错误码，SUCCESS(0)：成功，其他：具体错误码
    private final int mCode;

    @NonNull
    private final State mState;

    private LoginState(int errorCode, @NonNull State state) {
        mCode = errorCode;
        mState = state;
    }

    public int getCode() {
        return mCode;
    }

    public static LoginState login(int code) {
        return new LoginState(code, code == SUCCESS ? State.LOGIN : State.LOGIN_FAIL);
    }

    public static LoginState logout(int code) {
        return new LoginState(code, code == SUCCESS ? State.LOGOUT : State.OFFLINE);
    }

    @NonNull
    public State getState() {
        return mState;
    }

    private static final int SUCCESS = 0;

    public enum State {
        //登录成功
        LOGIN,
        //登录失败
        LOGIN_FAIL,
        //被动登出，被下线
        LOGOUT,
        //离线
        OFFLINE,
    }

}
