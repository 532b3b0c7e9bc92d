/*
 * Deferred action that yields a host's certificate chain as a list of X509 certificates, first
 * passing the chain through the pinner's chain cleaner when one is set. The cleaner is fetched
 * when invoke runs, not at construction, so the pinner's state at call time decides whether
 * cleaning happens.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

public final class CertificateCleaner extends Lambda implements Action {

    public final okhttp3.CertificatePinner owner;
    public final List<Certificate> certificates;
    public final String hostname;

    public CertificateCleaner(okhttp3.CertificatePinner certificateOwner, List<? extends Certificate> list, String str) {
        // Arity 0: the lambda takes no arguments.
        super(0);
        this.owner = certificateOwner;
        this.certificates = (List<Certificate>) list;
        this.hostname = str;
    }

    @Override
    public final Object invoke() {
        List<Certificate> certificates = this.certificates;
        okhttp3.internal.tls.CertificateChainCleaner cleaner = this.owner.getCertificateChainCleaner$okhttp();
        // Without a chain cleaner, the chain is used exactly as passed in.
        if (cleaner != null) {
            try {
                certificates = cleaner.clean(certificates, this.hostname);
            } catch (javax.net.ssl.SSLPeerUnverifiedException e) {
                // The pinner's check throws it on, as the Kotlin lambda did.
                throw sneakyThrow(e);
            }
        }
        Iterable iterable = (Iterable) certificates;
        ArrayList arrayList = new ArrayList(IterableUtils.sizeOrDefault(iterable, 10));
        for (Certificate next : (Iterable<Certificate>) iterable) {
            // Every entry must be an X509Certificate; any other type raises ClassCastException and
            // aborts the whole conversion.
            arrayList.add((X509Certificate) next);
        }
        return arrayList;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so the original exception is thrown unchanged;
        // the RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
