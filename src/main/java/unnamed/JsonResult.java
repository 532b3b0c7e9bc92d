package unnamed;

import android.os.Bundle;

/** The JSON text gathered from several results, with the extras of the request it answers. */
public final class JsonResult {
    public final Bundle extras;
    public final String json;

    public JsonResult(Bundle extras, String json) {
        this.extras = extras;
        this.json = json;
    }
}
