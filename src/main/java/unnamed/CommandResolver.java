/*
 * Resolves a playable command for a VOD item whose cover holds a JSON object, and stores it in the
 * item's subtitle. The cover's id, m, sn and ep fields are wrapped in a ServerResponse. Its
 * payload is sent through requestRaw, and the reply's js.data array is scanned for the first entry
 * whose cmd contains "://". That entry's command is cut at its first space. If it has no '?', a
 * second fetchChildren call for /media/file_<id>.mpg may swap in an http command. Null is returned
 * when the cover isn't JSON, the reply has no usable data, or no entry matches.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CommandResolver implements JsonConverter {
    @Override // unnamed.JsonConverter
    public final String convert(PortalApiClient portalApiClient, VodItem vodItem) throws JSONException {
        String str3 = null;
        String str2;
        ServerResponse serverResponse;
        // Only a cover starting with '{' is parsed. The m, sn and ep fields are trimmed to null
        // when blank, and id is kept as optString returns it.
        if (vodItem != null && (str2 = vodItem.cover) != null && StringUtils.startsWith(str2, '{')) {
            JSONObject jSONObject = new JSONObject(str2);
            String strOptString = jSONObject.optString("id");
            String strOptString2 = AppUtils.trimToNull(jSONObject.optString("m"));
            String strOptString3 = AppUtils.trimToNull(jSONObject.optString("sn"));
            String strOptString4 = AppUtils.trimToNull(jSONObject.optString("ep"));
            serverResponse = new ServerResponse(strOptString, strOptString2, strOptString3, strOptString4);
        } else {
            serverResponse = null;
        }
        if (serverResponse != null) {
            String strRequestRaw = AppUtils.trimToNull(portalApiClient.requestRaw((String) serverResponse.payload, null, null));
            String emptyJson = "{}";
            // A null or blank reply becomes "{}", which yields no data array, so the method falls
            // through to return null.
            String response = strRequestRaw == null ? "{}" : strRequestRaw;
            Object objOpt = new JSONObject(response).opt("js");
            JSONObject jSONObject2;
            // A missing js value and a js value that isn't an object both become an empty object,
            // so optJSONArray then returns null.
            if (objOpt == null) {
                jSONObject2 = new JSONObject();
            } else if (!(objOpt instanceof JSONObject)) {
                SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
                jSONObject2 = new JSONObject();
            } else {
                jSONObject2 = (JSONObject) objOpt;
            }
            JSONArray jSONArrayOptJSONArray = jSONObject2.optJSONArray("data");
            if (jSONArrayOptJSONArray != null) {
                int length = jSONArrayOptJSONArray.length();
                int i = 0;
                while (i < length) {
                    JSONObject jSONObject3 = jSONArrayOptJSONArray.getJSONObject(i);
                    String cmd = jSONObject3.optString("cmd");
                    // Entries without "://" are skipped. The loop returns from inside, so only the
                    // first matching entry is ever used.
                    if (cmd == null || !StringUtils.contains(cmd, "://", false)) {
                        i++;
                        continue;
                    }
                    String str = StringUtils.substringBefore(' ', cmd, cmd);
                    if (!StringUtils.containsChar(cmd, '?')) {
                        String strFetchChildren = portalApiClient.fetchChildren(vodItem, "/media/file_" + jSONObject3.getInt("id") + ".mpg");
                        // A second reply lacking the cmd":" marker is treated as null and then as
                        // "{}", which leaves the entry's own command in place.
                        String strTrimToNull = AppUtils.trimToNull(StringUtils.contains(strFetchChildren, "cmd\":\"", false) ? strFetchChildren : str3);
                        String fileResponse = strTrimToNull != null ? strTrimToNull : emptyJson;
                        Object objOpt2 = new JSONObject(fileResponse).opt("js");
                        JSONObject jSONObject5;
                        if (objOpt2 == null) {
                            jSONObject5 = new JSONObject();
                        } else if (!(objOpt2 instanceof JSONObject)) {
                            SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
                            jSONObject5 = new JSONObject();
                        } else {
                            jSONObject5 = (JSONObject) objOpt2;
                        }
                        String strOptString5 = jSONObject5.optString("cmd");
                        // The fetched command replaces the entry's command only when its text
                        // before the first space begins with "http".
                        if (strOptString5 != null && kotlin.text.StringsKt.startsWith(StringUtils.substringBefore(' ', strOptString5, strOptString5), "http", false)) {
                            str = StringUtils.substringBefore(' ', strOptString5, strOptString5);
                        }
                    }
                    // The item is mutated as well as returned. The item is non-null here, because
                    // serverResponse is only built from a non-null item.
                    vodItem.subtitle = str;
                    return str;
                }
            }
        }
        return null;
    }
}
