/*
 * Converts one asynchronous result by kind: kind 0 takes a string response and any other kind
 * takes a Bundle, and both return a future.
 */
package unnamed;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseMapper implements Converter3 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ResponseMapper(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // unnamed.Converter3
    public final ListenableFuture2 convert(Object obj) throws JSONException {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                BooleanFlagDefinition parserFlag = FlagKeys.RESPONSE_PARSER_ENABLED;
                // Parsing happens only when the RESPONSE_PARSER_ENABLED flag is on, a parser is
                // set and it supports the argument string; in every other case the raw string
                // comes back in an already completed future.
                if (((Boolean) StoreHolder.INSTANCE.tertiaryStore.get(FlagKeys.RESPONSE_PARSER_ENABLED)).booleanValue()) {
                    ResponseParser responseParser = (ResponseParser) this.target;
                    if (responseParser != null && ResponseParser.supports((String) this.argument)) {
                        return responseParser.parse(str, ServiceContainer.instance.executor);
                    }
                }
                return FutureUtils.immediateFuture(str);
            default:
                Bundle bundle = (Bundle) obj;
                // The Bundle is turned into JSON and passed, together with the launch options and
                // false, to the signal collector.
                JSONObject json = ServiceContainer.instance.bundleConverter.toJson(bundle);
                LaunchInfo launchInfo = (LaunchInfo) this.argument;
                return ((SignalCollector) this.target).collectSignals(json, launchInfo.options, false);
        }
    }
}
