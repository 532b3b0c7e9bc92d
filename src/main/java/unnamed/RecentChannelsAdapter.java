/*
 * Builds one square, focusable ChannelIconView per channel and binds each one to its channel's
 * logo, name and click. The item count and positions come straight from channels, so the list must
 * not change without the adapter being notified.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.functions.Function1;

import studio.daldefen.ottnavigator.ui.views.ChannelIconView;

/**
 * The player panel's row of recently watched channels (PlayerPanelDialog.refreshRecents): one
 * focusable logo per channel, in the order given; a click hands the channel to onClick
 * (SwitchFunction4 kind 5 closes the panel and plays it).
 */
public final class RecentChannelsAdapter extends RecyclerView.Adapter<RecentChannelsAdapter.LogoHolder> {
    public final List<Channel> channels;
    public final Function1 onClick;

    public RecentChannelsAdapter(List channels, Function1 onClick) {
        this.channels = channels;
        this.onClick = onClick;
    }

    @Override
    public final LogoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ChannelIconView icon = new ChannelIconView(parent.getContext());
        // Each logo is 48 dp square, with 4 dp of margin on every side.
        int size = UiUtils.dpToPx(48);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        int margin = UiUtils.dpToPx(4);
        params.setMargins(margin, margin, margin, margin);
        icon.setLayoutParams(params);
        // Focusable and clickable, so keys can move to each logo and press it.
        icon.setFocusable(true);
        icon.setClickable(true);
        UiUtils.applyFocusAnimator(icon);
        return new LogoHolder(icon);
    }

    @Override
    public final void onBindViewHolder(LogoHolder holder, int position) {
        Channel channel = channels.get(position);
        holder.icon.loadChannelLogo(channel);
        holder.icon.setContentDescription(channel.displayName());
        // The listener captures this position's channel and is set again on every bind, so a
        // recycled holder never keeps an earlier channel.
        holder.icon.setOnClickListener(v -> onClick.invoke(channel));
    }

    @Override
    public final int getItemCount() {
        return channels.size();
    }

    public static final class LogoHolder extends RecyclerView.ViewHolder {
        public final ChannelIconView icon;

        public LogoHolder(ChannelIconView icon) {
            super(icon);
            this.icon = icon;
        }
    }
}
