/*
 * Shows details of a program, record or VOD item in a panel: title, poster, year and age badges,
 * duration, rating, origin, genres, cast, description text and lists of next and previous shows,
 * plus an optional video preview. scheduleUpdate assigns request and update ids and posts a
 * ShowDescriptionTask after 50 ms. bindDescription mostly turns views on and leaves hiding them to
 * hideAllViews, which refresh calls; it may hand the preview to a PreviewStartTask. startPreview
 * picks a stream URL and posts a DescriptionPreviewTask, which plays it in the player this view
 * owns. updateCounter acts as a generation number shared by these steps: new updates and soft
 * resets raise it, and preview work carrying an older id is dropped.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;

import appnovatica.stbp.R;

import np.NPFog;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.PlayerActivity;

import unnamed.AppUtils;
import unnamed.ArchiveTriple;
import unnamed.ArrayUtils;
import unnamed.ConfigSupplier;
import unnamed.BackgroundExecutor;
import unnamed.BaseProvider;
import unnamed.BitmapTransform;
import unnamed.Channel;
import unnamed.Checks;
import unnamed.CircleTransform;
import unnamed.AdComponentFactory;
import unnamed.FadeTransition;
import unnamed.ImageLoaders;
import unnamed.ImageRequest;
import unnamed.CollectionUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ContentBinding;
import unnamed.DateFormats;
import unnamed.WallpaperUtils;
import unnamed.SharedState;
import unnamed.DescriptionListener;
import unnamed.DeviceProfileProvider;
import unnamed.HintProvider2;
import unnamed.ConstantSupplier;
import unnamed.IterableUtils;
import unnamed.LazyValue;
import unnamed.ListItem;
import unnamed.ListUtils;
import unnamed.OriginFormatter;
import unnamed.PlaybackController;
import unnamed.Prefs;
import unnamed.PreviewDelayLambda;
import unnamed.PreviewStartTask;
import unnamed.ProgramEntry;
import unnamed.ProviderRegistry;
import unnamed.RandomSource;
import unnamed.RecordSampleStrings;
import unnamed.ShowDescriptionTask;
import unnamed.ShowSampleStrings;
import unnamed.StringUtils;
import unnamed.SwitchAction;
import unnamed.TaskUtils;
import unnamed.UiUtils;
import unnamed.ViewsInitLambda;
import unnamed.VodItem;

/**
 * Subclasses may return another layout from getLayoutResId; outside the layout editor it must hold
 * holder, ageView, airTimeView, genreView, creditsView and descriptionView, which are used without
 * null checks, and media_holder when the video preview is on, while the other children may be
 * absent.
 */
public class ShowDescriptionView extends RelativeLayout {
    public static final int STABLE = 0;

    /**
     * Supplies the hint text that refresh shows when no preview is requested; built on first use.
     */
    public final LazyValue<HintProvider2> descriptionSource = new LazyValue<>(new ConstantSupplier(22));
    public final TextView titleView;
    public final View subtitleContainer;
    public final View badgeContainer;
    public final TextView originalTitleView;
    public final TextView ratingView;
    public final TextView ageView;
    public final TextView ratingBadgeView;
    public final TextView durationView;
    public final TextView ratingScoreView;
    public final TextView airTimeView;
    public final TextView genreView;
    public final TextView creditsView;
    public final TextView descriptionView;
    public final ImageView posterView;
    public final ListView nextShowsList;
    public final ListView prevShowsList;
    public final View airTimeContainer;
    public final View genreContainer;
    public final View creditsContainer;

    public final ImageView getPoster() {
        return this.posterView;
    }

    public boolean largePreview;
    public boolean showVodPath;
    /**
     * When false, refresh leaves the description empty instead of showing a hint.
     */
    public boolean withHints = true;
    /**
     * Read from preferences in the constructor, or 2 each in the layout editor.
     */
    public int maxNextShows;
    public int maxPrevShows;
    public final View holder;
    /**
     * One permit: refresh uses tryAcquire, so a refresh that overlaps another is skipped, not
     * queued.
     */
    public final Semaphore updateLock;
    /**
     * Generation number for preview work: scheduleUpdate raises it on new updates and
     * softResetPlayer on every stop; startPreview and DescriptionPreviewTask compare their id with
     * it and stop when it differs.
     */
    public final AtomicInteger updateCounter;
    public boolean posterAllowed;
    /**
     * When true the poster is handled even with reserveSpace set, and is hidden as INVISIBLE so it
     * keeps its space.
     */
    public boolean posterAllowedAlways;
    public boolean descriptionManualScrollAllowed;
    public boolean videoPreviewAllowed;
    /**
     * Built lazily by DescriptionPreviewTask and reused; released and cleared on detach.
     */
    public ContentBinding previewPlayer;
    /**
     * Guards the one-time poster resize in initMediaViews.
     */
    public boolean mediaSizeInitialized;
    /**
     * Guards creating the preview surface in initMediaViews, so it is added once.
     */
    public boolean mediaVideoSizeInitialized;
    /**
     * Null until the first scheduleUpdate that starts a new request decides it; a set value is not
     * recomputed there.
     */
    public Boolean showVideoPreview;
    /**
     * When true, compact-mode previews check the provider's connection limit in startPreview.
     */
    public boolean validateNumOfConnectionsForPreview;
    /**
     * Null until initMediaViews adds a surface; while null, softResetPlayer does nothing.
     */
    public View videoPreview;
    /**
     * Created by initMediaViews only when the preview overlay preference is "num"; the preview
     * steps clear its text.
     */
    public TextView previewCounter;
    /**
     * Set through setPreviewFlags; in compact mode the preview is muted and is decided on only if
     * previewInPlayer is on.
     */
    public boolean compactMode;
    /**
     * Set through setPreviewFlags; when true the video preview is decided off and the poster is
     * handled only with posterAllowedAlways.
     */
    public boolean reserveSpace;
    /**
     * Counts requests; scheduleUpdate raises it only when a new request starts.
     */
    public final AtomicInteger requestCounter;
    /**
     * Starts at -1 so it differs from requestCounter's initial 0.
     */
    public volatile int lastRequestId;
    /**
     * Cleared by refresh; scheduleUpdate compares the new source with its referent to decide
     * whether a repeated update may keep its id.
     */
    public volatile WeakReference<Object> lastContextRef;
    public volatile WeakReference<Object> lastSourceRef;
    public volatile WeakReference<ProgramEntry> lastShowRef;
    /**
     * Delay in milliseconds before startPreview's task runs; zero or less posts at once.
     */
    public final LazyValue<Long> previewDelayLazy;
    /**
     * Read on first use; when false the title, badges, origin, genres, cast, original title and
     * rating are not filled.
     */
    public final LazyValue<Boolean> descriptionEnabledLazy;
    /**
     * When true, bindDescription leaves the preview untouched and refresh resets it only for a
     * preview refresh.
     */
    public final LazyValue<Boolean> autoHideLazy;

    /**
     * Passes mask 6, so attrs becomes null and defStyleAttr 0 in the masking constructor.
     */
    public ShowDescriptionView(Context context) {
        this(context, null, 0, 6, null);
    }

    /**
     * Mask 4 keeps attrs and only defaults defStyleAttr to 0.
     */
    public ShowDescriptionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    /**
     * Reads limits and flags first, then inflates the layout into this view, and only after that
     * looks up the children, since findViewById finds nothing before inflation.
     */
    public ShowDescriptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // In the layout editor both limits are 2 and preferences are not read.
        this.maxPrevShows = this.isInEditMode() ? 2 : (int) Prefs.maxPrevShows.getNumber(true);
        this.maxNextShows = !this.isInEditMode() ? (int) Prefs.maxNextShows.getNumber(true) : 2;
        this.updateLock = new Semaphore(1);
        this.updateCounter = new AtomicInteger(0);
        this.posterAllowed = true;
        this.descriptionManualScrollAllowed = true;
        this.videoPreviewAllowed = true;
        this.validateNumOfConnectionsForPreview = true;
        this.requestCounter = new AtomicInteger(0);
        this.lastRequestId = -1;
        this.previewDelayLazy = new LazyValue<>(new PreviewDelayLambda(22));
        // Reads the showDescriptions preference on first access only.
        this.descriptionEnabledLazy = new LazyValue<>(() -> Prefs.showDescriptions.get(true));
        this.autoHideLazy = new LazyValue<>(new ConfigSupplier(20));
        View.inflate(context, this.getLayoutResId(), this);
        this.holder = this.findViewById(NPFog.d(2137089139));
        this.titleView = (TextView) findViewById(NPFog.d(2137089486));
        this.subtitleContainer = this.findViewById(NPFog.d(2137089078));
        this.badgeContainer = this.findViewById(NPFog.d(2137088815));
        this.originalTitleView = (TextView) findViewById(NPFog.d(2137091591));
        this.ratingView = (TextView) findViewById(NPFog.d(2137091585));
        this.ageView = (TextView) findViewById(NPFog.d(2137092633));
        this.ratingBadgeView = (TextView) findViewById(NPFog.d(2137090799));
        this.durationView = (TextView) findViewById(NPFog.d(2137090045));
        this.ratingScoreView = (TextView) findViewById(NPFog.d(2137092038));
        this.airTimeView = (TextView) findViewById(NPFog.d(2137089450));
        this.genreView = (TextView) findViewById(NPFog.d(2137088263));
        this.creditsView = (TextView) findViewById(NPFog.d(2137089965));
        this.descriptionView = (TextView) findViewById(NPFog.d(2137089138));
        this.posterView = (ImageView) findViewById(NPFog.d(2137091134));
        this.nextShowsList = (ListView) findViewById(NPFog.d(2137091161));
        this.prevShowsList = (ListView) findViewById(NPFog.d(2137091491));
        this.airTimeContainer = this.findViewById(NPFog.d(2137088809));
        this.genreContainer = this.findViewById(NPFog.d(2137088810));
        this.creditsContainer = this.findViewById(NPFog.d(2137088808));
        if (!isInEditMode()) {
            // Black with an alpha taken from the opacity preference in tenths: 75 gives 75/10.0 =
            // 7.5, truncated to 7, then 7*255/10 = 178, shifted into the alpha byte; 100 gives
            // 255, fully opaque.
            this.holder.setBackgroundColor((int) ((int) Prefs.descriptionOpacity.getNumber(true) / 10.0) * 255 / 10 << 24);
            // Manual scrolling of the description is set up on TV devices or in touch mode,
            // provided the flag still holds its default true here.
            if ((DeviceProfileProvider.current().config.tv || this.descriptionView.isInTouchMode()) && this.descriptionManualScrollAllowed) {
                this.descriptionView.setMovementMethod(new ScrollingMovementMethod());
            }
        }
    }

    /**
     * Bit 2 of the mask drops attrs and bit 4 zeroes defStyleAttr, mirroring default arguments.
     */
    public ShowDescriptionView(Context context, AttributeSet attrs, int defStyleAttr, int v, DefaultConstructorMarker marker) {
        this(context, (v & 2) != 0 ? null : attrs, (v & 4) != 0 ? 0 : defStyleAttr);
    }

    public final View getHolder() {
        return this.holder;
    }

    public final int getMaxPrevShows() {
        return this.maxPrevShows;
    }

    public final void setMaxPrevShows(final int maxPrevShows) {
        this.maxPrevShows = maxPrevShows;
    }

    public final int getMaxNextShows() {
        return this.maxNextShows;
    }

    public final void setMaxNextShows(final int maxNextShows) {
        this.maxNextShows = maxNextShows;
    }

    public final boolean getWithHints() {
        return this.withHints;
    }

    public final void setWithHints(final boolean withHints) {
        this.withHints = withHints;
    }

    public final boolean getShowVodPath() {
        return this.showVodPath;
    }

    public final void setShowVodPath(final boolean showVodPath) {
        this.showVodPath = showVodPath;
    }

    public final boolean getPosterAllowedAlways() {
        return this.posterAllowedAlways;
    }

    public final void setPosterAllowedAlways(final boolean posterAllowedAlways) {
        this.posterAllowedAlways = posterAllowedAlways;
    }

    public final boolean getDescriptionManualScrollAllowed() {
        return this.descriptionManualScrollAllowed;
    }

    public final void setDescriptionManualScrollAllowed(final boolean descriptionManualScrollAllowed) {
        this.descriptionManualScrollAllowed = descriptionManualScrollAllowed;
    }

    public final boolean getVideoPreviewAllowed() {
        return this.videoPreviewAllowed;
    }

    public final void setVideoPreviewAllowed(final boolean videoPreviewAllowed) {
        this.videoPreviewAllowed = videoPreviewAllowed;
    }

    public final boolean getMediaSizeInitialized() {
        return this.mediaSizeInitialized;
    }

    /**
     * Setting it back to false makes the next initMediaViews resize the poster again.
     */
    public final void setMediaSizeInitialized(final boolean mediaSizeInitialized) {
        this.mediaSizeInitialized = mediaSizeInitialized;
    }

    public final boolean getMediaVideoSizeInitialized() {
        return this.mediaVideoSizeInitialized;
    }

    /**
     * Setting it back to false lets initMediaViews create and add another preview surface.
     */
    public final void setMediaVideoSizeInitialized(final boolean mediaVideoSizeInitialized) {
        this.mediaVideoSizeInitialized = mediaVideoSizeInitialized;
    }

    public final Boolean getShowVideoPreview() {
        return this.showVideoPreview;
    }

    /**
     * Null lets the next scheduleUpdate that starts a new request decide again.
     */
    public final void setShowVideoPreview(final Boolean showVideoPreview) {
        this.showVideoPreview = showVideoPreview;
    }

    public final boolean getValidateNumOfConnectionsForPreview() {
        return this.validateNumOfConnectionsForPreview;
    }

    public final void setValidateNumOfConnectionsForPreview(final boolean validateNumOfConnectionsForPreview) {
        this.validateNumOfConnectionsForPreview = validateNumOfConnectionsForPreview;
    }

    public final View getVideoPreview() {
        return this.videoPreview;
    }

    /**
     * A view set here is what DescriptionPreviewTask hands to a new player, as a VideoView or
     * SurfaceView.
     */
    public final void setVideoPreview(final View videoPreview) {
        this.videoPreview = videoPreview;
    }

    /**
     * Bit 1 forces compactMode off whatever compact says, and bit 2 turns reserveSpace off; with
     * flags 0, compactMode equals compact and reserveSpace is true.
     */
    public static void setPreviewFlags(ShowDescriptionView showDescriptionView, boolean compact, int flags) {
        boolean reserve = (flags & 2) == 0;
        showDescriptionView.compactMode = (flags & 1) != 0 ? false : compact;
        showDescriptionView.reserveSpace = reserve;
    }

    /**
     * Flags invert to booleans: bit 2 set starts a new request, bit 4 set reuses the current
     * update id, bit 8 set drops the listener. A null source returns before any counter changes.
     */
    public static void scheduleUpdate(ShowDescriptionView showDescriptionView, Object source, DescriptionListener descriptionListener, int flags) {
        boolean sameRequest = (flags & 2) == 0;
        boolean newUpdate = (flags & 4) == 0;
        DescriptionListener listener = (flags & 8) != 0 ? null : descriptionListener;
        if (source == null) {
            return;
        }
        // Taken before requestCounter may rise: true when lastRequestId equals the counter's
        // current value.
        boolean unchanged = showDescriptionView.lastRequestId == showDescriptionView.requestCounter.get();
        AtomicInteger counter = showDescriptionView.requestCounter;
        // Flags 0 keep the current request number; bit 2 increments it, for example from 3 to 4.
        int requestNumber = sameRequest ? counter.get() : counter.incrementAndGet();
        int updateId;
        // A new update raises updateCounter, making queued preview work with older ids stale.
        if (newUpdate) {
            updateId = showDescriptionView.updateCounter.incrementAndGet();
        } else {
            WeakReference<Object> reference = showDescriptionView.lastContextRef;
            // Without a new update, a repeat of the same request keeps the id only if
            // lastContextRef still points to an equal source, and is dropped otherwise; a new
            // request still gets a fresh id.
            if (sameRequest && Checks.areEqual(reference != null ? reference.get() : null, source)) {
                // the same source is still shown, keep the current update id
                updateId = showDescriptionView.updateCounter.get();
            } else if (sameRequest) {
                return;
            } else {
                updateId = showDescriptionView.updateCounter.incrementAndGet();
            }
        }
        // Only a new request decides showVideoPreview and sets up the media views.
        if (!sameRequest) {
            if (showDescriptionView.videoPreviewAllowed && showDescriptionView.showVideoPreview == null) {
                // The first matching rule gives FALSE: preview unavailable in the app, compact
                // mode without previewInPlayer, reserveSpace set, or video preview disabled;
                // otherwise TRUE. Example: not compact, no reserveSpace, both preferences on gives
                // TRUE.
                showDescriptionView.showVideoPreview = !BaseApplication.instance.isPreviewAvailable() ? Boolean.FALSE
                        : showDescriptionView.compactMode && !Prefs.previewInPlayer.getBoolean(true) ? Boolean.FALSE
                        : showDescriptionView.reserveSpace ? Boolean.FALSE
                        : !Prefs.videoPreviewEnabled.getBoolean(true) ? Boolean.FALSE : Boolean.TRUE;
            }
            // Runs even when showVideoPreview stays FALSE, since the poster resize there does not
            // depend on it.
            showDescriptionView.initMediaViews();
        }
        // The task runs after 50 ms with the ids and flags captured at this point.
        TaskUtils.postDelayed(50L, new ShowDescriptionTask(updateId, showDescriptionView, unchanged, source, sameRequest,
                newUpdate, listener, requestNumber));
    }

    /**
     * Clears the panel, shows the hint text unless this is a preview refresh, and stops the
     * preview player when needed.
     */
    public final void refresh(final boolean preview) {
        // Returns at once if another refresh holds the lock.
        if (!this.updateLock.tryAcquire()) {
            return;
        }
        try {
            // Forgetting the last source makes a later repeat update without a new id return early
            // in scheduleUpdate.
            this.lastContextRef = null;
            this.lastSourceRef = null;
            this.lastShowRef = null;
            this.hideAllViews();
            if (!preview && this.withHints) {
                // A null result leaves the description hidden as hideAllViews left it.
                String s = AppUtils.nonBlankOrNull(descriptionSource.getValue().describe(this.getContext(), this.isInTouchMode(), this.compactMode));
                if (s != null) {
                    final View subtitle = this.subtitleContainer;
                    if (subtitle != null) {
                        subtitle.setVisibility(View.VISIBLE);
                    }
                    this.descriptionView.setVisibility(View.VISIBLE);
                    this.descriptionView.setText((CharSequence) s);
                    // Scrolls back to the top, since the scrollable description keeps its position
                    // between texts.
                    this.descriptionView.scrollTo(0, 0);
                }
            }
            // With autoHide on, a plain refresh keeps the preview running; a preview refresh
            // resets it in every case.
            if (preview || !autoHideLazy.getValue()) {
                this.resetPreview();
            }
        } finally {
            // Released in finally so an exception cannot lock out later refreshes.
            this.updateLock.release();
        }
    }

    /**
     * Fills the panel from one update; it mostly turns views on and leaves hiding them to
     * hideAllViews. requestId is passed on to PreviewStartTask, and skipPreview leaves the preview
     * alone.
     */
    public static final void bindDescription(ShowDescriptionView view, String title, ProgramEntry show, ListItem record,
            List<ProgramEntry> nextShows, List<ProgramEntry> prevShows, Channel channel, VodItem vodItem,
            String description, int requestId, boolean skipPreview) {
        View subtitle = view.subtitleContainer;
        if (subtitle != null) {
            // description must not be null here; an empty string with no other content leaves the
            // subtitle as it was.
            if (title != null || description.length() > 0 || record != null || show != null || vodItem != null) {
                subtitle.setVisibility(View.VISIBLE);
            }
        }
        ImageView poster = view.posterView;
        int badgeVisibility = View.GONE;
        String shownTitle = null;
        if (poster != null) {
            String posterUrl;
            if (show != null) {
                // While SharedState.enabled is on, a wallpaper URI replaces the show's own poster.
                if (!SharedState.enabled) {
                    posterUrl = show.posterUrl;
                } else {
                    // A random wallpaper (index -99) of the wallpaper range.
                    Uri uri = WallpaperUtils.uriFor(-99);
                    posterUrl = uri != null ? uri.toString() : null;
                }
            } else {
                posterUrl = null;
            }
            // Fallbacks in order: show poster or wallpaper, then the VOD poster, then a frame from
            // the provider for a show that has ended.
            if (posterUrl == null && vodItem != null) {
                String vodPoster = vodItem.info.posterUrl;
                if (vodPoster != null) {
                    posterUrl = vodPoster;
                }
            }
            if (posterUrl == null && show != null && channel != null) {
                if (show.endTime < System.currentTimeMillis() + TaskUtils.retryDelay) {
                    // Example: a show from 20:00 to 21:00 gives 60/5 = 12 minutes, so the frame at
                    // 20:12, unless now plus retryDelay is earlier.
                    long start = show.startTime;
                    // frame from the first fifth of the show, but not from the future
                    long frameTime = Math.min((show.endTime - start) / 5L + start,
                            System.currentTimeMillis() + TaskUtils.retryDelay);
                    // No provider for the channel leaves the poster URL null.
                    BaseProvider provider = ProviderRegistry.findHandler(channel);
                    posterUrl = provider != null ? provider.getThumbnailUrl(frameTime, channel) : null;
                }
            }
            // Nothing is changed when reserveSpace blocks the poster and posterAllowedAlways is
            // off.
            if (view.posterAllowedAlways || (!view.reserveSpace && view.posterAllowed)) {
                // The hidePosters preference hides even a resolved poster.
                if (posterUrl != null && !Prefs.hidePosters.getBoolean(true)) {
                    view.posterView.setVisibility(View.VISIBLE);
                    ImageView target = view.posterView;
                    AdComponentFactory loader = ImageLoaders.get(target.getContext());
                    ImageRequest.Builder builder = new ImageRequest.Builder(target.getContext());
                    builder.data = posterUrl;
                    builder.target(target);
                    // Fades in over the default duration.
                    builder.memoryPolicy = new FadeTransition.Factory(0, 1);
                    builder.transformations = ListUtils.toImmutableList(ArrayUtils.toList(new BitmapTransform[]{new CircleTransform()}));
                    loader.createRequestor(builder.build());
                } else {
                    // INVISIBLE keeps the poster's space when posterAllowedAlways is set;
                    // otherwise it collapses.
                    view.posterView.setVisibility(view.posterAllowedAlways ? View.INVISIBLE : View.GONE);
                }
            }
        }
        // The title shows only when given and descriptions are enabled.
        if (title != null && view.descriptionEnabledLazy.getValue()) {
            View titleHolder = view.titleView;
            if (titleHolder != null) {
                titleHolder.setVisibility(View.VISIBLE);
            }
            TextView titleText = view.titleView;
            if (titleText != null) {
                titleText.setText(title);
            }
        }
        int yearValue;
        Integer year;
        // A year of 0 or less counts as unknown.
        if (view.descriptionEnabledLazy.getValue() && show != null && (yearValue = show.year) > 0) {
            year = yearValue;
        } else {
            year = null;
        }
        Integer ageLimit;
        if (view.descriptionEnabledLazy.getValue()) {
            int age;
            // The show's own age limit wins; an adult VOD item without one gets 18.
            if (show != null && (age = show.ageLimit) > 0) {
                ageLimit = age;
            } else if (vodItem != null && Checks.areEqual(vodItem.adult, Boolean.TRUE)) {
                ageLimit = 18;
            } else {
                ageLimit = null;
            }
        } else {
            ageLimit = null;
        }
        if (year != null || ageLimit != null) {
            // Without a separate rating badge, year and age share ageView as one styled text; year
            // 2010 with age 16 gives the tags 2010 and 16+, and a missing year is passed as null.
            if (ageLimit != null && view.ratingBadgeView == null) {
                List<String> tags = ArrayUtils.toListNotNull(new String[]{year != null ? String.valueOf(year.intValue()) : null,
                        ageLimit + "+"});
                Context context = view.getContext();
                view.ageView.setText(UiUtils.joinSpanned(UiUtils.INSTANCE, tags, null, UiUtils.getThemeColor(R.attr.fg_normal, context),
                        UiUtils.getThemeColor(R.attr.bg_light, view.getContext()), Double.valueOf(0.4), null, 146));
                view.ageView.setVisibility(View.VISIBLE);
            } else {
                // With a rating badge present, the year goes to ageView and the age limit to the
                // badge separately.
                if (year != null) {
                    view.ageView.setText(String.valueOf(year.intValue()));
                    view.ageView.setVisibility(View.VISIBLE);
                }
                if (ageLimit != null) {
                    TextView badge = view.ratingBadgeView;
                    if (badge != null) {
                        badge.setText(ageLimit + "+");
                        badge.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        if (show != null && show.endTime > 0L && view.descriptionEnabledLazy.getValue() && view.durationView != null) {
            // Each time is cut to whole seconds before subtracting, so a 90-minute show gives
            // 5400.
            String duration = DateFormats.formatOffsetDuration(view.getResources(),
                    (int) (show.endTime / 1000L) - (int) (show.startTime / 1000L));
            if (duration != null) {
                view.durationView.setText(duration);
                view.durationView.setVisibility(View.VISIBLE);
            }
        }
        // Ratings of 1.0 or less are not shown.
        if (show != null && show.rating > 1.0 && view.descriptionEnabledLazy.getValue()) {
            TextView ratingScore = view.ratingScoreView;
            if (ratingScore != null) {
                // One decimal place is kept and always printed, so 7 shows as "7.0" and 8.46 as
                // "8.5".
                DecimalFormat format = new DecimalFormat("#.#");
                format.setDecimalSeparatorAlwaysShown(true);
                format.setMinimumFractionDigits(1);
                ratingScore.setText(format.format(show.rating));
                ratingScore.setVisibility(View.VISIBLE);
            }
        }
        if (show != null && view.descriptionEnabledLazy.getValue()) {
            // Origin text comes from country and year; a null result leaves the air-time row
            // hidden.
            String origin = OriginFormatter.format(show.getOriginCountry(), show.getOriginYear());
            if (origin != null) {
                view.airTimeView.setVisibility(View.VISIBLE);
                view.airTimeView.setText(origin);
            }
            List<String> genres = show.getCategories();
            if (genres != null && !genres.isEmpty()) {
                view.genreView.setVisibility(View.VISIBLE);
                // Genres and cast are joined with ". ", for example Drama and Comedy give "Drama.
                // Comedy".
                view.genreView.setText(IterableUtils.joinToString(genres, ". ", null, null, null, 62));
            }
            List<String> cast = show.getActors();
            if (cast != null && !cast.isEmpty()) {
                view.creditsView.setVisibility(View.VISIBLE);
                view.creditsView.setText(IterableUtils.joinToString(cast, ". ", null, null, null, 62));
            }
        }
        // With SharedState.enabled the original-title line shows a fixed sample string, chosen by
        // whether a show or a record is given, and is empty otherwise.
        if (SharedState.enabled) {
            View originalTitle = view.originalTitleView;
            if (originalTitle != null) {
                originalTitle.setVisibility(View.VISIBLE);
            }
            TextView originalTitleText = view.originalTitleView;
            if (originalTitleText != null) {
                originalTitleText.setText(show != null ? ShowSampleStrings.get(2) : record != null ? RecordSampleStrings.get(4) : "");
            }
        } else if (view.originalTitleView != null && view.descriptionEnabledLazy.getValue()) {
            String recordTitle;
            // A record's program title takes precedence over the show title; with neither, the
            // line is hidden.
            if (record != null && (recordTitle = record.program.title) != null) {
                shownTitle = recordTitle;
            } else if (show != null) {
                shownTitle = show.title;
            }
            if (shownTitle != null) {
                view.originalTitleView.setVisibility(View.VISIBLE);
                view.originalTitleView.setText(shownTitle);
            } else {
                view.originalTitleView.setVisibility(View.GONE);
            }
        }
        // Unlike most fields, the rating line is hidden here explicitly when it does not apply.
        if (view.ratingView != null) {
            if (view.descriptionEnabledLazy.getValue() && show != null && !show.isRatingHidden()) {
                view.ratingView.setVisibility(View.VISIBLE);
                view.ratingView.setText(show.getRatingText());
            } else {
                view.ratingView.setVisibility(View.GONE);
            }
        }
        // A blank description leaves the view as it was.
        if (!StringUtils.isBlank(description)) {
            view.descriptionView.setVisibility(View.VISIBLE);
            view.descriptionView.setText(description);
            view.descriptionView.scrollTo(0, 0);
        }
        View badges = view.badgeContainer;
        if (badges != null) {
            // The badge row shows if any of year or age, rating badge, score or duration is
            // visible, and is set GONE otherwise.
            if (view.ageView.getVisibility() == View.VISIBLE
                    || (view.ratingBadgeView != null && view.ratingBadgeView.getVisibility() == View.VISIBLE)
                    || (view.ratingScoreView != null && view.ratingScoreView.getVisibility() == View.VISIBLE)
                    || (view.durationView != null && view.durationView.getVisibility() == View.VISIBLE)) {
                badgeVisibility = View.VISIBLE;
            }
            badges.setVisibility(badgeVisibility);
        }
        // Each row container copies its text view's visibility, so the container hides together
        // with its text.
        if (view.airTimeContainer != null) {
            view.airTimeContainer.setVisibility(view.airTimeView.getVisibility());
        }
        if (view.genreContainer != null) {
            view.genreContainer.setVisibility(view.genreView.getVisibility());
        }
        if (view.creditsContainer != null) {
            view.creditsContainer.setVisibility(view.creditsView.getVisibility());
        }
        // An empty or null list leaves the list view as it was.
        if (nextShows != null && !nextShows.isEmpty()) {
            ListView list = view.nextShowsList;
            if (list != null) {
                list.setVisibility(View.VISIBLE);
                // The adapter is created once per list and reused; clearing it drops the rows from
                // the last bind.
                ItemAdapter adapter = (ItemAdapter) view.nextShowsList.getAdapter();
                if (adapter == null) {
                    adapter = new ItemAdapter(view.getContext(), 0);
                    view.nextShowsList.setAdapter(adapter);
                }
                adapter.clear();
                for (ProgramEntry entry : nextShows) {
                    // Each row holds the time of day, display title and relative day of the
                    // entry's start.
                    adapter.add(new ArchiveTriple<>(DateFormats.formatTimeOfDay(entry.startTime),
                            entry.buildDisplayTitle(), DateFormats.formatRelativeDay(entry.startTime)));
                }
            }
        }
        if (prevShows != null && !prevShows.isEmpty()) {
            ListView list = view.prevShowsList;
            if (list != null) {
                list.setVisibility(View.VISIBLE);
                ItemAdapter adapter = (ItemAdapter) view.prevShowsList.getAdapter();
                if (adapter == null) {
                    adapter = new ItemAdapter(view.getContext(), 0);
                    view.prevShowsList.setAdapter(adapter);
                }
                adapter.clear();
                for (ProgramEntry entry : prevShows) {
                    adapter.add(new ArchiveTriple<>(DateFormats.formatTimeOfDay(entry.startTime),
                            entry.buildDisplayTitle(), DateFormats.formatRelativeDay(entry.startTime)));
                }
            }
        }
        // Preview handling is skipped when asked, or when autoHide is on.
        if (!skipPreview && !view.autoHideLazy.getValue()) {
            // A preview starts only when allowed, decided TRUE and a channel is known;
            // PreviewStartTask runs on the background executor and the return skips the reset
            // below.
            if (view.videoPreviewAllowed && Checks.areEqual(view.showVideoPreview, Boolean.TRUE) && channel != null) {
                BackgroundExecutor.submit(BackgroundExecutor.INSTANCE, new PreviewStartTask(view, channel, show, record, requestId));
                return;
            }
            // In every other case the player is stopped and the surface hidden.
            view.resetPreview();
        }
    }

    /**
     * Puts the panel back to an empty state; bindDescription leaves hiding the fields it does not
     * fill to this method.
     */
    public final void hideAllViews() {
        final ImageView poster = this.posterView;
        if (poster != null) {
            poster.setVisibility(this.posterAllowedAlways ? View.INVISIBLE : View.GONE);
        }
        final View title = this.titleView;
        if (title != null) {
            title.setVisibility(View.GONE);
        }
        final View subtitleHolder = this.subtitleContainer;
        if (subtitleHolder != null) {
            subtitleHolder.setVisibility(View.GONE);
        }
        final View badgeContainer = this.badgeContainer;
        if (badgeContainer != null) {
            badgeContainer.setVisibility(View.GONE);
        }
        this.ageView.setVisibility(View.GONE);
        final View ratingBadgeView = this.ratingBadgeView;
        if (ratingBadgeView != null) {
            ratingBadgeView.setVisibility(View.GONE);
        }
        final View durationView = this.durationView;
        if (durationView != null) {
            durationView.setVisibility(View.GONE);
        }
        final View ratingScoreView = this.ratingScoreView;
        if (ratingScoreView != null) {
            ratingScoreView.setVisibility(View.GONE);
        }
        this.airTimeView.setVisibility(View.GONE);
        this.genreView.setVisibility(View.GONE);
        this.creditsView.setVisibility(View.GONE);
        final View originalTitleView = this.originalTitleView;
        if (originalTitleView != null) {
            originalTitleView.setVisibility(View.GONE);
        }
        final View ratingView = this.ratingView;
        if (ratingView != null) {
            ratingView.setVisibility(View.GONE);
        }
        final TextView v = this.descriptionView;
        v.setVisibility(View.GONE);
        // The description text is also cleared, not only hidden.
        v.setText((CharSequence) "");
        final ListView nextShowsList = this.nextShowsList;
        if (nextShowsList != null) {
            nextShowsList.setVisibility(View.GONE);
        }
        final ListView prevShowsList = this.prevShowsList;
        if (prevShowsList != null) {
            prevShowsList.setVisibility(View.GONE);
        }
        final View airTimeContainer = this.airTimeContainer;
        if (airTimeContainer != null) {
            airTimeContainer.setVisibility(View.GONE);
        }
        final View genreContainer = this.genreContainer;
        if (genreContainer != null) {
            genreContainer.setVisibility(View.GONE);
        }
        final View creditsContainer = this.creditsContainer;
        if (creditsContainer != null) {
            creditsContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Stops playback through softResetPlayer and, when the preview is on, sets the surface fully
     * transparent.
     */
    public final void resetPreview() {
        this.softResetPlayer();
        if (this.videoPreviewAllowed && Checks.areEqual(this.showVideoPreview, Boolean.TRUE)) {
            final View preview = this.videoPreview;
            if (preview != null) {
                preview.setAlpha(0.0f);
            }
        }
    }

    /**
     * Sets up the media area: a preview surface when the preview is on, the poster height, and the
     * optional counter text. The height comes from one lazily computed value, so the surface and
     * poster share it and it is computed only if one of them needs it.
     */
    public void initMediaViews() {
        final LazyValue<Integer> lazyValue = new LazyValue<>(new ViewsInitLambda(16, this));
        // The flag is set before the view is built, so a second call cannot add another surface.
        if (this.videoPreviewAllowed && Checks.areEqual(this.showVideoPreview, Boolean.TRUE) && !this.mediaVideoSizeInitialized) {
            this.mediaVideoSizeInitialized = true;
            final ViewGroup mediaHolder = (ViewGroup) this.findViewById(R.id.media_holder);
            SurfaceView view;
            // Codecs 1, 3 and 6 render into a plain SurfaceView; the others get a SafeVideoView
            // made non-clickable, non-focusable and disabled so it takes no input.
            switch (this.getCodecForPreview()) {
                case 1:
                case 3:
                case 6:
                    view = new SurfaceView(this.getContext());
                    break;
                default: {
                    view = new SafeVideoView(this.getContext(), null, 0, 6, null);
                    view.setClickable(false);
                    view.setFocusable(false);
                    view.setEnabled(false);
                    break;
                }
            }
            // setZOrderMediaOverlay places the surface above a regular SurfaceView in the window;
            // alpha 0 keeps it hidden for now.
            view.setZOrderMediaOverlay(true);
            view.setAlpha(0.0f);
            this.videoPreview = view;
            // mediaHolder must exist in the layout here; the surface fills its width at the shared
            // height, centred.
            mediaHolder.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ((Number) lazyValue.getValue()).intValue(), Gravity.CENTER));
        }
        // The poster resize happens once, and the flag is set even when posterAllowed is off at
        // that moment.
        if (!this.mediaSizeInitialized) {
            if (this.posterAllowed) {
                final View poster = this.posterView;
                if (poster != null) {
                    final ViewGroup.LayoutParams layoutParams = poster.getLayoutParams();
                    if (layoutParams != null) {
                        layoutParams.height = ((Number) lazyValue.getValue()).intValue();
                    }
                }
            }
            this.mediaSizeInitialized = true;
        }
        // The counter is added once, and only after a preview surface exists and the overlay
        // preference equals "num".
        if (this.videoPreview != null && this.previewCounter == null && Checks.areEqual(Prefs.previewOverlay.getString(true), "num")) {
            final ViewGroup mediaHolder = (ViewGroup) this.findViewById(R.id.media_holder);
            if (mediaHolder != null) {
                final TextView previewCounter = new TextView(this.getContext());
                previewCounter.setTextScaleX(0.8f);
                previewCounter.setAlpha(0.8f);
                previewCounter.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiUtils.getThemeDimension(R.attr.font_very_tiny, this.getContext()));
                previewCounter.setShadowLayer(UiUtils.dpToPx(1), 0.0f, 0.0f, Color.BLACK);
                this.previewCounter = previewCounter;
                // Placed in the bottom end corner over the preview.
                mediaHolder.addView(previewCounter, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM));
            }
        }
    }

    /**
     * Overridable layout; the constructor inflates whatever this returns.
     */
    public int getLayoutResId() {
        return R.layout.show_desc_view_v;
    }

    /**
     * Maps preference values 3, 5 and 6 to themselves and every other value to 1, so the player
     * switch in DescriptionPreviewTask and the surface switch in initMediaViews see only these
     * four.
     */
    public final int getCodecForPreview() {
        switch (Prefs.previewPlayerType.getInt()) {
            default: {
                return 1;
            }
            case 3: {
                return 3;
            }
            case 5: {
                return 5;
            }
            case 6: {
                return 6;
            }
        }
    }

    /**
     * Chooses a stream for the preview and posts a DescriptionPreviewTask; returns false when
     * there is no provider, no URL, a single-connection limit blocks it, or value no longer
     * matches updateCounter, and true once the task is posted.
     */
    public final boolean startPreview(final Channel channel, final ProgramEntry show, final ListItem record, final Integer value) {
        final BaseProvider provider = ProviderRegistry.findHandler(channel);
        if (provider == null) {
            return false;
        }
        final String url;
        // Rules are checked in order and the first match decides: a show starting after now plus
        // retryDelay has nothing to play yet.
        if (show != null && show.startTime > System.currentTimeMillis() + TaskUtils.retryDelay) {
            url = null;
        } else if (channel.isProtected()) {
            url = null;
        } else if (Checks.areEqual(provider.settings.attributes.get("woprv"), "1")) {
            url = null;
        } else if (show != null && show.endTime < System.currentTimeMillis() + TaskUtils.retryDelay) {
            url = provider.getPlaybackUrl(channel, new ListItem(show, false), 0);
        } else if (record != null && record.program.startTime > System.currentTimeMillis() + TaskUtils.retryDelay) {
            url = null;
        } else {
            url = provider.getTitle(channel);
        }
        if (url == null) {
            return false;
        }
        // In compact mode, a provider limited to one connection is previewed only while a
        // PlayerActivity is current and its playing channel's number differs from the provider id.
        if (this.compactMode && this.validateNumOfConnectionsForPreview && provider.getConnectionLimit() <= 1) {
            final Activity currentActivity = BaseApplication.instance.activityTracker.getCurrentActivity();
            if (!(currentActivity instanceof PlayerActivity)) {
                return false;
            }
            final PlaybackController controller = ((PlayerActivity) currentActivity).playbackSession;
            final int playingProviderId = controller.channel.number;
            // a single connection is already used by the main player
            if (playingProviderId == provider.settings.id) {
                return false;
            }
        }
        // A null value skips the staleness check.
        if (value != null) {
            final int current = this.updateCounter.get();
            if (value.intValue() != current) {
                return false;
            }
        }
        // The task holds a weak reference to this view, so a view that is gone or detached when it
        // runs is skipped.
        final long longValue = ((Number) this.previewDelayLazy.getValue()).longValue();
        final WeakReference<ShowDescriptionView> weakReference = new WeakReference<>(this);
        final DescriptionPreviewTask previewTask = new DescriptionPreviewTask(weakReference, value, this, url, channel, show);
        // Zero or less posts at once; otherwise the task waits the preference delay.
        if (longValue <= 0L) {
            TaskUtils.mainHandler.getValue().post(previewTask);
            return true;
        }
        TaskUtils.mainHandler.getValue().postDelayed(previewTask, longValue);
        return true;
    }

    /**
     * Stops the preview without releasing the player. Raising updateCounter first makes any queued
     * preview task carrying an older non-null id return without playing.
     */
    public final void softResetPlayer() {
        // Returns without touching the counter when no preview surface exists.
        if (this.videoPreview == null) {
            return;
        }
        this.updateCounter.incrementAndGet();
        final long longValue = -1L;
        final Runnable softReset = new Runnable() {
            @Override
            public final void run() {
                final ShowDescriptionView showDescriptionView = ShowDescriptionView.this;
                try {
                    final ContentBinding previewPlayer = showDescriptionView.previewPlayer;
                    if (previewPlayer != null) {
                        previewPlayer.stop();
                    }
                    final TextView previewCounter = showDescriptionView.previewCounter;
                    if (previewCounter != null) {
                        previewCounter.setText((CharSequence) "");
                    }
                } catch (Exception ex) {
                    TaskUtils.logError(ex, null);
                }
            }
        };
        // On the main thread the stop runs inline, so playback has stopped when this returns;
        // other threads post it to the main handler, since views must be changed on the main
        // thread.
        if (Checks.areEqual(Looper.getMainLooper(), Looper.myLooper())) {
            softReset.run();
            return;
        }
        // With the delay at -1 the stop is posted without delay.
        if (longValue <= 0L) {
            TaskUtils.mainHandler.getValue().post(softReset);
            return;
        }
        TaskUtils.mainHandler.getValue().postDelayed(softReset, longValue);
    }

    /**
     * Stops, releases and forgets the player, so a later DescriptionPreviewTask builds a new one
     * if the view is attached again.
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.softResetPlayer();
        final ContentBinding previewPlayer = this.previewPlayer;
        if (previewPlayer != null) {
            previewPlayer.release();
        }
        this.previewPlayer = null;
    }

    @Override
    public final void onVisibilityChanged(final View view, final int n) {
        super.onVisibilityChanged(view, n);
        // Any state other than VISIBLE stops the preview.
        if (n != View.VISIBLE) {
            this.softResetPlayer();
        }
    }

    /**
     * Losing window focus stops the preview; regaining it does nothing here.
     */
    @Override
    public final void onWindowFocusChanged(final boolean b) {
        super.onWindowFocusChanged(b);
        if (!b) {
            this.softResetPlayer();
        }
    }

    public final boolean isLargePreview() {
        return this.largePreview;
    }

    public void setLargePreview(boolean val) {
        this.largePreview = val;
    }

    public final void storeLargePreview(boolean val) {
        this.largePreview = val;
    }

    public final boolean getPosterAllowed() {
        return this.posterAllowed;
    }

    public final void setPosterAllowed(final boolean posterAllowed) {
        this.posterAllowed = posterAllowed;
    }

    /**
     * Runs a SwitchAction for this view and channel on the main thread.
     */
    public static void postUpdate(final ShowDescriptionView showDescriptionView, final Channel channel) {
        TaskUtils.runOnMainThread(new SwitchAction(showDescriptionView, 14, channel));
    }

    /**
     * Adapter for the next and previous show lists; each item is a triple of time, title and day
     * text.
     */
    public static final class ItemAdapter extends ArrayAdapter<ArchiveTriple<? extends String, ? extends String, ? extends String>> {
        public ItemAdapter(Context context, int resource) {
            super(context, resource);
        }

        @Override
        public final View getView(int position, View view, ViewGroup viewGroup) {
            ItemHolder obj;
            View convertView;
            // Rows are inflated once and their holder is stored under tag_holder, so recycled rows
            // skip the lookups.
            if (view == null) {
                convertView = LayoutInflater.from(this.getContext()).inflate(NPFog.d(2137415879), viewGroup, false);
                obj = new ItemHolder(convertView);
                convertView.setTag(R.id.tag_holder, obj);
            } else {
                obj = (ItemHolder) view.getTag(R.id.tag_holder);
                convertView = view;
            }
            final ArchiveTriple<? extends String, ? extends String, ? extends String> archiveTriple = getItem(position);
            // A null item returns the row unchanged.
            if (archiveTriple == null) {
                return convertView;
            }
            obj.timeView.setText((CharSequence) archiveTriple.first);
            obj.titleView.setText((CharSequence) archiveTriple.second);
            obj.dateView.setText((CharSequence) archiveTriple.third);
            return convertView;
        }
    }

    /**
     * Caches the three text views of one list row.
     */
    public static final class ItemHolder {
        public final TextView timeView;
        public final TextView titleView;
        public final TextView dateView;

        public ItemHolder(final View view) {
            this.timeView = (TextView) view.findViewById(NPFog.d(2137090160));
            this.titleView = (TextView) view.findViewById(NPFog.d(2137090166));
            this.dateView = (TextView) view.findViewById(NPFog.d(2137090163));
        }
    }
}
