package unnamed;

/** The type of ClientConfig's certificates slot; nothing in the app fills or reads one. */
public final class CertificateSet {
}
