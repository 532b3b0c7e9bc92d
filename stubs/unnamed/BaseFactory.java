package unnamed;

import android.content.Context;
import android.os.IInterface;

/**
 * A binding of the ad SDK's component graph (a stand-in for the SDK's generated factory): the
 * value that its module gives, asked once and kept. create stands in for the SDK's graph of one
 * context (ClientApiStub's transactions 6, 16 and 18): it builds no ad service, so the client it
 * builds, its modules and its banner provider give none (null), like the stand-in ClientApi.
 */
public final class BaseFactory extends EventProvider {
    public final BaseFactory modules = this;
    public final EventProvider bannerProvider = new EventProvider(null);

    public BaseFactory(Object module) {
        super(module);
    }

    public static BaseFactory create(Context context, IInterface adapterCreator, int version) {
        return new BaseFactory(null);
    }

    public final ClientBuilder newClientBuilder() {
        return new ClientBuilder();
    }
}
