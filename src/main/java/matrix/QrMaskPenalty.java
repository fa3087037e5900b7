package matrix;

/**
 * Scoring rules for a module grid where 1 is dark; every other value counts as light.
 */
abstract class QrMaskPenalty {
    static int calculateRunPenalty(ByteMatrix matrix) {
        return QrMaskPenalty.calculateRunPenaltyDirection(matrix, true) + QrMaskPenalty.calculateRunPenaltyDirection(matrix, false);
    }

    /**
     * A run of n equal cells with n >= 5 scores n - 5 + 3, so a run of 7 adds 5.
     */
    private static int calculateRunPenaltyDirection(ByteMatrix matrix, boolean isHorizontal) {
        int penalty = 0;
        int iLimit = isHorizontal ? matrix.getHeight() : matrix.getWidth();
        int jLimit = isHorizontal ? matrix.getWidth() : matrix.getHeight();
        byte[][] array = matrix.getBytes();
        int i = 0;
        while(i < iLimit) {
            // -1 matches no 0 or 1 cell, so the first cell of each line always starts a new run.
            byte prevBit = -1;
            int numSameBitCells = 0;
            int j = 0;
            while(j < jLimit) {
                byte bit = isHorizontal ? array[i][j] : array[j][i];
                if(bit == prevBit) {
                    ++numSameBitCells;
                } else {
                    if(numSameBitCells >= 5) {
                        penalty += numSameBitCells - 5 + 3;
                    }

                    numSameBitCells = 1;
                    prevBit = bit;
                }

                ++j;
            }

            // A run that reaches the end of the line never hits the else branch, so it is scored
            // here.
            if(numSameBitCells >= 5) {
                penalty += numSameBitCells - 5 + 3;
            }

            ++i;
        }

        return penalty;
    }

    /**
     * Every 2x2 square of equal cells scores 3, and overlapping squares each count, so a uniform
     * 3x3 area adds 12.
     */
    static int calculateBlockPenalty(ByteMatrix matrix) {
        byte[][] array = matrix.getBytes();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int penalty = 0;
        int y = 0;
        while(y < height - 1) {
            byte[] row = array[y];
            int x;
            for(x = 0; true; ++x) {
                if(x >= width - 1) {
                    break;
                }

                int value = row[x];
                if(value == row[x + 1]) {
                    int below = array[y + 1][x];
                    if(value == below && value == array[y + 1][x + 1]) {
                        ++penalty;
                    }
                }
            }

            ++y;
        }

        return penalty * 3;
    }

    /**
     * Each 1011101 run, in a row or a column, with four light cells before or after it scores 40.
     */
    static int calculateFinderPenalty(ByteMatrix matrix) {
        byte[][] array = matrix.getBytes();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int numPenalties = 0;
        int y = 0;
        while(y < height) {
            int x = 0;
            while(x < width) {
                byte[] row = array[y];
                if(x + 6 < width && row[x] == 1 && row[x + 1] == 0 && row[x + 2] == 1 && row[x + 3] == 1 && row[x + 4] == 1 && row[x + 5] == 0 && row[x + 6] == 1 && (QrMaskPenalty.isWhiteRange(row, x - 4, x) || QrMaskPenalty.isWhiteRange(row, x + 7, x + 11))) {
                    ++numPenalties;
                }

                // This column check must not depend on x + 6 < width, so it is kept separate from
                // the row check.
                if((y + 6 < height) && array[y][x] == 1 && array[y + 1][x] == 0 && array[y + 2][x] == 1 && array[y + 3][x] == 1 && array[y + 4][x] == 1 && array[y + 5][x] == 0 && array[y + 6][x] == 1 && (QrMaskPenalty.isWhiteColumnRange(array, x, y - 4, y) || QrMaskPenalty.isWhiteColumnRange(array, x, y + 7, y + 11))) {
                    ++numPenalties;
                }

                ++x;
            }

            ++y;
        }

        return numPenalties * 40;
    }

    static int calculateBalancePenalty(ByteMatrix matrix) {
        int numDarkCells = 0;
        byte[][] array = matrix.getBytes();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int y = 0;
        while(y < height) {
            byte[] row = array[y];
            int x = 0;
            while(x < width) {
                if(row[x] == 1) {
                    ++numDarkCells;
                }

                ++x;
            }

            ++y;
        }

        // Scores 10 for each full 5% step away from half dark. For a 21x21 grid with 250 dark
        // cells, |500 - 441| * 10 / 441 = 1, giving 10.
        return Math.abs((numDarkCells << 1) - width * height) * 10 / (width * height) * 10;
    }

    /**
     * True where the formula for the pattern gives 0. Only patterns 0 to 7 are accepted; others
     * throw.
     */
    static boolean isMaskCondition(int maskPattern, int x, int y) {
        int intermediate;
        switch(maskPattern) {
            case 0: {
                intermediate = (y + x) & 1;
                break;
            }
            case 1: {
                intermediate = y & 1;
                break;
            }
            case 2: {
                intermediate = x % 3;
                break;
            }
            case 3: {
                intermediate = (y + x) % 3;
                break;
            }
            case 4: {
                intermediate = (y / 2 + x / 3) & 1;
                break;
            }
            case 5: {
                int product = y * x;
                // This sum is 0 only when the product divides by 6, as for x = 2, y = 3.
                intermediate = (product & 1) + product % 3;
                break;
            }
            case 6: {
                int product = y * x;
                intermediate = ((product & 1) + product % 3) & 1;
                break;
            }
            case 7: {
                intermediate = (y * x % 3 + ((y + x) & 1)) & 1;
                break;
            }
            default: {
                throw new IllegalArgumentException("Invalid mask pattern: " + maskPattern);
            }
        }

        return intermediate == 0;
    }

    /**
     * The range is clipped to the row, so cells beyond the edge count as light.
     */
    private static boolean isWhiteRange(byte[] array, int from, int to) {
        from = Math.max(from, 0);
        to = Math.min(to, array.length);
        int i;
        for(i = from; i < to; ++i) {
            if(array[i] == 1) {
                return false;
            }
        }

        return true;
    }

    private static boolean isWhiteColumnRange(byte[][] array, int column, int from, int to) {
        from = Math.max(from, 0);
        // array.length is the row count, so the range is clipped to the matrix height.
        to = Math.min(to, array.length);
        int i;
        for(i = from; i < to; ++i) {
            if(array[i][column] == 1) {
                return false;
            }
        }

        return true;
    }
}
