package unnamed;

import java.util.Set;

/** The scopes that an optional API adds to a client's request (AccountScopeRequest.extras). */
public final class ScopeExtra {
    public final Set scopes;

    public ScopeExtra(Set scopes) {
        this.scopes = scopes;
    }
}
