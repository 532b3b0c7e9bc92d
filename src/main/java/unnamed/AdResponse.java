/*
 * Reads one JSON object from a streaming JsonReader and keeps it whole, along with three optional
 * ad fields taken from it; any of the three that is absent stays null.
 */
package unnamed;

import android.util.JsonReader;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdResponse {
  public final String adBaseUrl;
  public final JSONObject adJson;
  public final String adHtml;

  public final JSONObject response;

  public AdResponse(JsonReader reader) throws IllegalStateException, IOException, JSONException, NumberFormatException {
    this.response = ClockSource.readObject(reader);
    this.adHtml = this.response.optString("ad_html", null);
    this.adBaseUrl = this.response.optString("ad_base_url", null);
    this.adJson = this.response.optJSONObject("ad_json");
  }
}
