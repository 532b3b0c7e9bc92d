/*
 * Reads lookup keys from the JSON in vodItem.cover, asks client.requestRaw for the item's episode
 * list, then asks client.fetchChildren for the first episode's file command. A missing key, an
 * empty list or an unusable command ends in null.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Looks up the playback command of a VOD item and returns its "http" address.
 **/
public final class MediaCommandParser implements JsonConverter {
    @Override
    public final String convert(PortalApiClient client, VodItem vodItem) throws JSONException {
        String details;
        final ServerResponse serverResponse;
        // cover must hold a JSON object, recognized by its leading '{'; blank optional fields
        // become null through trimToNull.
        if (vodItem != null && (details = vodItem.cover) != null && StringUtils.startsWithChar(details, '{')) {
            JSONObject detailsJson = new JSONObject(details);
            String id = detailsJson.optString("id");
            String m = AppUtils.trimToNull(detailsJson.optString("m"));
            String sn = AppUtils.trimToNull(detailsJson.optString("sn"));
            String ep = AppUtils.trimToNull(detailsJson.optString("ep"));
            serverResponse = new ServerResponse(id, m, sn, ep);
        } else {
            serverResponse = null;
        }
        if (serverResponse == null) {
            return null;
        }

        // All three response fields are required; any missing one returns null before a request is
        // made.
        final String serverUrl = (String) serverResponse.commonData;
        if (serverUrl == null) {
            return null;
        }

        final String rpcCode = (String) serverResponse.items;
        if (rpcCode == null) {
            return null;
        }

        final String encryptedEpisodeId = (String) serverResponse.sink;
        if (encryptedEpisodeId == null) {
            return null;
        }

        final String videoDetails =
            AppUtils.trimToNull(
                client.requestRaw(serverUrl, encryptedEpisodeId, rpcCode));


        // A null response is parsed as an empty object, and a "js" value that is not an object
        // counts as empty, so the lookup below finds no data.
        final Object js = new JSONObject(/* source= */videoDetails == null? "{}" : videoDetails).opt("js");
        final JSONObject videoData;
        if (js == null) {
            videoData = new JSONObject();
        } else if (!(js instanceof JSONObject)) {
            TaskDispatcher dispatcher = SettingsDefaults.defaultStyle;
            videoData = new JSONObject();
        } else {
            videoData = (JSONObject) js;
        }

        final JSONArray episodeIdList = videoData.optJSONArray("data");
        String finalCmd = null;
        if (episodeIdList != null && episodeIdList.length() > 0) {
            // Only the first entry of "data" is used; its id goes into the file path requested
            // below.
            final String episodeId = episodeIdList.optJSONObject(0).getString("id");

            final String command = client.fetchChildren(vodItem,
                "/media/file_" + episodeId + ".mpg");
            // A blank reply, or one holding an empty "cmd" value, is rejected.
            if (!StringUtils.isBlank(command)
                && !StringUtils.contains(command, "cmd\":\"\"", false)) {
                final JSONObject cmdJs = new JSONObject(command).optJSONObject("js");
                if (cmdJs != null) {
                    finalCmd = cmdJs.optString("cmd");
                    if (finalCmd != null) {
                        // A cmd that already starts with http is returned as it is.
                        if (kotlin.text.StringsKt.startsWith(finalCmd, "http", false)) {
                            return finalCmd;
                        } else {
                            // A command line: the address is the part after the space
                            if (StringUtils.containsChar(finalCmd, ' ')
                                && kotlin.text.StringsKt.startsWith(StringUtils.substringAfter(' ', finalCmd, finalCmd), "http", false)
                                && StringUtils.containsChar(finalCmd, '?')) {
                                return StringUtils.substringAfter(' ', finalCmd, finalCmd);
                            }
                        }
                    }
                }
            }
        }
        return null;
    }
}
