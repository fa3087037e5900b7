package response;

import callbacks.ErrorListener;
import callbacks.ResultListener;
import channel.ChannelSink;
import channel.DongleRequestEvent;
import future.ChainableFuture;
import future.ChainedFuture;

public class ResponseReader
{

	/**
	 * Returns a future that completes with one event once the sink reports completion. Cancelling
	 * the future closes the sink.
	 */
	public ChainableFuture createReader(final ChannelSink sink)
	{
		final DongleRequestEvent event = new DongleRequestEvent();
		final ChainedFuture future = new ChainedFuture()
		{

			@Override
			protected void onCancel()
			{

				sink.close();
			}
		};

		// Each result is transferred into the one shared event, so the future's value is whatever
		// the results have put into it.
		sink.setResultListener(new ResultListener()
		{

			@Override
			public void onResult(ChannelSink channel, DongleRequestEvent response)
			{

				response.transferTo(event);
			}
		});

		sink.setErrorListener(new ErrorListener()
		{

			@SuppressWarnings({ "unchecked", "rawtypes" })
			@Override
			public void onError(Exception exception)
			{

				// A non-null exception fails the future. A null exception means normal completion.
				if (exception != null)
				{
					future.setException(exception);
					return;
				}
				// An exception thrown while setting the value is reported through the same future,
				// not thrown to the sink.
				try
				{
					future.setValue(event);
				}
				catch (Exception e)
				{
					future.setException(e);
				}
			}
		});
		return future;
	}
}
