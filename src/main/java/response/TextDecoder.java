/*
 * Decodes a complete response to a String by reading the whole stream through ResponseReader, then
 * converting the buffer with the charset field if set, else the emitter's charset.
 */
package response;

import java.nio.charset.Charset;

import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;

import future.ChainableFuture;

public class TextDecoder
{
	/**
	 * Null unless set within the package; when set it overrides the emitter's charset for every
	 * decode.
	 */
	Charset charset;

	private String decodeText(final String charsetName, ByteBufferList event)
	{
		// A set charset wins; otherwise the sink's charset name is used for this call only
		Charset decodeCharset = charset;
		if (decodeCharset == null && charsetName != null)
		{
			decodeCharset = Charset.forName(charsetName);
		}
		return event.readString(decodeCharset);
	}

	public ChainableFuture decodeResponse(final DataEmitter sink)
	{
		// Read when decoding starts, before any data arrives; the name is resolved only after the
		// stream completes.
		final String charsetName = sink.charset();
		ResponseReader reader = new ResponseReader();
		ChainableFuture future = reader.createReader(sink)
				.transform(value -> decodeText(charsetName, (ByteBufferList) value));
		return future;
	}
}
