/*
 * initIcons registers named icon layers on a StackedIconView once. bindBadges then switches each
 * layer between VISIBLE and GONE from the channel's state: the favorite flag, group items, the
 * repository favorite, its recordings, the bad-channel filter, and whether PlayerActivity is
 * currently playing it. The layer names are the only link between the two methods, so a name
 * changed in one must change in the other.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import appnovatica.stbp.R;

import java.util.List;

import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingRepository;

import unnamed.Channel;
import unnamed.ChannelRepository;
import unnamed.ItemRegistry;
import unnamed.PlaybackController;
import unnamed.UiUtils;

/** Слои значков канала на {@link StackedIconView} и их видимость. */
public final class StackedIconBinder {

    public static void initIcons(StackedIconView view) {
        if (view == null) {
            return;
        }
        view.setItemSizePx(UiUtils.dpToPx(14));
        view.setItemPaddingPx(UiUtils.dpToPx(1));
        int highlightColor = UiUtils.getThemeColor(R.attr.fg_highlight, view.getContext());
        // The names given here are the keys bindBadges uses for setLayerVisibility.
        StackedIconView.addLayer(view, "bad", 516, null, null, null, 56);
        StackedIconView.addLayer(view, "dup", 1896, null, null, null, 56);
        StackedIconView.addLayer(view, "arch", 729, null, null, null, 56);
        StackedIconView.addLayer(view, "fav", 1229, null, null, null, 56);
        StackedIconView.addLayer(view, "rec", 1098, null, null, null, 56);
        Context context = view.getContext();
        int normalColor = UiUtils.getThemeColor(R.attr.fg_normal, context);
        // Flag 8 makes this pulsing ring blink with no time limit while the layer is shown.
        StackedIconView.addLayer(view, "recon", 1098, null, new PulseRingDrawable(0.8F, normalColor, 8, true), null, 40);
        StackedIconView.addLayer(view, "act", 1035, highlightColor, null, null, 48);
    }

    @SuppressWarnings("unchecked")
    public static void bindBadges(StackedIconView view, Channel channel, Activity activity) {
        if (view == null) {
            return;
        }
        // Stays GONE unless the host is a PlayerActivity whose current playback is this channel.
        int activeVisibility = View.GONE;
        view.setLayerVisibility(channel.favorite ? View.VISIBLE : View.GONE, "arch");
        view.setLayerVisibility(ItemRegistry.getGroupItems(channel) == null ? View.GONE : View.VISIBLE, "dup");
        view.setLayerVisibility(ChannelRepository.isFavorite(channel) ? View.VISIBLE : View.GONE, "fav");

        // The map is keyed by channelKey, and a channel with no recordings has no entry, so the
        // list is null.
        List<Recording> recordings = (List<Recording>) RecordingRepository.getRecordingsByChannel().get(channel.channelKey);
        // null — записей нет; RECORDING — хотя бы одна идёт сейчас; иначе SCHEDULED
        Recording.RecordingState state = null;
        if (recordings != null) {
            state = Recording.State.SCHEDULED;
            for (Recording recording : recordings) {
                if (recording.state == Recording.State.RECORDING) {
                    state = Recording.State.RECORDING;
                    break;
                }
            }
        }
        // "rec" and "recon" are mutually exclusive, and both are hidden when there are no
        // recordings. A scheduled recording plus one in progress shows only "recon".
        view.setLayerVisibility(state == Recording.State.SCHEDULED ? View.VISIBLE : View.GONE, "rec");
        view.setLayerVisibility(state == Recording.State.RECORDING ? View.VISIBLE : View.GONE, "recon");
        view.setLayerVisibility(ItemRegistry.settings.badChannels.matches(channel) ? View.VISIBLE : View.GONE, "bad");

        if (activity instanceof PlayerActivity) {
            PlaybackController playback = ((PlayerActivity) activity).currentPlayback;
            if (playback.channel.equals(channel)) {
                activeVisibility = View.VISIBLE;
            }
        }
        view.setLayerVisibility(activeVisibility, "act");
    }
}
