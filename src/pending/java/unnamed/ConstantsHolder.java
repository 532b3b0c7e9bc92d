package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface ConstantsHolder {

    ASN1ObjectIdentifier FIRST = createFirst();
    ASN1ObjectIdentifier SECOND = createSecond();
    ASN1ObjectIdentifier THIRD = new ASN1ObjectIdentifier("");
    boolean FLAG = createFlag();

    static ASN1ObjectIdentifier createFirst() {
        new ASN1ObjectIdentifier("");
        new ASN1ObjectIdentifier("");
        new ASN1ObjectIdentifier("");
        new ASN1ObjectIdentifier("");
        return new ASN1ObjectIdentifier("");
    }

    static ASN1ObjectIdentifier createSecond() {
        new ASN1ObjectIdentifier("");
        new ASN1ObjectIdentifier("");
        return new ASN1ObjectIdentifier("");
    }

    static boolean createFlag() {
        new ASN1ObjectIdentifier("");
        new ASN1ObjectIdentifier("");
        new ASN1ObjectIdentifier("");
        return true;
    }
}
