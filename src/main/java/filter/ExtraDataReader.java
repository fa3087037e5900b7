package filter;

import p7.t_2;

class ExtraDataReader implements t_2.j_2 {
    final ExtraFieldReader extraFieldReader;

    ExtraDataReader(ExtraFieldReader extraFieldReader) {
        this.extraFieldReader = extraFieldReader;
    }

    @Override
    public void a(Object result) {
        onExtraData((byte[])result);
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
