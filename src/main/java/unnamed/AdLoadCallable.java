/*
 * Waits on a set of futures and copies each result into the AdVideoHolder produced by stateFuture,
 * then returns that holder. call() blocks on each future in turn with get(), so it must run on a
 * thread that those futures do not need in order to finish. A failed future surfaces as
 * ExecutionException, and any holder fields after that point stay unset. Each write into the
 * holder is made under the holder's own monitor, one field at a time, so other code that locks the
 * same holder sees each assignment whole. Mute reasons and the default reason are read from
 * jsonConfig rather than from a future, and the template handling depends on a stored flag and on
 * template_id.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdLoadCallable implements Callable {
    public final ListenableFuture2 adConfigFuture;
    public final ListenableFuture2 bundleFuture;
    public final ListenableFuture2 mediaContentFuture;
    public final ListenableFuture2 interstitialFuture;
    /**
     * Ad response JSON; call() reads its "mute" object and its "template_id", and nothing here
     * modifies it.
     */
    public final JSONObject jsonConfig;
    public final ListenableFuture2 nativeAdFuture;
    public final ListenableFuture2 reasonsFuture;
    public final ListenableFuture2 secondNativeAdFuture;
    public final ListenableFuture2 stateFuture;
    public final ListenableFuture2 templateFuture;
    public final ListenableFuture2 trackersFuture;

    /**
     * params is accepted but not stored; every other argument is kept for call().
     */
    public AdLoadCallable(AdRequestParams params, ListenableFuture2 stateFuture, ListenableFuture2 reasonsFuture, ListenableFuture2 adConfigFuture, ListenableFuture2 interstitialFuture, ListenableFuture2 mediaContentFuture, JSONObject jsonConfig, ListenableFuture2 nativeAdFuture, ListenableFuture2 bundleFuture, ListenableFuture2 secondNativeAdFuture, ListenableFuture2 templateFuture, ListenableFuture2 trackersFuture) {
        this.stateFuture = stateFuture;
        this.reasonsFuture = reasonsFuture;
        this.adConfigFuture = adConfigFuture;
        this.interstitialFuture = interstitialFuture;
        this.mediaContentFuture = mediaContentFuture;
        this.jsonConfig = jsonConfig;
        this.nativeAdFuture = nativeAdFuture;
        this.bundleFuture = bundleFuture;
        this.secondNativeAdFuture = secondNativeAdFuture;
        this.templateFuture = templateFuture;
        this.trackersFuture = trackersFuture;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        // The holder is awaited first because every later result is written into it, and reasons
        // are stored before any other future is awaited.
        AdVideoHolder adHolder2 = (AdVideoHolder) this.stateFuture.get();
        List reasons = (List) this.reasonsFuture.get();
        synchronized (adHolder2) {
            adHolder2.reasons = reasons;
        }
        // The pairing is crossed: adConfigFuture fills the interstitial field, while
        // interstitialFuture fills templateInterstitial.
        ImageContent interstitial = (ImageContent) this.adConfigFuture.get();
        synchronized (adHolder2) {
            adHolder2.interstitial = interstitial;
        }
        ImageContent templateInterstitial = (ImageContent) this.interstitialFuture.get();
        synchronized (adHolder2) {
            adHolder2.templateInterstitial = templateInterstitial;
        }
        MediaContent mediaContent = (MediaContent) this.mediaContentFuture.get();
        synchronized (adHolder2) {
            adHolder2.mediaContent = mediaContent;
        }
        // Entries in mute.reasons that the parser returns null for are dropped. A missing mute
        // object, or a missing or empty array, gives the shared empty list, so mutes is never
        // null. For example, three entries where one fails to parse give a two-element list.
        JSONObject muteKey = this.jsonConfig.optJSONObject("mute");
        ImmutableList copyOf;
        if (muteKey == null) {
            copyOf = RegularArrayList.EMPTY2;
        } else {
            JSONArray reasonArray = muteKey.optJSONArray("reasons");
            if (reasonArray != null && reasonArray.length() > 0) {
                ArrayList parsedReasons = new ArrayList<>();
                for (int index = 0; index < reasonArray.length(); index++) {
                    MuteReason reason = MuteReasonParser.parse(reasonArray.optJSONObject(index));
                    if (reason != null) {
                        parsedReasons.add(reason);
                    }
                }
                copyOf = ImmutableList.copyOf(parsedReasons);
            } else {
                copyOf = RegularArrayList.EMPTY2;
            }
        }
        synchronized (adHolder2) {
            adHolder2.mutes = copyOf;
        }
        // The mute object is read a second time to pick default_reason; without either one,
        // defaultReason is set to null.
        JSONObject muteConfig = this.jsonConfig.optJSONObject("mute");
        JSONObject defaultReasonJson;
        MuteReason defaultMuteReason;
        if (muteConfig != null && (defaultReasonJson = muteConfig.optJSONObject("default_reason")) != null) {
            defaultMuteReason = MuteReasonParser.parse(defaultReasonJson);
        } else {
            defaultMuteReason = null;
        }
        synchronized (adHolder2) {
            adHolder2.defaultReason = defaultMuteReason;
        }
        // A null native host leaves nativeView, view and navigator as they were on the holder.
        WebViewHost kg = (WebViewHost) this.nativeAdFuture.get();
        if (kg != null) {
            synchronized (adHolder2) {
                adHolder2.nativeView = kg;
            }
            View view = kg.getView();
            synchronized (adHolder2) {
                adHolder2.view = view;
            }
            ChannelNav fh = kg.getNavigator();
            synchronized (adHolder2) {
                adHolder2.navigator = fh;
            }
        }
        // Bundle entries are merged into the holder's extras and replace keys that already exist.
        // Unlike the surrounding writes, this one is made outside the holder's lock.
        adHolder2.getExtras().putAll((Bundle) this.bundleFuture.get());
        WebViewHost secondWebView = (WebViewHost) this.secondNativeAdFuture.get();
        if (secondWebView != null) {
            synchronized (adHolder2) {
                adHolder2.secondNativeView = secondWebView;
            }
            View view2 = secondWebView.getView();
            synchronized (adHolder2) {
                adHolder2.secondView = view2;
            }
        }
        // If the flag in tertiaryStore is off, or template_id is 3, the template future is awaited
        // now and its host stored. Otherwise the future itself and a new TemplateBuilder are
        // stored, so the template is resolved later. A missing template_id reads as 0, so with the
        // flag on it takes the deferred branch.
        FlagDefinition templateFlag = FlagKeys.TEMPLATE_FLAG;
        if (!((Boolean) StoreHolder.INSTANCE.tertiaryStore.get(templateFlag)).booleanValue() || this.jsonConfig.optInt("template_id") == 3) {
            WebViewHost templateWebView = (WebViewHost) this.templateFuture.get();
            if (templateWebView != null) {
                synchronized (adHolder2) {
                    adHolder2.nativeWebView = templateWebView;
                }
            }
        } else {
            synchronized (adHolder2) {
                adHolder2.templateFuture = this.templateFuture;
            }
            TemplateBuilder lb = new TemplateBuilder();
            synchronized (adHolder2) {
                adHolder2.templateBuilder = lb;
            }
        }
        // An extra of kind 1 is stored as a payload through setExtra. Any other kind puts its
        // tracker into the holder's map under its name, or removes that name when the tracker is
        // null.
        List<AdExtra> extras = (List) this.trackersFuture.get();
        for (AdExtra extra : extras) {
            int key = extra.kind;
            String str = extra.name;
            if (key == 1) {
                adHolder2.setExtra(str, extra.payload);
            } else {
                AdTracker it = extra.tracker;
                synchronized (adHolder2) {
                    SimpleMap map = adHolder2.map;
                    if (it == null) {
                        map.remove(str);
                    } else {
                        map.put(str, it);
                    }
                }
            }
        }
        return adHolder2;
    }
}
