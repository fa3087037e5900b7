/*
 * Computes, once when the class loads, a numeric id for the device board and a flag telling which
 * numbering that id uses. On RK3288 or RK3399 the flag is 1 and the id comes from a SOC table;
 * otherwise the flag is 0 and the id comes from a board table.
 */
package board;

import com.renvivex.vcommons.utils.BoardTypeUtils;

public abstract class BoardType {
    public static final int BOARD_ID = getBoardId();
    public static final int BOARD_FLAG = getBoardFlag();

    /**
     * Board types not listed here, including RK3288 and RK3399, map to Integer.MAX_VALUE.
     */
    private static int getBoardIndex() {
        int boardIndex = 0;
        switch (BoardTypeUtils.getBoardType()) {
            case MSD608:
                boardIndex = 0;
                break;
            case MSD6369:
                boardIndex = 1;
                break;
            case MSD638:
                boardIndex = 2;
                break;
            case HISI_V510:
                boardIndex = 3;
                break;
            case HISI_V551:
                boardIndex = 4;
                break;
            case HISI_V811:
                boardIndex = 5;
                break;
            case MSD8386:
                boardIndex = 6;
                break;
            case V972:
                boardIndex = 7;
                break;
            case MTK9950:
                boardIndex = 8;
                break;
            case V982:
                boardIndex = 9;
                break;
            case A1516:
                boardIndex = 10;
                break;
            case RK3588:
                boardIndex = 11;
                break;
            case MT9666:
                boardIndex = 12;
                break;
            case MT8195:
                boardIndex = 13;
                break;
            case V100:
                boardIndex = 14;
                break;
            case RK3576:
                boardIndex = 15;
                break;
            default:
                boardIndex = Integer.MAX_VALUE;
                break;
        }
        return boardIndex;
    }

    /**
     * Only the two RK SOCs get an index, 0 for RK3288 and 1 for RK3399, so ids 0 and 1 also occur
     * in the board table and BOARD_FLAG is needed to tell them apart.
     */
    private static int getSocIndex() {
        int socIndex = 0;
        switch (BoardTypeUtils.getBoardType()) {
            case RK3288:
                socIndex = 0;
                break;
            case RK3399:
                socIndex = 1;
                break;
            default:
                socIndex = Integer.MAX_VALUE;
                break;
        }
        return socIndex;
    }

    private static int getBoardFlag() {
        return BoardTypeUtils.isRk3288OrRk3399() ? 1 : 0;
    }

    private static int getBoardId() {
        // For example, RK3399 gives flag 1 and id 1, while MT8195 gives flag 0 and id 13.
        return BoardTypeUtils.isRk3288OrRk3399() ? getSocIndex() : getBoardIndex();
    }
}
