/*
 * Streams a file as an OkHttp request body in reads of at most 2048 bytes and tells a listener
 * after each read how many bytes remain. The done flag turns true when the remaining count reaches
 * zero.
 */
package upload;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class ProgressRequestBody extends RequestBody {

    private MediaType mediaType;
    private File file;
    private ProgressListener listener;
    public interface ProgressListener{
        void onProgress(long contentLength, long bytesWrite, boolean done);
    }
    public ProgressRequestBody(MediaType mediaType, File file, ProgressListener listener){
        this.mediaType = mediaType;
        this.file = file;
        this.listener = listener;
    }

    @Override
    public long contentLength() {
        // Reads file.length() on every call, including once per chunk in writeTo; OkHttp also uses
        // it as the body length.
        Long size = file.length();
        return size;
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        Source source = null;
        Buffer buffer = null;
        try {
            source = Okio.source(file);
            buffer = new Buffer();
            Long remain = contentLength();
            // With full 2048-byte reads, a 5000-byte file reports 2952, 904 and then 0, and done
            // is true only on that last call.
            for (long readCount; (readCount = source.read(buffer, 2048)) != -1; ) {
                sink.write(buffer, readCount);
                listener.onProgress(contentLength(), remain -= readCount, remain == 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (buffer != null) {
                buffer.close();
            }
            if (source != null) {
                try {
                    source.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
