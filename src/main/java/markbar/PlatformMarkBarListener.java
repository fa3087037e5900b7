package markbar;

/**
 * The variant DecoderFactory picks on V982 boards (SystemUtil.isSpecialBoard). The tree holds no
 * platform drawing service for it; the board difference is handled inside libmark (DrawView's
 * isBoardDevice reads BoardTypeUtils.isV982), so it opens the same MarkActivity as the default.
 */
public class PlatformMarkBarListener extends DefaultMarkBarListener {
    public PlatformMarkBarListener(int penColor) {
        super(penColor);
    }
}
