/*
 * Runs a shell command through OpenSDK on a shared instance. The parsed reply wrapper is unwrapped
 * to its shell result.
 */
package com.renvivex.sdk;

import com.renvivex.sdk.internal.command.system.CmdExecShellCommand;
import com.renvivex.sdk.internal.model.SDKResponse;
import com.renvivex.sdk.internal.response.system.RespShellCommand;
import com.renvivex.sdk.model.SDKShellResult;
import sysutil.ParseUtils;

/**
 * Shell相关
 */

public class ShellCommandApi {
    public static final ShellCommandApi instance = new ShellCommandApi();

    /**
     * shell调用获取返回值
     *
     * @return 命令行返回的信息
     */
    public SDKShellResult execShellCommand(String cmd) {
        SDKResponse result = OpenSDK.getInstance().sendCommand(new CmdExecShellCommand(cmd));
        // The reply is parsed into RespShellCommand, and only its shell result is returned to the
        // caller.
        RespShellCommand data = ParseUtils.parseResponse(result, RespShellCommand.class);

        return data.getShellResult();
    }
}
