package filter;

import com.koushikdutta.async.PushParser;

class ExtraDataReader implements PushParser.ParseCallback<byte[]> {
    final ExtraFieldReader extraFieldReader;

    ExtraDataReader(ExtraFieldReader extraFieldReader) {
        this.extraFieldReader = extraFieldReader;
    }

    @Override
    public void parsed(byte[] result) {
        onExtraData(result);
    }

    /**
     * The extra field content is only fed to the header CRC and then dropped. The optional fields
     * come next.
     */
    public void onExtraData(byte[] result) {
        GzipHeaderParser headerParser = extraFieldReader.headerParser;
        if (headerParser.hasCrc) {
            headerParser.gzipFilter.crc.update(result, 0, result.length);
        }

        headerParser.skipOptionalFields();
    }
}
