/*
 * Builds a ContentSourceFactory on each get() call by pulling one value from each injected
 * provider and passing them to the factory's constructor. Most dependencies come through get()
 * with a cast. The version info and the result handler come from calls specific to their
 * providers, so those providers must be of the concrete types the constructor accepts.
 */
package unnamed;

import android.content.Context;

public final class DataSourceProvider implements Provider2 {
    public final EventProvider contextProvider;
    public final DependencyProvider2 requestWrapperProvider;
    public final EventProvider gestureEventHolderProvider;
    public final DependencyProvider2 timeSourceProvider;
    public final DependencyProvider2 resourceModuleProvider;
    public final DependencyProvider2 policyProvider;
    public final Provider2 sourceOptionsProvider;
    public final DependencyProvider2 scaleProvider;
    public final DependencyProvider2 clickUrlDecoratorProvider;

    public DataSourceProvider(EventProvider contextProvider, EventProvider requestWrapperProvider, EventProvider gestureEventHolderProvider, TimeSourceProvider timeSourceProvider, ResultProvider resourceModule, EventProvider policyProvider, Provider2 sourceOptionsProvider, EventProvider scaleProvider, EventProvider clickUrlDecoratorProvider) {
        this.contextProvider = contextProvider;
        this.requestWrapperProvider = requestWrapperProvider;
        this.gestureEventHolderProvider = gestureEventHolderProvider;
        this.timeSourceProvider = timeSourceProvider;
        this.resourceModuleProvider = resourceModule;
        this.policyProvider = policyProvider;
        this.sourceOptionsProvider = sourceOptionsProvider;
        this.scaleProvider = scaleProvider;
        this.clickUrlDecoratorProvider = clickUrlDecoratorProvider;
    }

    @Override
    public final Object get() {
        new WebViewFactory();
        Context context = (Context)this.contextProvider.get();
        RequestWrapper requestWrapper =(RequestWrapper) this.requestWrapperProvider.get();
        GestureEventHolder gestureEventHolder =(GestureEventHolder)this.gestureEventHolderProvider.get();
        // The cast matches the constructor, which only accepts a TimeSourceProvider for this
        // field, so provideVersionInfo is called directly instead of get().
        VersionInfo versionInfo = ((TimeSourceProvider)this.timeSourceProvider).provideVersionInfo();
        SuccessResult strings = ((ResultProvider)this.resourceModuleProvider).successResult;
        // The result handler comes from a static call on ResultProvider, not from the injected
        // resource module.
        ResultHandler timeouts = ResultProvider.getResultHandler();
        Policy policy =(Policy) this.policyProvider.get();
        EpgStore sourceOptions = (EpgStore)this.sourceOptionsProvider.get();
        Scale scale = (Scale)this.scaleProvider.get();
        ClickUrlDecorator clickUrlDecorator =((ClickUrlDecorator) this.clickUrlDecoratorProvider.get());
        // Every call returns a new factory; whether the dependencies inside it are shared depends
        // on what each provider's get() returns.
        return new ContentSourceFactory(context, requestWrapper, gestureEventHolder, versionInfo, timeouts, policy,sourceOptions,scale, clickUrlDecorator);
    }
}
