/*
 * Turns a VOD item into a playable URL. It fetches data through the portal client using the item's
 * subtitle and reads js.cmd from the JSON reply. It returns that command when it already starts
 * with http; in non-strict mode it also accepts a command with a space before the URL.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class UrlCommandParser implements JsonConverter {
    
    public final boolean strict;
    
    public UrlCommandParser(boolean strict) {
        this.strict = strict;
    }
    
    @Override
    public String convert(PortalApiClient receiver, VodItem item) throws JSONException {
        String text = item.subtitle;
        if (text == null)
            return null;
        
        String stringResponseForItem = receiver.fetchChildren(item, text);
        // An empty reply, or one whose cmd value is an empty string, leaves nothing to play.
        if (StringUtils.isEmpty(stringResponseForItem) || StringUtils.contains(stringResponseForItem, "cmd\":\"\"", false))
            return null;
        
        // Malformed JSON throws JSONException out of convert rather than returning null.
        JSONObject rootJson = new JSONObject(stringResponseForItem);
        JSONObject jsObject = rootJson.optJSONObject("js");
        if (jsObject == null)
            return null;
        
        String cmdString = jsObject.optString("cmd");
        if (cmdString != null) {
            // Case-sensitive, since the ignore-case argument is false.
            if (kotlin.text.StringsKt.startsWith(cmdString, "http", false)) {
                return cmdString;
            }
            
            if (!strict
                && !StringUtils.contains(cmdString, "://localhost", false)
                && StringUtils.contains(cmdString, " http", false)) {
                return StringUtils.substringAfter(' ', cmdString, cmdString);
            }
        }
        return null;
    }
}
