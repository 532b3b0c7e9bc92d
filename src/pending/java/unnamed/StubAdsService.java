/*
 * Ads settings service that accepts every call but does almost nothing. Getters return fixed
 * values: an empty version, scale 1.0, false for test mode and an empty ad-unit list. Most setters
 * and loaders ignore their arguments. setCallback keeps the listener. initialize logs an error and
 * posts RunnableTask2, built with code 6 and this instance, to the main-thread handler, which runs
 * it after the call returns.
 */
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.RemoteException;

import java.util.Collections;
import java.util.List;

public final class StubAdsService extends AdSettingsManagerStub {
   public StatusListener callback;

   @Override
   public final String getVersion() {
      return "";
   }

   @Override
   public final float getScale() throws RemoteException {
      return 1.0F;
   }

   @Override
   public final void reset() {
   }

   @Override
   public final void setCallback(StatusListener callback) throws RemoteException {
      // This is the only state kept; each call replaces it, and it is null until the first call.
      this.callback = callback;
   }

   @Override
   public final void applySettings(ConfigUpdate update) {
   }

   @Override
   public final void initialize() throws RemoteException {
      AdsLog.error("The initialization is not processed because MobileAdsSettingsManager is not created successfully.");
      MainThread.handler.post(new RunnableTask2(6, this));
   }

   @Override
   public final void setAppId(String appid) throws RemoteException {
   }

   @Override
   public final void registerNativeAd(IObjectWrapper callback, String adUnitId) throws RemoteException {
   }

   @Override
   public final void setAdLoadCallback(MediationAdapterService callback) throws RemoteException {
   }

   @Override
   public final boolean isTest() throws RemoteException {
      return false;
   }

   @Override
   public final void loadNativeAd(IObjectWrapper callback, String url) throws RemoteException {
   }

   @Override
   public final void setVolume(float volume) throws RemoteException {
   }

   @Override
   public final void setSettings(AdSettings settings) throws RemoteException {
   }

   @Override
   public final List getAdUnits() throws RemoteException {
      // A shared immutable empty list, so callers cannot add to it.
      return Collections.EMPTY_LIST;
   }

   @Override
   public final void setAdUnitId(String adUnitId) throws RemoteException {
   }

   @Override
   public final void setPackageName(String packageName) {
   }

   @Override
   public final void setMuted(boolean muted) throws RemoteException {
   }

   @Override
   public final void setAutoPlay(boolean autoPlay) throws RemoteException {
   }
}
