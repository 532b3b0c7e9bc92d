/*
 * Binds a Card to a poster tile in a RecyclerView. bind loads the poster if one is usable,
 * otherwise a backdrop from the card's HomeCategoryCache type, and falls back to a placeholder
 * icon. It then sets a coloured letter badge as the background. bindDetails uses a TileState to
 * set the subtitle, the favourite icon and the info view, and passes the badge, bar and lock to
 * CardStatusViews. bindDetails can also be called on its own with a null tile, which it resolves
 * from the card.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import appnovatica.stbp.R;

import java.util.Collection;
import java.util.List;

import net.steamcrafted.materialiconlib.MaterialIconView;

import np.NPFog;

import studio.daldefen.ottnavigator.BaseApplication;

import unnamed.ArrayUtils;
import unnamed.Card;
import unnamed.CollectionsHelper;
import unnamed.DateFormats;
import unnamed.HomeCategoryCache;
import unnamed.ImageCache;
import unnamed.AdComponentFactory;
import unnamed.ImageLoaders;
import unnamed.ImageRequest;
import unnamed.ListUtils;
import unnamed.BitmapConfigs;
import android.graphics.drawable.ColorDrawable;
import unnamed.StrokeAwareColorSpan;
import unnamed.TileState;
import unnamed.TitleUtils;
import unnamed.UiUtils;
import unnamed.VodItem;

public final class PosterViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;

    public final ImageView posterImage;
    public final View posterFrame;
    public final ImageView backdropImage;
    public final MaterialIconView placeholderIcon;
    public final MaterialIconView favoriteIcon;
    public final View infoContainer;
    public final TextView titleView;
    public final TextView subtitleView;
    public final CardStatusViews statusViews;
    public final View backgroundView;
    public final LabelBadgeDrawable labelOverlay;
    public final LayerDrawable layeredBackground;


    public PosterViewHolder(View itemView) {
        super(itemView);
        posterImage = itemView.findViewById(R.id.plate_poster);
        posterFrame = itemView.findViewById(R.id.plate_poster_frame);
        backdropImage = itemView.findViewById(R.id.plate_backdrop);
        placeholderIcon = itemView.findViewById(R.id.plate_placeholder);
        favoriteIcon = itemView.findViewById(R.id.plate_favorite_icon);
        MaterialIconView baseIcon = favoriteIcon;
        int pulseColor = UiUtils.getThemeColor(R.attr.fg_normal, baseIcon.getContext());
        // The favourite icon draws a PulseRingDrawable in fg_normal instead of a glyph.
        baseIcon.setCustomDrawable(new PulseRingDrawable(0.8f, pulseColor, 8, true));
        // This is the same id CardStatusViews uses for primaryBadgeView, so both fields refer to
        // one view.
        infoContainer = itemView.findViewById(NPFog.d(2137092945));
        titleView = itemView.findViewById(R.id.plate_title);
        subtitleView = itemView.findViewById(R.id.plate_subtitle);
        statusViews = new CardStatusViews(itemView);
        ((RatioFrameLayout) itemView.findViewById(R.id.plate_frame)).setRatio(0.5625f);
        backgroundView = itemView.findViewById(R.id.background);

        // One badge drawable per holder, recoloured and relabelled on every bind.
        labelOverlay = new LabelBadgeDrawable(UiUtils.dpToPx(4), true);

        StateListDrawable selector = ListScreen.Backgrounds.create(itemView.getContext(), 56, false, 150);
        int solidColor = UiUtils.getThemeColor(R.attr.fg_normal, itemView.getContext());
        layeredBackground = new LayerDrawable(new Drawable[]{selector, new ColorDrawable(solidColor)});
    }

    public final void bind(Card card, TileState tile) {
        VodItem content = card.item;
        Integer iconCode = 1033;
        placeholderIcon.setIcon(iconCode);

        // Primary image
        String posterUrl = content.sortKey != null ? content.sortKey : content.info.posterUrl;
        // Empty URLs and URLs that ImageCache reports as unusable count as having no poster.
        boolean hasPoster = posterUrl != null && posterUrl.length() > 0 && !ImageCache.isUnusable(posterUrl);
        ImageView img = posterImage;
        if (hasPoster) {
            img.setVisibility(View.VISIBLE);
            AdComponentFactory loader = ImageLoaders.get(img.getContext());
            ImageRequest.Builder builder = new ImageRequest.Builder(img.getContext());
            builder.data = posterUrl;
            builder.target(img);
            builder.setMemoryCacheEnabled(true);
            // The poster URL is used both as the URL and as the cache key that onSuccess clears
            // from the pending map.
            builder.listener = new PosterLoadListener(posterUrl, posterUrl);
            loader.createRequestor(builder.build());
        } else {
            // A recycled holder can still have a request from an earlier card, so it is disposed
            // before the view is hidden.
            BitmapConfigs.requestManagerOf(img).dispose();
            img.setVisibility(View.GONE);
        }

        // Backdrop only when poster is unavailable
        String backdropUrl = hasPoster ? null :
            HomeCategoryCache.resolveType(card).backdropUrl(card);
        img = backdropImage;
        if (backdropUrl != null) {
            img.setVisibility(View.VISIBLE);
            AdComponentFactory loader = ImageLoaders.get(img.getContext());
            ImageRequest.Builder builder = new ImageRequest.Builder(img.getContext());
            builder.data = backdropUrl;
            builder.target(img);
            builder.setMemoryCacheEnabled(true);
            builder.listener = new ImageRequest.Listener() {
                @Override
                public final void onStart() {
                    // Once the backdrop load starts, the backdrop is shown and the placeholder
                    // icon hidden.
                    backdropImage.setVisibility(View.VISIBLE);
                    placeholderIcon.setVisibility(View.GONE);
                }
                @Override
                public final void onSuccess() { }
            };
            loader.createRequestor(builder.build());
        } else {
            BitmapConfigs.requestManagerOf(img).dispose();
            img.setVisibility(View.GONE);
        }

        // The placeholder stays visible whenever there is no backdrop URL, including behind a
        // poster that is still loading.
        boolean hasUnusableFhd = backdropUrl == null;
        placeholderIcon.setVisibility(hasUnusableFhd ? View.VISIBLE : View.GONE);

        // Letter overlay
        AvatarPalette.Swatch palette = AvatarPalette.swatchFor(AvatarPalette.murmurHash(TitleUtils.stripBracketSuffix(card.getTitle())));
        labelOverlay.setPaletteAndLabel(palette, AvatarPalette.initialOf(card.getTitle()));
        backgroundView.setBackground(labelOverlay);
        titleView.setText(card.getTitle());

        bindDetails(card, tile);
    }

    public final void bindDetails(Card card, TileState tile) {
        // Without a tile, the state is computed from the card's category type.
        if (tile == null) {
            tile = HomeCategoryCache.resolveType(card).stateOf(card);
        }
        CharSequence subtitle = SubtitleFormatter.formatSubtitle(itemView.getContext(), tile);
        float progressFraction = tile.progress;
        TextView subtitleTv = subtitleView;
        subtitleTv.setText(subtitle);
        // INVISIBLE rather than GONE keeps the subtitle's space, so empty-subtitle cards keep the
        // same layout.
        subtitleTv.setVisibility(subtitle.length() == 0 ? View.INVISIBLE : View.VISIBLE);
        favoriteIcon.setVisibility(tile.favorite ? View.VISIBLE : View.GONE);
        infoContainer.setVisibility(tile.showInfo ? View.VISIBLE : View.GONE);

        CardStatusViews status = statusViews;
        // Tracked cards first bind their stored status, and a non-negative tile fraction then
        // replaces the bar value; untracked cards are cleared and the tile fraction alone decides
        // the bar, hiding it when negative.
        if (tile.tracksStatus) {
            status.bindItem(card);
            if (progressFraction >= 0) {
                status.setProgressFraction(progressFraction);
            }
        } else {
            status.clear();
            status.setProgressFraction(progressFraction);
        }
    }

    // Builds the subtitle line shown beneath a poster card.
    public static final class SubtitleFormatter {

        public static CharSequence formatSubtitle(Context context, TileState tile) {
            String countdownText = null;
            // Remaining time is only shown from 60 upwards.
            Integer countdown = tile.remaining >= 60 ? tile.remaining : null;
            if (countdown != null) {
                String durationText = DateFormats.formatOffsetDuration(context.getResources(), countdown);
                // If the duration can't be formatted, the countdown is left out.
                if (durationText != null) {
                    Context appContext = BaseApplication.appContext;
                    countdownText = String.format(appContext.getString(R.string.vod_home_left),
                        new Object[]{durationText});
                }
            }

            String yearText = tile.primaryText;
            // Empty texts become null so they are treated the same as missing ones.
            if (yearText != null && yearText.length() <= 0) {
                yearText = null;
            }

            String seriesLabel = tile.highlightText;
            if (seriesLabel != null && seriesLabel.length() <= 0) {
                seriesLabel = null;
            }

            // The series label always comes first; remainingFirst only chooses whether the
            // countdown or the year follows it.
            Collection parts = (Collection) CollectionsHelper.asList(seriesLabel);
            List<String> secondary = tile.remainingFirst
                ? ArrayUtils.toList(new String[]{countdownText, yearText})
                : ArrayUtils.toList(new String[]{yearText, countdownText});
            String joined = ListUtils.join(ListUtils.concat(parts, secondary), " · ", null, null, null, 62);

            if (seriesLabel == null) {
                return joined;
            }
            SpannableString styled = new SpannableString(joined);
            int highlightColor = UiUtils.getThemeColor(R.attr.fg_highlight, context);
            // The highlight covers the first seriesLabel.length() characters, which relies on the
            // label leading the joined text.
            styled.setSpan(new StrokeAwareColorSpan(highlightColor), 0, seriesLabel.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return styled;
        }
    }
}
