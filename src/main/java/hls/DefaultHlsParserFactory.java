package hls;

import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

public final class DefaultHlsParserFactory implements ParserFactory {
    @Override
    public ParsingLoadable.Parser createDefaultParser() {
        return new HlsPlaylistParser();
    }

    @Override
    public ParsingLoadable.Parser createParser(
            com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist multivariantPlaylist, HlsMediaPlaylist previousMediaPlaylist) {
        return new HlsPlaylistParser(multivariantPlaylist, previousMediaPlaylist);
    }
}
