/*
 * Immutable record of a finished image load: the drawable, the request that produced it, the data
 * origin, optional memory and disk cache keys, and two flags. equals compares all seven fields,
 * with dataSource compared by identity. hashCode mixes the same fields with multiplier 31 in the
 * same order, so equal results hash equally.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class ImageResult extends ImageLoadResult {
    public final Drawable drawable;
    public final boolean isPlaceholder;
    public final boolean isSampled;
    public final DataOrigin dataSource;
    public final CacheModel.Key memoryKey;
    public final String diskKey;
    public final ImageRequest source;

    /**
     * The argument order differs from the field order, because isSampled comes before
     * isPlaceholder here.
     */
    public ImageResult(Drawable drawable, ImageRequest imageRequest, DataOrigin dataOrigin, CacheModel.Key key, String str, boolean isSampled, boolean isPlaceholder) {
        this.drawable = drawable;
        this.source = imageRequest;
        this.dataSource = dataOrigin;
        this.memoryKey = key;
        this.diskKey = str;
        this.isSampled = isSampled;
        this.isPlaceholder = isPlaceholder;
    }

    @Override
    public final Drawable getDrawable() {
        return this.drawable;
    }

    @Override
    public final ImageRequest getSource() {
        return this.source;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ImageResult) {
            ImageResult other = (ImageResult) obj;
            if (Objects2.areEqual(this.drawable, other.drawable) && Objects2.areEqual(this.source, other.source) && this.dataSource == other.dataSource && Objects2.areEqual(this.memoryKey, other.memoryKey) && Objects2.areEqual(this.diskKey, other.diskKey) && this.isSampled == other.isSampled && this.isPlaceholder == other.isPlaceholder) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // hashCode expects drawable, source and dataSource to be non-null, while a null memoryKey
        // or diskKey contributes 0.
        int hashCode = (this.dataSource.hashCode() + ((this.source.hashCode() + (this.drawable.hashCode() * 31)) * 31)) * 31;
        CacheModel.Key key = this.memoryKey;
        int i = 0;
        int hashCode2 = (hashCode + (key != null ? key.hashCode() : 0)) * 31;
        String str = this.diskKey;
        if (str != null) {
            i = str.hashCode();
        }
        // isSampled is folded in through PaddingUtils.addBooleanHash with multiplier 31, and then
        // the hash of isPlaceholder is added.
        return Boolean.hashCode(this.isPlaceholder) + PaddingUtils.addBooleanHash((hashCode2 + i) * 31, 31, this.isSampled);
    }
}
