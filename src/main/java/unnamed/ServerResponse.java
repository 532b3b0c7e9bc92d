/*
 * Holds one object whose fields mean different things depending on the constructor used. The
 * JsonReader constructor, reached through parse, fills payload with parsed actions, items with ad
 * configs and commonData with AdRequestMetadata. The token constructor sets up a logger in
 * commonData and a synchronized list in items, and leaves sink null until something assigns it.
 * addItem, nextRequestId and sendText cast items, sink and commonData to the types that path
 * needs.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.JsonReader;
import android.util.Log;

import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerResponse {
    public final Serializable payload;
    public final Object items;
    public Object sink;
    /** Holds the parser the native ad loader hands this response (NativeAdListener). */
    public Object parserHolder = new ParserHolder();
    public final Object commonData;

    /**
     * Streams the top-level object once. Only "responses" and "actions" are read and every other
     * key is skipped, so unknown fields do not break parsing.
     */
    public ServerResponse(JsonReader reader, LaunchInfo launchInfo)
            throws IllegalStateException, IOException, JSONException, NumberFormatException, AssertionError {
        List<ClockSource> adConfigs = Collections.EMPTY_LIST;
        AdRequestMetadata preNormalizeAdResponse = null;
        ArrayList<JsonPayload> actions = new ArrayList<>();
        this.sink = launchInfo;
        BooleanFlagDefinition flag = FlagKeys.PARSE_TIMING_ENABLED;
        // Timing marks are written only when the flag is on and the launch info has an extras
        // Bundle; otherwise parsing leaves no trace.
        if (((Boolean) StoreHolder.INSTANCE.tertiaryStore.read(flag)) && launchInfo != null) {
            Bundle bundle = launchInfo.extras;
            if (bundle != null) {
                BundleEvents.record(App.instance.clock, bundle, "server-response-parse-start");
            }
        }
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if ("responses".equals(name)) {
                reader.beginArray();
                // Only the first element of the responses array is read, and endArray must then
                // find the array's end, so the array must hold exactly one object.
                reader.beginObject();
                while (reader.hasNext()) {
                    String key = reader.nextName();
                    if ("ad_configs".equals(key)) {
                        adConfigs = new ArrayList<>();
                        reader.beginArray();
                        while (reader.hasNext()) {
                            adConfigs.add(new ClockSource(reader));
                        }
                        reader.endArray();
                    } else if (key.equals("common")) {
                        preNormalizeAdResponse = new AdRequestMetadata(reader);
                        // The normalization start and end times come from the AdRequestMetadata
                        // just built, so they can be stored only after "common" is parsed.
                        BooleanFlagDefinition flag2 = FlagKeys.NORMALIZE_TIMING_ENABLED;
                        if (((Boolean) StoreHolder.INSTANCE.tertiaryStore.read(flag2)) && launchInfo != null) {
                            Bundle bundle = launchInfo.extras;
                            if (bundle != null) {
                                bundle.putLong("normalize-ad-response-start", preNormalizeAdResponse.normalizationStart);
                                bundle.putLong("normalize-ad-response-end", preNormalizeAdResponse.normalizationEnd);
                            }
                        }
                    } else {
                        reader.skipValue();
                    }
                }
                reader.endObject();
                reader.endArray();
                continue;
            }
            if (name.equals("actions")) {
                reader.beginArray();
                while (reader.hasNext()) {
                    reader.beginObject();
                    String actionType = null;
                    JSONObject info = null;
                    while (reader.hasNext()) {
                        String key = reader.nextName();
                        if ("name".equals(key)) {
                            actionType = reader.nextString();
                        } else if ("info".equals(key)) {
                            info = ClockSource.readObject(reader);
                        } else {
                            reader.skipValue();
                        }
                    }
                    // An action without a "name" is dropped, while one without "info" is kept with
                    // a null JSONObject.
                    if (actionType != null) {
                        actions.add(new JsonPayload(actionType, info));
                    }
                    reader.endObject();
                }
                reader.endArray();
            } else {
                reader.skipValue();
            }
        }
        this.payload = actions;
        this.items = adConfigs;
        // A response with no "common" key still gets metadata parsed from an empty object, so
        // commonData is never null after this constructor.
        if (preNormalizeAdResponse == null) {
            preNormalizeAdResponse = new AdRequestMetadata(
                    new JsonReader(new StringReader("{}")));
        }
        this.commonData = preNormalizeAdResponse;
    }

    public ServerResponse(String adConfigs, String gameId, String fbid, String appId) {
        this.payload = adConfigs;
        this.commonData = gameId;
        this.sink = fbid;
        this.items = appId;
    }

    /**
     * The token is checked first, so an empty token fails before any field is set.
     */
    public ServerResponse(String token) {
        Checks.checkNotEmpty(token);
        this.payload = token;
        this.commonData = new PrefixedLogger("MediaControlChannel");
        String str = null;
        if (!TextUtils.isEmpty(null)) {
            ((PrefixedLogger) this.commonData).messagePrefix = !TextUtils
                    .isEmpty(null) ? "[null] " : str;
        }
        this.items = Collections.synchronizedList(new ArrayList());
    }

    /**
     * Each listed parse failure is wrapped in WrappedException, and the Reader is closed quietly
     * whether parsing succeeds or fails.
     */
    public static ServerResponse parse(Reader in, LaunchInfo launchInfo) throws WrappedException {
        try {
            return new ServerResponse(new JsonReader(in), launchInfo);
        } catch (IOException | IllegalStateException | JSONException
                 | NumberFormatException | AssertionError e) {
            throw new WrappedException("unable to parse ServerResponse", e);
        } finally {
            com.google.android.gms.common.util.IOUtils.closeQuietly(in);
        }
    }

    public void addItem(RequestTracker token) {
        ((List) this.items).add(token);
    }

    /**
     * With no sink the error is logged and 0 is returned; otherwise the sink's current nextId is
     * returned and the counter advanced, so ids run 0, 1, 2 for one sink.
     */
    public long nextRequestId() {
        CorrelationIdGenerator g = (CorrelationIdGenerator) this.sink;
        if (g == null) {
            PrefixedLogger p = (PrefixedLogger) this.commonData;
            Object[] args = new Object[0];
            Log.e(p.tag, p.formatMessage("Attempt to generate requestId without a sink", args));
            return 0;
        }
        return g.nextId.getAndIncrement();
    }

    /**
     * With no sink the call only logs. A sink without a connected client fails as not connected,
     * and empty text fails as an illegal argument.
     */
    public void sendText(long requestId, String str) throws IllegalStateException {
        CorrelationIdGenerator g2 = (CorrelationIdGenerator) this.sink;
        if (g2 == null) {
            PrefixedLogger p = (PrefixedLogger) this.commonData;
            Object[] args = new Object[0];
            Log.e(p.tag, p.formatMessage("Attempt to send text message without a sink", args));
            return;
        }
        String str2 = (String) this.payload;
        MessageClient client = g2.cache;
        if (client != null) {
            MessageClientImpl clientImpl = (MessageClientImpl) client;
            Checks.checkNotEmpty(str2);
            if (!TextUtils.isEmpty(str)) {
                // The limit counts chars, not encoded bytes. Anything under it is sent as a remote
                // call, and a failed write is handed to LogBuffer with this requestId.
                if (str.length() > 524288) {
                    PrefixedLogger p2 = MessageClientImpl.LOGGER;
                    Object[] args = new Object[0];
                    Log.w(p2.tag, p2.formatMessage("Message send failed. Message exceeds maximum size", args));
                    Preconditions4.throwIllegalArgument("Message exceeds maximum size524288");
                    return;
                } else {
                    RemoteTaskCall.Builder builder = RemoteTaskCall.builder();
                    builder.call = new SendTextCall(clientImpl, str2, str);
                    builder.methodKey = 8405;
                    clientImpl.doWrite(1, builder.build()).addOnFailureListener(new LogBuffer(g2, requestId));
                    return;
                }
            }
            Preconditions4.throwIllegalArgument("The message payload cannot be null or empty");
            return;
        }
        Diagnostics.throwIllegalState("Device is not connected");
    }
}
