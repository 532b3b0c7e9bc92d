/*
 * Produces channel thumbnails and a light/dark colour pair for each channel, caching the pair by
 * channelKey in an LruCache of up to 64 entries. renderThumbnail resolves artwork, loads it as a
 * bitmap, or draws a letter badge when there is none. It then stores either a palette taken from
 * the artwork or one derived from the channel tag. getCachedPalette reads that cache and, on a
 * miss, computes the tag palette without storing it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.LruCache;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.ui.views.AvatarPalette;
import studio.daldefen.ottnavigator.ui.views.ChannelBadgeDrawable;
import studio.daldefen.ottnavigator.ui.views.ChannelLabel;

public final class PaletteCache {
    public static final LruCache<String, ColorPair> paletteCache = new LruCache<>(64);

    public static final ColorPair getCachedPalette(Channel channel) {
        ColorPair cached = paletteCache.get(channel.channelKey);
        // On a miss, the result is computed each time and never added to the cache.
        return cached != null ? cached : generatePalette(channel.tag);
    }

    public static final Bitmap renderThumbnail(int sizePx, Channel channel) {
        StreamResolver.ResolvedSource resolved = null;
        try {
            // Any resolution failure is treated the same as having no artwork.
            resolved = StreamResolver.resolveWithCache(6, channel);
        } catch (Exception unused) {
        }
        // A resolved file is preferred; the uri is used only when there is no file.
        Comparable imageRef = resolved != null ? resolved.file : null;
        if (imageRef == null && resolved != null) imageRef = resolved.uri;
        Bitmap thumbnailBitmap = null;
        if (imageRef != null) {
            thumbnailBitmap = loadBitmap(sizePx, imageRef);
        }
        Bitmap result;
        if (thumbnailBitmap != null) {
            result = thumbnailBitmap;
        } else {
            // No artwork available: draw a letter badge instead
            ChannelLabel.LabelInfo info = ChannelLabel.labelFor(channel.tag);
            // The third argument scales with the size; at 100 px it is 8.
            ChannelBadgeDrawable drawable = new ChannelBadgeDrawable(info, AvatarPalette.swatchFor(info.color), sizePx * 0.08f, 0.0f, 0.0f);
            result = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, sizePx, sizePx);
            drawable.draw(new Canvas(result));
        }
        String key = channel.channelKey;
        ColorPair palette = null;
        // Only real artwork is sampled. The badge fallback uses the tag palette, which comes from
        // the same labelFor(tag).color as the badge.
        if (thumbnailBitmap != null) {
            palette = extractPalette(thumbnailBitmap);
        }
        if (palette == null) {
            palette = generatePalette(channel.tag);
        }
        paletteCache.put(key, palette);
        return result;
    }

    public static final ColorPair extractPalette(Bitmap bitmap) {
        Bitmap scaled;
        try {
            // Downscaling to 24×24 bounds the loop at 576 samples whatever the source size.
            scaled = Bitmap.createScaledBitmap(bitmap, 24, 24, true);
        } catch (Exception ignored) {
            return null;
        }
        float[] hueBuckets = new float[18];
        float[] bucketR = new float[18];
        float[] bucketG = new float[18];
        float[] bucketB = new float[18];
        float[] hsl = new float[3];
        float totalWeight = 0.0f;

        for (int py = 0; py < 24; py++) {
            for (int px = 0; px < 24; px++) {
                int pixel = scaled.getPixel(px, py);
                if (Color.alpha(pixel) >= 128) {
                    ColorUtils.colorToHsl(pixel, hsl);
                    float sat = hsl[1];
                    float light = hsl[2];
                    // Greyish, near-black and near-white pixels are skipped.
                    if (sat >= 0.25f && light >= 0.12f && light <= 0.9f) {
                        // Weight peaks at mid lightness. With saturation 0.8 and lightness 0.7, it
                        // is 0.8 × (1 − 0.2 × 1.6) = 0.544.
                        float weight = sat * (1.0f - Math.abs(light - 0.5f) * 1.6f);
                        if (weight > 0.0f) {
                            // Hue is split into 18 buckets of 20 degrees: hue 215 gives 10.75, so
                            // bucket 10. The clamp keeps hue 360 in bucket 17.
                            int bucket = MathUtils.clampInt((int) ((hsl[0] / 360.0f) * 18), 0, 17);
                            hueBuckets[bucket] = hueBuckets[bucket] + weight;
                            bucketR[bucket] = bucketR[bucket] + (Color.red(pixel) * weight);
                            bucketG[bucket] = bucketG[bucket] + (Color.green(pixel) * weight);
                            bucketB[bucket] = bucketB[bucket] + (Color.blue(pixel) * weight);
                            totalWeight += weight;
                        }
                    }
                }
            }
        }

        // createScaledBitmap can return the input itself when the size already matches, and
        // recycling it then would destroy the caller's bitmap.
        if (scaled != bitmap) {
            scaled.recycle();
        }

        // The total must reach 576 × 0.03 = 17.28. Images that are not colourful enough return
        // null, and the tag palette is used instead.
        if (totalWeight < 576 * 0.03f) {
            return null;
        }

        int bestBucket = 0;
        for (int i = 1; i < 18; i++) {
            // A strict comparison means a tie keeps the lower bucket.
            if (hueBuckets[i] > hueBuckets[bestBucket]) bestBucket = i;
        }

        float bw = hueBuckets[bestBucket];
        // The weighted mean RGB of the winning bucket; its total weight is above zero because it
        // is at least the average share of 17.28.
        int avgColor = Color.rgb((int) (bucketR[bestBucket] / bw), (int) (bucketG[bestBucket] / bw), (int) (bucketB[bestBucket] / bw));

        float[] adjusted = new float[3];
        ColorUtils.colorToHsl(avgColor, adjusted);
        // The light colour keeps the hue, with saturation clamped to 0.55..0.85 and lightness
        // fixed at 0.6. The dark colour below uses 0.3..0.5 and 0.13.
        adjusted[1] = MathUtils.clampFloat(adjusted[1], 0.55f, 0.85f);
        adjusted[2] = 0.6f;
        int light = ColorUtils.hslToColor(adjusted);

        float[] darkHsl = new float[3];
        ColorUtils.colorToHsl(avgColor, darkHsl);
        darkHsl[1] = MathUtils.clampFloat(darkHsl[1], 0.3f, 0.5f);
        darkHsl[2] = 0.13f;
        int dark = ColorUtils.hslToColor(darkHsl);

        return new ColorPair(light, dark);
    }

    public static final ColorPair generatePalette(String tag) {
        AvatarPalette.Swatch swatch = AvatarPalette.swatchFor(ChannelLabel.labelFor(tag).color);
        // The light colour starts from the swatch tint and the dark one from the swatch end, both
        // with the same HSL clamps as extractPalette.
        int baseColor = swatch.tint;

        float[] adjusted = new float[3];
        ColorUtils.colorToHsl(baseColor, adjusted);
        adjusted[1] = MathUtils.clampFloat(adjusted[1], 0.55f, 0.85f);
        adjusted[2] = 0.6f;
        int light = ColorUtils.hslToColor(adjusted);

        int background = swatch.end;
        float[] darkHsl = new float[3];
        ColorUtils.colorToHsl(background, darkHsl);
        darkHsl[1] = MathUtils.clampFloat(darkHsl[1], 0.3f, 0.5f);
        darkHsl[2] = 0.13f;
        int dark = ColorUtils.hslToColor(darkHsl);

        return new ColorPair(light, dark);
    }

    public static final Bitmap loadBitmap(int sizePx, Comparable source) {
        try {
            BaseApplication app = BaseApplication.instance;
            if (app == null) app = null;
            ImageRequest.Builder builder = new ImageRequest.Builder(app);
            builder.data = source;
            builder.resize(sizePx, sizePx);
            builder.scaleType = ScaleType.FIT;
            builder.useMemoryCache = Boolean.FALSE;
            ImageRequest request = builder.build();
            // runBlocking blocks the calling thread until the image load finishes. Memory caching
            // is off, and any failure yields null.
            Drawable drawable = ((ImageResult) CoroutineIntrinsics.runBlocking(new ImageLoadTask(app, request, null))).getDrawable();
            if (drawable != null) {
                return DrawableConverter.toBitmap(drawable);
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    public static final class ColorPair {
        public final int light;
        public final int dark;
        public ColorPair(int light, int dark) {
            this.light = light;
            this.dark = dark;
        }
    }
}
