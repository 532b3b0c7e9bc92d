/*
 * Runs one of two actions, chosen by the constructor and kept in variant. Variant 0 turns Base64
 * text into a provider entry, fills in its type data, drops a stored entry whose name equals the
 * key, can disable all visible providers, and posts one of three result runnables to the main
 * handler. Variant 1 wraps an entry in a GroupItem and hands it to the navigator's load. Both
 * return UnitObject.instance.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.util.Base64;

public final class ConfigLoadTask implements Action {
  /**
   * Set to 0 by the decode constructor and 1 by the navigator one; invoke treats any value other
   * than 0 as the navigator case.
   */
  public final int variant;
  /**
   * The four Object slots hold different types per variant, and invoke casts them back by variant:
   * for example, target is the encoded String in variant 0 and the ActivityNavigator in variant 1.
   */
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

  public ConfigLoadTask(ActivityNavigator navigator, ProviderRegistry.ProviderEntry config,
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
          // Always -1, so each result runnable below is posted at once and never delayed.
          Number delay = -1;
          Object existing = null;
          ProviderRegistry.ProviderEntry config;
          // Decode and decrypt the config, taking the first entry it holds.
          try {
            byte[] encrypted = Base64.decode(target, 11);
            byte[] decrypted = Compression.decode(OuterCodec.INSTANCE, encrypted);
            if (decrypted != null) {
              String text = new String(decrypted, java.nio.charset.StandardCharsets.UTF_8);
              config = (ProviderRegistry.ProviderEntry) CollectionUtils.firstOrNull(ProviderRegistry.parseJson(text));
            } else {
              config = null;
            }
          } catch (Exception e) {
            // Any decoding or parsing exception is logged and becomes a null config, as does a
            // null decode result.
            TaskUtils.logError(e, null);
            config = null;
          }
          UnitObject result;
          if (config == null) {
            long delayMillis = delay.longValue();
            InvalidConfigRunnable runnable = new InvalidConfigRunnable(activity);
            if (delayMillis <= 0L) {
              TaskUtils.mainHandler.getValue().post(runnable);
            } else {
              TaskUtils.mainHandler.getValue().postDelayed(runnable, delayMillis);
            }
            result = UnitObject.instance;
          } else {
            // An unregistered type skips the apply block and ends in UnsupportedConfigRunnable.
            ProviderConfig data = ProviderRegistry.lookupType(config.type);
            if (data != null) {
              // Current time plus TaskUtils.retryDelay, divided by 1000 into seconds, cast to int,
              // offset by a fixed constant and passed through Math.abs.
              config.id =
                  Math.abs((int) ((System.currentTimeMillis() + TaskUtils.retryDelay) / 1000L) - 1562871850);
              config.enabled = true;
              config.typeInfo = data;
              // Replace a stored config with the same key.
              for (Object candidate : ProviderRegistry.allProviders) {
                // Only the first entry with this name is found, so at most one stored entry is
                // removed.
                if (Objects2.areEqual(((ProviderRegistry.ProviderEntry) candidate).name, key)) {
                  existing = candidate;
                  break;
                }
              }
              ProviderRegistry.ProviderEntry previous = (ProviderRegistry.ProviderEntry) existing;
              if (previous != null) {
                ProviderRegistry.instance.remove(previous, PrefKeys.store());
              }
              // With flag set, each entry in visibleProviders is disabled and persisted through
              // update to the PrefKeys store.
              if (flag) {
                for (ProviderRegistry.ProviderEntry activeConfig : ProviderRegistry.visibleProviders) {
                  activeConfig.enabled = false;
                  ProviderRegistry.instance.update(activeConfig, PrefKeys.store());
                }
              }
              long delayMillis = delay.longValue();
              ConfigAppliedRunnable runnable = new ConfigAppliedRunnable(config, data, callback, activity);
              if (delayMillis <= 0L) {
                TaskUtils.mainHandler.getValue().post(runnable);
              } else {
                TaskUtils.mainHandler.getValue().postDelayed(runnable, delayMillis);
              }
              return UnitObject.instance;
            }
            long delayMillis = delay.longValue();
            UnsupportedConfigRunnable runnable = new UnsupportedConfigRunnable(activity);
            if (delayMillis <= 0L) {
              TaskUtils.mainHandler.getValue().post(runnable);
            } else {
              TaskUtils.mainHandler.getValue().postDelayed(runnable, delayMillis);
            }
            result = UnitObject.instance;
          }
          return result;
        }
      default:
        {
          ActivityNavigator navigator = (ActivityNavigator) this.target;
          ProviderRegistry.ProviderEntry config = (ProviderRegistry.ProviderEntry) this.key;
          ActivityNavigator.LoadContext loadContext = (ActivityNavigator.LoadContext) this.activity;
          LoadItem loadItem = (LoadItem) this.callback;
          // The stored flag becomes load's final argument.
          navigator.load(new GroupItem(config), loadContext, loadItem, this.flag);
          return UnitObject.instance;
        }
    }
  }
}
