/*
 * Callbacks for EBML element events, keyed by integer element ID; an ElementReader receives one
 * through setProcessor.
 */
package app.ebml;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import com.google.android.exoplayer2.ParserException;

import java.io.IOException;

public interface EbmlProcessor {

	boolean isLevel1Element(int id);

	int getElementType(int id);

	void startMasterElement(int id, long contentPosition, long contentSize) throws ParserException;

	void endMasterElement(int id) throws ParserException;

	void integerElement(int id, long value) throws ParserException;

	void floatElement(int id, double value) throws ParserException;

	void stringElement(int id, String value) throws ParserException;

	/**
	 * Binary content comes as a size plus the input itself rather than as a value, so this
	 * callback alone declares IOException.
	 */
	void binaryElement(int id, int contentsSize, ExtractorInput input)
			throws IOException;
}
