package com.renvivex.sdk.interfaces;

public interface ISDKPictureHelper {

    /**
     * Ordinals follow declaration order, so reordering constants changes ordinal() and values().
     */
    enum SDKPictureMode {
        PICTURE_NORMAL,
        PICTURE_DYNAMIC,
        PICTURE_VIVID,
        PICTURE_SOFT,
        PICTURE_USER,
        PICTURE_RETAIL;

        private SDKPictureMode() {
        }
    }

    /**
     * Ordinals follow declaration order, so inserting constants shifts ordinal() results.
     */
    enum SDKRESETSolution {
        RESET_LEVEL_CUSTOMER_1,
        RESET_LEVEL_CUSTOMER_2;

        private SDKRESETSolution() {
        }
    }

    /**
     * Ordinals follow declaration order, so reordering constants changes ordinal() and values().
     */
    enum SDKSolution {
        SOLUTION_16_9,
        SOLUTION_4_3,
        SOLUTION_P2P,
        SOLUTION_AUTO;

        private SDKSolution() {
        }
    }

    /**
     * Colour temperature of the picture; no value is named by the callers here.
     */
    enum SDKColorTemp {
    }
}
