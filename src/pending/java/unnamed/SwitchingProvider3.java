/*
 * Builds one of three objects on each get call: a SessionManager, a RequestManager or a Client,
 * chosen by the variant that the constructor fixed. The nine provider fields are shared slots
 * whose concrete provider type and meaning depend on the variant, so get casts each slot to what
 * its constructor stored there. Every call reads current values from the providers and constructs
 * a new instance.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/** Provides one of three objects, chosen by the constructor that was used. */
public final class SwitchingProvider3 implements DependencyFactory {

  /**
   * Holds 0, 1 or 2 and is set once by the constructor; get takes the default branch for 2.
   */
  public final int variant;
  /**
   * Slot names do not follow parameter order: each constructor maps its arguments into the slots
   * in its own way, and the matching branch of get relies on that mapping.
   */
  public final DependencyProvider firstProvider;
  public final DependencyProvider secondProvider;
  public final DependencyProvider thirdProvider;
  public final CachingProvider cachingProvider;
  public final DependencyProvider fourthProvider;
  public final DependencyProvider fifthProvider;
  public final DependencyProvider sixthProvider;
  public final DependencyProvider seventhProvider;
  public final DependencyProvider eighthProvider;

  /**
   * Sets variant 2, the Client branch; for get's casts to hold, firstProvider must be a
   * ContextProvider, secondProvider a SettingsProvider and fifthProvider a TransportProvider.
   */
  public SwitchingProvider3(ContextProvider firstProvider, SettingsProvider secondProvider,
      CachingProvider thirdProvider, CachingProvider cachingProvider,
      CachingProvider fourthProvider, TransportProvider fifthProvider,
      CachingProvider sixthProvider, CachingProvider seventhProvider,
      CachingProvider eighthProvider) {
    variant = 2;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.cachingProvider = cachingProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
    this.seventhProvider = seventhProvider;
    this.eighthProvider = eighthProvider;
  }

  /**
   * Sets variant 0, the SessionManager branch; fifthProvider, sixthProvider, seventhProvider and
   * eighthProvider carry the context, activity tracker, clock and listener bindings that get casts
   * them back to.
   */
  public SwitchingProvider3(CachingProvider cachingProvider, ContextProvider fifthProvider,
      ActivityTrackerProvider sixthProvider, CachingProvider firstProvider,
      CachingProvider secondProvider, CachingProvider thirdProvider,
      ClockProvider seventhProvider, ListenerBindings eighthProvider,
      CachingProvider fourthProvider) {
    variant = 0;
    this.cachingProvider = cachingProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.seventhProvider = seventhProvider;
    this.eighthProvider = eighthProvider;
    this.fourthProvider = fourthProvider;
  }

  /**
   * Sets variant 1, the RequestManager branch; the three InstanceProvider slots supply fixed
   * instances that get reads directly from their instance field.
   */
  public SwitchingProvider3(InstanceProvider thirdProvider, InstanceProvider fourthProvider,
      InstanceProvider fifthProvider, CachingProvider cachingProvider,
      CachingProvider firstProvider, CachingProvider secondProvider,
      ClockProvider sixthProvider, CachingProvider seventhProvider,
      CachingProvider eighthProvider) {
    variant = 1;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.cachingProvider = cachingProvider;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.sixthProvider = sixthProvider;
    this.seventhProvider = seventhProvider;
    this.eighthProvider = eighthProvider;
  }

  @Override
  public final Object get() {
    switch (variant) {
      case 0:
        {
          Executor executor = (Executor) cachingProvider.get();
          Context context = ((ContextProvider) fifthProvider).context();
          // Takes the tracker's WeakReference itself, not the activity it points to, so the
          // SessionManager receives the reference.
          WeakReference activityReference =
              ((ActivityTracker) ((ActivityTrackerProvider) sixthProvider).tracker).activityReference;
          Checks.checkProvided(activityReference);
          // The scheduler is the shared SharedSchedulers.DEFAULT rather than a provider value, and
          // it is checked like the activity reference.
          SharedScheduler scheduler = SharedSchedulers.DEFAULT;
          Checks.checkProvided(scheduler);
          EventStore store = (EventStore) ((CachingProvider) firstProvider).get();
          ScheduledExecutorService service =
              (ScheduledExecutorService) ((CachingProvider) secondProvider).get();
          EventLogger logger = (EventLogger) ((CachingProvider) thirdProvider).get();
          Clock clock = ((ClockProvider) seventhProvider).clock();
          Set set = (Set) ((ListenerBindings) eighthProvider).listeners.get();
          // The listener set from the bindings is wrapped in a new ListenerSet on every call.
          ListenerSet listeners = new ListenerSet(set);
          Reporter reporter = (Reporter) ((CachingProvider) fourthProvider).get();
          return new SessionManager(executor, context, activityReference, scheduler, store,
              service, logger, clock, listeners, reporter);
        }
      case 1:
        {
          Context context = (Context) ((InstanceProvider) thirdProvider).instance;
          ConfigSource configSource = (ConfigSource) ((InstanceProvider) fourthProvider).instance;
          // The fifth slot's instance is cast to String, so storing any other type there throws
          // ClassCastException here.
          String value = (String) ((InstanceProvider) fifthProvider).instance;
          RequestBuilder requestBuilder = (RequestBuilder) cachingProvider.get();
          ResponseParser responseParser = (ResponseParser) ((CachingProvider) firstProvider).get();
          RequestSender requestSender = (RequestSender) ((CachingProvider) secondProvider).get();
          Clock clock = ((ClockProvider) sixthProvider).clock();
          Storage storage = (Storage) seventhProvider.get();
          Tracker tracker = (Tracker) eighthProvider.get();
          return new RequestManager(context, configSource, value, requestBuilder, responseParser,
              requestSender, clock, storage, tracker);
        }
      default:
        {
          Context context = ((ContextProvider) firstProvider).context();
          // The identifier comes from the settings' info, read through the SettingsProvider's
          // settings holder, separately from the AppSettings fetched from cachingProvider below.
          String identifier =
              ((AppSettings) ((SettingsProvider) secondProvider).settings.get()).info.identifier;
          Checks.checkProvided(identifier);
          String value = (String) thirdProvider.get();
          AppSettings settings = (AppSettings) cachingProvider.get();
          Uploader uploader = (Uploader) fourthProvider.get();
          Transport transport = ((TransportProvider) fifthProvider).transport();
          EventQueue queue = (EventQueue) sixthProvider.get();
          Preferences preferences = (Preferences) seventhProvider.get();
          // The value is unboxed from Long, so a null from eighthProvider throws
          // NullPointerException.
          long longValue = (Long) eighthProvider.get();
          return new Client(context, identifier, value, settings, uploader, transport, queue,
              preferences, longValue);
        }
    }
  }
}
