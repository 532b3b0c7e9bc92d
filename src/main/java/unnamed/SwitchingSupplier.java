/*
 * Provides one Action whose invoke result depends on a selector fixed at construction. Some cases
 * build and return a value: handler bundles, a category, launch targets, DNS-over-HTTPS resolver
 * groups, executors or localized strings. Others change shared state, such as caches, settings or
 * timers, and return the unit object. A selector outside 0 to 28 falls through to a default
 * string. The three flags are not read by invoke.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;
import android.text.format.DateFormat;

import appnovatica.stbp.R;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainController;

import java.net.InetAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class SwitchingSupplier implements Action {

  /**
   * Chooses the branch of invoke, and stays fixed for the object's lifetime.
   */
  public final int selector;
  /** Flags of the same source that ChoiceProvider (kinds 0, 1 and 26) reads: off unless set. */
  public boolean subtitleOnly, votes, featureEnabled;

  public SwitchingSupplier(int selector) {
    this.selector = selector;
  }

  @Override
  public final Object invoke() {
    switch (this.selector) {
      case 0: {
        PrimaryHandler primary = new PrimaryHandler(1);
        SecondaryHandler secondary = new SecondaryHandler(1);
        ExtraHandler extra = new ExtraHandler(1);
        return new AppLifecycle(primary, null, null, secondary, null, null, null, null, null, null, null, null, null, extra, null,
            16678893);
      }
      case 1: {
        PlaybackEngine engine = PlaybackEngine.INSTANCE;
        PlaybackModes.setMode(3, false);
        return UnitObject.instance;
      }
      case 2: {
        ChannelCategory kind = ChannelCategory.All;
        String id = CategoryStrings.decode(4);
        BaseApplication app = BaseApplication.instance;
        String title = app.getString(R.string.category_all_channels);
        return new Category(kind, id, title);
      }
      case 3: {
        SynchronizedLazyImpl state = RefreshTimer.state;
        // the setting is in minutes
        RefreshTimer.intervalMs = (int) Setting.UPDATE_INTERVAL.getValue(true) * 60000L;
        return UnitObject.instance;
      }
      case 4: {
        ArrayList list = new ArrayList<>();
        // These three targets are always present; Fire TV recents and developer options are added
        // only when their checks below pass.
        list.add(new NetworkUtils.LaunchTarget("settings", 73, "Device Settings", 48, "android.settings.SETTINGS"));
        list.add(new NetworkUtils.LaunchTarget("home", 92, "Launcher (Home)", 32, "android.intent.action.MAIN"));
        list.add(new NetworkUtils.LaunchTarget("wifi", 62, "WiFi Settings", 48, "android.settings.WIRELESS_SETTINGS"));
        SynchronizedLazy state = NetworkUtils.appLazy;
        if (DeviceProfileProvider.getUiConfigProvider().isFireTv) {
          list.add(new NetworkUtils.LaunchTarget("am_recent", 30, "Recent", 16, "com.amazon.tv.action.NAVIGATE_TO_RECENTS"));
        }
        // The global developer setting defaults to 0 when it is absent, so the developer options
        // entry then stays out.
        if (Settings.Global.getInt(NetworkUtils.getApp().getContentResolver(), "development_settings_enabled", 0) != 0) {
          list.add(new NetworkUtils.LaunchTarget("dev", 83, "Developer Options", 48,
              "android.settings.APPLICATION_DEVELOPMENT_SETTINGS"));
        }
        return CollectionUtils.toList(list);
      }
      case 5: {
        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        // Connect, write and read are each limited to 3 seconds for every DNS query made through
        // this client.
        builder.connectTimeout(3L, unit);
        builder.writeTimeout(3L, unit);
        builder.readTimeout(3L, unit);
        // Allowing MODERN_TLS and CLEARTEXT lets the client use both https and plain http
        // endpoints.
        builder.connectionSpecs(Arrays.asList(okhttp3.ConnectionSpec.MODERN_TLS, okhttp3.ConnectionSpec.CLEARTEXT));
        Proxy proxy = HttpUtils.proxy;
        // The proxy is applied only when one is configured, and the authenticator only when
        // credentials are present as well.
        if (proxy != null) {
          builder.proxy(proxy);
          KotlinPair<String, String> credentials = HttpUtils.proxyCredentials;
          if (credentials != null) {
            builder.proxyAuthenticator(new CredentialAuthenticator(3, credentials));
          }
        }
        okhttp3.OkHttpClient client = builder.build();
        // one DNS-over-HTTPS resolver per provider, grouped like the provider list
        Iterable<List<DnsServer>> groups = DnsServerPresets.PRESETS;
        // The size is used only as the initial capacity of the list.
        int groupCount = IterableUtils.sizeOrDefault(groups, 10);
        ArrayList resolverGroups = new ArrayList<>(groupCount);
        for (List<DnsServer> group : groups) {
          int providerCount = IterableUtils.sizeOrDefault(group, 10);
          ArrayList resolvers = new ArrayList<>(providerCount);
          for (DnsServer provider : group) {
            ArrayList<InetAddress> bootstrapAddresses = new ArrayList<>();
            for (String host : provider.addresses) {
              InetAddress address = null;
              try {
                // Host names may need a blocking lookup here, so this case can wait on the
                // network; a host that fails to resolve is skipped, which can leave the bootstrap
                // list empty.
                address = InetAddress.getByName(host);
              } catch (Exception ignored) {}
              if (address != null) {
                bootstrapAddresses.add(address);
              }
            }
            // the resolver reaches its own host through the bootstrap addresses
            okhttp3.dnsoverhttps.DnsOverHttps resolver = new okhttp3.dnsoverhttps.DnsOverHttps.Builder()
                .client(client)
                .url(okhttp3.HttpUrl.get(provider.queryUrl))
                .bootstrapDnsHosts(bootstrapAddresses)
                .includeIPv6(provider.ipv6)
                .build();
            resolvers.add(new DohProvider(resolver));
          }
          resolverGroups.add(resolvers);
        }
        // The result is a list of resolver lists in the same order and grouping as the presets.
        return resolverGroups;
      }
      case 6: {
        ValueInitializer initializer = new ValueInitializer(7);
        return new SynchronizedLazyImpl<>(initializer);
      }
      case 7:
        return new byte[][]{};
      case 8:
        return MainController.Screen.Movies.icon.invoke();
      case 9:
        return new CopyOnWriteArrayList<>();
      case 10:
        return new SizedBuffer(90);
      case 11: {
        // Six caches are reset first, then the player session if one exists, then the watch
        // statistics are zeroed and marked inactive.
        for (Resettable cache : Arrays.asList(new Resettable[]{Caches.main, Caches.extra, Caches.detail, Caches.listing,
            Caches.lookup, Caches.media})) {
          cache.reset();
        }
        BaseApplication app = BaseApplication.instance;
        PlayerSession session = app.session;
        if (session != null) {
          session.reset();
        }
        SynchronizedLazyImpl state = WatchStats.state;
        WatchStats.startTime = 0L;
        WatchStats.endTime = 0L;
        WatchStats.active = false;
        return UnitObject.instance;
      }
      case 12:
        return Executors.newSingleThreadScheduledExecutor(new WorkerThreadFactory());
      case 13: {
        Setting.Companion companion = Setting.companion;
        Setting offsetMode = Setting.OFFSET_MODE;
        // Toggles the offset mode: a negative current value becomes "0", and anything else becomes
        // "-1", so -1 turns into "0" and 0 turns into "-1".
        Setting.Companion.update(companion, offsetMode, (int) offsetMode.getValue(true) < 0 ? "0" : "-1");
        return UnitObject.instance;
      }
      case 14: {
        BaseApplication app = BaseApplication.instance;
        return app.getString(R.string.player_menu_last_channel);
      }
      case 15: {
        BaseApplication app = BaseApplication.instance;
        return app.getString(R.string.menu_settings);
      }
      case 16: {
        Context context = BaseApplication.instance;
        String compactCard = context.getString(R.string.xt_compact_card);
        BaseApplication app = BaseApplication.instance;
        // Builds text of the form "<compact card> 2 (<on bottom>)" from two localized strings.
        return TextUtil.concat(compactCard, " 2 (", app.getString(R.string.on_bottom), ")");
      }
      case 17:
        return DefaultValueStrings.decode(4);
      case 18:
        // Selectors 17 and 18 both return table entry 4.
        return DefaultValueStrings.decode(4);
      case 19: {
        Iterable iterable = (Iterable) Arrays.asList(new Requirement[]{Requirement.Storage.INSTANCE,
            Requirement.Network.INSTANCE, Requirement.Overlay.INSTANCE, Requirement.Audio.INSTANCE});
        ArrayList missing = new ArrayList<>();
        for (Object item : iterable) {
          // Only requirements whose satisfied flag is false are kept, in the listed order Storage,
          // Network, Overlay, Audio.
          if (!((Requirement) item).satisfied) {
            missing.add(item);
          }
        }
        int count = IterableUtils.sizeOrDefault(missing, 10);
        ArrayList labels = new ArrayList<>(count);
        int size = missing.size();
        for (int i = 0; i < size; i++) {
          labels.add(((Requirement) missing.get(i)).label);
        }
        CollectionUtils.joinToString(labels, "", null, null, null, 62);
        return UnitObject.instance;
      }
      case 20: {
        Navigator.Companion companion = Navigator.companion;
        return EmptyState.INSTANCE;
      }
      case 21: {
        Integer sdkVersion = SuppressingStrategy.SdkVersion.sdkInt;
        // True only when the SDK level is known and equals 25 (Android 7.1); an unknown level
        // gives false.
        return sdkVersion != null && sdkVersion.intValue() == 25;
      }
      case 22:
        return UnitObject.instance;
      case 23:
        return DefaultValues.create();
      case 24:
        return ConfigStrings.get(0);
      case 25:
        return KeyStrings.decode(0);
      case 26: {
        BaseApplication app = BaseApplication.instance;
        // Returns the text "true" when the device uses 12-hour time, and "false" for 24-hour time.
        return String.valueOf(!DateFormat.is24HourFormat(app));
      }
      case 27: {
        BaseApplication app = BaseApplication.instance;
        return AppInfo.describe(app);
      }
      case 28:
        return LabelStrings.decode(4);
      default:
        // Any other selector, including a negative one, ends up here.
        return FallbackStrings.decode(0);
    }
  }
}
