package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * The values an ad request's options are built from (AdRequestOptions takes each of them; the
 * request's own manual-impression flag is forced on when forceManualFlag is set, and the video
 * options fall back to the native options' own).
 */
public final class AdRequestOptionsBuilder {
    public AdRequestInfo requestInfo;
    public String adUnitId;
    public CorrelationIdProviderProxy publisherInfo;
    public ServiceRequest request;
    public boolean forceManualFlag;
    public VideoOptionsParcel response;
    public NativeAdOptionsParcel nativeOptions;
    public ArrayList nativeTemplateIds;
    public ArrayList customTemplateIds;
    public IntParcelable mediationConfig;
    public int maxAdCount = 1;
    public ListenerConfig adListener;
    public ContentLocator contentLocator;
    public TargetingInfo adTargeting;
    public AdSourceInfo adSource;
    public VideoSettings videoSettings = new VideoSettings();
    public boolean testMode;
    public boolean manualImpression;
    public MediaBuilder sessionInfo;
    public boolean recordImpression;
    public Bundle extras;
    /** The request's alternate mode (the per-app-ID signal reads it); no builder here sets it. */
    public boolean alternateMode;
}
