package render;

/**
 * A video size in pixels (the encoder's source and target sizes).
 */
public class Size2 {
    public int width;
    public int height;

    public Size2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
