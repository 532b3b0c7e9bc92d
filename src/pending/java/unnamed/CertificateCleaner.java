package unnamed;

import kotlin.jvm.internal.Lambda;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

/**
 * Optionally filters the chain for the hostname, then returns it as a new list of X509Certificate.
 */
public final class CertificateCleaner extends Lambda implements Action {

    public final CertificateOwner owner;
    public final List<Certificate> certificates;
    public final String hostname;

    public CertificateCleaner(CertificateOwner certificateOwner, List<? extends Certificate> list, String str) {
        super(0);
        this.owner = certificateOwner;
        this.certificates = (List<Certificate>) list;
        this.hostname = str;
    }

    @Override
    public final Object invoke() {
        List<Certificate> certificates = this.certificates;
        okhttp3.internal.tls.CertificateChainCleaner cleaner = this.owner.fieldOps;
        // Without fieldOps, the chain is used exactly as passed in.
        if (cleaner != null) {
            certificates = cleaner.clean(certificates, this.hostname);
        }
        Iterable iterable = (Iterable) certificates;
        ArrayList arrayList = new ArrayList(IterableUtils.sizeOrDefault(iterable, 10));
        for (Certificate next : (Iterable<Certificate>) iterable) {
            // A certificate in the chain that is not X.509 makes this cast throw
            // ClassCastException.
            arrayList.add((X509Certificate) next);
        }
        return arrayList;
    }
}
