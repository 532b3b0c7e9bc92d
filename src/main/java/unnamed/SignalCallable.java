/*
 * A Callable whose call() chooses its work by kind. Kind 0 opens a writable database. Kind 1
 * gathers app-id and paid signals into a PerAppIdResult. Any other kind builds a SignalResult from
 * consent state, version data and process facts. The seven-argument constructor sets kind -1 and
 * stores request data, writeBundle copies its params into a BundleHolder's bundle, and writeExtras
 * does nothing.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import com.google.android.gms.dynamite.DynamiteModule;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class SignalCallable implements Callable, BundleWriter {
  /**
   * Selects the branch in call(): 0, 1, or any other value. The seven-argument constructor sets it
   * to -1.
   */
  public final int kind;
  public final Object input;

  public SignalCallable(int kind, Object input) {
    this.kind = kind;
    this.input = input;
  }

  /**
   * SignalTask's signal (kind -1, never called): the network parameters it collected, written
   * into the request's bundle once the signals are gathered; the rest is kept as handed in.
   */
  public Bundle params;
  public Context context;
  public String sequenceNumber, adUnitId, requestAdUnitId;
  public ContextProvider contextProvider;
  public ConnectivityDetector connectivityDetector;

  public SignalCallable(Context context, Bundle params, String sequenceNumber, String adUnitId, ContextProvider contextProvider, String requestAdUnitId, ConnectivityDetector connectivityDetector) {
    this(-1, null);
    this.context = context;
    this.params = params;
    this.sequenceNumber = sequenceNumber;
    this.adUnitId = adUnitId;
    this.contextProvider = contextProvider;
    this.requestAdUnitId = requestAdUnitId;
    this.connectivityDetector = connectivityDetector;
  }

  @Override
  public void writeExtras(Object target) {
  }

  @Override
  public void writeBundle(Object target) {
    // A null params leaves the target bundle untouched. Otherwise every entry is copied, and it
    // replaces any key of the same name.
    if (this.params != null) {
      ((BundleHolder) target).bundle.putAll(this.params);
    }
  }

  @Override
  public final Object call() {
    switch (kind) {
      case 0: {
        // The helper opens the database, creating it if needed, and the result becomes the
        // callable's return value.
        return ((android.database.sqlite.SQLiteOpenHelper) input).getWritableDatabase();
      }
      case 1: {
        ActionProvider provider = (ActionProvider) input;
        PerAppIdResult result;
        try {
          Context context = provider.context;
          boolean alternateMode = provider.settings.isAlternateMode();
          AppIdInfo appIdInfo = new AppIdInfo();
          AppIdInfo paidInfo = new AppIdInfo();
          // In alternate mode with the alternate-mode flag off, this returns PerAppIdResult(true)
          // at once and reads no signal at all.
          if (alternateMode
              && !(Boolean) StoreHolder.INSTANCE.tertiaryStore.get(FlagKeys.alternateModeEnabled)) {
            return new PerAppIdResult(true);
          }
          // The app id is read only when the flag for the current mode is on. Otherwise appIdInfo
          // stays the empty AppIdInfo built above.
          if ((!alternateMode
                  && (Boolean) StoreHolder.INSTANCE.tertiaryStore.get(FlagKeys.primaryAppIdEnabled))
              || (alternateMode
                  && (Boolean) StoreHolder.INSTANCE.tertiaryStore.get(FlagKeys.alternateAppIdEnabled))) {
            AppIdSource source = AppIdStore.getInstance(context);
            long timeout = (Long) StoreHolder.INSTANCE.tertiaryStore.get(FlagKeys.appIdTimeout);
            boolean restricted = App.instance.services.getSettings().isRestricted();
            // The read holds the AppIdStore class lock, so concurrent runs of this branch read one
            // at a time.
            synchronized (AppIdStore.class) {
              appIdInfo = source.read(timeout, null, null, restricted);
            }
          }

          StoreHolder store = StoreHolder.INSTANCE;
          // With the reset flag on, the paid manager is reset when storage.minor is below
          // minVersion. For example, minor 2 with minVersion 3 resets, but minor 3 does not.
          if ((Boolean) store.tertiaryStore.get(FlagKeys.resetOnOldVersion)
              && provider.storage.minor < (Integer) store.tertiaryStore.get(FlagKeys.minVersion)) {
            PaidManager.getInstance(context).reset();
          }

          // Both options stay true when the paid signal is not read.
          boolean publisherOption;
          boolean userOption;
          if ((!alternateMode && (Boolean) store.tertiaryStore.get(FlagKeys.primaryPaidEnabled))
              || (alternateMode && (Boolean) store.tertiaryStore.get(FlagKeys.alternatePaidEnabled))) {
            PaidManager paidManager = PaidManager.getInstance(context);
            PaidPreferences preferences = PaidPreferences.getInstance(context);
            // Below minVersion, paidInfo stays empty and publisherOption is true, but the user
            // option is still read from preferences.
            if (provider.storage.minor >= (Integer) store.tertiaryStore.get(FlagKeys.minVersion)) {
              paidInfo = paidManager.read((Long) store.tertiaryStore.get(FlagKeys.paidTimeout),
                  App.instance.services.getSettings().isRestricted());
              synchronized (PaidPreferences.class) {
                // An absent key reads as true.
                publisherOption = preferences.store.sharedPreferences
                    .getBoolean("paidv2_publisher_option", true);
              }
            } else {
              publisherOption = true;
            }
            synchronized (PaidPreferences.class) {
              userOption = preferences.store.sharedPreferences
                  .getBoolean("paidv2_user_option", true);
            }
          } else {
            publisherOption = true;
            userOption = true;
          }
          result = new PerAppIdResult(appIdInfo, paidInfo, publisherOption, userOption, alternateMode);
        } catch (IOException e) {
          App.instance.services.reportError("PerAppIdSignal", e);
          boolean fallbackMode = provider.settings.isAlternateMode();
          result = new PerAppIdResult(fallbackMode);
        }
        return result;
      }
      default: {
        TaskFactory b = (TaskFactory) input;
        Context context = b.context;
        boolean dma_consent = ConsentChecker.from(context).isGranted();
        CookieLogger cookieLogger = App.instance.cookieLogger;
        boolean consentByCookie = CookieLogger.isAllowed(context);
        String userAgent = b.settings.versionString;
        int uid = android.os.Process.myUid();
        // Uid 0 is root and 1000 is the Android system uid, so oem is true only for those
        // processes.
        boolean oem = uid == 0 || uid == 1000;
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // A missing ApplicationInfo gives a target of 0.
        int target = applicationInfo == null ? 0 : applicationInfo.targetSdkVersion;
        String secretPass = b.key;
        int localVersion = DynamiteModule.zza(context, "com.google.android.gms.ads.dynamite", false);
        int remoteVersion = DynamiteModule.getLocalVersion(context, "com.google.android.gms.ads.dynamite");

        // Each value is read at call time and passed directly to the SignalResult constructor.
        return new SignalResult(
            dma_consent,
            consentByCookie,
            userAgent,
            oem,
            target,
            localVersion,
            remoteVersion,
            secretPass
        );
      }
    }
  }
}
