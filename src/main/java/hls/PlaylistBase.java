package hls;

import java.util.Collections;
import java.util.List;

import com.google.android.exoplayer2.offline.FilterableManifest;

public abstract class PlaylistBase implements FilterableManifest {

    public final String url;
    public final List items;
    public final boolean isLive;

    protected PlaylistBase(String url, List list, boolean isLive) {
        this.url = url;
        this.items = Collections.unmodifiableList(list);
        this.isLive = isLive;
    }
}
