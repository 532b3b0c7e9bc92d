/*
 * Checks that a name hashes to a cached swatch whose start colour has the hue and lightness the
 * hash picks, and how initialOf takes a letter from a name.
 */
package studio.daldefen.ottnavigator.ui.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.ColorUtils;

/** A channel without a logo gets its badge colours and letter from its name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AvatarPaletteTest {

    @Test
    public void channelNamePicksStableSwatchOfItsHueAndInitial() {
        int hash = AvatarPalette.murmurHash("BBC One");
        AvatarPalette.Swatch swatch = AvatarPalette.swatchFor(hash);
        assertSame(swatch, AvatarPalette.swatchFor(hash));

        // Clearing the sign bit keeps the index non-negative. index % 12 picks the hue and (index
        // / 12) % 3 the lightness; 50 gives hue 2 and lightness 1.
        int index = (hash & 0x7fffffff) % 108;
        float[] hsl = new float[3];
        ColorUtils.colorToHsl(swatch.start, hsl);
        assertEquals(AvatarPalette.hues[index % 12], hsl[0], 1.5f);
        assertEquals(AvatarPalette.lightnesses[(index / 12) % 3], hsl[2], 0.01f);

        // Leading spaces are skipped and the letter is upper-cased; a name with no letter gives an
        // empty string.
        assertEquals("B", AvatarPalette.initialOf("  bbc one"));
        assertEquals("", AvatarPalette.initialOf("--"));
    }
}
