/*
 * Stand-in for the app maker's licence server, which cannot be reached from here. It answers
 * every verification request with a refusal, so no account and token ever confirm a licence.
 */
package licence;

public final class LicenseServer {
    private LicenseServer() {
    }

    /** Whether the server confirms the licence of this account with this token: never. */
    public static boolean verify(String account, String token) {
        return false;
    }
}
