/*
 * Writes a UibcMessage into a Netty ByteBuf; UibcEncoder picks one implementation and forwards
 * resolution changes to it.
 */
package app.input;

import io.netty.buffer.ByteBuf;

interface UibcWriter {
	void write(ByteBuf out, UibcMessage msg);

	void setResolution(int w, int h);
}
