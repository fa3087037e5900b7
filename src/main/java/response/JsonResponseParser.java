/*
 * Produces a future of a JSONObject by decoding the whole stream to text with TextDecoder and
 * parsing that text once it completes.
 */
package response;

import org.json.JSONObject;

import com.koushikdutta.async.DataEmitter;

import future.ChainableFuture;

public class JsonResponseParser
{

	public ChainableFuture parseJson(DataEmitter sink)
	{
		ChainableFuture future = new TextDecoder().decodeResponse(sink)
				.transform(value -> new JSONObject((String) value));

		return future;
	}
}
