package unnamed;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/** Network interface checks of the local-network lookups. */
public final class NetworkUtils2 {
    /** The one instance that ProviderRegistry asks for a provider type's key. */
    public static final NetworkUtils2 instance = new NetworkUtils2();

    private NetworkUtils2() {
    }

    /** One made for a binding of the ad SDK's graph (HexCodec.get gives kind 17); the checks are the same for every kind. */
    public NetworkUtils2(int kind) {
    }

    /** A provider type as the registry keys it: without surrounding blanks. */
    public String normalize(String type) {
        return type.trim();
    }

    /** Whether the interface is up; an interface that can't be asked counts as down. */
    public static boolean isUp(NetworkInterface nif) {
        try {
            return nif.isUp();
        } catch (SocketException e) {
            return false;
        }
    }

    /** Up and not the loopback interface. */
    public static boolean isUsable(NetworkInterface nif) {
        try {
            return nif.isUp() && !nif.isLoopback();
        } catch (SocketException e) {
            return false;
        }
    }

    public static boolean hasIpv4(NetworkInterface nif) {
        return hasAddress(nif, Inet4Address.class);
    }

    public static boolean hasIpv6(NetworkInterface nif) {
        return hasAddress(nif, Inet6Address.class);
    }

    /** An interface with an IPv4 address is preferred. */
    public static boolean isPreferred(NetworkInterface nif) {
        return hasIpv4(nif);
    }

    /** An interface with only an IPv6 address is the fallback. */
    public static boolean isFallback(NetworkInterface nif) {
        return hasIpv6(nif);
    }

    public static void addSuppressed(Throwable error, Throwable suppressed) {
        if (error != suppressed) {
            error.addSuppressed(suppressed);
        }
    }

    private static boolean hasAddress(NetworkInterface nif, Class<? extends InetAddress> type) {
        Enumeration<InetAddress> addresses = nif.getInetAddresses();
        while (addresses.hasMoreElements()) {
            if (type.isInstance(addresses.nextElement())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The X.509 (SubjectPublicKeyInfo) encoding of a Dilithium public key, its 32-byte rho (prefix)
     * then t1 (body), as X509PublicKey.getEncoded gives it; null when it cannot be encoded.
     */
    public static byte[] encode(DilithiumPublicKeyData key) {
        try {
            return org.bouncycastle.pqc.crypto.util.SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(
                    new org.bouncycastle.pqc.crypto.crystals.dilithium.DilithiumPublicKeyParameters(
                            (org.bouncycastle.pqc.crypto.crystals.dilithium.DilithiumParameters) key.template, key.prefix, key.body)).getEncoded();
        } catch (java.io.IOException e) {
            return null;
        }
    }

    /**
     * The X.509 (SubjectPublicKeyInfo) encoding of a Kyber public key, its t (body) then its
     * 32-byte rho (suffix), as X509PublicKey.getEncoded gives it; null when it cannot be encoded.
     */
    public static byte[] encodeKey(KyberPublicKeyData key) {
        try {
            return org.bouncycastle.pqc.crypto.util.SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(
                    new org.bouncycastle.pqc.crypto.crystals.kyber.KyberPublicKeyParameters(
                            (org.bouncycastle.pqc.crypto.crystals.kyber.KyberParameters) key.template, key.body, key.suffix)).getEncoded();
        } catch (java.io.IOException e) {
            return null;
        }
    }

    /**
     * The PKCS#8 PrivateKeyInfo of a Dilithium private key (rho, K, tr, s1, s2, t0, t1 in
     * SessionKeyMaterial's field order) with the given attributes, as PrivateKeyInfoFactory makes it.
     */
    public static org.bouncycastle.asn1.pkcs.PrivateKeyInfo createInfo(SessionKeyMaterial key, org.bouncycastle.asn1.ASN1Set attributes) throws java.io.IOException {
        return org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory.createPrivateKeyInfo(
                new org.bouncycastle.pqc.crypto.crystals.dilithium.DilithiumPrivateKeyParameters(
                        (org.bouncycastle.pqc.crypto.crystals.dilithium.DilithiumParameters) key.template, key.sessionKey, key.publicKeyA,
                        key.macKey, key.iv, key.keyBlob, key.prime, key.signature), attributes);
    }
}
