/*
 * Stand-in for the Google Mobile Ads SDK's client API (the ad service's implementation of IClientApi,
 * which ships in the full ads SDK and is not served here): ads are not rebuilt. It creates no ad
 * manager, loader or service: each call answers null, so its callers report that no ad service is
 * there (a rewarded load fails with AdLoadException).
 */
package com.google.android.gms.ads.internal;

import unnamed.AdLoaderService;
import unnamed.AdRequestConfig;
import unnamed.AdRequestService;
import unnamed.AdServiceBinder;
import unnamed.AdServiceInterface;
import unnamed.ClientApiStub;
import unnamed.IMediaSessionRemote;
import unnamed.IPermissionCallback;
import unnamed.IPlaybackCallback;
import unnamed.IRemoteService;
import unnamed.InAppService;
import unnamed.MediationAdapterService;
import unnamed.NativeAdInterface;

public class ClientApi extends ClientApiStub {

    public ClientApi() {
        super();
    }

    public IMediaSessionRemote J2(NativeAdInterface context, AdRequestConfig size, String adUnitId, MediationAdapterService adapterCreator, int version) {
        return null;
    }

    public IMediaSessionRemote h3(NativeAdInterface context, AdRequestConfig size, String adUnitId, MediationAdapterService adapterCreator, int version) {
        return null;
    }

    public AdServiceInterface p2(NativeAdInterface context, String adUnitId, MediationAdapterService adapterCreator, int version) {
        return null;
    }

    public IRemoteService M3(NativeAdInterface frameLayout, NativeAdInterface frameLayout2) {
        return null;
    }

    public IPlaybackCallback A(NativeAdInterface activity) {
        return null;
    }

    public InAppService Q2(NativeAdInterface context, int version) {
        return null;
    }

    public IMediaSessionRemote i3(NativeAdInterface context, AdRequestConfig size, String adUnitId, int version) {
        return null;
    }

    public AdServiceBinder D4(NativeAdInterface context, String adUnitId, MediationAdapterService adapterCreator, int version) {
        return null;
    }

    public IMediaSessionRemote c2(NativeAdInterface context, AdRequestConfig size, String adUnitId, MediationAdapterService adapterCreator, int version) {
        return null;
    }

    public AdLoaderService v0(NativeAdInterface context, MediationAdapterService adapterCreator, int version) {
        return null;
    }

    public IPermissionCallback v2(NativeAdInterface context, MediationAdapterService adapterCreator, int version) {
        return null;
    }

    public AdRequestService S4(NativeAdInterface context, MediationAdapterService adapterCreator, int version) {
        return null;
    }
    // The loaders' calls (AdServiceProxy3) are transactions 2, 13 and 14 of ClientApiStub.
    @Override
    public Object createInterstitialAdManager(NativeAdInterface context, AdRequestConfig size, String adUnitId, MediationAdapterService adapterCreator, int version) {
        return h3(context, size, adUnitId, adapterCreator, version);
    }

    @Override
    public Object createAppOpenAdLoader(NativeAdInterface context, AdRequestConfig size, String adUnitId, MediationAdapterService adapterCreator, int version) {
        return c2(context, size, adUnitId, adapterCreator, version);
    }

    @Override
    public Object createOfflineUtils(NativeAdInterface context, MediationAdapterService adapterCreator, int version) {
        return v0(context, adapterCreator, version);
    }
}
