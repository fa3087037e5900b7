package com.renvivex.sdk.interfaces;

/**
 * Ordinals follow declaration order, so reordering constants changes ordinal() and values().
 */
public enum ISDKPictureHelper$SDKSolution {
    SOLUTION_16_9,
    SOLUTION_4_3,
    SOLUTION_P2P,
    SOLUTION_AUTO;
    
    private ISDKPictureHelper$SDKSolution() {
    }
}
