package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import studio.daldefen.ottnavigator.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class AdsOnResumeJobTest {

    @After
    public void switchAdsOff() {
        AdsManager.config = null;
        AppOpenTracker.appOpenEnabled = false;
        AppOpenTracker.interstitialEnabled = false;
        ((AdsManager.SlotProvider) AdsManager.provider).loaders.clear();
    }

    /**
     * With the app-open slot switched on and AppLovin's full-screen ad registered for it, the main
     * activity's resume asks for the ad; AppLovin's stand-in fills none, so nothing is shown and the
     * next return asks again. The banner queue's load of AppLovin's banner fails the same way: it
     * stays hidden. (Nothing in the tree switches the slots on or registers the provider: the ad
     * configuration does, which the tree does not hold; the test does it in its place.)
     */
    @Test
    public void resumeAsksForTheAdAndTheStandInFillsNone() {
        Application app = RuntimeEnvironment.getApplication();
        AppLovinAdProvider appLovin = new AppLovinAdProvider("banner-unit", "interstitial-unit");
        appLovin.initialize2(app);
        ShadowLooper.idleMainLooper();
        assertTrue(appLovin.interstitialEnabled);

        AdConfig config = new AdConfig(null, 0, null, null, null, null);
        config.setEnabled(AdConfig.appOpenSlot, true);
        config.setEnabled(AdConfig.sharedSlot, true);
        AdsManager.config = config;
        AppOpenTracker.appOpenEnabled = true;
        AppOpenTracker.lastShownAt = 0;
        List<InterstitialRequest> requests = new ArrayList<>();
        ((AdsManager.SlotProvider) AdsManager.provider).loaders.put(AdType.AppOpen, request -> {
            requests.add(request);
            appLovin.interstitialRequest = request;
            appLovin.onDestroy();
        });

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, MainActivity.class.getName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, launch).setup();
        ShadowLooper.idleMainLooper();
        assertEquals(1, requests.size());
        assertTrue(requests.get(0).answered);
        assertNull(requests.get(0).loaded);
        assertNull(appLovin.interstitialAd);

        main.pause();
        main.resume();
        ShadowLooper.idleMainLooper();
        assertEquals(0, AppOpenTracker.lastShownAt);
        assertEquals(2, requests.size());

        // Another instance resumed soon after a pause gets the interstitial loaded for it (AppLovin's
        // stand-in fills none, so the test's loader gives its own ad); it holds the next one back.
        config.setEnabled(AdConfig.interstitialSlot, true);
        AppOpenTracker.interstitialEnabled = true;
        AppOpenTracker.cooldownMs = 60_000L;
        List<MainActivity> shownOn = new ArrayList<>();
        ((AdsManager.SlotProvider) AdsManager.provider).loaders.put(AdType.Interstitial, request -> request.onLoaded(
                new DelayedAction<AdShownCallback>() {
                    @Override
                    public void apply(MainActivity activity, AdShownCallback shown) {
                        shownOn.add(activity);
                    }
                }));
        AdsManager.load(AdType.Interstitial, main.get());
        main.pause();
        ActivityController<MainActivity> other = Robolectric.buildActivity(MainActivity.class, launch).setup();
        assertEquals(Collections.singletonList(other.get()), shownOn);
        AdsManager.load(AdType.Interstitial, main.get());
        other.pause();
        Robolectric.buildActivity(MainActivity.class, launch).setup();
        assertEquals(1, shownOn.size());

        FrameLayout container = new FrameLayout(main.get());
        appLovin.bindView(main.get(), container);
        View banner = container.getChildAt(0);
        AdQueueController queue = new AdQueueController(new WeakReference<>(container), new LinkedList<>(Collections.singletonList(appLovin)));
        new TaskRunner8(0, queue).run();
        assertSame(queue, appLovin.queueController);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, banner.getVisibility());
        appLovin.onBind(container);
        assertEquals(0, container.getChildCount());
    }

    /** A native ad's badge that comes with no frame list is placed in the ad's overlay, with no image. */
    @Test
    public void adBadgeWithoutFramesIsPlaced() {
        Application app = RuntimeEnvironment.getApplication();
        NativeAdRenderer renderer = new NativeAdRenderer(null, app, null, null, null, null, null, null, null, task -> { });
        AdBadgeData badge = new AdBadgeData();
        badge.frames = null;
        renderer.videoHolder.adData = badge;
        FrameLayout overlay = new FrameLayout(app);
        View adView = new View(app);
        new DispatchRunnable12(renderer, 1, new AdViewDelegate() {
            public View getAssetView(String assetId) { return null; }
            public View getAdView() { return adView; }
            public android.view.ViewGroup getOverlayLayout() { return overlay; }
            public void attachView(View view, String adUnitId) { }
            public String getAdUnitId() { return null; }
            public com.google.android.gms.dynamic.IObjectWrapper getNativeAd() { return null; }
        }).run();
        assertEquals(1, overlay.getChildCount());
    }

    /** The ad settings client sends the app volume it is given. */
    @Test
    public void adSettingsSendTheVolumeGiven() throws Exception {
        float[] sent = new float[1];
        new MobileAdsSettingsProxy(new android.os.Binder() {
            @Override
            protected boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) {
                data.enforceInterface("com.google.android.gms.ads.internal.client.IMobileAdsSettingManager");
                sent[0] = data.readFloat();
                reply.writeNoException();
                return true;
            }
        }).setAppVolume(0.25f);
        assertEquals(0.25f, sent[0], 0f);
    }

    /** An ad video's media content gives the video controller's aspect ratio, and its start callback tells the remote listener that it started. */
    @Test
    public void adVideoGivesItsAspectRatioAndReportsItsStart() throws Exception {
        List<String> calls = new ArrayList<>();
        ClassLoader loader = getClass().getClassLoader();
        VideoEventsRemote events = (VideoEventsRemote) java.lang.reflect.Proxy.newProxyInstance(loader, new Class<?>[] {VideoEventsRemote.class}, (proxy, method, args) -> {
            calls.add(method.getName());
            return null;
        });
        AdVideoHolder holder = new AdVideoHolder();
        holder.videoController = (VideoControlService) java.lang.reflect.Proxy.newProxyInstance(loader, new Class<?>[] {VideoControlService.class}, (proxy, method, args) ->
                method.getName().equals("getCallback") ? events : method.getName().equals("getAspectRatio") ? 1.5f : method.getName().equals("getDuration") ? 30f : null);
        android.os.Parcel reply = android.os.Parcel.obtain();
        new VideoControllerImpl(holder).handleTransaction(2, android.os.Parcel.obtain(), reply);
        reply.setDataPosition(0);
        reply.readException();
        assertEquals(1.5f, reply.readFloat(), 0f);
        new VideoLifecycleCallbacks(holder).onStart();
        assertEquals(Collections.singletonList("onStarted"), calls);
    }
}
