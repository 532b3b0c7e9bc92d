package unnamed;

import org.json.JSONException;

/** Handles a JSON value on its way (such as ad request signals to be logged) and hands on the result. */
public interface JsonTransform {
    Object logSignals(Object value) throws JSONException;
}
