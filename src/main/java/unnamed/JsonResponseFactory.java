/*
 * Parses a response by having the Config2 build an AdResponse from the string and JSON, then wraps
 * that response with a new DelegatingAdListener and the original string.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonResponseFactory implements JsonParser
{
    public final Config2 loader;
    
    public JsonResponseFactory(final Config2 loader) {
        this.loader = loader;
    }
    
    @Override
    public final AdCallbackHolder parse(final String s, final JSONObject jsonObject) throws WrappedFailureException {
        AdResponse response = this.loader.create(s, jsonObject);
        DelegatingAdListener listener = new DelegatingAdListener();
        return new AdCallbackHolder(response, listener, s);
    }
}
