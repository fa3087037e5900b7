package app.ebml;

import app.extractor.DongleRequestEvent;

import java.io.IOException;

/**
 * Reads EBML elements from an input and reports them to the processor set through setProcessor.
 */
interface ElementReader {

	void setProcessor(EbmlProcessor processor);

	/**
	 * Reads from the given input.
	 *
	 * @param input The {@link DongleRequestEvent} to use to read data.
	 * @throws IOException If an error occurs reading from the input.
	 */
	boolean read(DongleRequestEvent input) throws IOException;

	void reset();
}
