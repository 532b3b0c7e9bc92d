package unnamed;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Credentials;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * Answers an HTTP authentication challenge with a user name and password pair. Kind 3 answers the
 * proxy's challenge (407); a request that already carried the credentials is not retried.
 */
public final class CredentialAuthenticator implements Authenticator {
    public final int kind;
    public final KotlinPair<String, String> credentials;

    public CredentialAuthenticator(int kind, KotlinPair<String, String> credentials) {
        this.kind = kind;
        this.credentials = credentials;
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        switch (this.kind) {
            case 3: {
                String header = Credentials.basic(credentials.first, credentials.second);
                if (header.equals(response.request().header("Proxy-Authorization"))) {
                    return null;
                }
                return response.request().newBuilder().header("Proxy-Authorization", header).build();
            }
            default:
                throw new IllegalStateException("no authenticator of kind " + this.kind);
        }
    }
}
