package response;

import java.nio.charset.Charset;

import channel.ChannelSink;
import channel.DongleRequestEvent;

import future.ChainableFuture;

public class TextDecoder
{
	Charset charset;

	private String decodeText(final String charsetName, DongleRequestEvent event)
	{
		// A set charset wins; otherwise the sink's charset name is used for this call only
		Charset decodeCharset = charset;
		if (decodeCharset == null && charsetName != null)
		{
			// Charset.forName throws for an unknown or illegal name.
			decodeCharset = Charset.forName(charsetName);
		}
		return event.readString(decodeCharset);
	}

	public ChainableFuture decodeResponse(final ChannelSink sink)
	{
		// The charset name is read once, when decoding is requested, not when the response
		// arrives.
		final String charsetName = sink.getCharset();
		ResponseReader reader = new ResponseReader();
		ChainableFuture future = reader.createReader(sink)
				.transform(value -> decodeText(charsetName, (DongleRequestEvent) value));
		return future;
	}
}
