/*
 * An Outcome variant that carries a single token string.
 */
package unnamed;

public final class TokenHolder extends Outcome.Variant {
    public final String token;

    public TokenHolder(String token) {
        this.token = token;
    }
}
