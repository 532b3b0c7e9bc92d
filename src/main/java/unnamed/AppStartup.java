/*
 * A license state with three behaviours. Validity is read from the license store, and no license
 * source is offered. Reset schedules periodic license checks, verifies the stored account
 * credentials in the background when both are present, and registers a lifecycle listener.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class AppStartup extends PremiumManager.LicenseState {
   @Override
   public final ZiFiSavedState getLicenseSource() {
      return null;
   }

   @Override
   public final boolean isValid() {
      return LicenseStore.check(true);
   }

   @Override
   public final void reset() {
      Analytics.INSTANCE.getClass();
      DelayedExecutor scheduler = Analytics.scheduler;
      // nextInt(61) yields 0 to 60, so the first check waits a random 60 to 120 minutes. Checks
      // then repeat every two hours.
      long initialDelay = CoroutineIntrinsics.minutesToMillis(60 + new java.util.Random().nextInt(61));
      long period = CoroutineIntrinsics.hoursToMillis(2);
      LicenseCheckTask task = new LicenseCheckTask();
      scheduler.getClass();
      scheduler.schedule3(new ScheduledRunnable(true, task, scheduler), initialDelay, period);
      String account = LicenseStore.settings.account.get();
      String token = LicenseStore.settings.token.get();
      LicenseSuccessHandler onSuccess = new LicenseSuccessHandler(1);
      LicenseFallback fallback = new LicenseFallback(0);
      // Verification needs both stored values. If either is missing, the fallback runs at once on
      // the calling thread.
      if (account != null && token != null) {
         LicenseResultHandler handler = new LicenseResultHandler(0, token, account, onSuccess, fallback);
         SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
         TaskUtils.schedule2(new LicenseVerifyTask(account, token, handler, 0));
      } else {
         fallback.invoke();
      }

      CopyOnWriteArrayList<LifecycleDispatcher.LifecycleListener> listeners = LifecycleDispatcher.listeners;
      // Runs on every reset call, whichever branch was taken above.
      LifecycleDispatcher.register(new LicenseLifecycleListener());
   }
}
