/*
 * Holds a name and a JSONObject in final fields, stored as given with no copying or null checks.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonPayload {
  public final JSONObject json;

  public final String name;

  public JsonPayload(String paramString, JSONObject paramJSONObject) {
    this.name = paramString;
    this.json = paramJSONObject;
  }
}
