/*
 * Connects a JSON callback to a result holder. A JSON body is mapped and stored as the value,
 * while a string response is stored as an Error2 failure. The lock is released in finally, so it
 * happens once per call on every path, including when mapping throws.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonResponseCallback implements JsonCallback {
    public final ResultCallback2 result;
    public final ReleaseOnceLock callback;
    public final ResponseMapper mapper;

    public JsonResponseCallback(ResponseMapper mapper, ReleaseOnceLock callback, ResultCallback2 result) {
        this.mapper = mapper;
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final void onJsonResponse(JSONObject json) {
        ReleaseOnceLock callback = this.callback;
        ResultCallback2 result = this.result;

        try {
            Mapper2 parser = (Mapper2) mapper.delegate;
            // A JSONException from mapping becomes the result's exception; an
            // IllegalStateException is dropped, and this call then leaves the result untouched.
            Object value = parser.map(json);
            result.set(value);
        } catch (IllegalStateException ignored) {
        } catch (JSONException e) {
            result.setException(e);
        } finally {
            callback.release();
        }
    }

    @Override
    public final void onStringResponse(String message) {
        ReleaseOnceLock callback = this.callback;
        ResultCallback2 result = this.result;

        try {
            Error2 error;
            // A null message uses the Error2 constructor that takes no arguments.
            if (message == null) {
                error = new Error2();
            } else {
                error = new Error2(message);
            }
            result.setException(error);
        } catch (IllegalStateException ignored) {
        } finally {
            callback.release();
        }
    }
}
