package matrix;

import java.util.Arrays;

/**
 * Fixed-size grid of byte cells stored row-major, so every accessor takes (x, y) but indexes
 * bytes[y][x].
 */
public final class ByteMatrix {
    private final byte[][] bytes;
    private final int width;
    private final int height;

    public ByteMatrix(int width, int height) {
        super();
        this.bytes = new byte[height][width];
        this.width = width;
        this.height = height;
    }

    public void clear(byte value) {
        byte[][] rows = this.bytes;
        int count = rows.length;
        int i;
        for(i = 0; i < count; ++i) {
            Arrays.fill(rows[i], value);
        }
    }

    public byte get(int x, int y) {
        return this.bytes[y][x];
    }

    /**
     * Returns the live backing array, not a copy; writes through it change this matrix.
     */
    public byte[][] getBytes() {
        return this.bytes;
    }

    public int getHeight() {
        return this.height;
    }

    public int getWidth() {
        return this.width;
    }

    /**
     * Only the low 8 bits of value are kept.
     */
    public void set(int x, int y, int value) {
        this.bytes[y][x] = ((byte)value);
    }

    public void setBoolean(int x, int y, boolean value) {
        this.bytes[y][x] = ((byte)(value ? 1 : 0));
    }

    @Override
    public String toString() {
        // The capacity ignores the newline per row, so the builder may grow once.
        StringBuilder result = new StringBuilder(this.width * 2 * this.height + 2);
        int y = 0;
        while(y < this.height) {
            byte[] row = this.bytes[y];
            int x = 0;
            while(x < this.width) {
                switch(row[x]) {
                    case 0: {
                        result.append(" 0");
                        break;
                    }
                    case 1: {
                        result.append(" 1");
                        break;
                    }
                    // Any value other than 0 or 1 prints as two blanks, keeping the columns
                    // aligned.
                    default: {
                        result.append("  ");
                        break;
                    }
                }

                ++x;
            }

            result.append('\n');
            ++y;
        }

        return result.toString();
    }
}
