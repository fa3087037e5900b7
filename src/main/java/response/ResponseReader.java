/*
 * Collects everything a DataEmitter delivers into one buffer and completes a ChainedFuture when
 * the stream ends. The data callback appends to the shared buffer. The end callback completes the
 * future with the stream's exception or the buffer. Cancelling the future closes the emitter.
 */
package response;

import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.callback.DataCallback;
import future.ChainableFuture;
import future.ChainedFuture;

public class ResponseReader
{

	public ChainableFuture createReader(final DataEmitter sink)
	{
		// Shared by both callbacks; it grows until the end callback hands it to the future.
		final ByteBufferList event = new ByteBufferList();
		final ChainedFuture future = new ChainedFuture()
		{

			@Override
			protected void onCancel()
			{

				sink.close();
			}
		};

		sink.setDataCallback(new DataCallback()
		{

			@Override
			public void onDataAvailable(DataEmitter channel, ByteBufferList response)
			{

				// Moves the chunk's bytes into the accumulation buffer, draining the incoming
				// list.
				response.get(event);
			}
		});

		sink.setEndCallback(new CompletedCallback()
		{

			@SuppressWarnings({ "unchecked", "rawtypes" })
			@Override
			public void onCompleted(Exception exception)
			{

				// A stream error completes the future exceptionally and the buffered bytes are
				// never delivered.
				if (exception != null)
				{
					future.setException(exception);
					return;
				}
				try
				{
					future.setValue(event);
				}
				catch (Exception e)
				{
					// An exception from setValue is routed to the future instead of escaping the
					// callback.
					future.setException(e);
				}
			}
		});
		return future;
	}
}
