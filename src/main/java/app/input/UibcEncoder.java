package app.input;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

/**
 * Sharable: UibcClient adds its one encoder, with the resolution set on it, to the pipeline of each
 * connect, one connection at a time.
 */
@ChannelHandler.Sharable
public class UibcEncoder extends MessageToByteEncoder {
	private final UibcWriter encoder;

	/**
	 * The writer is fixed here: GenericMessageWriter when isGeneric, otherwise HidcMessageWriter.
	 */
	public UibcEncoder(boolean isGeneric) {
		this.encoder = isGeneric ? new GenericMessageWriter() : new HidcMessageWriter();
	}

	protected void encodeMessage(ChannelHandlerContext ctx, UibcMessage msg, ByteBuf out) {
		this.encoder.write(out, msg);
	}

	public void setResolution(int w, int h) {
		this.encoder.setResolution(w, h);
	}

	/**
	 * Casts unconditionally, so any outbound object that is not a UibcMessage fails with
	 * ClassCastException.
	 */
	protected void encode(ChannelHandlerContext ctx, Object msg, ByteBuf out) {
		encodeMessage(ctx, (UibcMessage) msg, out);
	}
}
