/*
 * Picks, for each TLS socket, the next connection spec in the list that the socket can use, and
 * narrows the socket's enabled protocols and cipher suites to that spec. nextIndex carries across
 * calls, so a second call resumes after the spec chosen last. fallbackAvailable reports whether
 * such a further call could still find a spec. When isFallback is true, the fallback signalling
 * suite is also enabled.
 */
package unnamed;

import java.io.IOException;
import java.net.UnknownServiceException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.TlsVersion;

public final class ProtocolSelector {
    public final List<ConnectionSpec> connectionSpecs;
    /**
     * The index of the first spec not yet tried. It only grows.
     */
    public int nextIndex;
    /**
     * True when a spec after the chosen one is also compatible with the socket passed in the last
     * call.
     */
    public boolean fallbackAvailable;
    public boolean isFallback;

    /**
     * Orders suite names ignoring their "TLS_" or "SSL_" prefix, so both spellings of a suite compare
     * equal; a name that is a prefix of another comes first.
     */
    public static final Comparator<String> BY_NAME = (a, b) -> {
        // Starts at index 4 to skip the four-character prefix, so both names are expected to carry
        // one.
        for (int i = 4, limit = Math.min(a.length(), b.length()); i < limit; i++) {
            char charA = a.charAt(i);
            char charB = b.charAt(i);
            if (charA != charB) {
                return charA < charB ? -1 : 1;
            }
        }
        return Integer.compare(a.length(), b.length());
    };

    public ProtocolSelector(List<ConnectionSpec> connectionSpecs) {
        this.connectionSpecs = connectionSpecs;
    }

    public final ConnectionSpec selectConnectionSpec(SSLSocket sslSocket) throws IOException {
        ConnectionSpec selectedConnectionSpec = null;
        // Example: specs [A, B, C] and a socket that fits A and C. The first call returns A, sets
        // nextIndex to 1 and sets fallbackAvailable to true. The next call returns C, with
        // nextIndex 3 and false. A third call throws.
        for (int i = nextIndex, size = connectionSpecs.size(); i < size; i++) {
            ConnectionSpec connectionSpec = connectionSpecs.get(i);
            if (connectionSpec.isCompatible(sslSocket)) {
                this.nextIndex = i + 1;
                selectedConnectionSpec = connectionSpec;
                break;
            }
        }
        // No compatible spec was found from nextIndex on. The exception message lists the fallback
        // flag, every spec and the socket's enabled protocols.
        if (selectedConnectionSpec == null) {
            StringBuilder sb = new StringBuilder("Unable to find acceptable protocols. isFallback=");
            sb.append(this.isFallback);
            sb.append(", modes=");
            sb.append(this.connectionSpecs);
            sb.append(", supported protocols=");
            sb.append(Arrays.toString(sslSocket.getEnabledProtocols()));
            throw new UnknownServiceException(sb.toString());
        }
        boolean matchesRemaining = false;
        // Looks only at specs after the chosen one, to set fallbackAvailable.
        for (int i = nextIndex, size = connectionSpecs.size(); i < size; i++) {
            if (connectionSpecs.get(i).isCompatible(sslSocket)) {
                matchesRemaining = true;
                break;
            }
        }
        this.fallbackAvailable = matchesRemaining;
        boolean isFallback = this.isFallback;
        // A null list from the spec means no restriction, so the socket's enabled list is kept as
        // is. Otherwise the socket's list is filtered to the spec's, in the socket's own order.
        String[] selectedCipherSuites = suiteNames(selectedConnectionSpec.cipherSuites());
        // BY_NAME lets a socket's SSL_ name match the spec's TLS_ name for the same suite, and the
        // socket's spelling is the one kept.
        String[] cipherSuites = selectedCipherSuites != null ? intersect(sslSocket.getEnabledCipherSuites(), selectedCipherSuites, BY_NAME) : sslSocket.getEnabledCipherSuites();
        String[] selectedTlsVersions = versionNames(selectedConnectionSpec.tlsVersions());
        String[] tlsVersions = selectedTlsVersions != null ? intersect(sslSocket.getEnabledProtocols(), selectedTlsVersions, Comparator.<String>naturalOrder()) : sslSocket.getEnabledProtocols();
        // The fallback suite is searched among all supported suites, so it can be added even when
        // the socket does not already enable it.
        String[] enabledCipherSuites = sslSocket.getSupportedCipherSuites();
        Comparator suiteComparator = BY_NAME;
        int indexOfFallbackScsv = -1;
        for (int i = 0, length = enabledCipherSuites.length; i < length; i++) {
            if (suiteComparator.compare(enabledCipherSuites[i], "TLS_FALLBACK_SCSV") == 0) {
                indexOfFallbackScsv = i;
                break;
            }
        }
        // The fallback suite is appended last, and only when isFallback is true and the socket
        // supports the suite.
        if (isFallback && indexOfFallbackScsv != -1) {
            String fallbackSuite = enabledCipherSuites[indexOfFallbackScsv];
            cipherSuites = Arrays.copyOf(cipherSuites, cipherSuites.length + 1);
            cipherSuites[cipherSuites.length - 1] = fallbackSuite;
        }
        ConnectionSpec.Builder builder = new ConnectionSpec.Builder(selectedConnectionSpec);
        builder.cipherSuites(Arrays.copyOf(cipherSuites, cipherSuites.length));
        builder.tlsVersions(Arrays.copyOf(tlsVersions, tlsVersions.length));
        ConnectionSpec configuredConnectionSpec = builder.build();
        // A null list leaves the socket's own setting untouched.
        if (configuredConnectionSpec.tlsVersions() != null) {
            sslSocket.setEnabledProtocols(versionNames(configuredConnectionSpec.tlsVersions()));
        }
        if (configuredConnectionSpec.cipherSuites() != null) {
            sslSocket.setEnabledCipherSuites(suiteNames(configuredConnectionSpec.cipherSuites()));
        }
        // The caller gets the spec as listed, not the narrowed copy that was applied to the
        // socket.
        return selectedConnectionSpec;
    }

    /** The Java names of the suites, or null for a spec that allows the socket's own. */
    private static String[] suiteNames(List<CipherSuite> suites) {
        if (suites == null) {
            return null;
        }
        String[] names = new String[suites.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = suites.get(i).javaName();
        }
        return names;
    }

    /** The Java names of the TLS versions, or null for a spec that allows the socket's own. */
    private static String[] versionNames(List<TlsVersion> versions) {
        if (versions == null) {
            return null;
        }
        String[] names = new String[versions.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = versions.get(i).javaName();
        }
        return names;
    }

    /** The items of first, in first's order, that second also holds by the comparator. */
    private static String[] intersect(String[] first, String[] second, Comparator<? super String> comparator) {
        List<String> result = new java.util.ArrayList<>();
        for (String a : first) {
            for (String b : second) {
                if (comparator.compare(a, b) == 0) {
                    result.add(a);
                    break;
                }
            }
        }
        return result.toArray(new String[0]);
    }
}
