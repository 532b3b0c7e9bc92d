/*
 * Holds every setting for one image load as an immutable value, made through Builder.
 * Builder.build fills each unset field from RequestDefaults, finds a lifecycle by unwrapping the
 * context chain, and infers a size resolver and scale type from an ImageView target when none were
 * given. It also stores the builder's raw settings, before defaults, in Options. The copying
 * Builder constructor reads those back, so a rebuilt request gets its defaults applied afresh, and
 * it keeps the earlier resolved lifecycle, resolver and scale type only for the same context
 * object. equals and hashCode cover every field.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import androidx.lifecycle.LifecycleOwner;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * An immutable value that represents a image request input.
 */
public final class ImageRequest {

    public final Context context;
    public final RequestDefaults defaults;
    public final Object data;
    public final DrawableCallbacks target;
    public final Listener listener;
    public final Bitmap.Config bitmapConfig;
    public final ImageScale scale;
    public final List<BitmapTransform> transformations;
    public final ImageTransition.Factory memoryPolicy;
    public final okhttp3.Headers extras;
    public final TagSet parameters;
    public final boolean allowRgb565;
    public final boolean useMemoryCache;
    public final boolean useDiskCache;
    public final boolean allowHardware;
    public final int targetWidth;
    public final int targetHeight;
    public final int sampleSize;
    public final TaskDispatcher placeholder;
    public final TaskDispatcher errorDrawable;
    public final TaskDispatcher fallbackDrawable;
    public final TaskDispatcher transition;
    public final androidx.lifecycle.Lifecycle lifecycle;
    public final SizeResolver sizeResolver;
    public final ScaleType scaleType;
    public final Headers headers;
    public final Integer placeholderResId;
    public final Integer errorResId;
    public final Options options;

    /**
     * Stores each argument as given, with no null checks or copies; transformations arrives as a
     * raw List and is assigned to the typed field unchecked.
     */
    public ImageRequest(
            Context context,
            Object data,
            DrawableCallbacks target,
            Listener listener,
            Bitmap.Config bitmapConfig,
            ImageScale scale,
            List transformations,
            ImageTransition.Factory memoryPolicy,
            okhttp3.Headers extras,
            TagSet parameters,
            boolean allowRgb565,
            boolean useMemoryCache,
            boolean useDiskCache,
            boolean allowHardware,
            int targetWidth,
            int targetHeight,
            int sampleSize,
            TaskDispatcher placeholder,
            TaskDispatcher errorDrawable,
            TaskDispatcher fallbackDrawable,
            TaskDispatcher transition,
            androidx.lifecycle.Lifecycle lifecycle,
            SizeResolver sizeResolver,
            ScaleType scaleType,
            Headers headers,
            Integer placeholderResId,
            Integer errorResId,
            Options options,
            RequestDefaults defaults) {
        this.context = context;
        this.data = data;
        this.target = target;
        this.listener = listener;
        this.bitmapConfig = bitmapConfig;
        this.scale = scale;
        this.transformations = transformations;
        this.memoryPolicy = memoryPolicy;
        this.extras = extras;
        this.parameters = parameters;
        this.allowRgb565 = allowRgb565;
        this.useMemoryCache = useMemoryCache;
        this.useDiskCache = useDiskCache;
        this.allowHardware = allowHardware;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        this.sampleSize = sampleSize;
        this.placeholder = placeholder;
        this.errorDrawable = errorDrawable;
        this.fallbackDrawable = fallbackDrawable;
        this.transition = transition;
        this.lifecycle = lifecycle;
        this.sizeResolver = sizeResolver;
        this.scaleType = scaleType;
        this.headers = headers;
        this.placeholderResId = placeholderResId;
        this.errorResId = errorResId;
        this.options = options;
        this.defaults = defaults;
    }

    /**
     * Compares every field: bitmapConfig, scale and scaleType by reference, primitives with ==,
     * and the rest through Objects2.equal. Parts that build creates fresh each time, such as a new
     * KeyWrapper or ViewWrapper, make two builds equal only if those types compare equal
     * themselves.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ImageRequest)) return false;
        ImageRequest self = this;
        ImageRequest that = (ImageRequest) other;
        return Objects2.equal(self.context, that.context) &&
                Objects2.equal(self.data, that.data) &&
                Objects2.equal(self.target, that.target) &&
                Objects2.equal(self.listener, that.listener) &&
                self.bitmapConfig == that.bitmapConfig &&
                self.scale == that.scale &&
                Objects2.equal(self.transformations, that.transformations) &&
                Objects2.equal(self.memoryPolicy, that.memoryPolicy) &&
                Objects2.equal(self.extras, that.extras) &&
                Objects2.equal(self.parameters, that.parameters) &&
                self.allowRgb565 == that.allowRgb565 &&
                self.useMemoryCache == that.useMemoryCache &&
                self.useDiskCache == that.useDiskCache &&
                self.allowHardware == that.allowHardware &&
                self.targetWidth == that.targetWidth &&
                self.targetHeight == that.targetHeight &&
                self.sampleSize == that.sampleSize &&
                Objects2.equal(self.placeholder, that.placeholder) &&
                Objects2.equal(self.errorDrawable, that.errorDrawable) &&
                Objects2.equal(self.fallbackDrawable, that.fallbackDrawable) &&
                Objects2.equal(self.transition, that.transition) &&
                Objects2.equal(self.placeholderResId, that.placeholderResId) &&
                Objects2.equal(self.errorResId, that.errorResId) &&
                Objects2.equal(self.lifecycle, that.lifecycle) &&
                Objects2.equal(self.sizeResolver, that.sizeResolver) &&
                self.scaleType == that.scaleType &&
                Objects2.equal(self.headers, that.headers) &&
                Objects2.equal(self.options, that.options) &&
                Objects2.equal(self.defaults, that.defaults);
    }

    /**
     * Folds the fields in a different order from equals. target, listener, placeholderResId and
     * errorResId hash to 0 when null, while every other field, and parameters.tags and
     * headers.map, is dereferenced directly. The first steps: result starts as context's hash h,
     * then becomes 31*h plus data's hash.
     */
    @Override
    public int hashCode() {
        // Multipliers that are higher powers of 31 leave room for positions that add nothing.
        int result;
        result =          context        .hashCode();
        result = 31 * result + data     .hashCode();
        result = 31 * result + (target != null ? target.hashCode() : 0);
        result = 31 * result + (listener != null ? listener.hashCode() : 0);
        result = 29791 * result + bitmapConfig.hashCode();
        result = 961 * result + scale        .hashCode();
        result = 29791 * result + transformations. hashCode();
        result = 31 * result + memoryPolicy .hashCode();
        result = 31 * result + extras.hashCode();
        result = 31 * result + parameters   .tags.hashCode();
        result = PaddingUtils.appendBoolean(31 * result, 31, allowRgb565);
        result = PaddingUtils.appendBoolean(result, 31, useMemoryCache);
        result = PaddingUtils.appendBoolean(result, 31, useDiskCache);
        result = PaddingUtils.appendBoolean(result, 31, allowHardware);
        result = result + Logger2.hashInt(targetWidth);
        result = 31 * result + Logger2.hashInt(targetHeight);
        result = 31 * result + Logger2.hashInt(sampleSize);
        result = 31 * result + placeholder       .hashCode();
        result = 31 * result + errorDrawable     .hashCode();
        result = 31 * result + fallbackDrawable  .hashCode();
        result = 31 * result + transition        .hashCode();
        result = 31 * result + lifecycle         .hashCode();
        result = 31 * result + sizeResolver      .hashCode();
        result = 31 * result + scaleType         .hashCode();
        result = 31 * result + headers.map       .hashCode();
        result = 961 * result + (placeholderResId != null ? placeholderResId.hashCode() : 0);
        result = 961 * result + (errorResId != null ? errorResId.hashCode() : 0);
        result = 923521 * result + options           .hashCode();
        result = 31 * result + defaults          .hashCode();
        return result;
    }

    /**
     * Fields left null or 0 mean unset and are resolved in build; setters that change the target
     * or size also clear the carried-over lifecycle and overrides.
     */
    public static final class Builder {

        public final Context context;
        public RequestDefaults defaults;
        public Object data;
        public DrawableCallbacks target;
        public Listener listener;
        public ImageScale scale;
        public List<? extends BitmapTransform> transformations;
        public ImageTransition.Factory memoryPolicy;
        /**
         * Null from the first constructor, which build turns into BitmapConfigs.EMPTY_EXTRAS.
         */
        public final okhttp3.Headers.Builder extras;
        /**
         * Null from the first constructor, which build maps to TagSet.EMPTY; the copying
         * constructor gives a fresh LinkedHashMap of the source's tags.
         */
        public final LinkedHashMap parameters;
        /**
         * Always true from the first constructor, otherwise copied from the source request.
         */
        public final boolean allowRgb565;
        /**
         * Null means unset: build falls back to defaults.useMemoryCache, but an unset disk flag
         * becomes false.
         */
        public Boolean useMemoryCache;
        public Boolean useDiskCache;
        public boolean allowHardware;
        /**
         * 0 means unset for each dimension, and build then takes the defaults' value.
         */
        public int targetWidth;
        public int targetHeight;
        public final Headers.Builder headers;
        public Integer placeholderResId;
        public Integer errorResId;
        public androidx.lifecycle.Lifecycle lifecycle;
        public SizeResolver sizeResolver;
        public ScaleType scaleType;

        // Resolved values carried over from a previous request with the same context.
        public SizeResolver sizeResolverOverride;
        public ScaleType scaleTypeOverride;

        /**
         * Starts with everything unset (null, 0 or the empty list) except defaults, allowRgb565
         * and allowHardware; build resolves the rest.
         */
        public Builder(Context context) {
            this.context = context;
            this.defaults = RequestDefaults.DEFAULTS;
            this.data = null;
            this.target = null;
            this.listener = null;
            this.scale = null;
            this.transformations = EmptyList.INSTANCE;
            this.memoryPolicy = null;
            this.extras = null;
            this.parameters = null;
            this.allowRgb565 = true;
            this.useMemoryCache = null;
            this.useDiskCache = null;
            this.allowHardware = true;
            this.targetWidth = 0;
            this.targetHeight = 0;
            this.headers = null;
            this.placeholderResId = null;
            this.errorResId = null;
            this.sizeResolver = null;
            this.scaleType = null;
            this.lifecycle = null;
            this.sizeResolverOverride = null;
            this.scaleTypeOverride = null;
        }

        /**
         * Copies scale, memoryPolicy, the cache flags, the sizes, sizeResolver and scaleType from
         * request.options, that is, as the old builder set them and not as they were resolved, so
         * build applies the current defaults again. extras and parameters go into new builders or
         * maps, so edits here do not reach the source request's extras or tag map.
         */
        public Builder(ImageRequest request, Context context) {
            this.context = context;
            this.defaults = request.defaults;
            this.data = request.data;
            this.target = request.target;
            this.listener = request.listener;
            this.scale = request.options.scale;
            this.transformations = request.transformations;
            this.memoryPolicy = request.options.memoryPolicy;
            this.extras = request.extras.newBuilder();
            this.parameters = new LinkedHashMap<>(request.parameters.tags);
            this.allowRgb565 = request.allowRgb565;
            this.useMemoryCache = request.options.useMemoryCache;
            this.useDiskCache = request.options.useDiskCache;
            this.allowHardware = request.allowHardware;
            this.targetWidth = request.options.targetWidth;
            this.targetHeight = request.options.targetHeight;
            this.headers = new Headers.Builder(request.headers);
            this.placeholderResId = request.placeholderResId;
            this.errorResId = request.errorResId;
            this.sizeResolver = request.options.sizeResolver;
            this.scaleType = request.options.scaleType;

            // Only copy the lifecycle, size resolver and scale type when the context is the same.
            if (request.context == context) {
                // The contexts are compared by reference; the lifecycle, resolver and scale type
                // were resolved for the old request, so for any other context they are cleared and
                // build derives them again.
                this.lifecycle = request.lifecycle;
                this.sizeResolverOverride = request.sizeResolver;
                this.scaleTypeOverride = request.scaleType;
            } else {
                this.lifecycle = null;
                this.sizeResolverOverride = null;
                this.scaleTypeOverride = null;
            }
        }

        /**
         * Reads the builder's fields and never assigns them, so it can be called more than once.
         * Null data becomes the MiscUtil.NULL_REQUEST marker, so a built request never holds null
         * data.
         */
        public final ImageRequest build() {
            // Required properties.
            Object data = this.data != null ? this.data : MiscUtil.NULL_REQUEST;
            DrawableCallbacks target = this.target;
            Listener listener = this.listener;
            RequestDefaults defaults = this.defaults;
            // bitmapConfig has no builder field and always comes from defaults, as do sampleSize,
            // placeholder, errorDrawable, fallbackDrawable and transition below.
            Bitmap.Config bitmapConfig = defaults.bitmapConfig;
            ImageScale scale = this.scale != null ? this.scale : defaults.scale;
            List<? extends BitmapTransform> transformations = this.transformations;
            ImageTransition.Factory memoryPolicy = this.memoryPolicy != null ? this.memoryPolicy : defaults.memoryPolicy;
            okhttp3.Headers.Builder extrasBuilder = this.extras;
            okhttp3.Headers extras = extrasBuilder != null ? extrasBuilder.build() : null;

            // Extras that were never set, as in the first constructor, become the shared
            // BitmapConfigs.EMPTY_EXTRAS.
            if (extras == null) {
                extras = BitmapConfigs.EMPTY_EXTRAS;
            } else {
                Bitmap.Config[] configs = BitmapConfigs.allowedConfigs;
            }

            LinkedHashMap parameterMap = this.parameters;
            // Each build passes the parameters through CollectionUtils.copyMap into a new TagSet;
            // a null map gives TagSet.EMPTY.
            TagSet tagSet = parameterMap != null ? new TagSet(CollectionUtils.copyMap(parameterMap)) : null;

            TagSet parameters = tagSet != null ? tagSet : TagSet.EMPTY;
            Boolean memoryCacheFlag = this.useMemoryCache;
            boolean useMemoryCache = memoryCacheFlag != null ? memoryCacheFlag
                    : defaults.useMemoryCache;
            Boolean useDiskCache = this.useDiskCache;
            boolean useDiskCache1;
            // An unset disk-cache flag resolves to false whatever the defaults say; the getClass
            // call only dereferences defaults.
            if (useDiskCache != null) useDiskCache1 = useDiskCache;
            else {
                defaults.getClass();
                useDiskCache1 = false;
            }

            boolean allowRgb565 = this.allowRgb565;
            boolean allowHardware = this.allowHardware;
            // A zero dimension counts as unset: width 0 takes defaults.targetWidth, while width
            // 300 stays 300, and the two dimensions fall back independently.
            int targetWidth = this.targetWidth != 0 ? this.targetWidth : defaults.targetWidth;
            int targetHeight = this.targetHeight != 0 ? this.targetHeight : defaults.targetHeight;
            int sampleSize = defaults.sampleSize;
            TaskDispatcher placeholder = defaults.placeholder;
            TaskDispatcher errorDrawable = defaults.errorDrawable;
            TaskDispatcher fallbackDrawable = defaults.fallbackDrawable;
            TaskDispatcher transition = defaults.transition;

            androidx.lifecycle.Lifecycle lifecycle = this.lifecycle;
            Context context = this.context;
            // With no lifecycle set, the search starts from the ImageView target's context, or
            // from the builder's context for any other target. It unwraps ContextWrapper layers
            // until one of them is a LifecycleOwner. For example, with a ContextWrapper around an
            // activity that is a LifecycleOwner, the wrapper fails the first test, getBaseContext
            // returns the activity, and the activity's lifecycle is used.
            if (lifecycle == null) {
                DrawableCallbacks currentTarget = this.target;
                Context type = currentTarget instanceof ImageViewTarget ? ((ImageViewTarget) currentTarget).getView().getContext() : context;
                Context context1 = type;

                while (true) {
                    if (context1 instanceof LifecycleOwner) {
                        lifecycle = ((LifecycleOwner) context1).getLifecycle();
                        break;
                    }

                    if (context1 instanceof ContextWrapper) {
                        context1 = ((ContextWrapper) context1).getBaseContext();
                    } else {
                        lifecycle = null;
                        break;
                    }
                }

                // A chain that ends in a context that is neither an owner nor a wrapper yields
                // GlobalLifecycle.INSTANCE, so the built request's lifecycle is never null.
                if (lifecycle == null) {
                    lifecycle = GlobalLifecycle.INSTANCE;
                }
            }

            SizeResolver sizeResolver = this.sizeResolver;
            // Resolver precedence is the explicit sizeResolver, then the one carried from a
            // same-context request, then one derived from the target.
            if (sizeResolver == null) {
                sizeResolver = this.sizeResolverOverride;
                if (sizeResolver == null) {
                    DrawableCallbacks sizeTarget = this.target;
                    if (sizeTarget instanceof ImageViewTarget) {
                        ImageView view = ((ImageViewTarget) sizeTarget).getView();
                        ImageView.ScaleType viewScaleType = view != null ? view.getScaleType() : null;
                        // CENTER and MATRIX do not fit the image to the view's bounds, so the
                        // view's size is not used and the original size is requested.
                        if (viewScaleType == ImageView.ScaleType.CENTER || viewScaleType == ImageView.ScaleType.MATRIX) {
                            sizeResolver = new KeyWrapper(TargetSize.ORIGINAL);
                        } else {
                            sizeResolver = new ViewWrapper<>(view);
                        }
                    } else {
                        // Any target that is not an ImageViewTarget, including no target at all,
                        // is sized through a ScreenSizeCacheFactory built from the builder's
                        // context.
                        sizeResolver = new ScreenSizeCacheFactory(context);
                    }
                }
            }

            ScaleType scaleType = this.scaleType;
            // Scale type precedence is the explicit one, then the carried-over one, then one
            // inferred from a view, starting from FIT.
            if (scaleType == null) {
                scaleType = this.scaleTypeOverride;
                if (scaleType == null) {
                    // Reads this.sizeResolver, the explicitly set one, not the resolver chosen
                    // above. If it is a ViewResolver with a view, that view is used; otherwise the
                    // ImageView target's view is used.
                    SizeResolver explicitResolver = this.sizeResolver;
                    ViewResolver<?> viewResolver = explicitResolver instanceof ViewResolver ? (ViewResolver<?>) explicitResolver : null;
                    View view;
                    if (viewResolver == null || (view = viewResolver.getView()) == null) {
                        DrawableCallbacks viewTarget = this.target;
                        ImageViewTarget imageViewTarget = viewTarget instanceof ImageViewTarget ? (ImageViewTarget) viewTarget : null;
                        view = imageViewTarget != null ? imageViewTarget.getView() : null;
                    }

                    scaleType = ScaleType.FIT;
                    if (view instanceof ImageView) {
                        Bitmap.Config[] scaleConfigs = BitmapConfigs.allowedConfigs;
                        ImageView.ScaleType viewScaleType = ((ImageView) view).getScaleType();
                        int index = -1;
                        if (viewScaleType != null) {
                            index = BitmapConfigs.SCALE_TYPE_INDEX[viewScaleType.ordinal()];
                        }

                        // SCALE_TYPE_INDEX is looked up by the ImageView scale type's ordinal.
                        // Indices 1 to 4 keep FIT, and any other index, including -1 for a null
                        // scale type, selects FILL. A view that is not an ImageView, or no view at
                        // all, keeps FIT.
                        switch (index) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                break;
                            default:
                                scaleType = ScaleType.FILL;
                        }
                    }
                }
            }

            // A set header builder has its map passed through CollectionUtils.copyMap into a new
            // Headers on each build; an unset one gives Headers.EMPTY.
            Headers.Builder headersBuilder = this.headers;
            Headers headers = null;
            if (headersBuilder != null) {
                headers = new Headers(CollectionUtils.copyMap(headersBuilder.map));
            }

            if (headers == null) {
                headers = Headers.EMPTY;
            }

            Integer placeholderResId = this.placeholderResId;
            Integer errorResId = this.errorResId;
            // Options receives the builder's raw fields, nulls and zeros included, not the
            // resolved locals. For example, an unset useMemoryCache stays null here, while the
            // request's useMemoryCache holds the default.
            Options options = new Options(this.sizeResolver, this.scaleType, this.memoryPolicy, this.scale, this.useMemoryCache, this.useDiskCache, this.targetWidth, this.targetHeight);
            return new ImageRequest(context, data, target,
                    listener, bitmapConfig, scale,
                    transformations, memoryPolicy, extras,
                    parameters, allowRgb565, useMemoryCache,
                    useDiskCache1, allowHardware, targetWidth,
                    targetHeight, sampleSize, placeholder,
                    errorDrawable, fallbackDrawable, transition,
                    lifecycle, sizeResolver, scaleType, headers,
                    placeholderResId, errorResId, options, defaults);
        }

        /**
         * Only sets memoryPolicy. true gives a FadeTransition.Factory with 100 and 2, and false
         * gives ImageTransition.Factory.NONE; useMemoryCache is not touched.
         */
        public final void setMemoryCacheEnabled(boolean enabled) {
            boolean maxSize = enabled;
            int duration;
            if (maxSize) {
                duration = 100;
            } else {
                duration = 0;
            }

            // maxSize is reused to mean duration > 0, which for the fixed durations 100 and 0
            // matches the enabled flag.
            maxSize = duration > 0;
            ImageTransition.Factory policy;
            if (maxSize) {
                policy = new FadeTransition.Factory(duration, 2);
            } else {
                policy = ImageTransition.Factory.NONE;
            }

            this.memoryPolicy = policy;
        }

        /** The data to load (a url, uri or file). */
        public final Builder data(Object data) {
            // A null is stored as it is; build turns it into MiscUtil.NULL_REQUEST.
            this.data = data;
            return this;
        }

        /** A fixed size in pixels, as resize sets it. */
        public final Builder size(int width, int height) {
            // Goes through resize, so it also clears the lifecycle and the carried-over overrides.
            resize(width, height);
            return this;
        }

        /** How the image fits the size: fill or fit. */
        public final Builder scale(ScaleType scaleType) {
            // Sets scaleType, which in build takes precedence over both the carried-over scale
            // type and view inference; the separate scale field is not touched.
            this.scaleType = scaleType;
            return this;
        }

        /** Whether the decoded bitmap may be a hardware bitmap. */
        public final Builder allowHardware(boolean allow) {
            this.allowHardware = allow;
            return this;
        }

        /**
         * Fixes the size with a KeyWrapper around pixel dimensions, which build uses ahead of any
         * inferred resolver. Clearing the lifecycle and the overrides makes build resolve the
         * lifecycle and scale type again instead of reusing a copied request's values.
         */
        public final void resize(int width, int height) {
            TargetSize size = new TargetSize(
                    new Dimension.Pixels(width),
                    new Dimension.Pixels(height));
            this.sizeResolver = new KeyWrapper(size);
            this.lifecycle = null;
            this.sizeResolverOverride = null;
            this.scaleTypeOverride = null;
        }

        /**
         * Replacing the target clears the lifecycle and the overrides, so build derives them from
         * the new view instead of reusing values carried from a copied request.
         */
        public final void target(ImageView imageView) {
            this.target = new ImageViewTarget(imageView);
            this.lifecycle = null;
            this.sizeResolverOverride = null;
            this.scaleTypeOverride = null;
        }
    }

    /**
     * All callbacks default to doing nothing, so implementations override only what they need.
     */
    public interface Listener {

        default void onStart() {}


        default void onSuccess() {}

        default void onError() {}
    }

    /**
     * What the builder set before defaults were applied (null or 0 for unset), so a request built
     * again from this one applies the defaults afresh. Equal when every setting is.
     */
    public static final class Options {
        public final SizeResolver sizeResolver;
        public final ScaleType scaleType;
        public final ImageTransition.Factory memoryPolicy;
        public final ImageScale scale;
        public final Boolean useMemoryCache;
        public final Boolean useDiskCache;
        public final int targetWidth;
        public final int targetHeight;

        public Options(SizeResolver sizeResolver, ScaleType scaleType, ImageTransition.Factory memoryPolicy, ImageScale scale,
                Boolean useMemoryCache, Boolean useDiskCache, int targetWidth, int targetHeight) {
            this.sizeResolver = sizeResolver;
            this.scaleType = scaleType;
            this.memoryPolicy = memoryPolicy;
            this.scale = scale;
            this.useMemoryCache = useMemoryCache;
            this.useDiskCache = useDiskCache;
            this.targetWidth = targetWidth;
            this.targetHeight = targetHeight;
        }

        /**
         * Compares all eight settings: scaleType and scale by reference, the rest through
         * Objects2.areEqual or ==.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Options)) return false;
            Options that = (Options) other;
            return Objects2.areEqual(sizeResolver, that.sizeResolver) && scaleType == that.scaleType
                    && Objects2.areEqual(memoryPolicy, that.memoryPolicy) && scale == that.scale
                    && Objects2.areEqual(useMemoryCache, that.useMemoryCache) && Objects2.areEqual(useDiskCache, that.useDiskCache)
                    && targetWidth == that.targetWidth && targetHeight == that.targetHeight;
        }

        /**
         * Boxes the two ints into the array, so Arrays.hashCode covers the same eight values that
         * equals compares.
         */
        @Override
        public int hashCode() {
            return java.util.Arrays.hashCode(new Object[] {sizeResolver, scaleType, memoryPolicy, scale, useMemoryCache, useDiskCache, targetWidth, targetHeight});
        }
    }
}
