/*
 * Reads a multicast datagram as an HTTP-style message and, for UPnP property-change events,
 * collects the changed properties from its XML body as name and value pairs. onEvent applies every
 * header check before touching the body, and any failure there rethrows unchanged through
 * sneakyThrow.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.MulticastSocket;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class SsdpEventListener implements Runnable {
    public MulticastSocket socket;

    /**
     * Only the first size bytes of data are parsed. The message is skipped unless LVL, SVCID and
     * the USN's uuid are non-empty and SEQ parses as a number.
     */
    public final void onEvent(int size, byte[] data) {
        try {
            // Declared up front but used only as the counter of the final loop over property
            // children.
            int propIndex = 0;
            HttpClient.HttpRequest.Builder limits = new HttpClient.HttpRequest.Builder(0);
            HttpClient.HttpMessage reader = new HttpClient.HttpMessage(limits, null);
            HttpClient.HttpRequest msg = new HttpClient.HttpRequest(limits, reader);
            reader.readFrom(new ByteArrayInputStream(data, 0, size));
            // NT and NTS must both match exactly; every other notification is ignored without
            // reading further headers.
            if (Objects2.equal(msg.header("NT"), "upnp:event") && Objects2.equal(msg.header("NTS"), "upnp:propchange")) {
                String lvl = msg.header("LVL");
                if (lvl != null && lvl.length() != 0) {
                    String seqStr = msg.header("SEQ");
                    if (seqStr != null && NumberParser.parseOrNull(10, seqStr) != null) {
                        String svc = msg.header("SVCID");
                        // The USN must carry a non-empty uuid part, the first element parseUsn
                        // returns.
                        if (svc != null && svc.length() != 0 && SsdpDiscoveryResponse.parseUsn(msg.header("USN"))[0].length() != 0) {
                            String body = reader.getBody() != null ? reader.getBody().text() : null;
                            List props = EmptyList.instance;
                            // A missing or empty body leaves props as EmptyList.
                            if (body != null && body.length() != 0) {
                                try {
                                    Node doc = GeneralUtils.parseXml(body).getDocumentElement();
                                    // A root element not named propertyset leaves props empty, as
                                    // does any parse exception caught below.
                                    if (Objects2.equal(doc.getLocalName(), "propertyset")) {
                                        ArrayList result = new ArrayList<>();
                                        Node firstProp = doc.getFirstChild();
                                        if (firstProp != null) {
                                            ArrayList elChildren = new ArrayList<>();
                                            // The iterator starts at the root's first child and
                                            // walks its siblings; only elements named property are
                                            // kept.
                                            ElementIterator elements = new ElementIterator();
                                            elements.current = firstProp;
                                            while (elements.hasNext()) {
                                                Object element = elements.next();
                                                if (Objects2.equal(((Element) element).getLocalName(), "property")) {
                                                    elChildren.add(element);
                                                }
                                            }
                                            ArrayList propChildren = new ArrayList<>();
                                            int childCount = elChildren.size();
                                            int childIndex = 0;
                                            while (childIndex < childCount) {
                                                Object element = elChildren.get(childIndex);
                                                childIndex++;
                                                Node firstValue = ((Element) element).getFirstChild();
                                                // The children of every property are flattened into
                                                // one list; a property with no child adds the
                                                // still-empty props list, that is nothing.
                                                CollectionUtils.addAll(propChildren, firstValue != null ? new ElementIterable(firstValue) : props);
                                            }
                                            int propCount = propChildren.size();
                                            while (propIndex < propCount) {
                                                Object element = propChildren.get(propIndex);
                                                propIndex++;
                                                // Each child's local name becomes the key and its
                                                // text content the value, so a Volume child holding
                                                // 20 gives the pair (Volume, 20); nameless children
                                                // are skipped.
                                                Node node = (Element) element;
                                                String pn = node.getLocalName();
                                                if (pn != null && pn.length() != 0) {
                                                    String pv = node.getTextContent();
                                                    result.add(new Pair(pn, pv));
                                                }
                                            }
                                        }
                                        props = result;
                                    }
                                } catch (Exception e) {
                                    // a malformed body yields no properties
                                }
                            }
                            if (!props.isEmpty()) {
                                throw null;
                            }
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            // Rethrows checked errors such as IOException unchanged, though the method declares
            // none.
            throw sneakyThrow(throwable);
        }
    }

    public final void open(MulticastSocket socket) throws IOException {
        throw null;
    }

    @Override
    public final void run() {
        throw null;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
