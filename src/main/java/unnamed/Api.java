/*
 * Describes one API as a name plus the builder that makes its clients, typed by the options it
 * takes. The nested types supply client keys, option interfaces, the contract a connectable client
 * must meet, and the builder classes. The legacy create method casts the compat callbacks and
 * forwards everything to buildClient. The base buildClient throws UnsupportedOperationException,
 * so a subclass must override it before either path can produce a client.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

public final class Api<O extends Api.ApiOptions> {
    /**
     * Raw-typed holder for the builder passed to the constructor, through which clients of this
     * API are built.
     */
    public final AbstractClientBuilder clientBuilder;
    public final String apiName;

    public <C extends Api.Client> Api(String str, AbstractClientBuilder<C, O> abstractClientBuilder, ClientKey<C> clientKey) {
        this.apiName = str;
        this.clientBuilder = abstractClientBuilder;
    }

    public static class AnyClientKey<C> {
    }

    public static final class ClientKey<C extends Api.Client> extends AnyClientKey<C> {
    }

    public interface ApiOptions {
        /**
         * NO_OPTIONS on the next line refers to this same instance, so both names reach one shared
         * NoOptions object.
         */
        public static final NoOptions defaultOptions = new NoOptions(0);
        NoOptions NO_OPTIONS = defaultOptions;

        public interface HasAccountOptions extends ApiOptions {
            Account getAccount();
        }
        public interface HasGoogleSignInAccountOptions extends ApiOptions {

            GoogleSignInAccount getGoogleSignInAccount();
        }
        /**
         * Options carrying no data. Both constructors are empty; the int form is the one used with
         * 0 for the shared default.
         */
        public final class NoOptions implements ApiOptions {
            public NoOptions() {
            }

            public NoOptions(int i) {
            }
        }
    }

    public interface Client {
        int getMinApkVersion();

        String getEndpointPackage();

        boolean isAccountRequired();

        Set<Scope> getScopes();

        void connect(com.google.android.gms.common.internal.BaseGmsClient.ConnectionProgressReportCallbacks callbacks);

        boolean isAvailable();

        boolean isConnected();

        void disconnect(String str);

        void stopConnecting();

        void getRemoteService(ServiceCallback serviceCallback);

        String getStartServiceAction();

        void requestScopes(AccountAccessor accountAccessor, Set<Scope> set);

        com.google.android.gms.common.Feature[] getAvailableFeatures();

        boolean isTelemetryEnabled();
    }

    public static abstract class AbstractClientBuilder<T extends Client, O> extends ClientBuilderBase<T, O> {

        /** Hands the compat callbacks on as the connection callbacks and the failure listener. */
        @Deprecated
        public T createClientLegacy(Context context, Looper looper, AccountScopeRequest accountScopeRequest, O o, DeprecatedCompat.CompatCallback compatCallback, DeprecatedCompat.CompatListener compatListener) {
            // The casts succeed only when the compat objects also implement ConnectionCallbacks
            // and OnConnectionFailedListener, otherwise a ClassCastException is thrown; the cast
            // of the result to T is unchecked.
            return (T) buildClient(context, looper, accountScopeRequest, o, (com.google.android.gms.common.api.internal.ConnectionCallbacks) compatCallback, (com.google.android.gms.common.api.internal.OnConnectionFailedListener) compatListener);
        }

        public Client buildClient(Context context, Looper looper, AccountScopeRequest accountScopeRequest, Object o, com.google.android.gms.common.api.internal.ConnectionCallbacks connectionListener, com.google.android.gms.common.api.internal.OnConnectionFailedListener connectionListener2) {
            // Default for builders that don't override it, so building fails loudly instead of
            // returning null.
            throw new UnsupportedOperationException("buildClient must be implemented");
        }

    }

    /**
     * Has no members; it only carries the client and options type parameters for its subclasses.
     */
    public abstract static class ClientBuilderBase<T, O> {
    }
}
