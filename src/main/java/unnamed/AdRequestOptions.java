/*
 * Freezes an AdRequestOptionsBuilder into final fields for one ad request. Most values are taken
 * over by reference, but the ServiceRequest is rebuilt with two adjustments and the video settings
 * get a fresh holder. The video options fall back to those of the native options, and native
 * options are kept only when native template IDs were given. isAdUnitIdValid checks the unit ID
 * against a pattern read from the flag store.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

public final class AdRequestOptions
{
    public final AdRequestInfo adRequestInfo;
    public final String adUnitId;
    /** The SDK version the request names (SwitchSupplier2 kind 2); this build's stand-in names none. */
    public String version;
    public final VideoOptionsParcel adResponse;
    public final boolean testMode;
    public final boolean manualImpression;
    public final ServiceRequest requestInfo;
    public final Bundle extras;
    public final int maxAdCount;
    public final AdSourceInfo adSource;
    public final CorrelationIdProviderProxy publisherInfo;
    public final boolean recordImpression;
    public final ArrayList nativeTemplateIds;
    public final ArrayList customTemplateIds;
    public final NativeAdOptionsParcel nativeOptions;
    public final IntParcelable mediationConfig;
    public final ListenerConfig adListener;
    public final ContentLocator contentLocator;
    public final TargetingInfo adTargeting;
    public final VideoSettings videoSettings;
    public final MediaBuilder sessionInfo;
    public final boolean alternateMode;

    /**
     * builder.request and builder.videoSettings are dereferenced here, so both must be non-null;
     * the other builder fields may be null.
     */
    public AdRequestOptions(AdRequestOptionsBuilder builder)
    {
        adRequestInfo = builder.requestInfo;
        adUnitId = builder.adUnitId;
        publisherInfo = builder.publisherInfo;
        ServiceRequest source = builder.request;
        // Copies every field of the builder's request in constructor order, with two changes: the
        // manual flag is true if either the request or builder.forceManualFlag sets it, and the
        // code is passed through CookieLogger.normalize.
        requestInfo = new ServiceRequest(source.version,
                source.timestamp,
                source.extras,
                source.category,
                source.keywords,
                source.primaryFlag,
                source.mode,
                source.manualFlag || builder.forceManualFlag,
                source.identifier,
                source.searchInfo,
                source.location,
                source.contentTag,
                source.secondaryExtras,
                source.customExtras,
                source.exclusions,
                source.agent,
                source.sourceTag,
                source.secondaryFlag,
                source.details,
                source.level,
                source.label,
                source.relatedItems,
                CookieLogger.normalize(source.code),
                source.payload,
                source.limit,
                source.duration);
        // An explicit builder.response wins; otherwise the native options' videoOptions is used,
        // and with neither the field stays null.
        VideoOptionsParcel adResponseResult = builder.response;
        if (adResponseResult == null) {
            final NativeAdOptionsParcel parcel = builder.nativeOptions;
            adResponseResult = parcel != null ? parcel.videoOptions : null;
        }
        adResponse = adResponseResult;

        nativeTemplateIds = builder.nativeTemplateIds;
        customTemplateIds = builder.customTemplateIds;
        NativeAdOptionsParcel options;
        // Without native template IDs no native options are kept, even if the builder holds some;
        // with IDs but no builder options, a parcel built from a default AdOptionsConfig is used.
        if (nativeTemplateIds == null) {
            options = null;
        } else {
            options = builder.nativeOptions;
            if (options == null) {
                AdOptionsConfig.Builder configBuilder = new AdOptionsConfig.Builder();
                AdOptionsConfig config = new AdOptionsConfig(configBuilder);
                options = new NativeAdOptionsParcel(config);
            }
        }

        nativeOptions = options;
        mediationConfig = builder.mediationConfig;
        maxAdCount = builder.maxAdCount;
        adListener = builder.adListener;
        contentLocator = builder.contentLocator;
        adTargeting = builder.adTargeting;
        adSource = builder.adSource;
        VideoSettings settingsSource = builder.videoSettings;
        // Only value is copied into a new VideoSettings, so later writes to the builder's instance
        // do not reach this request.
        VideoSettings settings = new VideoSettings();
        settings.value = settingsSource.value;
        videoSettings = settings;
        testMode = builder.testMode;
        manualImpression = builder.manualImpression;
        sessionInfo = builder.sessionInfo;
        recordImpression = builder.recordImpression;
        extras = builder.extras;
        alternateMode = builder.alternateMode;
    }

    public final boolean isAdUnitIdValid()
    {
        String s = (String) StoreHolder.INSTANCE.tertiaryStore.read(FlagKeys.AD_UNIT_ID_PATTERN);
        // String.matches needs the whole ID to match the pattern, not just part of it.
        return adUnitId.matches(s);
    }

    public final boolean isAlternateMode()
    {
        return alternateMode;
    }
}
