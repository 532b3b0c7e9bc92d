/*
 * A playlist source whose API host is chosen at run time. Candidate hosts come from a stored
 * comma-separated list, or from three DNS lookups of announceUrl once that list is older than
 * listExpiry. refreshIfStale probes candidates at most once per refreshDelay and stores the first
 * that responds. buildUrl and createRequest then combine that stored host, or defaultKey, with the
 * stored login and pass. canHandle requests login and pass for a given url and stores them, which
 * is what hasCredentials and getUri test. Check times are stored as seconds in settings attributes
 * and compared in milliseconds, with TaskUtils.retryDelay added to the current time.
 */
package unnamed;

import unnamed.ActivityNavigator.LoadContext;

import android.net.Uri;
import android.util.JsonReader;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public final class TrackerEndpointSource extends PlaylistSource {
   /**
    * The fallback host used whenever no endpoint is stored or picked.
    */
   public final String defaultKey;
   /**
    * The name passed to the DnsResolver2 lookups when the host list has to be rebuilt.
    */
   public final String announceUrl;
   /**
    * Added to the stored check time in refreshIfStale to decide when hosts are probed again.
    */
   public final long refreshDelay;
   /**
    * Added to the stored list time in getTrackers to decide when the cached host list is
    * discarded.
    */
   public final long listExpiry;

   @Override
   public final boolean canHandle(String url) {
      // A null url is rejected without any settings access or network call.
      if(url == null) {
         return false;
      } else {
         try {
            String endpointKey = this.settings.getAttr(ObfuscatedStrings.decode(4));
            String apiEndpoint = endpointKey;

            // Without a stored endpoint, a random host from getTrackers is used, falling back to
            // defaultKey when the list is empty. getTrackers may itself query DNS and save
            // settings.
            if(endpointKey == null) {
               ArrayList<String> trackers = this.getTrackers();
               
               kotlin.random.Random endpointPicker = kotlin.random.Random.Default;
               
               Object selectedEndpoint = trackers.isEmpty() ? null
                  : ListUtils.elementAt(endpointPicker.nextInt(trackers.size()), trackers);
               
               apiEndpoint = (String)selectedEndpoint;
               
               if(apiEndpoint == null) {
                  apiEndpoint = this.defaultKey;
               }
            }
            String requestUrl = StringTable40.decodeString(0) + apiEndpoint + StringTable41.decode(1) + url + StringTable42.getString(1);
            
            String responseBody = HttpUtils.fetchString(
               HttpUtils.instance,
               requestUrl,
               Collections.singletonMap(
                  StringDecoder20.decryptString(4),
                  StringTable43.decode(3)
               ),
               null,
               60
            );

            // Only a non-blank body starting with '{' is parsed; anything else falls through to
            // false.
            if(responseBody != null && !StringUtils.isBlank(responseBody)) {
               if(StringUtils.startsWithChar(responseBody, '{')) {
                  Map<String, String> jsonObject = JsonUtils.parseJsonToStringMap(responseBody);
                  
                  String responseLogin = AppUtils.trimToNull(
                     jsonObject.get(StringTable44.decodeString(0))
                  );
                  
                  String responsePass = AppUtils.trimToNull(
                     jsonObject.get(StringTable45.decode(0))
                  );

                  // login and pass are set only when both response values survive trimToNull.
                  if(responseLogin != null && responsePass != null) {
                     this.settings.login = responseLogin;
                     this.settings.pass = responsePass;
                     
                     String responseHost = jsonObject.get(StringDecoder10.decode(2));
                     
                     // A host in the response becomes the stored endpoint and the check time is
                     // set to now, so refreshIfStale skips probing until refreshDelay has passed.
                     if(responseHost != null) {
                        this.settings.setAttr(ObfuscatedStrings.decode(4), responseHost);
                        
                        String currentTimeMs = String.valueOf(
                           (int)((System.currentTimeMillis() + TaskUtils.retryDelay) / 1000L)
                        );
                        
                        this.settings.setAttr(StringTable38.decodeString(1), currentTimeMs);
                     }

                     // true is returned even when the response had no host; only login and pass
                     // are required.
                     return true;
                  }
               }
            }
         } catch(Exception e) {
            TaskUtils.logError(e, null);
         }

         return false;
      }
   }

   public final UrlBuilder createRequest() {
      // Re-check the endpoint if the last check is too old
      this.refreshIfStale();

      // Get cached endpoint or use default
      String apiEndpoint = this.settings.getAttr(ObfuscatedStrings.decode(4));
      
      // When no endpoint is stored, including after refreshIfStale found no working host,
      // defaultKey is used.
      String selectedEndpoint = apiEndpoint != null ? apiEndpoint : this.defaultKey;

      String responseLogin = this.settings.login;

      String responsePass = this.settings.pass;

      // The URL has the same shape as buildUrl's but uses different decoded pieces between and
      // after the credentials.
      String url = StringTable40.decodeString(0) + selectedEndpoint + StringTable51.decode(0) + responseLogin + StringTable16.getString(3) + responsePass + StringDecoder23.decodeString(4);
      
      return UrlBuilder.UrlFactory.createUrlFlagged(6, url);
   }
   
   public TrackerEndpointSource() {
      super(null, null, null, 15);
      this.defaultKey = StringTable39.decode(3);
      this.announceUrl = PlainStrings.decode(3);
      this.refreshDelay = AppUtils.daysToMillis(1);
      this.listExpiry = AppUtils.hoursToMillis(12);
   }

   @Override
   public final Uri getUri() {
      // Without both credentials there is no URI, and refreshIfStale is not run.
      if(this.settings.login != null && this.settings.pass != null) {
         // Re-check the endpoint if the last check is too old
         this.refreshIfStale();
         String apiEndpoint = this.settings.getAttr(ObfuscatedStrings.decode(4));

         return Uri.parse(this.buildUrl(apiEndpoint == null ? this.defaultKey : apiEndpoint));
      }
      return null;
   }

   @Override
   public final ProviderAttrSink getEpgSource() {
      List<String> urlParts = Arrays.asList(new String[]{
         StringTable48.decode(1),
         StringTable49.decodeEntry(0)
      });

      return new ProviderAttrSink(
         urlParts,
         0,
         new DispatchFunction7(0, this)
      );
   }

   @Override
   public final List<VodItem> fetchItems(VodItem category, LoadContext loadContext) throws IOException {
      // Each load calls createRequest first, which may run refreshIfStale and its network probes
      // before any items are fetched.
      return new OtvLoader(this.settings, loadContext, null, 12).load(this.createRequest(), null);
   }

   @Override
   public final boolean handleAction(ValueStore task, LoadContext context) throws IOException {
      // The loader's result is discarded; true is returned unless load throws.
      new OtvLoader(this.settings, context, task, 8).load(this.createRequest(), null);
      return true;
   }

   @Override
   public final boolean hasCredentials() {
      return this.settings.login != null && this.settings.pass != null;
   }

   // Builds the API URL with login and password
   public final String buildUrl(String apiEndpoint) {
      String login = this.settings.login;
      String passOrCode = this.settings.pass;
      // refreshIfStale uses this to probe candidate hosts, and getUri uses it for the stored host.
      return StringTable40.decodeString(0) + apiEndpoint + OffsetTextReader.readText(3) + login + StringTable16.getString(3) + passOrCode + StringTable50.decode(3);
   }

   // Loads the endpoint list; the stored list is reused while younger than listExpiry
   public final ArrayList<String> getTrackers() {
      String cachedAttr = this.settings.getAttr(StringTable47.getString(1));
      Number cachedTimestamp = null;

      if(cachedAttr != null) {
         cachedTimestamp = NumberParser.parseNumber(10, cachedAttr);
      }

      // Stored seconds become milliseconds, so a stored 1000 becomes 1,000,000 ms. A missing or
      // unparseable value gives 0, which makes the list count as expired.
      long timestamp = cachedTimestamp != null ? (long)(cachedTimestamp.doubleValue() * 1000.0) : 0L;
      
      if(timestamp + this.listExpiry >= System.currentTimeMillis() + TaskUtils.retryDelay) {
         String responseLogin = AppUtils.trimToNull(
            this.settings.getAttr(StringTable23.decode(3))
         );
         
         // A missing or blank stored list falls through to DNS even when its timestamp is still
         // fresh.
         if(responseLogin != null) {
            Iterable<String> trackers = (Iterable<String>)StringUtils.split(
               responseLogin,
               new char[]{','},
               0,
               6
            );
            
            ArrayList<String> trackerUrls = new ArrayList<>();

            for(String tracker : trackers) {
               trackerUrls.add(StringUtils.trimSpaces(tracker).toString());
            }

            return trackerUrls;
         }
      }

      ArrayList<String> trackers = new ArrayList<>();
      // The three lookups run in order (https, sec, udp) on the same name. Their results are
      // merged into an insertion-ordered set, so a host returned by several lookups appears once.
      List<DnsResolver2.DnsSource> sources = Arrays.asList(new DnsResolver2.DnsSource[]{new DnsResolver2.DnsSource("https"), new DnsResolver2.DnsSource("sec"), new DnsResolver2.DnsSource("udp")});
      LinkedHashSet<String> trackerUrls = new LinkedHashSet<>();
      Exception lastError = null;

      for(DnsResolver2.DnsSource source : sources) {
         try {
            Collection response = (Collection)(source.name.equals("https")
               ? DnsResolver2.queryDnsSources(this.announceUrl)
               : (source.name.equals("sec")
                  ? DnsResolver2.resolveRecords(this.announceUrl)
                  : (source.name.equals("udp")
                     ? DnsResolver2.resolveRecordsFallback(this.announceUrl)
                     : EmptyList.instance)));

            trackerUrls.addAll(response);
         } catch(Exception e) {
            // A failing lookup does not stop the others; only the most recent exception is kept.
            lastError = e;
         }
      }

      // The error is rethrown only when no lookup returned anything and at least one failed. If
      // all lookups succeed with nothing, an empty list is returned.
      if(trackerUrls.isEmpty() && lastError != null) {
         throw sneakyThrow(lastError);
      } else {
         for(String url : (Iterable<String>)ListUtils.copySet(trackerUrls)) {
            try {
               JsonReader reader = JsonUtils.createLenientReader(url);

               try {
                  parse: {
                     try {
                        // peek separates an empty input, which raises EOFException and is skipped,
                        // from content that must be an array.
                        reader.peek();
                     } catch(EOFException e) {
                        // Empty response, nothing to read
                        break parse;
                     }

                     reader.beginArray();

                     while(reader.hasNext()) {
                        // FieldCollector appends into the shared trackers list for each array
                        // element.
                        JsonUtils.forEachField(reader, new FieldCollector(trackers, 2, reader));
                        UnitObject result = UnitObject.instance;
                     }

                     reader.endArray();
                  }
               } catch(Throwable t) {
                  // On an error, the reader is closed with that error passed along and the error
                  // rethrown. The outer catch then logs it and continues with the next result.
                  try {
                     throw t;
                  } finally {
                     kotlin.io.CloseableKt.closeFinally(reader, t);
                  }
               }

               // On success the reader is closed here instead.
               reader.close();
            } catch(Exception e) {
               // A bad result is logged, and the remaining results are still parsed.
               TaskUtils.logError(e, null);
            }
         }

         // Only a non-empty result is stored, together with the current time. An empty result
         // leaves the old list and timestamp as they were, so the next call queries DNS again.
         if(!trackers.isEmpty()) {
            this.settings.setAttr(StringTable23.decode(3), ListUtils.join(trackers, OffsetTextReader.readText(2), null, null, null, 62));
            String now = String.valueOf((int)((System.currentTimeMillis() + TaskUtils.retryDelay) / 1000L));
            this.settings.setAttr(StringTable47.getString(1), now);
            this.saveSettings();
         }

         return trackers;
      }
   }

   // Picks a working endpoint once the last check is older than refreshDelay
   public final void refreshIfStale() {
      String selectedEndpoint = this.settings.getAttr(ObfuscatedStrings.decode(4));
      String timestampStr = this.settings.getAttr(StringTable38.decodeString(1));
      Number timestamp = timestampStr != null ? NumberParser.parseNumber(10, timestampStr) : null;
      
      // The endpoint is stale when stored seconds × 1000 + refreshDelay is below now + retryDelay.
      // A missing timestamp counts as 0 and forces a check.
      if((timestamp != null ? (long)(timestamp.doubleValue() * 1000.0) : 0L) + this.refreshDelay < System.currentTimeMillis() + TaskUtils.retryDelay) {
         // Clearing the endpoint and stamping the time before probing means that a round in which
         // no host works is not retried until refreshDelay passes. createRequest falls back to
         // defaultKey in the meantime.
         this.saveEndpoint(null);
         // The list is copied before shuffling so the list returned by getTrackers is not
         // reordered; hosts are then probed in random order.
         List<String> trackers = ListUtils.copy(this.getTrackers());
         Collections.shuffle(trackers);

         for(String host : trackers) {
            StringBuilder checkUrl = new StringBuilder(StringTable40.decodeString(0));
            checkUrl.append(host);
            checkUrl.append(StringTable210.decode(0));
            checkUrl.append(this.settings.login);
            checkUrl.append(StringTable16.getString(3));
            checkUrl.append(this.settings.pass);
            checkUrl.append(StringDecoder21.decode(4));
            // Exceptions from this fetch are logged and the next host is tried.
            Map jsonObject;
            try {
               String response = HttpUtils.fetchString(HttpUtils.instance, checkUrl.toString(), null, null, 62);
               jsonObject = JsonUtils.parseJsonToStringMap(response);
            } catch(Exception e) {
               TaskUtils.logError(e, null);
               continue;
            }
            String providedHost = (String)jsonObject.get(StringDecoder10.decode(2));
            // A host returned by the check replaces the candidate unless it equals the endpoint
            // stored before this refresh; in that case the candidate is probed as is.
            if(providedHost != null) {
               if(providedHost.equals(selectedEndpoint)) {
                  providedHost = null;
               }

               if(providedHost != null) {
                  host = providedHost;
               }
            }

            FlagHolder endpointWorks = new FlagHolder();
            FlagHolder health = new FlagHolder();
            HttpUtils.fetchWithCallbacks(HttpUtils.instance, this.buildUrl(host), null, false, new FlagCallback(0, health), null, null, null, new FlagCallback2(6, endpointWorks), 118);
            // Either callback flag being set counts as a working host.
            if(endpointWorks.value || health.value) {
               // The first working host is stored and probing stops. If none works, the endpoint
               // stays cleared from the start of the refresh.
               this.saveEndpoint(host);
               return;
            }
         }
      }
   }

   // Store endpoint and last-checked timestamp
   public final void saveEndpoint(String endpoint) {
      // A null endpoint clears the stored host while still stamping the check time.
      this.settings.setAttr(ObfuscatedStrings.decode(4), endpoint);
      String currentTimeSeconds = String.valueOf((int)((System.currentTimeMillis() + TaskUtils.retryDelay) / 1000L));
      this.settings.setAttr(StringTable38.decodeString(1), currentTimeSeconds);
      this.saveSettings();
   }

   // Throws a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
