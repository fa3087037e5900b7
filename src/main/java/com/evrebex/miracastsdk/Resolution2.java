package com.evrebex.miracastsdk;

public class Resolution2 {
    private final int width;
    private final int height;

    Resolution2(int w, int h) {
        this.width = w;
        this.height = h;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return "resolution[" + width + "," + height + "]";
    }

    public static abstract class ResolutionFactory {
        /**
         * Returns 1920x1080 when the screen's shorter side is at least 1080, otherwise 1280x720.
         * This depends on SelvirelConfig.init having run first.
         */
        public static Resolution2 createDefault() {
            Resolution2 resolution;
            if (SelvirelConfig.isSupport1080p()) {
                resolution = new Resolution2(1920, 1080);
            } else {
                resolution = new Resolution2(1280, 720);
            }

            return resolution;
        }
    }
}
