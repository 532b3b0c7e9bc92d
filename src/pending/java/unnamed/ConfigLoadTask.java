package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.util.Base64;

public final class ConfigLoadTask implements Action {
  /**
   * Variant 0 decodes and applies a config string, and variant 1 navigates to a given config. The
   * second constructor reuses fields, storing the config in key and the load context in activity.
   */
  public final int variant;
  public final Object target;
  public final Object activity;
  public final Object key;
  public final Object callback;
  public final boolean flag;

  public ConfigLoadTask(String target, boolean flag, Activity activity, String key, Action callback) {
    this.variant = 0;
    this.target = target;
    this.flag = flag;
    this.activity = activity;
    this.key = key;
    this.callback = callback;
  }

  public ConfigLoadTask(ActivityNavigator navigator, ConfigStore.Config config,
      ActivityNavigator.LoadContext loadContext, LoadItem loadItem, boolean updateSelectedProvider) {
    this.variant = 1;
    this.target = navigator;
    this.key = config;
    this.activity = loadContext;
    this.callback = loadItem;
    this.flag = updateSelectedProvider;
  }

  @Override
  public final Object invoke() {
    switch (this.variant) {
      case 0:
        {
          String target = (String) this.target;
          boolean flag = this.flag;
          Activity activity = (Activity) this.activity;
          String key = (String) this.key;
          Action callback = (Action) this.callback;
          // delay is fixed at -1, so every runnable below is posted to the main handler without
          // delay.
          Number delay = -1;
          Object existing = null;
          ConfigStore.Config config;
          // Decode and decrypt the config, taking the first entry it holds.
          try {
            byte[] encrypted = Base64.decode(target, 11);
            byte[] decrypted = CryptoUtils.decrypt(Keys.CONFIG_KEY, encrypted);
            if (decrypted != null) {
              String text = new String(decrypted, java.nio.charset.StandardCharsets.UTF_8);
              config = (ConfigStore.Config) CollectionUtils.firstOrNull(ConfigStore.parseConfigs(text));
            } else {
              config = null;
            }
          } catch (Exception e) {
            // Any decode, decrypt or parse failure is logged and then handled as a missing config.
            TaskUtils.logError(e, null);
            config = null;
          }
          UnitObject result;
          // A missing config posts InvalidConfigRunnable. A config that ConfigStore.resolve cannot
          // resolve posts UnsupportedConfigRunnable.
          if (config == null) {
            long delayMillis = delay.longValue();
            InvalidConfigRunnable runnable = new InvalidConfigRunnable(activity);
            if (delayMillis <= 0L) {
              ((Handler) TaskUtils.mainHandler.getValue()).post(runnable);
            } else {
              ((Handler) TaskUtils.mainHandler.getValue()).postDelayed(runnable, delayMillis);
            }
            result = UnitObject.instance;
          } else {
            ConfigData data = ConfigStore.resolve(config.content);
            if (data != null) {
              // This is the absolute difference between the clock in seconds and 1562871850, e.g.
              // 1562871950 gives 100.
              config.createdSeconds =
                  Math.abs((int) ((System.currentTimeMillis() + TaskUtils.retryDelay) / 1000L) - 1562871850);
              config.active = true;
              config.data = data;
              // Replace a stored config with the same key.
              for (Object candidate : ConfigStore.allConfigs) {
                if (Objects2.areEqual(((ConfigStore.Config) candidate).key, key)) {
                  existing = candidate;
                  break;
                }
              }
              ConfigStore.Config previous = (ConfigStore.Config) existing;
              if (previous != null) {
                ConfigStore.INSTANCE.remove(previous, LocalDatabase.INSTANCE.configDao());
              }
              // With flag set, every active config is deactivated and stored again before the
              // runnable is posted.
              if (flag) {
                for (ConfigStore.Config activeConfig : ConfigStore.activeConfigs) {
                  activeConfig.active = false;
                  ConfigStore.INSTANCE.store(activeConfig, LocalDatabase.INSTANCE.configDao());
                }
              }
              long delayMillis = delay.longValue();
              ConfigAppliedRunnable runnable = new ConfigAppliedRunnable(config, data, callback, activity);
              if (delayMillis <= 0L) {
                ((Handler) TaskUtils.mainHandler.getValue()).post(runnable);
              } else {
                ((Handler) TaskUtils.mainHandler.getValue()).postDelayed(runnable, delayMillis);
              }
              return UnitObject.instance;
            }
            long delayMillis = delay.longValue();
            UnsupportedConfigRunnable runnable = new UnsupportedConfigRunnable(activity);
            if (delayMillis <= 0L) {
              ((Handler) TaskUtils.mainHandler.getValue()).post(runnable);
            } else {
              ((Handler) TaskUtils.mainHandler.getValue()).postDelayed(runnable, delayMillis);
            }
            result = UnitObject.instance;
          }
          return result;
        }
      default:
        {
          ActivityNavigator navigator = (ActivityNavigator) this.target;
          ConfigStore.Config config = (ConfigStore.Config) this.key;
          ActivityNavigator.LoadContext loadContext = (ActivityNavigator.LoadContext) this.activity;
          LoadItem loadItem = (LoadItem) this.callback;
          // flag is passed to the navigator as its last argument.
          navigator.navigate(new ConfigRoute(config), loadContext, loadItem, this.flag);
          return UnitObject.instance;
        }
    }
  }
}
