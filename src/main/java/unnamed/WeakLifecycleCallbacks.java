/*
 * Wraps a LifecycleTracker behind a WeakReference, so registering this object with the Application
 * does not keep the tracker alive. Each of the seven callbacks follows one pattern: fetch the
 * referent and forward the event if it is still there. If it is gone, the callback unregisters
 * from the stored Application once, guarded by the unregistered flag. Exceptions inside a callback
 * are swallowed, so neither a failing listener nor a failed unregister reaches the framework.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

// Forwards lifecycle events to a weakly held listener and unregisters itself once that listener is gone
public final class WeakLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
   /**
    * Set after the first unregister call, so later events that still arrive skip a second
    * unregister; it starts false and is never reset.
    */
   public boolean unregistered = false;
   /**
    * The referent is read back as ActivityLifecycleCallbacks, so the tracker passed in must
    * implement that interface; otherwise each event's cast throws and the catch hides it.
    */
   public final WeakReference callbacksRef;
   /**
    * Held strongly because it is still needed to unregister after the tracker is gone.
    */
   public final Application application;

   public WeakLifecycleCallbacks(Application application, LifecycleTracker tracker) {
      this.callbacksRef = new WeakReference(tracker);
      this.application = application;
   }

   @Override
   public final void onActivityCreated(Activity activity, Bundle bundle) {
      try {
         // get() is read once per event into a local, so the null check and the forward use the
         // same object even if collection happens in between.
         Application.ActivityLifecycleCallbacks callbacks = (Application.ActivityLifecycleCallbacks)this.callbacksRef.get();
         if (callbacks != null) {
            callbacks.onActivityCreated(activity, bundle);
         } else if (!this.unregistered) {
            // The event that finds the referent cleared is dropped rather than forwarded, since
            // nothing is left to receive it.
            this.application.unregisterActivityLifecycleCallbacks(this);
            this.unregistered = true;
         }
      } catch (Exception e) {
      }

   }

   @Override
   public final void onActivityDestroyed(Activity activity) {
      try {
         Application.ActivityLifecycleCallbacks callbacks = (Application.ActivityLifecycleCallbacks)this.callbacksRef.get();
         if (callbacks != null) {
            callbacks.onActivityDestroyed(activity);
         } else if (!this.unregistered) {
            this.application.unregisterActivityLifecycleCallbacks(this);
            this.unregistered = true;
         }
      } catch (Exception e) {
      }

   }

   @Override
   public final void onActivityPaused(Activity activity) {
      try {
         Application.ActivityLifecycleCallbacks callbacks = (Application.ActivityLifecycleCallbacks)this.callbacksRef.get();
         if (callbacks != null) {
            callbacks.onActivityPaused(activity);
         } else if (!this.unregistered) {
            this.application.unregisterActivityLifecycleCallbacks(this);
            this.unregistered = true;
         }
      } catch (Exception e) {
      }

   }

   @Override
   public final void onActivityResumed(Activity activity) {
      try {
         Application.ActivityLifecycleCallbacks callbacks = (Application.ActivityLifecycleCallbacks)this.callbacksRef.get();
         if (callbacks != null) {
            callbacks.onActivityResumed(activity);
         } else if (!this.unregistered) {
            this.application.unregisterActivityLifecycleCallbacks(this);
            this.unregistered = true;
         }
      } catch (Exception e) {
      }

   }

   @Override
   public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
      try {
         Application.ActivityLifecycleCallbacks callbacks = (Application.ActivityLifecycleCallbacks)this.callbacksRef.get();
         if (callbacks != null) {
            callbacks.onActivitySaveInstanceState(activity, bundle);
         } else if (!this.unregistered) {
            this.application.unregisterActivityLifecycleCallbacks(this);
            this.unregistered = true;
         }
      } catch (Exception e) {
      }

   }

   @Override
   public final void onActivityStarted(Activity activity) {
      try {
         Application.ActivityLifecycleCallbacks callbacks = (Application.ActivityLifecycleCallbacks)this.callbacksRef.get();
         if (callbacks != null) {
            callbacks.onActivityStarted(activity);
         } else if (!this.unregistered) {
            this.application.unregisterActivityLifecycleCallbacks(this);
            this.unregistered = true;
         }
      } catch (Exception e) {
      }

   }

   @Override
   public final void onActivityStopped(Activity activity) {
      try {
         Application.ActivityLifecycleCallbacks callbacks = (Application.ActivityLifecycleCallbacks)this.callbacksRef.get();
         if (callbacks != null) {
            // Same pattern as onActivityCreated, so a change to the forwarding rule must be made
            // in all seven methods.
            callbacks.onActivityStopped(activity);
         } else if (!this.unregistered) {
            this.application.unregisterActivityLifecycleCallbacks(this);
            this.unregistered = true;
         }
      } catch (Exception e) {
      }

   }
}
