/*
 * One small adapter object serves many unrelated callback interfaces. Each instance fixes a kind
 * code and holds a single untyped target, and most interface methods cast target to the type they
 * need, so only the methods that match how the instance was built can work. accept, handle and
 * onFailure branch on kind to choose their behaviour. When target holds a Scheduler array, the
 * instance combines those schedulers: it reports their earliest and latest times, advances them
 * and drains them together. createWithSession replaces target while holding the instance lock, and
 * current reads target under that same lock.
 */
package unnamed;

import android.content.Context;
import com.google.android.exoplayer2.video.VideoSize;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.ResultReceiver;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;

import np.NPFog;

/**
 * Callers must pair each method with an instance whose target has the type that method casts to;
 * otherwise the cast throws ClassCastException.
 */
public final class DispatchHolder implements Listener3, Scheduler, TaskExecutor3, FutureCallback, UserMessagingPlatform.OnConsentFormLoadFailureListener, Marker2, ValueConsumer, SessionListener, ValueProvider, RequestFactory2, Callback3 {
    /**
     * Selects the branch taken in accept, handle and onFailure. Two constructors fix it at 11 or
     * 12, and the first constructor takes it from the caller.
     */
    public final int kind;
    /**
     * This field is not final because createWithSession overwrites it with a Session. The
     * no-argument constructor leaves it null.
     */
    public Object target;

    public DispatchHolder(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The ViewHost argument is dropped; only the WebViewHost is kept, which is the type
     * onSessionEnd casts target to.
     */
    public DispatchHolder(final ViewHost viewHost, final WebViewHost webViewHost) {
        this.kind = 11;
        this.target = webViewHost;
    }

    public DispatchHolder() {
        this.kind = 12;
    }

    /**
     * Needs ScopeHolder.scope to pass Checks.checkProvided before use, and needs target to be an
     * ItemCallback.
     */
    @Override
    public Object createBinding() {
        final Scope scope = ScopeHolder.scope;
        Checks.checkProvided(scope);
        return new BindingImpl((ItemCallback) this.target, scope);
    }

    /**
     * Kind 14 sends the listener the repeat mode of a PlaybackInfo target. Every other kind treats
     * target as a VideoSize and reports a video size change.
     */
    @Override
    public void accept(final Object o) {
        final int kind = this.kind;
        final PlayerEventListener playerEventListener = (PlayerEventListener) o;
        switch (kind) {
            case 14: {
                final int code = Codes.VALUE;
                playerEventListener.onRepeatModeChanged(((PlaybackInfo) this.target).repeatMode);
                return;
            }
            default: {
                playerEventListener.onVideoSizeChanged((VideoSize) this.target);
                return;
            }
        }
    }

    /**
     * Reads under the instance lock so that it pairs with the synchronized createWithSession and
     * sees the last value that method wrote.
     */
    @Override
    public final Object current() {
        final Session session;
        synchronized (this) {
            session = (Session) this.target;
        }
        return session;
    }

    /**
     * Kinds 4, 5 and 8 are the success counterparts of the same kinds in onFailure. Any other kind
     * forwards the result directly to the PublisherHolder's callback.
     */
    @Override
    public final void handle(final Object o) {
        switch (this.kind) {
            case 4: {
                final WebViewLoader webViewLoader = (WebViewLoader) this.target;
                final SignalsResponse signalsResponse = (SignalsResponse) o;
                AdsLogBase.debug("Initialized webview successfully for SDKCore.");
                // When web view retry is enabled, a success is reported with the current attempt
                // count and initSucceeded is set. This blocks any later retry in onFailure.
                final BooleanFlagDefinition retryFlag = FlagKeys.WEBVIEW_RETRY_ENABLED;
                if ((Boolean) StoreHolder.INSTANCE.tertiaryStore.get(retryFlag)) {
                    RequesterTypeUtils.report(webViewLoader.eventSink, "", new Pair("", "query_g"), new Pair("ad_format", "BANNER"), new Pair("rtype", Integer.toString(6)), new Pair("scar", "true"), new Pair("", Integer.toString(webViewLoader.initAttempts.get())));
                    webViewLoader.initSucceeded.set(true);
                }
                return;
            }
            case 5: {
                final QueueHolder queueHolder = (QueueHolder) this.target;
                final SignalsResponse signalsResponse = (SignalsResponse) o;
                // Posts while holding the QueueHolder's monitor, the same lock that kind 5 in
                // onFailure takes.
                synchronized (queueHolder) {
                    queueHolder.post(new ViewModel(10, signalsResponse));
                }
                return;
            }
            case 8: {
                final ResultPair resultPair = (ResultPair) o;
                // When request stats are enabled, the response metadata's status code and duration
                // are copied into the shared RequestStats, each under its own lock.
                final BooleanFlagDefinition statsFlag = FlagKeys.REQUEST_STATS_ENABLED;
                if ((Boolean) StoreHolder.INSTANCE.tertiaryStore.get(statsFlag)) {
                    final RequestStats stats = ((PatternHolder) this.target).stats;
                    final int statusCode = ((AdRequestMetadata) resultPair.second.commonData).statusCode;
                    synchronized (stats.statusLock) {
                        stats.statusCode = statusCode;
                    }
                    final RequestStats durationStats = ((PatternHolder) this.target).stats;
                    final long duration = ((AdRequestMetadata) resultPair.second.commonData).duration;
                    synchronized (durationStats.durationLock) {
                        durationStats.duration = duration;
                    }
                }
                return;
            }
            default: {
                final PublisherHolder publisherHolder = (PublisherHolder) this.target;
                final ResultPair resultPair2 = (ResultPair) o;
                publisherHolder.callback.onResult(resultPair2);
                return;
            }
        }
    }

    @Override
    public final boolean execute(final Runnable runnable) {
        return ((TaskExecutor3) this.target).execute(runnable);
    }

    /**
     * Long.MIN_VALUE means "no time", both from a child and in the result. Children reporting it
     * are skipped, and if all of them do, or the array is empty, MAX_VALUE is turned back into
     * MIN_VALUE. Example: children reporting 50, MIN_VALUE and 30 give 30.
     */
    @Override
    public final long minLatestTime() {
        long min = Long.MAX_VALUE;
        for (final Scheduler scheduler : (Scheduler[]) this.target) {
            final long minLatestTime = scheduler.minLatestTime();
            if (minLatestTime != Long.MIN_VALUE) {
                min = Math.min(min, minLatestTime);
            }
        }
        if (min == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        }
        return min;
    }

    /**
     * Sends billing's response code and the intent extras to the stored ResultReceiver, if there
     * is one. It logs a warning unless resultCode is -1 and responseCode is 0, then always
     * finishes the proxy activity.
     */
    @Override
    public final void finishBilling(final Object o) {
        final ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.target;
        final OfferResult offerResult = (OfferResult) o;
        final Intent intent = offerResult.intent;
        final int responseCode = BillingLogger.resultFromIntent("ProxyBillingActivityV2", intent).getResponseCode();
        final ResultReceiver receiver = proxyBillingActivityV2.A;
        if (receiver != null) {
            receiver.send(responseCode, intent == null ? null : intent.getExtras());
        }
        final int resultCode = offerResult.resultCode;
        if (resultCode != -1 || responseCode != 0) {
            final StringBuilder sb = new StringBuilder();
            sb.append("External offer dialog finished with resultCode: ");
            sb.append(resultCode);
            sb.append(" and billing's responseCode: ");
            sb.append(responseCode);
            BillingLogger.warn("ProxyBillingActivityV2", sb.toString());
        }
        proxyBillingActivityV2.finish();
    }

    /**
     * Uses the same sentinel handling as minLatestTime, applied to each child's earliest time.
     */
    @Override
    public final long minEarliestTime() {
        long min = Long.MAX_VALUE;
        for (final Scheduler scheduler : (Scheduler[]) this.target) {
            final long minEarliestTime = scheduler.minEarliestTime();
            if (minEarliestTime != Long.MIN_VALUE) {
                min = Math.min(min, minEarliestTime);
            }
        }
        if (min == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        }
        return min;
    }

    @Override
    public final void onFailure(final Throwable t) {
        switch (this.kind) {
            case 4: {
                // The failure is first reported to the error reporter and to the event sink with
                // the exception message and attempt count, and is then logged.
                App.instance.errorReporter.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", t);
                final Pair[] pairs = new Pair[6];
                final WebViewLoader webViewLoader = (WebViewLoader) this.target;
                final EventSink eventSink = webViewLoader.eventSink;
                pairs[0] = new Pair<>("sgf_reason", t.getMessage());
                pairs[1] = new Pair<>("", "query_g");
                pairs[2] = new Pair<>("ad_format", "BANNER");
                pairs[3] = new Pair<>("rtype", Integer.toString(6));
                pairs[4] = new Pair<>("scar", "true");
                final AtomicInteger attempts;
                pairs[5] = new Pair<>("", Integer.toString((attempts = webViewLoader.initAttempts).get()));
                RequesterTypeUtils.report(eventSink, "", pairs);
                AdsLogBase.error("Failed to initialize webview for loading SDKCore. ", t);
                final BooleanFlagDefinition retryFlag = FlagKeys.WEBVIEW_RETRY_ENABLED;
                final StoreHolder store = StoreHolder.INSTANCE;
                // A retry happens only if retry is enabled and no success has been recorded.
                // getAndIncrement counts each failure; if the counter starts at 0 with a limit of
                // 3, failures 1 to 3 retry and the fourth does not.
                if ((Boolean) store.flags.get(retryFlag) && !webViewLoader.initSucceeded.get()) {
                    final int attempt = attempts.getAndIncrement();
                    final IntFlag retryLimit = FlagKeys.WEBVIEW_RETRY_LIMIT;
                    if (attempt < ((Integer) store.flags.get(retryLimit)).intValue()) {
                        webViewLoader.retryInitialize();
                    }
                }
                return;
            }
            case 5: {
                final QueueHolder queueHolder = (QueueHolder) this.target;
                final String message = t.getMessage();
                synchronized (queueHolder) {
                    queueHolder.post(new TracerFeature(message, 2));
                }
                return;
            }
            case 8: {
                final BooleanFlagDefinition statsFlag = FlagKeys.REQUEST_STATS_ENABLED;
                // Only messages that fully match ERROR_PATTERN are used. Group 1 goes to
                // Integer.parseInt, so the pattern's first group must capture an integer or
                // NumberFormatException is thrown.
                if ((Boolean) StoreHolder.INSTANCE.tertiaryStore.get(statsFlag) && t.getMessage() != null) {
                    final Matcher matcher = PatternHolder.ERROR_PATTERN.matcher(t.getMessage());
                    if (matcher.matches()) {
                        final String group = matcher.group(1);
                        final RequestStats stats = ((PatternHolder) this.target).stats;
                        final int statusCode = Integer.parseInt(group);
                        synchronized (stats.statusLock) {
                            stats.statusCode = statusCode;
                        }
                    }
                }
                return;
            }
            // Failures for any other kind are ignored.
            default:
                return;
        }
    }

    /**
     * Runs rounds until one makes no progress and returns whether any round made progress. Each
     * round drains every child whose earliest time equals the overall earliest, even if that is
     * later than n, plus every child already due by n. Example: with children at 10 and 40 and n =
     * 20, only the first drains. It returns at once when no child reports a time.
     */
    @Override
    public final boolean drainUntil(final long n) {
        boolean progress = false;
        boolean progressThisRound;
        do {
            final long minEarliestTime = this.minEarliestTime();
            if (minEarliestTime == Long.MIN_VALUE) {
                return progress;
            }
            final Scheduler[] array = (Scheduler[]) this.target;
            progressThisRound = false;
            for (final Scheduler scheduler : array) {
                final long schedulerTime = scheduler.minEarliestTime();
                // Drain schedulers at the earliest time and any that are already due.
                if (schedulerTime == minEarliestTime || (schedulerTime != Long.MIN_VALUE && schedulerTime <= n)) {
                    progressThisRound |= scheduler.drainUntil(n);
                }
            }
            progress |= progressThisRound;
        } while (progressThisRound);
        return progress;
    }

    @Override
    public final Request create(final RequestKey requestKey) {
        return ((RequestSource) this.target).request(requestKey);
    }

    /**
     * Returns true as soon as any child has pending work, and false for an empty array.
     */
    @Override
    public final boolean hasPending() {
        for (final Scheduler scheduler : (Scheduler[]) this.target) {
            if (scheduler.hasPending()) {
                return true;
            }
        }
        return false;
    }

    /**
     * A form load failure is passed to the dismissed listener as if the form had closed with that
     * error.
     */
    @Override
    public final void onConsentFormLoadFailure(final FormError formError) {
        ((ConsentForm.OnConsentFormDismissedListener) this.target).onConsentFormDismissed(formError);
    }

    /**
     * Passing a null session makes createWithSession get a new Session from requestFactory2
     * instead of reusing one.
     */
    @Override
    public ListenableFuture2 createFor(final ListenerAdapter listenerAdapter, final RequestFactory2 requestFactory2) {
        return this.createWithSession(listenerAdapter, requestFactory2, null);
    }

    /**
     * Sets marginView's margins from the decor's system window insets and keeps a colored top
     * guard view sized to the top margin. Outside overlay mode it zeroes the top inset when a
     * guard exists, then dispatches the insets to the view and returns the result.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat insets) {
        WindowInsetsCompat result = insets;
        final int originalTop = insets.getSystemWindowInsetTop();
        final ContentHolder contentHolder = (ContentHolder) this.target;
        final Context context = contentHolder.context;
        int newTop = insets.getSystemWindowInsetTop();
        final View marginView = contentHolder.marginView;
        boolean showGuard;
        // Only a view with MarginLayoutParams can be adjusted; in every other case the guard is
        // just hidden.
        if (marginView != null && marginView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) contentHolder.marginView.getLayoutParams();
            boolean layoutChanged = true;
            if (contentHolder.marginView.isShown()) {
                // Both scratch rects are created together on first use and then reused, so
                // checking one of them is enough.
                if (contentHolder.tempRect1 == null) {
                    contentHolder.tempRect1 = new Rect();
                    contentHolder.tempRect2 = new Rect();
                }
                final Rect insetsRect = contentHolder.tempRect1;
                final Rect localRect = contentHolder.tempRect2;
                insetsRect.set(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
                final ViewGroup decorGroup = contentHolder.decorGroup;
                // API 29 and above use the FitCompat.Impl path; older releases fall back to
                // reflection.
                if (Build.VERSION.SDK_INT >= 29) {
                    FitCompat.Impl.computeFitSystemWindows(decorGroup, insetsRect, localRect);
                } else {
                    // Looks up the hidden View.computeFitSystemWindows once.
                    if (!FitCompat.lookedUp) {
                        // lookedUp is set before the attempt so a missing method is never looked
                        // up again. On failure fitMethod stays null and insetsRect stays
                        // unchanged.
                        FitCompat.lookedUp = true;
                        try {
                            if (!(FitCompat.fitMethod = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class)).isAccessible()) {
                                FitCompat.fitMethod.setAccessible(true);
                            }
                        } catch (NoSuchMethodException ex) {
                        }
                    }
                    final Method fitMethod = FitCompat.fitMethod;
                    if (fitMethod != null) {
                        try {
                            fitMethod.invoke(decorGroup, insetsRect, localRect);
                        } catch (Exception ex) {
                        }
                    }
                }
                // Margins come from insetsRect as the fit computation left it, or as the raw
                // insets if no method ran.
                final int top = insetsRect.top;
                final int left = insetsRect.left;
                final int right = insetsRect.right;
                final ViewGroup rootGroup = contentHolder.decorGroup;
                final WeakHashMap<View, ViewAnimator> animators = KeyEventsHost.animators;
                // The guard's side margins follow the root insets recorded for the decor, and are
                // 0 when none are recorded.
                final WindowInsetsCompat rootInsets = KeyEventsHost.RootInsets.get(rootGroup);
                final int guardLeft;
                if (rootInsets == null) {
                    guardLeft = 0;
                } else {
                    guardLeft = rootInsets.getLeft();
                }
                final int guardRight;
                if (rootInsets == null) {
                    guardRight = 0;
                } else {
                    guardRight = rootInsets.getRight();
                }
                final boolean marginsChanged;
                // marginsChanged decides whether marginView gets setLayoutParams; unchanged
                // margins avoid a relayout.
                if (marginLayoutParams.topMargin == top && marginLayoutParams.leftMargin == left && marginLayoutParams.rightMargin == right) {
                    marginsChanged = false;
                } else {
                    marginLayoutParams.topMargin = top;
                    marginLayoutParams.leftMargin = left;
                    marginLayoutParams.rightMargin = right;
                    marginsChanged = true;
                }
                // The first time a top inset appears, a hidden full-width guard as tall as the top
                // margin is added to the decor. Later calls only resize it when its height or side
                // margins differ.
                if (top > 0 && contentHolder.topGuardView == null) {
                    (contentHolder.topGuardView = new View(context)).setVisibility(8);
                    final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, marginLayoutParams.topMargin, 51);
                    layoutParams.leftMargin = guardLeft;
                    layoutParams.rightMargin = guardRight;
                    contentHolder.decorGroup.addView(contentHolder.topGuardView, -1, layoutParams);
                } else {
                    final View guardView = contentHolder.topGuardView;
                    if (guardView != null) {
                        final ViewGroup.MarginLayoutParams guardParams = (ViewGroup.MarginLayoutParams) guardView.getLayoutParams();
                        final int height = guardParams.height;
                        final int topMargin = marginLayoutParams.topMargin;
                        if (height != topMargin || guardParams.leftMargin != guardLeft || guardParams.rightMargin != guardRight) {
                            guardParams.height = topMargin;
                            guardParams.leftMargin = guardLeft;
                            guardParams.rightMargin = guardRight;
                            contentHolder.topGuardView.setLayoutParams(guardParams);
                        }
                    }
                }
                final View guardView = contentHolder.topGuardView;
                showGuard = guardView != null;
                // A color is chosen only while the guard is not yet visible, picking one of two
                // resources by whether system UI visibility bit 0x2000 is set.
                if (showGuard && guardView.getVisibility() != 0) {
                    final View coloredView = contentHolder.topGuardView;
                    coloredView.setBackgroundColor((coloredView.getWindowSystemUiVisibility() & 0x2000) != 0
                            ? context.getColor(NPFog.d(2137874829)) : context.getColor(NPFog.d(2137874830)));
                }
                // Outside overlay mode the guard takes over the top inset, so the returned insets
                // report a top of 0.
                if (!contentHolder.overlayMode && showGuard) {
                    newTop = 0;
                }
                // On this branch, layoutChanged reflects only whether the margins moved.
                layoutChanged = marginsChanged;
            } else if (marginLayoutParams.topMargin != 0) {
                marginLayoutParams.topMargin = 0;
                showGuard = false;
            } else {
                showGuard = false;
                layoutChanged = false;
            }
            if (layoutChanged) {
                contentHolder.marginView.setLayoutParams(marginLayoutParams);
            }
        } else {
            showGuard = false;
        }
        // Visibility is set on every path, so the guard shows only when marginView was shown and a
        // guard exists.
        final View guardView = contentHolder.topGuardView;
        if (guardView != null) {
            guardView.setVisibility(showGuard ? 0 : 8);
        }
        // New insets are built only when the top changed, keeping left, right and bottom. Example:
        // a top of 63 absorbed by the guard becomes 0.
        if (originalTop != newTop) {
            final int left = insets.getSystemWindowInsetLeft();
            final int right = insets.getSystemWindowInsetRight();
            final int bottom = insets.getSystemWindowInsetBottom();
            final int sdk = Build.VERSION.SDK_INT;
            final WindowInsetsCompat.Builder builder = new WindowInsetsCompat.Builder(insets);
            builder.setSystemWindowInsets(Insets.of(left, newTop, right, bottom));
            result = builder.build();
        }
        final WeakHashMap<View, ViewAnimator> viewAnimators = KeyEventsHost.animators;
        // The result is replaced by what the view's dispatch produced only when that differs from
        // what was passed in.
        final WindowInsets platformInsets = result.toWindowInsets();
        if (platformInsets != null) {
            final WindowInsets applied = KeyEventsHost.dispatcher.dispatchApplyWindowInsets(view, platformInsets);
            if (!applied.equals(platformInsets)) {
                result = WindowInsetsCompat.toWindowInsetsCompat(applied, view);
            }
        }
        return result;
    }

    @Override
    public final void terminate() {
        ((TaskExecutor3) this.target).terminate();
    }

    /**
     * Ignores all of its arguments; it refreshes the web view host and resets that host's input
     * handler.
     */
    @Override
    public final void onSessionEnd(final String s, final int n, final String s2, final boolean b) {
        final WebViewHost webViewHost = (WebViewHost) this.target;
        webViewHost.refresh();
        webViewHost.getInputHandler().reset();
    }

    /**
     * Advances every child by the same amount n.
     */
    @Override
    public final void advance(final long n) {
        for (final Scheduler scheduler : (Scheduler[]) this.target) {
            scheduler.advance(n);
        }
    }

    /**
     * Wraps the action in an InvokingRunnable and returns whether the target executor accepted it.
     */
    public boolean executeAction(final Action action) {
        return ((TaskExecutor3) this.target).execute(new InvokingRunnable(0, action));
    }

    /**
     * target becomes either the given session or the result of requestFactory2 keyed by
     * listenerAdapter.target. The future returned comes from that session's factory, using the
     * factory's default key.
     */
    public final synchronized ListenableFuture2 createWithSession(final ListenerAdapter listenerAdapter, final RequestFactory2 requestFactory2, final Session session) {
        if (session != null) {
            this.target = session;
        }
        else {
            this.target = (Session) requestFactory2.create((RequestKey) listenerAdapter.target).getResult();
        }
        final FutureFactory factory = ((Session) this.target).getFactory();
        return factory.create(factory.defaultKey());
    }

    /**
     * Reads descriptors laid out as a tag byte, a length byte and a body, and jumps to each
     * descriptor's end so unknown tags and unread bytes are skipped. A tag-134 descriptor replaces
     * the result with a fresh list of caption formats, so the last such descriptor wins; with
     * none, the list held in target is returned.
     */
    public List parseCaptions(final TypedValue2 typedValue2) {
        final ParsableByteArray3 data = new ParsableByteArray3((byte[]) typedValue2.data);
        List formats = (List) this.target;
        while (data.bytesLeft() > 0) {
            final int descriptorTag = data.readUnsignedByte();
            final int descriptorLength = data.readUnsignedByte();
            final int descriptorEnd = data.position + descriptorLength;
            if (descriptorTag == 134) {
                final List<Format2> captionFormats = new ArrayList<>();
                formats = captionFormats;
                // The low five bits give the service count, from 0 to 31.
                final int serviceCount = data.readUnsignedByte() & 0x1F;
                for (int index = 0; index < serviceCount; ++index) {
                    final String language = data.readString(3, StandardCharsets.UTF_8);
                    final int flags = data.readUnsignedByte();
                    // If the high bit is set, the service is CEA-708 with its channel in the low
                    // six bits; otherwise it is CEA-608 on channel 1.
                    final boolean isDigital = (flags & 0x80) != 0x0;
                    int channel;
                    String mimeType;
                    if (isDigital) {
                        channel = (flags & 0x3F);
                        mimeType = "application/cea-708";
                    }
                    else {
                        mimeType = "application/cea-608";
                        channel = 1;
                    }
                    // For 708 services, bit 0x40 of this byte is stored as one byte of init data,
                    // either 1 or 0. The byte after it is skipped.
                    final byte optionFlags = (byte) data.readUnsignedByte();
                    data.skipBytes(1);
                    List initData;
                    if (isDigital) {
                        final byte[] bytes = CodecsUtil.BYTES;
                        initData = Collections.singletonList((optionFlags & 0x40) != 0x0 ? new byte[] { 1 } : new byte[] { 0 });
                    }
                    else {
                        initData = null;
                    }
                    final FormatBuilder formatBuilder = new FormatBuilder();
                    formatBuilder.setMimeType(mimeType);
                    formatBuilder.language = language;
                    formatBuilder.channel = channel;
                    formatBuilder.initData = initData;
                    captionFormats.add(new Format2(formatBuilder));
                }
            }
            data.setPosition(descriptorEnd);
        }
        return formats;
    }

    private final void ignoreError(final Throwable t) {
    }
}
