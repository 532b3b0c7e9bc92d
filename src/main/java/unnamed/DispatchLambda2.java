/*
 * Bundles eight callbacks behind one UnaryFunction so callers can pass a single object. Kinds 0 to
 * 4 react to UI events: matching a source id, adding a source address, starting playback of a
 * channel, scheduling an archive refresh, and deferring an activity callback. Kind 5, kind 6 and
 * every other kind read one JSON field by name into a record. Each branch casts first, second and
 * the argument to the types it expects, so a kind must be paired with matching constructor
 * arguments. Checked exceptions from the JSON reader leave invoke unwrapped through rethrow.
 */
package unnamed;

import studio.daldefen.ottnavigator.ui.Bread;

import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.util.JsonReader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.PlayerActivity;

// Lambda with packed fields. Variant decided by `kind` (set at construction);
// invoke(Object) reads its bound slots from `first`/`second`.
public final class DispatchLambda2 implements UnaryFunction {

   public final int kind;
   public final Object first;
   public final Object second;

   /**
    * Always builds kind 1, the source-address handler; the given list is the one each new entry is
    * appended to and saved from.
    */
   public DispatchLambda2(ActivityContext act, ArrayList trackingRules) { this.kind = 1; this.first = act; this.second = trackingRules; }

   /**
    * Stores the first argument in second and the second argument in first, so callers pass them in
    * the opposite order to the field names.
    */
   public DispatchLambda2(Object first, int kind, Object second) { this.kind = kind; this.second = first; this.first = second; }

   /**
    * Used by the JSON branches: the reader lands in first, and str is not kept.
    */
   public DispatchLambda2(Object second, JsonReader reader, String str, int kind) { this.kind = kind; this.second = second; this.first = reader; }

   @Override
   public final Object invoke(Object str) {
      try {
         switch (this.kind) {
            // Opens the source dialog and returns true only when the argument equals the stored
            // id; any other string returns false without a dialog.
            case 0: { String id = (String)this.second;
      ActivityContext act = (ActivityContext)this.first;
               if(Objects2.areEqual((String)str, id)) {
                  (new SourceDialog()).show(act.activity, null);
                  return true;
               } else {
                  return false;
               }
            }
            case 1: { ActivityContext act = (ActivityContext)this.first;
      ArrayList list = (ArrayList)this.second;
               // Blank or null input adds nothing but still reaches Scheduler.update below.
               String value = CoroutineIntrinsics.trimToNull((String)str);
               if(value != null) {
                  // Addresses starting with "portal::" are refused with a message and never added
                  // to the list.
                  if(kotlin.text.StringsKt.startsWith(value, "portal::", false)) {
                     UiUtils.showMessage(UiUtils.INSTANCE, act.activity, BaseApplication.instance.getString(R.string.menu_error_require_provider_button));
                     Scheduler.update(act);
                     return UnitObject.instance;
                  }

                  // The text is split at a comma into address and title; when no title remains,
                  // the name falls back to the address's host and then to the address itself.
                  String uri = StringUtils.substringBefore(',', value, value);
                  String title = CoroutineIntrinsics.trimToNull(StringUtils.substringAfter(',', value, ""));
                  if(title == null) {
                     String host = null;
                     if(uri != null) {
                        try {
                           host = Uri.parse(((UrlBuilder.UrlFactory) null).normalizeUrl(uri, false)).getHost();
                        } catch (Exception e) {
                           // no host could be taken from the address
                        }

                        host = CoroutineIntrinsics.trimToNull(host);
                     }

                     if(host == null) {
                        title = uri;
                     } else {
                        title = host;
                     }
                  }

                  StringPair pair = new StringPair();
                  pair.first = title;
                  pair.second = uri;
                  list.add(pair);
                  // Persists the whole list, not just the new entry, as one ';'-joined string,
                  // stored as null when the joined text is blank.
                  Prefs.TrackingState.put(Prefs.trackingState, Prefs.sourceUrls, CoroutineIntrinsics.trimToNull(ListUtils.joinToString(list, ";", null, null, null, 62)));
               }

               Scheduler.update(act);
               return UnitObject.instance;
            }
            // The group key comes from the bound category when one was given, else from the
            // channel's own category, and stays null if neither exists; with the channel key it
            // forms the Bread passed to playback.
            case 2: { PlayerTimerTask timerTask = (PlayerTimerTask)this.second;
      Category category = (Category)this.first;
               Channel channel = (Channel)str;
               PlayerActivity activity = timerTask.activity;
               String groupKey = null;
               if(category != null) {
                  groupKey = category.key;
               } else {
                  Category cat = channel.category;
                  if(cat != null) {
                     groupKey = cat.key;
                  }
               }

               String channelKey = channel.channelKey;
               PlayerActivity.startPlaybackWithDefaults(activity, 0, null, channel, new Bread(groupKey, channelKey), 0, 0L, false, 112);
               return UnitObject.instance;
            }
            case 3: { ArchiveBrowser.ItemHolder holder = (ArchiveBrowser.ItemHolder)this.second;
      ArchiveBrowser archiveBrowser = (ArchiveBrowser)this.first;
               BrowseTab action = (BrowseTab)str;
               // A refresh is scheduled only while pending is set, the focus view has focus
               // outside touch mode, and the tab is not Manage; clearing pending first stops
               // repeated events from queueing more refreshes.
               if(holder.pending && !holder.skipRefresh && !holder.view.isInTouchMode() && holder.focusView.hasFocus() && action != BrowseTab.Manage) {
                  holder.pending = false;
                  // Incrementing the shared counter gives each scheduled task its own generation
                  // number, passed to it together with the browser.
                  int genId = ++archiveBrowser.refreshGeneration;
                  long delayMillis = Integer.valueOf(200).longValue();
                  DelayedRefreshTask task = new DelayedRefreshTask(genId, archiveBrowser, action);
                  if(delayMillis <= 0L) {
                     TaskUtils.mainHandler.getValue().post(task);
                  } else {
                     TaskUtils.mainHandler.getValue().postDelayed(task, delayMillis);
                  }
               }

               return UnitObject.instance;
            }
            case 4: { Activity activity = (Activity)this.second;
      Function1 onFound = (Function1)this.first;
               String backStackId = (String)str;
               // The callback runs 300 ms later on the main handler; the WeakReference keeps the
               // queued callback from holding the activity, and a null activity gives a null
               // reference.
               long delayMillis = Integer.valueOf(300).longValue();
               WeakReference activityRef = activity != null ? new WeakReference<>(activity) : null;
               DelayedActivityCallback callback = new DelayedActivityCallback(activityRef, onFound, backStackId);
               if(delayMillis <= 0L) {
                  TaskUtils.mainHandler.getValue().post(callback);
               } else {
                  TaskUtils.mainHandler.getValue().postDelayed(callback, delayMillis);
               }
               return UnitObject.instance;
            }
            case 5: { LinkImporter.LinkRecord record = (LinkImporter.LinkRecord)this.second;
      JsonReader reader = (JsonReader)this.first;
               String name = (String)str;
               // The hash switch only narrows the candidates; each case still checks equals
               // against its decoded name, and a hash match with a different name falls through to
               // skipValue.
               switch (name.hashCode())
               {
                  case 1721951965:
                     if(!name.equals(StringDecoder.decode(2))) {
                        break;
                     }

                     record.title = reader.nextString();
                     return UnitObject.instance;
                  case 1721952375:
                     if(!name.equals(StringTable49.decodeEntry(1))) {
                        break;
                     }

                     record.url = reader.nextString();
                     return UnitObject.instance;
                  case 3355:
                     if(!name.equals(TextDecoder.decode(4))) {
                        break;
                     }

                     record.id = reader.nextString();
                     return UnitObject.instance;
               }

               // Unknown names must have their value skipped so the reader stays positioned at the
               // next name.
               reader.skipValue();
               return UnitObject.instance;
            }
            case 6: { MediaLibraryLoader.VideoDetails details = (MediaLibraryLoader.VideoDetails)this.second;
      JsonReader reader = (JsonReader)this.first;
               // Only "name" is read, with surrounding whitespace trimmed.
               if(Objects2.areEqual((String)str, "name")) {
                  details.title = StringUtils.trim(reader.nextString()).toString();
               } else {
                  reader.skipValue();
               }

               return UnitObject.instance;
            }
            // Every kind not handled above is treated as this login-info reader: "category_id"
            // goes to token and "category_name" to url.
            default: { VodApiClient.LoginInfo loginInfo = (VodApiClient.LoginInfo)this.second;
      JsonReader reader = (JsonReader)this.first;
               String name = (String)str;
               if(Objects2.areEqual(name, "category_id")) {
                  loginInfo.token = reader.nextString();
               } else if(Objects2.areEqual(name, "category_name")) {
                  loginInfo.url = reader.nextString();
               } else {
                  reader.skipValue();
               }

               return UnitObject.instance;
            }
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Passes checked exceptions (such as the reader's IOException) on unchanged.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
