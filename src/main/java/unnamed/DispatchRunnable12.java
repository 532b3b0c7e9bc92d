/*
 * Runs one of five deferred jobs picked by kind, with payload and target cast to what that job
 * needs. Kind 0 forwards a bundle to a custom tabs provider. Kind 1 lays out a native ad's video
 * or badge view and fills its media container. Kind 2 runs a task and logs a RuntimeException;
 * kind 3 loads a banner ad request. Every other kind installs a seek map on a sample queue owner.
 * The two-argument constructor fixes kind 0 and so serves only the message channel case.
 */
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.android.exoplayer2.C;

import java.util.ArrayList;
import java.util.Iterator;

public final class DispatchRunnable12 implements Runnable {

    /**
     * Chooses the branch in run. Payload and target must hold the types that branch casts to,
     * otherwise run throws ClassCastException.
     */
    public final int kind;

    public final Object payload;

    public final Object target;

    /**
     * Shortcut for kind 0: run passes the bundle to the callback's provider as the message channel
     * ready notice.
     */
    public DispatchRunnable12(CustomTabsCallbackImpl target, Bundle payload) {
        this.kind = 0;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Note the argument order: payload first, then kind, then target.
     */
    public DispatchRunnable12(Object payload, int kind, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    @Override public final void run() {
      switch (kind) {
         case 0:
             ((CustomTabsCallbackImpl) target).provider.onMessageChannelReady((Bundle) payload);
             return;
         case 1:
             {
                 // Places the video view or the ad badge, then fills the first media container found.
                 NativeAdRenderer renderer = (NativeAdRenderer) payload;
                 AdViewDelegate nativeView = (AdViewDelegate) target;
                 // A container is looked for only when the asset state is configured or ready.
                 // Otherwise viewGroup stays null and the view is later wrapped in a new relative
                 // layout on the overlay.
                 boolean hasAssets = renderer.assetState.isConfigured() || renderer.assetState.isReady();
                 ViewGroup viewGroup = null;
                 if (hasAssets) {
                     // The first of the two asset ids that resolves to a ViewGroup wins; a
                     // non-group view under an id is skipped.
                     String[] ids = {"1098", "3011"};
                     for (int i = 0; i < 2; i++) {
                         View asset = nativeView.getAssetView(ids[i]);
                         if ((asset != null) && (asset instanceof ViewGroup)) {
                             viewGroup = (ViewGroup) asset;
                             break;
                         }
                     }
                 }
                 Context context = nativeView.getAdView().getContext();
                 RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                 View view = null;
                 View videoView;
                 NativeAdOptionsParcel options;
                 AdBadgeOverlay adBadgeOverlay;
                 // Each read of the video view takes the video holder's lock.
                 synchronized (renderer.videoHolder) {
                     videoView = renderer.videoHolder.videoView;
                 }
                 if (videoView != null) {
                     options = renderer.options;
                     synchronized (renderer.videoHolder) {
                         videoView = renderer.videoHolder.videoView;
                     }
                     // Margins from the options' media aspect ratio apply only when the view will
                     // be wrapped in the new relative layout. Inside a found container its layout
                     // params are left untouched.
                     if (options != null && viewGroup == null) {
                         NativeAdRenderer.applyMargin(layoutParams, options.mediaAspectRatio);
                         videoView.setLayoutParams(layoutParams);
                     }
                     view = videoView;
                 } else {
                     // Without a video view, a badge is built only if the ad data is AdBadgeData.
                     // Any other data leaves view null, so nothing is attached and only the media
                     // container step runs.
                     if (renderer.videoHolder.getAdData() instanceof AdBadgeData) {
                         AdBadgeData adBadgeData = (AdBadgeData) renderer.videoHolder.getAdData();
                         if (viewGroup == null) {
                             NativeAdRenderer.applyMargin(layoutParams, adBadgeData.margin);
                         }
                         adBadgeOverlay = new AdBadgeOverlay(context);
                         Preconditions3.checkNotNull(adBadgeData);
                         // The badge background is a rounded rectangle with CORNER_RADII, filled
                         // with the badge's background color.
                         ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(AdBadgeOverlay.CORNER_RADII, null, null));
                         shapeDrawable.getPaint().setColor(adBadgeData.backgroundColor);
                         adBadgeOverlay.setLayoutParams(layoutParams);
                         adBadgeOverlay.setBackground(shapeDrawable);
                         // The image gets a fresh params object, so the badge itself keeps the
                         // margined params set above.
                         layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                         String text = adBadgeData.text;
                         // Text is added only when it is non-empty and is padded 4 dp on the left
                         // and right. The image is then placed to the right of it through rule 1,
                         // which is RelativeLayout.RIGHT_OF.
                         if (!TextUtils.isEmpty(text)) {
                             RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                             TextView textView = new TextView(context);
                             textView.setLayoutParams(textParams);
                             textView.setId(1195835393);
                             textView.setTypeface(Typeface.DEFAULT);
                             textView.setText(text);
                             textView.setTextColor(adBadgeData.textColor);
                             textView.setTextSize(adBadgeData.textSize);
                             ServiceContainer services = ServiceContainer.instance;
                             DisplayUtils displayUtils = services.displayUtils;
                             int dpToPx = DisplayUtils.dpToPx(4, context);
                             textView.setPadding(dpToPx, 0, DisplayUtils.dpToPx(context.getResources().getDisplayMetrics(), 4), 0);
                             adBadgeOverlay.addView(textView);
                             layoutParams.addRule(1, textView.getId());
                         }
                         ImageView imageView = new ImageView(context);
                         imageView.setLayoutParams(layoutParams);
                         imageView.setId(1195835394);
                         ArrayList frames = adBadgeData.frames;
                         // With no frames nothing is drawn, and with one frame that frame becomes
                         // the image drawable. With two or more, each frame is added to an
                         // AnimationDrawable set as the image background, each lasting
                         // frameDuration. A frame that fails to unwrap is logged and skipped.
                         if (frames == null || frames.size() <= 1) {
                             if (frames != null && frames.size() == 1) {
                                 try {
                                     imageView.setImageDrawable((Drawable) ObjectWrapper.unwrap(((AdImageAsset) frames.get(0)).getWrapped()));
                                 } catch (Exception e) {
                                     AdsLogBase.error("Error while getting drawable.", e);
                                 }
                             }
                         } else {
                             adBadgeOverlay.animation = new AnimationDrawable();
                             Iterator iterator = frames.iterator();
                             while (iterator.hasNext()) {
                                 AdImageAsset adImageAsset = (AdImageAsset) iterator.next();
                                 try {
                                     Drawable drawable = (Drawable) ObjectWrapper.unwrap(adImageAsset.getWrapped());
                                     adBadgeOverlay.animation.addFrame(drawable, adBadgeData.frameDuration);
                                 } catch (Exception e) {
                                     AdsLogBase.error("Error while getting drawable.", e);
                                 }
                             }
                             imageView.setBackground(adBadgeOverlay.animation);
                         }
                         adBadgeOverlay.addView(imageView);
                         // The badge's content description is read from a string flag in the
                         // tertiary store.
                         StringFlagParameter stringFlagParameter = FlagKeys.CONTENT_DESCRIPTION;
                         StoreHolder store = StoreHolder.INSTANCE;
                         adBadgeOverlay.setContentDescription((CharSequence) store.tertiaryStore.get(stringFlagParameter));
                         view = adBadgeOverlay;
                     }
                 }
                 if (view != null) {
                     // A view may have only one parent, so it is detached from any previous one
                     // before being added again.
                     if (view.getParent() instanceof ViewGroup) {
                         ((ViewGroup) view.getParent()).removeView(view);
                     }
                     // A found container is emptied and holds the view alone. Otherwise the view
                     // goes into a full-size relative layout added to the overlay layout, and that
                     // add is skipped when there is no overlay layout.
                     if (viewGroup != null) {
                         viewGroup.removeAllViews();
                         viewGroup.addView(view);
                     } else {
                         LegacyRelativeLayout relativeLayout = new LegacyRelativeLayout(nativeView.getAdView().getContext());
                         relativeLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                         relativeLayout.addView(view);
                         ViewGroup overlayLayout = nativeView.getOverlayLayout();
                         if (overlayLayout != null) {
                             overlayLayout.addView(relativeLayout);
                         }
                     }
                     // In both cases the view is registered with the native view under its ad unit
                     // id.
                     nativeView.attachView(view, nativeView.getAdUnitId());
                 }
                 // A second search, over every id in AdContainerIds.IDS, picks the first one that
                 // resolves to a ViewGroup. mediaGroup stays null when none matches.
                 RegularArrayList ids = AdContainerIds.IDS;
                 int j = ids.length;
                 int k = 0;
                 ViewGroup mediaGroup;
                 while (true) {
                     if (k >= j) {
                         mediaGroup = null;
                         break;
                     }
                     View asset = nativeView.getAssetView((String) ids.get(k));
                     if (asset instanceof ViewGroup) {
                         mediaGroup = (ViewGroup) asset;
                         break;
                     }
                     k++;
                 }
                 // The layout task is queued on the renderer's executor even when mediaGroup is
                 // null.
                 renderer.executor.execute(new AdLayoutTask(renderer, 3, mediaGroup));
                 if (mediaGroup != null) {
                     // The media group is filled by the first of three fallbacks that works. First
                     // comes attaching with true, then attaching with false when the web view flag
                     // is on, and last a plain ImageView of the main image. A successful attach
                     // sets a navigation handler only if a web host exists.
                     if (renderer.attachToGroup(mediaGroup, true)) {
                         if (renderer.videoHolder.getMainWebHost() != null) {
                             renderer.videoHolder.getMainWebHost().setNavigationHandler(new MultiListener(nativeView, mediaGroup));
                         }
                         return;
                     }
                     BooleanFlagDefinition booleanFlag = FlagKeys.WEB_VIEW_FLAG;
                     StoreHolder store = StoreHolder.INSTANCE;
                     if (((Boolean) store.tertiaryStore.get(booleanFlag)).booleanValue() && renderer.attachToGroup(mediaGroup, false)) {
                         WebViewHost webViewHost;
                         synchronized (renderer.videoHolder){
                             webViewHost = renderer.videoHolder.webHost;
                         }
                         if (webViewHost != null) {
                             synchronized (renderer.videoHolder) {
                                 webViewHost = renderer.videoHolder.webHost;
                             }
                             webViewHost.setNavigationHandler(new MultiListener(nativeView, mediaGroup));
                             return;
                         }
                         return;
                     }
                     // Only the image fallback clears the group. It stops early when the ad view
                     // has no context, no stats provider is set, getStats returns null or throws
                     // RemoteException, or the drawable unwraps to null.
                     mediaGroup.removeAllViews();
                     View adView = nativeView.getAdView();
                     Context context2 = adView != null ? adView.getContext() : null;
                     if (context2 != null) {
                         ImageHolder imageHolder = renderer.imageHolder;
                         IStatsProvider iStatsProvider;
                         synchronized (imageHolder){
                             iStatsProvider = imageHolder.stats;
                         }
                         if (iStatsProvider != null) {
                             NativeAdInterface wrappedDrawable = null;
                             try {
                                 wrappedDrawable = iStatsProvider.getStats();
                                 if (wrappedDrawable == null) {
                                     return;
                                 }
                             } catch (RemoteException unused) {
                                 AdsLogBase.warn("Could not get main image drawable");
                                 return;
                             }
                             Drawable drawable2 = (Drawable) ObjectWrapper.unwrap(wrappedDrawable);
                             if (drawable2 != null) {
                                 ImageView imageView2 = new ImageView(context2);
                                 imageView2.setImageDrawable(drawable2);
                                 // The native ad's wrapped value is used as the scale type only
                                 // when the scale type flag is on. Otherwise, or when that value
                                 // is null, the renderer's default scale type applies.
                                 IObjectWrapper wrappedScaleType = nativeView.getNativeAd();
                                 if (wrappedScaleType != null) {
                                     BooleanFlagDefinition booleanFlag2 = FlagKeys.SCALE_TYPE_FLAG;
                                     if (((Boolean) store.tertiaryStore.get(booleanFlag2)).booleanValue()) {
                                         imageView2.setScaleType((ImageView.ScaleType) ObjectWrapper.unwrap(wrappedScaleType));
                                     } else {
                                         imageView2.setScaleType(NativeAdRenderer.defaultScaleType);
                                     }
                                 } else {
                                     imageView2.setScaleType(NativeAdRenderer.defaultScaleType);
                                 }
                                 imageView2.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                                 mediaGroup.addView(imageView2);
                                 return;
                             }
                             return;
                         }
                         return;
                     }
                     return;
                 }
                 return;
             }
         case 2:
             {
                 // Runs the task inline. A RuntimeException is logged through the binder's
                 // listener, with the exception as its argument, rather than propagating; an Error
                 // still propagates.
                 OverlayServiceBinder binder = (OverlayServiceBinder) payload;
                 Runnable task = (Runnable) target;
                 try {
                     task.run();
                 } catch (RuntimeException e) {
                     Object[] objArr = {e};
                     Logger32 logger = binder.listener;
                     logger.log("error caused by ", objArr);
                 }
                 return;
             }
         case 3:
             {
                 // An IllegalStateException from loadAd is logged under the label
                 // BaseAdView.loadAd with the view's context; other exceptions propagate.
                 BannerAdView adView = (BannerAdView) payload;
                 AdRequestData request = (AdRequestData) target;
                 try {
                     adView.adLoader.loadAd(request.request);
                 } catch (IllegalStateException e) {
                     Context context = adView.getContext();
                     AdLogger.get(context).error("BaseAdView.loadAd", e);
                 }
                 return;
             }
         default:
             {
                 // A seek map that arrives while another is active is replaced by an unseekable
                 // map with unset duration. The owner's duration is still taken from the incoming
                 // map.
                 SampleQueueOwner owner = (SampleQueueOwner) payload;
                 SeekMap3 seekMap = (SeekMap3) target;
                 if (owner.activeSeekMap == null) {
                     owner.seekMap = seekMap;
                 } else {
                     owner.seekMap = new UnseekableSeekMap(C.TIME_UNSET, 0L);
                 }
                 owner.durationUs = seekMap.getDurationUs();
                 boolean isLive = owner.isLive;
                 boolean unseekable = false;
                 // Unseekable means not live with an unset duration. For example, a non-live
                 // stream whose map reports C.TIME_UNSET gives unseekable true and state 7; every
                 // other case gives state 1.
                 if (!isLive && seekMap.getDurationUs() == C.TIME_UNSET) {
                     unseekable = true;
                 }
                 owner.unseekable = unseekable;
                 owner.state = unseekable ? 7 : 1;
                 // A started owner passes duration, timestamp and seekability to its listener at
                 // once; an owner not yet started flushes its pending work instead.
                 if (owner.started) {
                     owner.listener.onSeekMapReady(owner.durationUs, seekMap.getTimestamp(), owner.unseekable);
                     return;
                 } else {
                     owner.flushPending();
                     return;
                 }
             }
     }
    }
}
