/*
 * Maps a value in one of two ways, chosen by which constructor ran. Kind 0 turns a LaunchInfo into
 * a CacheKeyResult keyed by its label, stores it in the CacheSource and returns it. Kind 1 adds a
 * string to a Uri.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

public final class TaggedFunction2 implements ValueMapper
{
    public final int kind;
    public final Object payload;

    public TaggedFunction2(CacheSource payload)
    {
        this.kind = 0;
        this.payload = payload;
    }

    /**
     * The UrlHelper argument only selects this constructor and is not kept.
     */
    public TaggedFunction2(UrlHelper ignored, Uri payload)
    {
        this.kind = 1;
        this.payload = payload;
    }

    @Override
    public Object apply(Object p1)
    {
        switch (kind) {
            case 0: {
                final LaunchInfo d = (LaunchInfo) p1;
                final CacheKeyResult zr = new CacheKeyResult(d, new CacheKey(d.label));
                ((CacheSource) payload).result = zr;
                return zr;
            }
            default: {
                final Uri uri = (Uri) payload;
                final String s = (String) p1;
                // A null or empty string returns the Uri unchanged; otherwise
                // UrlHelper.appendParam builds the new Uri.
                return !TextUtils.isEmpty(s) ? UrlHelper.appendParam(uri, "", s) : uri;
            }
        }
    }
}
