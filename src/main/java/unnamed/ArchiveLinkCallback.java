/*
 * Called with one page as a JSONArray, it stops at the first archived entry whose interval holds
 * time, asks the portal for a link to that entry's id, keeps the link in result.value and returns
 * FALSE. A page with no such entry returns TRUE and leaves result as it was.
 */
package unnamed;

import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Looks through one page of a channel's day of programmes on the portal for the archived one that
 * runs at the given time, and asks the portal for its playback link, which it keeps in the holder.
 */
public final class ArchiveLinkCallback implements KtFunction1<Object, Object> {
    public final long time;
    public final StreamCatalogProvider provider;
    public final Holder result;

    public ArchiveLinkCallback(long time, StreamCatalogProvider provider, Holder result) {
        this.time = time;
        this.provider = provider;
        this.result = result;
    }

    @Override
    public final Object invoke(Object page) {
        JSONArray array = (JSONArray) page;
        for (int i = 0; i < array.length(); i++) {
            JSONObject programme = array.optJSONObject(i);
            // optInt gives 0 for a missing flag, so entries without mark_archive are skipped as
            // well.
            if (programme == null || programme.optInt("mark_archive") != 1) {
                continue;
            }
            // The portal's timestamps are in seconds and are scaled to milliseconds to match time.
            // The stop is exclusive: with start 100 and stop 200, a time of 200000 belongs to the
            // next entry.
            long start = programme.optLong("start_timestamp") * 1000L;
            long stop = programme.optLong("stop_timestamp") * 1000L;
            if (start <= time && time < stop) {
                LinkedHashMap<String, String> params = new LinkedHashMap<>();
                params.put("type", "tv_archive");
                params.put("action", "create_link");
                params.put("cmd", "auto /media/" + programme.optString("id") + ".mpg");
                PortalApiClient api = (PortalApiClient) provider.lazyApi.getValue();
                Object js = PortalApiClient.js(PortalApiClient.request(api, params, false, false, null, true, 0));
                String cmd = js instanceof JSONObject ? AppUtils.trimToNull(((JSONObject) js).optString("cmd")) : null;
                if (cmd != null) {
                    int space = cmd.indexOf(' ');
                    // Unless the link starts with http, everything up to the first space is
                    // dropped, so "a b c" becomes "b c".
                    result.value = space >= 0 && !cmd.startsWith("http") ? cmd.substring(space + 1) : cmd;
                }
                // FALSE is returned even when no link came back, so the first matching entry ends
                // the search.
                return Boolean.FALSE;
            }
        }
        return Boolean.TRUE;
    }
}
