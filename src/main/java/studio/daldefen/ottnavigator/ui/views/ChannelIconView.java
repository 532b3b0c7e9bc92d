/*
 * Shows a channel's picture in one of two stacked children: an ImageView filled by an image-loader
 * request, or a tinted IconView showing a glyph or drawable icon. Each show method hides the child
 * it does not use, and most first call clearPicture, which cancels the pending load and hides
 * both. loadChannelLogo tags each load with requestKey. The load callbacks compare that key before
 * falling back to showCategoryDrawable, a reused ChannelBadgeDrawable built from the channel's
 * label and colors, so a late failure from an older request cannot replace a newer picture.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import appnovatica.stbp.R;

import java.io.File;

import studio.daldefen.icon.IconView;

import unnamed.Channel;
import unnamed.ChannelCategory;
import unnamed.IconRes;
import unnamed.BitmapConfigs;
import unnamed.Objects2;
import unnamed.AdComponentFactory;
import unnamed.ImageLoaders;
import unnamed.ImageRequest;
import unnamed.StreamResolver;
import unnamed.UiUtils;

public final class ChannelIconView extends FrameLayout {
    /**
     * Zero marks requestKey as holding no logo request, and loadChannelLogo never skips a reload
     * while the key is zero.
     */
    public static final int DEFAULT_ID = 0;

    public final ImageView pictureView;
    public final IconView iconView;

    /**
     * Hash of the source and tag of the latest logo request; the URL, icon and glyph paths reset
     * it to DEFAULT_ID so that older callbacks stop matching.
     */
    public int requestKey;
    /**
     * Only clearPicture writes this field here, resetting it to null.
     */
    public CategoryLook currentLook;
    /**
     * Drawable resource last applied by showIconResource, so a repeat call with the same id skips
     * reapplying it; showTypeIcon and showIconGlyph set it back to null.
     */
    public Integer lastIconRes;
    /**
     * Created on the first showCategoryDrawable call and reused for every later fallback.
     */
    public ChannelBadgeDrawable logoDrawable;

    public ChannelIconView(Context context) {
        this(context, null);
    }

    public ChannelIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChannelIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        LayoutParams imageLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        imageLayoutParams.gravity = Gravity.CENTER;
        addView(imageView, imageLayoutParams);
        pictureView = imageView;

        IconView iconView = new IconView(context, null, 0);
        iconView.setAlpha(0.8f);
        if (isInEditMode()) {
            // Placeholder glyph for the layout preview; the icon is not attached as a child here
            iconView.setIcon(new IconRes(82));
            iconView.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        } else {
            // In normal mode the glyph is tinted with the theme's fg_normal color and inset by 4dp
            // at top and bottom.
            int iconColor = UiUtils.getThemeColor(R.attr.fg_normal, context);
            iconView.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
            LayoutParams iconLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            iconLayoutParams.setMargins(0, UiUtils.dpToPx(4), 0, UiUtils.dpToPx(4));
            // Added after the picture, so the icon draws on top of it.
            addView(iconView, iconLayoutParams);
        }
        this.iconView = iconView;
    }

    /**
     * Does not call clearPicture, so the pending load and requestKey are kept; clearing
     * lastIconRes makes the next showIconResource reapply its icon.
     */
    public final void showTypeIcon(ChannelCategory type) {
        pictureView.setVisibility(GONE);
        iconView.setVisibility(VISIBLE);
        UiUtils.applyIcon(UiUtils.INSTANCE, iconView, type.icon);
        lastIconRes = null;
    }

    public final void loadChannelLogo(Channel channel) {
        StreamResolver.ResolvedSource source = StreamResolver.resolveWithCache(6, channel);
        int modelHash = source.hashCode();
        Uri uri = source.uri;
        File file = source.file;
        // Combines the two hashes the way a two-field hashCode does; for example, a source hash of
        // 10 and a tag hash of 3 give 10*31+3 = 313.
        int requestHash = modelHash * 31 + channel.tag.hashCode();
        // The same source and tag as the current request, with the picture still visible, means
        // the logo is already loading or shown, so the reload is skipped.
        if (requestKey != DEFAULT_ID && requestKey == requestHash && pictureView.getVisibility() == VISIBLE) {
            return;
        }
        // The key is stored before clearPicture cancels the previous request, so callbacks still
        // tied to the old key no longer match.
        requestKey = requestHash;
        clearPicture();

        ImageView imageView = pictureView;
        ImageRequest request;
        // A local file takes precedence over a URI; with neither, the badge is drawn at once.
        if (file != null) {
            imageView.setVisibility(VISIBLE);
            AdComponentFactory loader = ImageLoaders.get(imageView.getContext());
            ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
            builder.data = file;
            builder.target(imageView);
            builder.setMemoryCacheEnabled(true);
            builder.placeholderResId = 1;
            builder.errorResId = 1;
            // A file source uses PictureLoadCallback, which also clears channel.cachedSource when
            // its onError runs.
            builder.listener = new PictureLoadCallback(requestHash, channel, this);
            request = builder.build();
            loader.createRequestor(request);
        } else if (uri != null) {
            imageView.setVisibility(VISIBLE);
            AdComponentFactory loader = ImageLoaders.get(imageView.getContext());
            ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
            builder.data = uri;
            builder.target(imageView);
            builder.setMemoryCacheEnabled(true);
            builder.placeholderResId = 1;
            builder.errorResId = 1;
            // A URI source uses FileLoadCallback, whose onError only falls back to the badge.
            builder.listener = new FileLoadCallback(requestHash, channel, this);
            request = builder.build();
            loader.createRequestor(request);
        } else {
            showCategoryDrawable(channel);
        }
    }

    /**
     * Loads an arbitrary URL without a listener, so a failure shows no badge; the DEFAULT_ID key
     * forces the next loadChannelLogo to reload.
     */
    public final void loadPictureUrl(String url) {
        requestKey = DEFAULT_ID;
        clearPicture();

        ImageView imageView = pictureView;
        imageView.setVisibility(VISIBLE);
        AdComponentFactory loader = ImageLoaders.get(imageView.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
        builder.data = url;
        builder.target(imageView);
        builder.setMemoryCacheEnabled(true);
        ImageRequest request = builder.build();
        loader.createRequestor(request);
    }

    public final void showIconResource(int drawableRes) {
        requestKey = DEFAULT_ID;
        clearPicture();

        IconView iconView = this.iconView;
        iconView.setVisibility(VISIBLE);
        // For example, two calls with the same id apply the icon only once.
        if (lastIconRes == null || drawableRes != lastIconRes) {
            UiUtils.applyIcon(UiUtils.INSTANCE, iconView, drawableRes);
            lastIconRes = drawableRes;
        }
    }

    public final void showIconGlyph(int glyphCode) {
        requestKey = DEFAULT_ID;
        clearPicture();

        IconView iconView = this.iconView;
        iconView.setVisibility(VISIBLE);
        iconView.setIcon(new IconRes(glyphCode));
        lastIconRes = null;
    }

    /**
     * Cancels the image view's request, drops its drawable only when it is a PulseRingDrawable,
     * and hides both children; the caller then reveals the child it needs.
     */
    public final void clearPicture() {
        ImageView imageView = pictureView;
        BitmapConfigs.requestManagerOf(imageView).dispose();
        Drawable drawable = imageView.getDrawable();
        // Other drawables, including the badge, stay set, so showCategoryDrawable can find the
        // badge still attached and skip setImageDrawable.
        if (drawable instanceof PulseRingDrawable) {
            imageView.setImageDrawable(null);
        }
        currentLook = null;
        imageView.setVisibility(GONE);
        iconView.setVisibility(GONE);
    }

    /**
     * Fallback used when the channel has no logo source or a logo load fails.
     */
    public final void showCategoryDrawable(Channel channel) {
        iconView.setVisibility(GONE);
        ImageView imageView = pictureView;
        imageView.setVisibility(VISIBLE);

        ChannelLabel.LabelInfo label = ChannelLabel.labelFor(channel.tag);
        int colorIndex = label.color;
        ChannelBadgeDrawable drawable = logoDrawable;
        if (drawable == null) {
            // The first call sizes the badge with a 4dp corner, a 2dp inset and a 9dp font; later
            // calls only update its label and colors.
            AvatarPalette.Swatch swatchFor = ChannelLabel.colorFor(colorIndex);
            float corner = UiUtils.dpToPx(4);
            float inset = UiUtils.dpToPx(2);
            float fontSize = UiUtils.dpToPx(9);
            ChannelBadgeDrawable newDrawable = new ChannelBadgeDrawable(label, swatchFor, corner, inset, fontSize);
            this.logoDrawable = newDrawable;
            drawable = newDrawable;
        }

        // Reuse the badge drawable, refreshing it only when label or colors changed
        AvatarPalette.Swatch colorPair = ChannelLabel.colorFor(colorIndex);
        // The check compares references, so a label or swatch that is equal but a different object
        // still triggers a gradient rebuild and a redraw.
        if (drawable.info != label || drawable.colors != colorPair) {
            drawable.info = label;
            drawable.colors = colorPair;
            drawable.updateGradient();
            drawable.invalidateSelf();
        }
        if (imageView.getDrawable() != drawable) {
            imageView.setImageDrawable(drawable);
        }
    }

    /**
     * Pairs a picture string with a category and compares them field by field; currentLook holds
     * one of these.
     */
    public static final class CategoryLook {
        public final String picture;
        public final ChannelCategory type;

        public CategoryLook(String str, ChannelCategory channelCategory) {
            this.picture = str;
            this.type = channelCategory;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CategoryLook)) {
                return false;
            }
            CategoryLook categoryLook = (CategoryLook) obj;
            return Objects2.equal(this.picture, categoryLook.picture) && this.type == categoryLook.type;
        }

        @Override
        public int hashCode() {
            // A null picture hashes as 0; for example, a type hash of 7 gives 0*31+7 = 7.
            return ((this.picture == null ? 0 : this.picture.hashCode()) * 31) + this.type.hashCode();
        }

        @Override
        public String toString() {
            return "CategoryLook(picture=" + this.picture + ", type=" + this.type + ")";
        }
    }
}
