package unnamed;

/** The signature that comes with a downloaded module's URL and version. */
public class SignatureData {
}
