/*
 * Builds a new ScriptExecutor on every getValue call. The application, app context, executor
 * holder, config value, script store and script paths come from the injected providers. The
 * main-thread handler and executor come from MainThread, each passed through checkProvided first.
 */
package unnamed;

import android.app.Application;
import android.os.Handler;

public final class AppComponentProvider implements ValueProvider {
  public final ObjectProvider applicationProvider;
  public final CachedProvider sessionProvider;
  public final ObjectProvider repositoryProvider;
  public final ObjectProvider dispatcherProvider;
  public final FixedProvider storeProvider;
  public final ObjectProvider pathProvider;

  public AppComponentProvider(ApplicationModule applicationModule, CachedProvider sessionProvider, CachedProvider repositoryProvider, ConfigProvider configProvider, FixedProvider storeProvider, CachedProvider pathProvider) {
    this.applicationProvider = applicationModule;
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = configProvider;
    this.storeProvider = storeProvider;
    this.pathProvider = pathProvider;
  }

  @Override
  public final ScriptExecutor getValue() {
    Application application = (Application) this.applicationProvider.getValue();
    AppContext appContext = (AppContext) this.sessionProvider.getValue();
    Handler handler = MainThread.handler;
    CommonUtils.checkProvided(handler);
    TaskExecutor executor = MainThread.executor;
    CommonUtils.checkProvided(executor);
    // The cast of dispatcherProvider back to ConfigProvider holds because the constructor only
    // accepts a ConfigProvider for that field.
    return new ScriptExecutor(application, appContext, handler, executor, (ExecutorHolder) this.repositoryProvider.getValue(), ((ConfigProvider) this.dispatcherProvider).getValue(), (ScriptStore) this.storeProvider.getValue(), (ScriptPaths) this.pathProvider.getValue());
  }
}
