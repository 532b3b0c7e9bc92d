package unnamed;

import org.videolan.libvlc.LibVLC;

/*
 * Stand-in for the font-cache call of the app's LibVLC build: the served LibVLC (libvlc-all 3.6.0)
 * has no call that builds the subtitle renderer's font cache ahead of playback, so the warm-up that
 * the app runs once at start builds nothing.
 */
public final class VlcFontCache {
    private VlcFontCache() {
    }

    public static void build(LibVLC libVlc) {
    }
}
