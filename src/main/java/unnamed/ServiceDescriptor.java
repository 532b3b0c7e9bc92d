/*
 * Describes one service of a UPnP device and lets its actions be called over SOAP. findAction
 * wraps an UpnpAction in a BoundAction, and its loadEntries posts an envelope to the control URL
 * built from the owning device and flattens the XML reply into a name-to-text map. Builder gathers
 * a service element's fields while parsing, and buildActions produces the action list that the
 * descriptor copies.
 */
package unnamed;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/**
 * One service of a UPnP device description (a &lt;service&gt; element): its type and id, the
 * control and event subscription URLs, and the actions and state variables read from its SCPD.
 */
public final class ServiceDescriptor {
    public final UpnpDevice device;
    public final String serviceType;
    public final String serviceId;
    public final String controlUrl;
    public final String eventSubUrl;
    public final List actions;
    public final List variables;

    public ServiceDescriptor(UpnpDevice device, String serviceType, String serviceId, String controlUrl,
                             String eventSubUrl, List actions, List variables) {
        this.device = device;
        this.serviceType = serviceType;
        this.serviceId = serviceId;
        this.controlUrl = controlUrl;
        this.eventSubUrl = eventSubUrl;
        // Both lists are copied and made unmodifiable, so later changes to the caller's lists
        // don't reach the descriptor; null becomes an empty list, so findAction can iterate
        // without a check.
        this.actions = actions == null ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList(actions));
        this.variables = variables == null ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList(variables));
    }

    /** The id the device gives the service, such as "urn:upnp-org:serviceId:AVTransport". */
    public String getServiceId() {
        return serviceId;
    }

    public String getServiceType() {
        return serviceType;
    }

    /** The action of this name that the SCPD lists, bound to this service so that it can be invoked; null if none. */
    public ServiceBackend findAction(String name) {
        // Scans in SCPD order; the first action whose name is exactly equal wins, and each hit
        // returns a new BoundAction.
        for (Object action : actions) {
            if (((UpnpAction) action).name.equals(name)) {
                return new BoundAction(this, (UpnpAction) action);
            }
        }
        return null;
    }

    /**
     * An action bound to its service: loadEntries posts it to the control URL with the input
     * arguments in the SCPD's order (absent ones empty) and returns the response's elements by
     * name. A SOAP fault throws UpnpException, or comes back as its fields when
     * returnErrorResponse is set.
     */
    public static final class BoundAction implements ServiceBackend {
        public final ServiceDescriptor service;
        public final UpnpAction action;

        public BoundAction(ServiceDescriptor service, UpnpAction action) {
            this.service = service;
            this.action = action;
        }

        @Override
        public ServiceDescriptor getService() {
            return service;
        }

        @Override
        public LinkedHashMap loadEntries(HashMap args, boolean returnErrorResponse) throws IOException {
            // The body element is the action name in the u prefix, which is bound to the service
            // type, inside a SOAP 1.1 envelope.
            StringBuilder body = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body><u:")
                    .append(action.name).append(" xmlns:u=\"").append(service.serviceType).append("\">");
            // Only input arguments are written, in the SCPD's argument order; keys in args that
            // the action doesn't list are ignored.
            for (UpnpArgument argument : action.arguments) {
                if (argument.isInput) {
                    Object value = args.get(argument.name);
                    // & is replaced first so the entities added by later replacements aren't
                    // escaped again; for example, "a<b&c" becomes "a&lt;b&amp;c", and a null value
                    // gives an empty element.
                    String text = value == null ? "" : value.toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
                    body.append('<').append(argument.name).append('>').append(text).append("</").append(argument.name).append('>');
                }
            }
            // The body is encoded before connecting because its byte length is needed for the
            // fixed-length streaming mode below.
            byte[] bytes = body.append("</u:").append(action.name).append("></s:Body></s:Envelope>").toString().getBytes("UTF-8");
            UpnpDevice device = service.device;
            HttpURLConnection connection = (HttpURLConnection) IconUrls.makeAbsoluteUrl(device.getScopeId(), device.getBaseUrl(), service.controlUrl).openConnection();
            try {
                // All of this setup must come before getOutputStream, which opens the connection;
                // the device gets 2 s to accept and 8 s per read.
                connection.setConnectTimeout(2000);
                connection.setReadTimeout(8000);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "text/xml; charset=\"utf-8\"");
                connection.setRequestProperty("SOAPACTION", "\"" + service.serviceType + "#" + action.name + "\"");
                // Sends a Content-Length equal to the encoded body instead of chunking it.
                connection.setFixedLengthStreamingMode(bytes.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(bytes);
                }
                int code = connection.getResponseCode();
                boolean ok = code >= 200 && code < 300;
                // For error statuses getInputStream throws, so the SOAP fault is read from the
                // error stream; that stream can be null, which leaves the response empty.
                InputStream in = ok ? connection.getInputStream() : connection.getErrorStream();
                String response = "";
                if (in != null) {
                    try (InputStream stream = in) {
                        response = new String(kotlin.io.ByteStreamsKt.readBytes(stream), "UTF-8");
                    }
                }
                LinkedHashMap<String, String> result = new LinkedHashMap<>();
                try {
                    // The leaf elements of the response (or of the fault's detail), by local name.
                    XmlPullParser parser = Xml.newPullParser();
                    parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
                    parser.setInput(new StringReader(response));
                    String name = null;
                    // name holds the innermost open element until any end tag clears it, so only
                    // leaf text is kept; text, even whitespace, between a start tag and its first
                    // child is kept under that tag, and a later element with the same local name
                    // overwrites an earlier one's text.
                    for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                        if (event == XmlPullParser.START_TAG) {
                            name = parser.getName();
                        } else if (event == XmlPullParser.TEXT && name != null) {
                            result.put(name, parser.getText());
                        } else if (event == XmlPullParser.END_TAG) {
                            // An element closed with no text, such as <CurrentURI/>, maps to "";
                            // the containsKey check keeps it from overwriting text left by an
                            // earlier element of the same name.
                            if (name != null && !result.containsKey(name) && name.equals(parser.getName())) {
                                result.put(name, "");
                            }
                            name = null;
                        }
                    }
                } catch (Exception e) {
                    // A body that isn't well-formed XML throws here, before the status is
                    // examined.
                    throw new IOException(e);
                }
                if (!ok && !returnErrorResponse) {
                    String errorCode = result.get("errorCode");
                    // For example, a 500 reply with errorCode " 718 " and no errorDescription
                    // throws UpnpException(718, "UPnP error 718"); a missing or non-numeric code
                    // falls back to IOException with the HTTP status.
                    if (errorCode != null && errorCode.trim().matches("\\d+")) {
                        int value = Integer.parseInt(errorCode.trim());
                        String description = result.get("errorDescription");
                        throw new UpnpException(value, description == null ? "UPnP error " + value : description);
                    }
                    throw new IOException("HTTP " + code);
                }
                return result;
            } finally {
                // Runs on every exit, including the thrown faults.
                connection.disconnect();
            }
        }
    }

    @Override
    public String toString() {
        return "ServiceDescriptor{" + serviceId + ", " + serviceType + ", control=" + controlUrl + "}";
    }

    /** Collects the fields of a &lt;service&gt; element while the description is parsed. */
    public static final class Builder {
        public String serviceType;
        public String serviceId;
        public String scpdUrl;
        public String controlUrl;
        public String eventSubUrl;
        /** The service's SCPD document as downloaded. */
        public String description;
        public final ArrayList<UpnpAction.Builder> actionBuilderList = new ArrayList<>();
        public final ArrayList<StateVariable> stateVariables = new ArrayList<>();

        /** The actions read from the SCPD. */
        public List<UpnpAction> buildActions() {
            ArrayList<UpnpAction> actions = new ArrayList<>(actionBuilderList.size());
            for (UpnpAction.Builder action : actionBuilderList) {
                actions.add(action.build());
            }
            return actions;
        }
    }
}
