package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.BaseApplication;

/**
 * The player's channel picker (PlayerKeyHandler's action 55, shown in an AdapterSheet): the
 * channels of category, or every channel not hidden without one, in the rows LiveChannelAdapter uses;
 * choosing a row hands its channel to onTextChanged, the binder's channel callback (as
 * LiveChannelAdapter's rows do). defaults is the callers' mask of left-out arguments.
 */
public final class ChannelPicker extends BaseItemBinder<RecyclerView.ViewHolder, Object> {
    public final Activity activity;
    public final Category category;

    public ChannelPicker(Activity activity, Category category, int defaults) {
        super(new DefaultAction(6), false);
        this.activity = activity;
        this.category = (defaults & 2) != 0 ? null : category;
    }

    @Override
    public final void load() {
        List channels = category != null
                ? ChannelListManager.queryChannels(Analytics.channelManager, category, false, false, false, false, 0)
                : Analytics.channelManager.getShownChannels();
        String title = category != null ? category.label : BaseApplication.instance.getString(R.string.player_menu_select_channel_title);
        this.onSelect.invoke(title, channels, null);
    }

    @Override
    public final void reset() {
        this.onDismiss.invoke();
        this.onStart.invoke();
    }

    @Override
    public final void bindItem(Object item) {
        this.onTextChanged.invoke((Channel) item);
    }

    @Override
    public final ItemBinder<RecyclerView.ViewHolder, Object> createAdapter() {
        return (ItemBinder<RecyclerView.ViewHolder, Object>) (ItemBinder) new LayoutAdapter(R.layout.d_list_item_ch_w_show, new ViewHolderFactory(8)) {
            @Override
            public final void bind(RecyclerView.ViewHolder holder, Object item) {
                LiveChannelAdapter.ChannelViewHolder row = (LiveChannelAdapter.ChannelViewHolder) holder;
                Channel channel = (Channel) item;
                row.icon.loadChannelLogo(channel);
                row.title.setText(channel.displayName());
                Category group = channel.category;
                row.subtitle.setText(group != null ? group.label : null);
                row.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onTextChanged.invoke(channel);
                    }
                });
            }
        };
    }
}
