package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * One registered parameter set: its priority, its primary event id and the object identifier of
 * its extensions. ReportTypeHelper.register keeps one per key in the registry map it is given.
 */
public final class Registration {
    public final int priority;
    public final int primaryEventId;
    public final ASN1ObjectIdentifier extensions;

    public Registration(int priority, int primaryEventId, ASN1ObjectIdentifier extensions) {
        this.priority = priority;
        this.primaryEventId = primaryEventId;
        this.extensions = extensions;
    }
}
