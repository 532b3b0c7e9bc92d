/*
 * Checks that a selector over an ordered list of connection specs returns the first spec the
 * socket supports, and that it narrows the socket's cipher suites to that spec. On a fallback
 * attempt it moves on to the next compatible spec, and once none remain it throws
 * UnknownServiceException.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.UnknownServiceException;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import okhttp3.ConnectionSpec;
import org.junit.Test;

public class ProtocolSelectorTest {
    @Test
    public void picksEachCompatibleSpecInTurnAndNarrowsTheSocket() throws Exception {
        SSLContext context = SSLContext.getInstance("TLS");
        // A TLS context with default managers is enough to create an unconnected socket whose
        // protocols can be set.
        context.init(null, null, null);
        try (SSLSocket socket = (SSLSocket) context.getSocketFactory().createSocket()) {
            socket.setEnabledProtocols(new String[] {"TLSv1.2", "TLSv1.3"});
            // CLEARTEXT does not fit a TLS socket, so RESTRICTED_TLS is chosen first; MODERN_TLS
            // is still left after it, so a fallback is available.
            List<ConnectionSpec> specs = Arrays.asList(ConnectionSpec.CLEARTEXT, ConnectionSpec.RESTRICTED_TLS, ConnectionSpec.MODERN_TLS);
            ProtocolSelector selector = new ProtocolSelector(specs);

            assertEquals(ConnectionSpec.RESTRICTED_TLS, selector.selectConnectionSpec(socket));
            assertTrue(selector.fallbackAvailable);
            for (String suite : socket.getEnabledCipherSuites()) {
                assertTrue(suite, suite.startsWith("TLS_"));
            }

            // Marking the next call as a retry makes selection resume after the spec chosen
            // before.
            selector.isFallback = true;
            assertEquals(ConnectionSpec.MODERN_TLS, selector.selectConnectionSpec(socket));
            assertFalse(selector.fallbackAvailable);
            try {
                // With MODERN_TLS used, no later spec is left, and the exception message reports
                // the fallback state.
                selector.selectConnectionSpec(socket);
                throw new AssertionError("no spec should remain");
            } catch (UnknownServiceException expected) {
                assertTrue(expected.getMessage().contains("isFallback=true"));
            }
        }
    }
}
