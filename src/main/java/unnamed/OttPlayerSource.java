/*
 * Loads an M3U channel list from the configured address, fetches per-channel guide data as JSON
 * from baseUrl, and builds archive playback addresses. The base-class settings supply url, token
 * and the enabled flag. The public fields seekable, archiveDays, baseUrl and playlistUrl are set
 * from outside and read by the query methods. Logo and stream addresses carry a {KEY} placeholder
 * that is replaced by the token each time it is used. applyFilters and getPlaybackUrl work on the
 * Channel objects, reading their epgId, channelKey and logo.
 */
package unnamed;

import android.net.Uri;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class OttPlayerSource extends unnamed.BaseProvider {
   public boolean seekable;
   public int archiveDays;
   public String baseUrl;
   public String extraUrl;
   public String playlistUrl;
   @Override
   public double getScore() {
      // archiveDays, widened to double, serves as the score.
      return archiveDays;
   }

   @Override
   public boolean hasCredentials() {
      // Both the address and the token are needed; if either is null, there are no credentials.
      return settings.url != null && settings.token != null;
   }

   @Override
   public boolean hasScore() {
      return seekable;
   }

   @Override
   public boolean hasEpgUrl() {
      return baseUrl != null;
   }

   @Override
   public List<Channel> loadChannels() {
      try {
         unnamed.HttpUtils httpUtils = unnamed.HttpUtils.instance;
         String url = settings.url;
         if(url != null) {
            String url2 = UrlBuilder.UrlFactory.normalizeUrl(url, false);
            Uri parsed = Uri.parse(url2);
            // A bare address gets the default playlist path appended
            url2 = String.valueOf(parsed.getQuery() == null && parsed.getFragment() == null
                    && (parsed.getPath() == null || parsed.getPath().length() < 2)
                    ? parsed.buildUpon().appendPath("ottplayer").appendPath("playlist.m3u").build() : parsed);
            // The fetch passes null for both middle arguments and 62 as the last; a null body
            // falls through to the empty list at the end.
            String fetched = HttpUtils.fetchString(httpUtils, url2, null, null, 62);
            if(fetched != null) {
                List ret;
                // Only a body that starts with #EXTM3U after trimming is read as a playlist; any
                // other reply gives an empty list rather than null.
                if(fetched.trim().startsWith("#EXTM3U")) {
                    HashMap ident_chan = new HashMap();
                    ret = new ArrayList<Channel>();
                    // ret and the ident_chan map go to ChannelParserFunction, so whatever it
                    // collects is what this method returns; the parser object itself is not kept.
                    new ChannelTextParser(new BufferedReader(new StringReader(fetched)), new unnamed.EpgRelationResolver(new ProviderCallback(5,this) ,new unnamed.ChannelParserFunction(this ,ident_chan ,ret ,0 ), 10));
                } else {
                    ret = new ArrayList<Channel>();
                }

                return ret;
            }
         }
      } catch(Exception e) {
          // Any exception is logged, and the method still returns an empty list instead of
          // throwing.
          unnamed.TaskUtils.logError(e,null);
      }

      return new ArrayList<Channel>();
   }

   @Override
   public int getStartPage() {
      return 3;
   }

   @Override
   public List<String> getCategoryNames(unnamed.SessionState session) {
      String playlist = playlistUrl;
      if(playlist == null) {
         // With no playlistUrl there are no categories; otherwise it is the only category name.
         return EmptyList.INSTANCE;
      }
      return Collections.singletonList(playlist);
   }

   @Override
   public String getTitle(Channel channel) {
      String channel_logo_url = channel.logo;
      if(channel_logo_url == null) {
         return null;
      }
      String token = settings.token;
      // The last argument, true, makes the {KEY} match ignore case; a null token replaces the
      // placeholder with an empty string.
      return kotlin.text.StringsKt.replace(channel_logo_url, "{KEY}", token == null ? "" : token, true);

   }

   @Override
   public String getPlaybackUrl(Channel channel, ListItem program, int offset_s) {
       String channel_logo_url = channel.logo;
       if(channel_logo_url != null) {
           String token = settings.token;
           channel_logo_url = kotlin.text.StringsKt.replace(channel_logo_url, "{KEY}", token == null ? "" : token, true);
       }
       Uri playback_uri = Uri.parse(channel_logo_url);
       // archive is the program start plus offset_s. archive_end adds to that the program
       // duration, clamped between minutesToMillis(120)/1000 and minutesToMillis(180)/1000. A
       // short program therefore still gets the lower window, and a long one is cut at the upper.
       return playback_uri.buildUpon().
               appendQueryParameter("archive", String.valueOf(program.getStart() + (long)offset_s)).
               appendQueryParameter("archive_end",
                       String.valueOf((long)offset_s + program.getStart() + Math.min(Math.max((int)(AppUtils.minutesToMillis(120) / 1000L), ((Number)program.getDuration()).longValue()), (int)(AppUtils.minutesToMillis(180) / 1000L)))).
               toString();

   }

   @Override
   public void applyFilters(final List channels , final SessionState zone , final EpgCallback callback) {
       final String baseUrl = this.baseUrl;
       if(baseUrl != null) {
           ArrayList filtered_channels = new ArrayList();
           Iterator iterator = ((Iterable)channels).iterator();
           ArrayList valid_channels = new ArrayList();
           while(iterator.hasNext()) {
               Object element = iterator.next();
               Channel channel = (Channel)element;
               // Channels without an epgId have no guide address and are dropped before any
               // request is made.
               if(channel.epgId != null) {
                   valid_channels.add(element);
               }
           }
           iterator = ((Iterable)valid_channels).iterator();
           unnamed.HttpUtils httpUtils = unnamed.HttpUtils.instance;

          while(iterator.hasNext()) {
              final Channel channel = (Channel)iterator.next();
              // The enabled flag is checked before each channel, so turning it off stops the
              // remaining requests; channels already delivered are not undone.
              if(!this.settings.enabled) {
                  return;
              }

              try {
                  // The same list instance is cleared, refilled and handed to the callback for
                  // every channel, so a callback that keeps the reference sees it change.
                  filtered_channels.clear();
                  final String rightpath = Uri.parse(baseUrl).buildUpon().appendPath("channel").appendPath(channel.epgId).toString();
                  final String fetched = HttpUtils.fetchString(httpUtils, rightpath ,null,null,62);
                  if(fetched != null) {
                      JSONObject json = new JSONObject(fetched);
                      Iterator it = json.keys();

                      while(it.hasNext()) {
                          // Each top-level value that is a JSON object describes one program; its
                          // key is not used, and values that are not objects are skipped.
                          JSONObject epg = json.optJSONObject((String)it.next());
                          if(epg != null) {
                              String title = epg.optString("name");
                              if(title != null) {
                                  int start = epg.optInt("time", 0);
                                  int milemediat = epg.optInt("time_to", 0);
                                  // When time_to is missing or zero, the end is start plus
                                  // duration; for example, time 1000 and duration 1800 give an end
                                  // of 2800.
                                  if(milemediat == 0) {
                                      milemediat = epg.optInt("duration", 0) + start;
                                  }

                                  String desc = epg.optString("descr");
                                  // Entries with a zero start or end are skipped; seconds become
                                  // milliseconds, so the example above becomes 1,000,000 to
                                  // 2,800,000.
                                  if(start != 0 && milemediat != 0) {
                                      ProgramEntry program = new ProgramEntry((long)start * 1000L, (long)milemediat * 1000L,channel.channelKey);
                                      program.title = title;
                                      program.summary = desc;
                                      filtered_channels.add(program);

                                  }
                              }
                          }
                      }

                      callback.deliver(channel ,filtered_channels);
                  }
              } catch(Exception e) {
                  // a channel whose guide cannot be loaded is skipped
              }
          }
       }

   }
}
