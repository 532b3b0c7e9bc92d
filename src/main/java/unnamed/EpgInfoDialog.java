/*
 * Builds the program-info dialog for an item, with an optional channel entry, on top of the dialog
 * that the base show creates. show sizes the widget for full screen, picks one of two description
 * views and feeds it the item, loads an optional poster, then wires the player actions. It calls
 * dialog.show last, so every view is configured before it appears. The action row stays visible
 * only when inPlayer is true and the activity is a PlayerActivity.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import appnovatica.stbp.R;

import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.ui.views.ChannelIconView;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

public final class EpgInfoDialog extends BaseDialog {

    public final Object item;
    /**
     * Supplies the poster URL and, through its separator, the channel used for the icon; when
     * null, the poster, the record button and the channel icon are all hidden.
     */
    public final ProgramEntry channel;
    public final boolean inPlayer;
    /** Set when the dialog is opened on its own from the VOD player's title (ClickAction 4); nothing reads it yet. */
    public boolean standalone;

    public EpgInfoDialog(Object item, ProgramEntry channel, boolean inPlayer) {
        super(19);
        this.item = item;
        this.channel = channel;
        this.inPlayer = inPlayer;
        this.fullScreenOverride = true;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.epg_info_widget;
    }

    @Override
    public final void show(Activity activity) {
        // The base show must run first, because every lookup below goes through dialog, which this
        // method reads but never assigns.
        super.show(activity);
        boolean fullScreen = shouldUseFullScreen(activity);

        // In full screen the widget spans the width, sits at the bottom and keeps a top margin of
        // epg_info_poster_vert. Its minimum width is reset to 0, so the layout's own minimum no
        // longer limits it.
        if (fullScreen) {
            View widget = dialog.findViewById(R.id.widget);
            final FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) widget.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.BOTTOM;
            lp.setMargins(0, activity.getResources().getDimensionPixelSize(R.dimen.epg_info_poster_vert), 0, 0);
            widget.setMinimumWidth(0);
        }

        dialog.findViewById(R.id.dialog_widget_close).setOnClickListener(new ClickDispatcher2(0, this));

        ShowDescriptionView tvShowDescription = dialog.findViewById(R.id.tv_show_description);
        ShowDescriptionView phoneShowDescription = dialog.findViewById(R.id.phone_show_description);

        // Only a VodItem on a TV profile uses the TV description view. Every other case, including
        // a non-VOD item on a TV, uses the phone view, and the unused view is set to GONE.
        ShowDescriptionView preferredDescriptionView;
        if (item instanceof VodItem && DeviceProfileProvider.resolveUiConfig().tv) {
            preferredDescriptionView = tvShowDescription;
            tvShowDescription.setVisibility(View.VISIBLE);
            phoneShowDescription.setVisibility(View.GONE);
        } else {
            preferredDescriptionView = phoneShowDescription;
            preferredDescriptionView.setVisibility(View.VISIBLE);
            tvShowDescription.setVisibility(View.GONE);

            // In the phone view the subtitle container fills its parent with no margins, and the
            // description's own poster is turned off.
            View subTitleContainer = preferredDescriptionView.subtitleContainer;
            ViewGroup.MarginLayoutParams poster = (ViewGroup.MarginLayoutParams) (subTitleContainer != null ? subTitleContainer.getLayoutParams() : null);
            poster.setMargins(0, 0, 0, 0);
            poster.width = ViewGroup.LayoutParams.MATCH_PARENT;
            poster.height = ViewGroup.LayoutParams.MATCH_PARENT;

            phoneShowDescription.setPosterAllowed(false);
        }
        // The chosen view shows the item alone, with no previous or next shows, no hints and no
        // video preview, before the update is scheduled.
        preferredDescriptionView.setMaxPrevShows(0);
        preferredDescriptionView.setMaxNextShows(0);
        preferredDescriptionView.setWithHints(false);
        preferredDescriptionView.setVideoPreviewAllowed(false);
        ShowDescriptionView.scheduleUpdate(preferredDescriptionView, item, null, 14);

        final ImageView posterUrl = dialog.findViewById(R.id.poster_url);
        if (posterUrl != null) {
            // The poster appears only in full screen, with a channel that has a posterUrl, and
            // only when posterPref reads false; its default when unset is true. Any other case
            // hides the view.
            if (fullScreen && channel != null && channel.posterUrl != null && !Prefs.posterPref.get(true)) {
                posterUrl.setVisibility(View.VISIBLE);
                String url;
                // With SharedState.enabled, the channel's posterUrl is ignored and a random index
                // from WallpaperUtils.validRange is resolved instead. A null Uri leaves url null,
                // and that value is still handed to the request.
                if (SharedState.enabled) {
                    // pick a random poster and resolve it to a Uri
                    Uri uri = (Uri) WallpaperUtils.uriResolver.invoke(KvLog.randomInt(WallpaperUtils.validRange, java.util.concurrent.ThreadLocalRandom.current()));
                    url = uri != null ? uri.toString() : null;
                } else {
                    url = channel.posterUrl;
                }
                // The request targets the ImageView, allows the memory cache and applies a single
                // PosterTransformation.
                AdComponentFactory imageLoader = ImageLoaders.get(posterUrl.getContext());
                ImageRequest.Builder request = new ImageRequest.Builder(posterUrl.getContext());
                request.data = url;
                request.target(posterUrl);
                request.setMemoryCacheEnabled(true);
                request.transformations = CollectionUtils.copyOf(ArrayUtils.toList(new BitmapTransform[]{new PosterTransformation()}));
                imageLoader.createRequestor(request.build());
            } else {
                posterUrl.setVisibility(View.GONE);
            }
        }

        View programActions = dialog.findViewById(R.id.program_actions);
        if (inPlayer) {
            // Each action view gets a focus animator before its listener. The first three
            // listeners receive the activity, not the dialog.
            if (activity instanceof PlayerActivity) {
                View watcherNotification = dialog.findViewById(R.id.watcher_notification);
                UiUtils.applyFocusAnimator(watcherNotification);
                watcherNotification.setOnClickListener(new ClickDispatcher3(0, activity));

                View stopWatch = dialog.findViewById(R.id.stop_watch);
                UiUtils.applyFocusAnimator(stopWatch);
                stopWatch.setOnClickListener(new ActionClickListener(0, activity));

                View recordWatcher = dialog.findViewById(R.id.record_watcher);
                UiUtils.applyFocusAnimator(recordWatcher);
                recordWatcher.setOnClickListener(new MultiClickListener(0, activity));

                View recordEpg = dialog.findViewById(R.id.record_epg);
                if (channel != null) {
                    UiUtils.applyFocusAnimator(recordEpg);
                    View.OnClickListener recordClickHandler = new ClickHandler3(activity, 0, this);
                    recordEpg.setOnClickListener(recordClickHandler);
                } else {
                    recordEpg.setVisibility(View.GONE);
                }

                ChannelIconView channelIcon = dialog.findViewById(R.id.channel_icon);
                if (channel == null) {
                    channelIcon.setVisibility(View.GONE);
                } else {
                    // The channel is found from channel.separator in the app context; if none is
                    // found, the icon is hidden instead of showing without a logo.
                    Channel channelByUniqueId = ChannelListManager.findChannel(Analytics.appContext, channel.separator);
                    if (channelByUniqueId != null) {
                        UiUtils.applyFocusAnimator(channelIcon);
                        channelIcon.loadChannelLogo(channelByUniqueId);
                        channelIcon.setOnClickListener(new ChannelClickListener(channelByUniqueId, 0, activity));
                    } else {
                        channelIcon.setVisibility(View.GONE);
                    }
                }
            } else {
                programActions.setVisibility(View.GONE);
            }
        } else {
            programActions.setVisibility(View.GONE);
        }

        dialog.show();
    }
}
