/*
 * Each convert fetches a RequestHandler from the provider and returns its future for the stored
 * LaunchInfo.
 */
package unnamed;

public final class RequestFunction implements Converter3 {
    public final LaunchInfo request;
    public final LazyProvider provider;

    public RequestFunction(LazyProvider lazyProvider, LaunchInfo launchInfo) {
        this.provider = lazyProvider;
        this.request = launchInfo;
    }

    @Override
    public final ListenableFuture2 convert(Object obj) {
        // The input is only cast, so anything but a PreviousResult throws ClassCastException.
        PreviousResult previousResult = (PreviousResult) obj;
        return ((RequestHandler) this.provider.get()).handle(this.request);
    }
}
