/*
 * Transforms a Resource to a requested output size; as a CacheKey it also takes part in digests
 * and equality.
 */
package app.option;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceTransformation extends CacheKey {
    Resource transform(Context context, Resource resource, int outWidth, int outHeight);
}
