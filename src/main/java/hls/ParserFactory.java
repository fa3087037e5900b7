package hls;

import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

public interface ParserFactory {

    ParsingLoadable.Parser createDefaultParser();

    ParsingLoadable.Parser createParser(
            com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist multivariantPlaylist,
            HlsMediaPlaylist previousMediaPlaylist);
}
