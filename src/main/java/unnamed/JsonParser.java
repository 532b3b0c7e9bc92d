package unnamed;

import org.json.JSONObject;

public interface JsonParser {
    /** Parses the given string and JSON object into a result. */
    AdCallbackHolder parse(String input, JSONObject json) throws WrappedFailureException;
}
