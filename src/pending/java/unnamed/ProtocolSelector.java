package unnamed;

import java.io.IOException;
import java.net.UnknownServiceException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * This object is stateful across connection attempts. Each call resumes after the previously
 * chosen spec, so a retry moves on to the next compatible one.
 */
public final class ProtocolSelector {
    public final List<TlsSpec> connectionSpecs;
    public int nextIndex;
    public boolean fallbackAvailable;
    public boolean isFallback;

    public ProtocolSelector(List<TlsSpec> connectionSpecs) {
        this.connectionSpecs = connectionSpecs;
    }

    public final TlsSpec selectConnectionSpec(SSLSocket sslSocket) throws IOException {
        TlsSpec selectedConnectionSpec = null;
        for (int i = nextIndex, size = connectionSpecs.size(); i < size; i++) {
            TlsSpec connectionSpec = connectionSpecs.get(i);
            if (connectionSpec.isCompatible(sslSocket)) {
                this.nextIndex = i + 1;
                selectedConnectionSpec = connectionSpec;
                break;
            }
        }
        // No compatible spec remains. The message lists all specs and the socket's enabled
        // protocols.
        if (selectedConnectionSpec == null) {
            StringBuilder sb = new StringBuilder("Unable to find acceptable protocols. isFallback=");
            sb.append(this.isFallback);
            sb.append(", modes=");
            sb.append(this.connectionSpecs);
            sb.append(", supported protocols=");
            sb.append(Arrays.toString(sslSocket.getEnabledProtocols()));
            throw new UnknownServiceException(sb.toString());
        }
        // A later fallback is possible only if another compatible spec remains after the chosen
        // one.
        boolean matchesRemaining = false;
        for (int i = nextIndex, size = connectionSpecs.size(); i < size; i++) {
            if (connectionSpecs.get(i).isCompatible(sslSocket)) {
                matchesRemaining = true;
                break;
            }
        }
        this.fallbackAvailable = matchesRemaining;
        boolean isFallback = this.isFallback;
        String[] selectedCipherSuites = selectedConnectionSpec.cipherSuites;
        // A spec without cipher suites or TLS versions leaves the socket's enabled list unchanged.
        // Otherwise the enabled list is intersected with the spec's.
        String[] cipherSuites = selectedCipherSuites != null ? Checks.intersect(sslSocket.getEnabledCipherSuites(), selectedConnectionSpec.cipherSuites, CipherSuiteComparators.BY_NAME) : sslSocket.getEnabledCipherSuites();
        String[] selectedTlsVersions = selectedConnectionSpec.tlsVersions;
        String[] tlsVersions = selectedTlsVersions != null ? Checks.intersect(sslSocket.getEnabledProtocols(), selectedConnectionSpec.tlsVersions, NaturalOrder.INSTANCE) : sslSocket.getEnabledProtocols();
        // The SCSV is searched among the supported suites, not the enabled ones. It is appended
        // last, and only on a fallback attempt.
        String[] enabledCipherSuites = sslSocket.getSupportedCipherSuites();
        Comparator suiteComparator = CipherSuiteComparators.BY_NAME;
        byte[] fallbackScsv = Checks.DEFAULT_BYTES;
        int indexOfFallbackScsv = -1;
        for (int i = 0, length = enabledCipherSuites.length; i < length; i++) {
            if (suiteComparator.compare(enabledCipherSuites[i], "TLS_FALLBACK_SCSV") == 0) {
                indexOfFallbackScsv = i;
                break;
            }
        }
        if (isFallback && indexOfFallbackScsv != -1) {
            String fallbackSuite = enabledCipherSuites[indexOfFallbackScsv];
            cipherSuites = Arrays.copyOf(cipherSuites, cipherSuites.length + 1);
            cipherSuites[cipherSuites.length - 1] = fallbackSuite;
        }
        // The builder starts from the chosen spec, then takes the intersected lists. Only non-null
        // lists are applied to the socket.
        TlsSpec.Builder builder = new TlsSpec.Builder(0);
        builder.tls = selectedConnectionSpec.tls;
        builder.cipherSuites = selectedConnectionSpec.cipherSuites;
        builder.tlsVersions = selectedConnectionSpec.tlsVersions;
        builder.supportsExtensions = selectedConnectionSpec.supportsExtensions;
        builder.setCipherSuites(Arrays.copyOf(cipherSuites, cipherSuites.length));
        builder.setTlsVersions(Arrays.copyOf(tlsVersions, tlsVersions.length));
        TlsSpec configuredConnectionSpec = builder.build();
        if (configuredConnectionSpec.tlsVersionList() != null) {
            sslSocket.setEnabledProtocols(configuredConnectionSpec.tlsVersions);
        }
        if (configuredConnectionSpec.cipherSuiteList() != null) {
            sslSocket.setEnabledCipherSuites(configuredConnectionSpec.cipherSuites);
        }
        // The unmodified spec is returned, not the one applied to the socket.
        return selectedConnectionSpec;
    }
}
