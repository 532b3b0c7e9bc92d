package studio.daldefen.ottnavigator.ui.views;

import unnamed.ColorUtils;

/**
 * Deterministic palette picked by a hash: gradient start and end colors plus a lighter tint of
 * the same hue.
 */
public final class AvatarPalette {

    public static final int[] hues = {2, 20, 38, 96, 148, 172, 198, 226, 256, 284, 314, 340};
    public static final float[] saturations = {0.62f, 0.50f, 0.38f};
    public static final float[] lightnesses = {0.30f, 0.40f, 0.50f};
    public static final float[] shadeLevels = {0.09f, 0.13f, 0.19f};
    /** Hue shift of the gradient end color. */
    public static final int[] hueOffsets = {18, -16, 40};

    public static final class Swatch {
        public final int start;
        public final int end;
        public final int tint;

        public Swatch(int start, int end, int tint) {
            this.start = start;
            this.end = end;
            this.tint = tint;
        }
    }

    /**
     * 108 = 12 hues × 3 levels × 3 hue offsets. Each index always maps to the same Swatch, built
     * on first use.
     */
    public static final Swatch[] cache = new Swatch[108];

    /** MurmurHash3-style 32-bit finalizer over {@link String#hashCode()}. */
    public static int murmurHash(String str) {
        int h = str.hashCode();
        h ^= h >>> 16;
        h *= 0x85ebca6b;
        h ^= h >>> 13;
        h *= 0xc2b2ae35;
        h ^= h >>> 16;
        return h;
    }

    /**
     * First letter or digit as upper case (short avatar label).
     * Empty string when none found.
     */
    public static String initialOf(String str) {
        // Steps by code point so surrogate pairs stay whole.
        for (int i = 0; i < str.length(); ) {
            int cp = str.codePointAt(i);
            if (Character.isLetterOrDigit(cp)) {
                cp = Character.toUpperCase(cp);
                return new String(Character.toChars(cp));
            }
            i += Character.charCount(cp);
        }
        return "";
    }

    public static Swatch swatchFor(int murmurHash) {
        // The mask clears the sign bit so negative hashes give an index in 0..107.
        int idx = (murmurHash & 0x7fff_ffff) % cache.length;
        Swatch cached = cache[idx];
        if (cached != null) {
            return cached;
        }
        // Example: idx 50 gives hue 38, level 1 (50/12 = 4, 4 % 3 = 1) and offset index 1 (-16),
        // so the end hue is 22.
        int hueIndex = idx % hues.length;
        int lightIndex = (idx / hues.length) % saturations.length;
        int hue = hues[hueIndex];
        // The level (saturation, lightness, shade) changes every 12 hue steps and repeats every 36;
        // each repeat takes the next hue offset for the end color.
        Swatch sw = new Swatch(
            ColorUtils.hslToColor(new float[]{((hue % 360) + 360) % 360, saturations[lightIndex], lightnesses[lightIndex]}),
            ColorUtils.hslToColor(new float[]{(((hue + hueOffsets[(idx / hues.length) / saturations.length]) % 360) + 360) % 360, .58f, shadeLevels[lightIndex]}),
            ColorUtils.hslToColor(new float[]{((hue % 360) + 360) % 360, .75f, .74f})
        );
        cache[idx] = sw;
        return sw;
    }
}
