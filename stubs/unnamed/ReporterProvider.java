package unnamed;

/** Stand-in for the ad SDK's internals: the provider of a native ad request's event reporter. No ad is ever really loaded. */
public interface ReporterProvider extends DependencyProvider2 {
    @Override
    AdVideoHolder create();
}
