/*
 * Holds an immutable request for an account's scopes with package and client identifiers, and
 * derives allScopes from a fresh copy of the scopes. Only retryCount can change after
 * construction; Builder carries similar inputs as mutable fields.
 */
package unnamed;

import android.accounts.Account;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class AccountScopeRequest {
    public final Account account;
    public final Set allScopes;
    public final Set scopes;
    public final Map extras;
    public final String packageName;
    public final String clientId;
    public final DefaultKey tokenSource;
    public Integer retryCount;

    public AccountScopeRequest(Account account, Set scopes, String packageName, String clientId) {
        this.account = account;
        // A null scope set becomes the shared empty set; otherwise the field is a read-only view,
        // which still reflects later changes the caller makes to its own set.
        this.scopes = scopes == null ? Collections.EMPTY_SET : Collections.unmodifiableSet(scopes);
        this.extras = Collections.EMPTY_MAP;
        this.packageName = packageName;
        this.clientId = clientId;
        this.tokenSource = DefaultKey.EMPTY_KEY;
        Set merged = new HashSet(this.scopes);
        for (ScopeExtra req : (Collection<ScopeExtra>) this.extras.values()) {
            req.getClass();
            merged.addAll(null);
        }
        this.allScopes = Collections.unmodifiableSet(merged);
    }

    public static final class Builder {
        public Account account;
        public androidx.collection.ArraySet options;
        public String packageName;
        public String clientId;
    }
}
