package response;

import org.json.JSONObject;

import channel.ChannelSink;

import future.ChainableFuture;

public class JsonResponseParser
{

	/**
	 * Decodes the body as text with TextDecoder, then parses it as a single JSON object.
	 */
	public ChainableFuture parseJson(ChannelSink sink)
	{
		ChainableFuture future = new TextDecoder().decodeResponse(sink)
				.transform(value -> new JSONObject((String) value));

		return future;
	}
}
