package com.renvivex.sdk.interfaces;

/**
 * Ordinals follow declaration order, so inserting constants shifts ordinal() results.
 */
public enum ISDKPictureHelper$SDKRESETSolution {
    RESET_LEVEL_CUSTOMER_1,
    RESET_LEVEL_CUSTOMER_2;
    
    private ISDKPictureHelper$SDKRESETSolution() {
    }
}
