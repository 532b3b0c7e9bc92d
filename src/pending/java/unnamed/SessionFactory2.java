/*
 * Builds Session2 objects from a shared configuration. The constructor wraps its arguments in
 * ValueProvider instances and chains factories into three Provider2.cached instances. create pairs
 * the config with the SessionState3 taken from secondProvider.
 */
package unnamed;

import android.content.Context;

public final class SessionFactory2
      extends SessionBase {
  
  public final ServiceConfig config;
  public final Provider2 firstProvider;
  public final Provider2 secondProvider;
  public final Provider2 thirdProvider;

  public SessionFactory2(Context context, ExecutorConfig config, ContextProvider provider,
        ModuleConfig moduleConfig) {

    this.config = config;

    ValueProvider contextValue = ValueProvider.of(context);
    ValueProvider providerValue = ValueProvider.of(provider);
    this.firstProvider = Provider2.cached(new ServiceFactory7(contextValue, providerValue, 0));

    ValueProvider configValue = ValueProvider.of(config);
    ValueProvider moduleConfigValue = ValueProvider.of(moduleConfig);
    this.secondProvider =
          Provider2.cached(new SecondFactory(configValue, providerValue, moduleConfigValue, 0));

    // thirdProvider is built on secondProvider through ServiceFactory10, so secondProvider must be
    // assigned before this line.
    ServiceFactory10 factory = new ServiceFactory10(configValue, this.secondProvider, 0);
    this.thirdProvider = Provider2.cached(new ServiceFactory(contextValue, factory, 0));
  }

  @Override
  public Session2 create() {
    // The cast requires secondProvider to yield a SessionState3.
    SessionState3 sessionState = (SessionState3) this.secondProvider.get();
    return new Session2(this.config, sessionState);
  }
}
