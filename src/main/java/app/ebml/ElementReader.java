package app.ebml;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.IOException;

/**
 * Reads EBML elements from an input and reports them to the processor set through setProcessor.
 */
interface ElementReader {

	void setProcessor(EbmlProcessor processor);

	/**
	 * Reads from the given input.
	 *
	 * @param input The {@link ExtractorInput} to use to read data.
	 * @throws IOException If an error occurs reading from the input.
	 */
	boolean read(ExtractorInput input) throws IOException;

	void reset();
}
