/*
 * Runnable that switches a ShowDescriptionView to its video preview. The preview becomes fully
 * opaque, the poster is hidden, and the preview counter gets a quality label built from the
 * preview player's current entry and audio track count. Any exception is logged through TaskUtils
 * instead of being thrown.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

public final class ShowDescriptionUpdater2 implements Runnable {
    public final ShowDescriptionView descriptionView;

    public ShowDescriptionUpdater2(ShowDescriptionView showDescriptionView) {
        this.descriptionView = showDescriptionView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ShowDescriptionView showDescriptionView = this.descriptionView;
        try {
            View videoPreview = showDescriptionView.getVideoPreview();
            if (videoPreview != null) {
                videoPreview.setAlpha(1.0f);
            }
            ImageView poster = showDescriptionView.getPoster();
            if (poster != null) {
                // INVISIBLE keeps the poster's layout space when it may always be shown; GONE
                // releases that space.
                poster.setVisibility(showDescriptionView.getPosterAllowedAlways() ? View.INVISIBLE : View.GONE);
            }
            TextView textView = showDescriptionView.previewCounter;
            if (textView != null) {
                ContentBinding contentBinding = showDescriptionView.previewPlayer;
                if (contentBinding != null) {
                    ArchiveTriple archiveTriple = contentBinding.getEntry();
                    // With no player or no current entry, the counter keeps its previous text.
                    if (archiveTriple != null) {
                        // The entry's first two values become a pair and its third is read as a
                        // Double. previewPlayer is read again for the track count, which becomes
                        // null if the player is gone.
                        KotlinPair pair2 = new KotlinPair<>(archiveTriple.first, archiveTriple.second);
                        Double d = (Double) archiveTriple.third;
                        ContentBinding contentBinding2 = showDescriptionView.previewPlayer;
                        textView.setText(new ChannelQualityLabel(pair2, null, d, null, contentBinding2 != null ? contentBinding2.getAudioTrackCount() : null, null, null, 1002).buildLabel(showDescriptionView.getContext()));
                    }
                }
            }
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
