/*
 * Builds a one-time snapshot of adapter status entries and renders it as a JSON array. The
 * snapshot is filled from a status tracker the first time the tracker is ready. Until then,
 * toJsonArray returns an empty array and registers a callback on the tracker's completion future.
 * Every read and the single fill happen under one lock. After the finished flag is set, later
 * statuses are ignored.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;

public final class DeferredReports {
   /**
    * Set once the entries are collected. It is guarded by lock and never cleared, so the list is
    * filled at most once.
    */
   public boolean finished;
   public final Object lock = new Object();
   public final StatusTracker config;
   public final AdapterRegistry registry;
   /**
    * Entries collected from the tracker. Entries are added only while finished is false and are
    * read by toJsonArray.
    */
   public final ArrayList pending;

   public DeferredReports(StatusTracker config, AdapterRegistry registry) {
      this.config = config;
      this.registry = registry;
      this.pending = new ArrayList<>();
   }

   public final JSONArray toJsonArray() throws JSONException {
      JSONArray array = new JSONArray();
      synchronized (this.lock) {
         if (!this.finished) {
            StatusTracker tracker = this.config;
            if (!tracker.ready) {
               // Not ready yet: collect once the tracker completes and return an empty array for now
               StatusCallback callback = new StatusCallback(this);
               StatusTracker source = this.config;
               source.getClass();
               StatusTask task = new StatusTask(source, 2, callback);
               Executor executor = source.executor;
               source.completion.future.addListener(task, executor);
               return array;
            }
            // If the tracker is ready on this call, statuses are collected inline. That sets
            // finished, so later calls go straight to rendering.
            this.collectEntries(tracker.getStatuses());
         }
         // Reached once finished is true or after inline collection. Entries are appended in the
         // order they were collected.
         ArrayList entries = this.pending;
         int size = entries.size();
         int i = 0;
         while (i < size) {
            Object entry = entries.get(i);
            i++;
            array.put(((AdapterStatusEntry) entry).toJson());
         }
         return array;
      }
   }

   /**
    * Turns each status into an entry, using registry info looked up by the status name. It does
    * nothing once finished is true, so a completion callback arriving after an inline collection
    * adds no duplicates.
    */
   public final void collectEntries(List statuses) {
      synchronized (this.lock) {
         if (!this.finished) {
            for (AdapterStatus status : (List<AdapterStatus>) statuses) {
               FlagDefinition versionFlag = FlagKeys.INCLUDE_SDK_VERSION;
               FlagRegistry store = FlagRegistry.INSTANCE;
               String sdkVersion;
               // The SDK version is filled only when its flag is on and the registry has a version
               // for the adapter. Every other case gives an empty string.
               if ((Boolean) store.values.get(versionFlag)) {
                  AdapterInfo info = this.registry.get(status.name);
                  if (info != null) {
                     VersionInfo version = info.sdkVersion;
                     if (version != null) {
                        sdkVersion = version.toString();
                     } else {
                        sdkVersion = "";
                     }
                  } else {
                     sdkVersion = "";
                  }
               } else {
                  sdkVersion = "";
               }
               FlagDefinition initFlag = FlagKeys.INCLUDE_INIT_STATE;
               boolean initialized;
               AdapterInfo initInfo;
               // True only when the init-state flag is on, the registry knows the adapter, and the
               // registry reports it initialized.
               if ((Boolean) store.values.get(initFlag) && (initInfo = this.registry.get(status.name)) != null && initInfo.initialized) {
                  initialized = true;
               } else {
                  initialized = false;
               }
               ArrayList entries = this.pending;
               String name = status.name;
               AdapterInfo adapter = this.registry.get(name);
               String adapterVersion;
               VersionInfo adapterVersionInfo;
               // The adapter version is not gated by any flag. It is empty only when the registry
               // lacks the adapter or its version.
               if (adapter != null && (adapterVersionInfo = adapter.adapterVersion) != null) {
                  adapterVersion = adapterVersionInfo.toString();
               } else {
                  adapterVersion = "";
               }
               // Readiness is stored as 1 or 0 rather than as a boolean.
               int ready = status.ready ? 1 : 0;
               String description = status.description;
               int latency = status.latency;
               entries.add(new AdapterStatusEntry(name, sdkVersion, adapterVersion, ready, description, latency, initialized));
            }
            // Set even when the status list is empty, so an empty snapshot is final too.
            this.finished = true;
            return;
         }
      }
   }
}
