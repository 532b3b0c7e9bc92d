package unnamed;

import android.app.Notification;
import android.media.session.MediaSession;
import android.support.v4.media.session.MediaSessionCompat;

/**
 * The media look of the background audio notification: up to three action buttons in the
 * collapsed view and the media session the system controls attach to.
 */
public final class MediaNotificationStyle extends Command {
    /** Indexes of the actions shown when the notification is collapsed. */
    public int[] compactActions;
    public MediaSessionCompat.Token sessionToken;

    @Override
    public void execute(Event e) {
        Notification.MediaStyle style = new Notification.MediaStyle();
        if (this.compactActions != null) {
            style.setShowActionsInCompactView(this.compactActions);
        }
        if (this.sessionToken != null) {
            style.setMediaSession((MediaSession.Token) this.sessionToken.getToken());
        }
        e.compatBuilder.setStyle(style);
    }
}
