package unnamed;

import android.view.View;

/**
 * An overlay over the player with a small preview of its own: a view covering the picture and the
 * small player under it. HideViewAction (a channel picker's dismiss action) hides the cover and
 * stops the preview player through host.videoView.
 */
public final class PlayerOverlay {
    public final Host host;

    public PlayerOverlay(Host host) {
        this.host = host;
    }

    /** What the overlay is shown in. */
    public static final class Host {
        public final Preview videoView;

        public Host(Preview videoView) {
            this.videoView = videoView;
        }
    }

    /** The overlay's preview: the view over the picture and the small player (C6.VideoPlayer, ContentBinding in the tree). */
    public static final class Preview {
        public View overlay;
        public final ContentBinding videoPlayer;

        public Preview(View overlay, ContentBinding videoPlayer) {
            this.overlay = overlay;
            this.videoPlayer = videoPlayer;
        }
    }
}
