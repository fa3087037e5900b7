package decoder;

/**
 * The panel's hardware video decoder budget, which the decoders consult (set on
 * AsyncVideoDecoder by WirelessApplication; DecoderManager implements it per board).
 * decoderUser/protocol is the cast source (1, 5 web cast, 6, 7 AirPlay, 9, ...).
 */
public interface DecoderPolicy {
    /** Whether this source may decode in quick mode, ignoring presentation times. */
    boolean isQuickDecoderSupported(int protocol, int deviceType, String mimeType);

    /** Whether a hardware decoder is free for this source and MIME type (none is taken). */
    boolean isHwDecoderAvailable(int decoderUser, String mimeType);

    /** Whether the board's hardware decoder can decode this MIME type for this source. */
    boolean isMimeSupported(int decoderUser, String mimeType);

    /** Takes a hardware decoder if one is free; false means decode in software. */
    boolean acquireDecoder(int usage, String mimeType);

    /** Gives back a hardware decoder taken by acquireDecoder (soft decoders took none). */
    void releaseDecoder(int usage, boolean isSoftDecoder);
}
