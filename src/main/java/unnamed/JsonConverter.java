/*
 * Turns a portal client and VOD item into a string; may throw JSONException.
 */
package unnamed;

import org.json.JSONException;

public interface JsonConverter {
   String convert(PortalApiClient portalApiClient, VodItem vodItem) throws JSONException;
}
