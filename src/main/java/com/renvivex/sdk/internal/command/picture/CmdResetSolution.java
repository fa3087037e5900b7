package com.renvivex.sdk.internal.command.picture;

import com.renvivex.sdk.interfaces.ISDKPictureHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * Carries the SDKRESETSolution level for a reset request; the private constructor means callers
 * must pass a level.
 */
public class CmdResetSolution implements SDKParsable {
    public ISDKPictureHelper.SDKRESETSolution level;

    private CmdResetSolution() {
    }

    public CmdResetSolution(ISDKPictureHelper.SDKRESETSolution level) {
        this();
        this.level = level;
    }

}
