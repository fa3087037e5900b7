package hls;

import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

import java.util.List;

import com.google.android.exoplayer2.offline.FilteringManifestParser;

public final class WrappingParserFactory implements ParserFactory {
    private final ParserFactory delegate;
    private final List extras;

    public WrappingParserFactory(ParserFactory delegate, List extras) {
        this.delegate = delegate;
        this.extras = extras;
    }

    @Override
    public ParsingLoadable.Parser createDefaultParser() {
        return new FilteringManifestParser(delegate.createDefaultParser(), extras);
    }

    @Override
    public ParsingLoadable.Parser createParser(com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist multivariantPlaylist,
            HlsMediaPlaylist previousMediaPlaylist) {
        return new FilteringManifestParser(delegate.createParser(multivariantPlaylist, previousMediaPlaylist), extras);
    }
}
