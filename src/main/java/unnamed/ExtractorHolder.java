/*
 * Holds two untyped fields, target and state, that each method casts to the types it expects, so
 * an instance only works with the methods matching how it was built. One use loads an Extractor
 * constructor by reflection, behind an AtomicBoolean that remembers a missing class. Others
 * complete or fail a SettableResult whose listeners run on ServiceExecutors.executor, send a
 * string over a remote proxy while keeping one pending task, or build an EventHandlerFactory. The
 * rest feed results into a RequestDispatcher queue or post an htmlLoaded message.
 */
package unnamed;

import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.exoplayer2.extractor.Extractor;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds two values whose meaning depends on the constructor used. One use is lazily
 * instantiating {@link Extractor} instances using reflection.
 */
@Deprecated
public class ExtractorHolder implements RemoteConsumer, FactoryProvider, FutureCallback, HtmlAdBridge.PageListener {
  public Object target;
  public Object state;

  /**
   * target is a SettableResult and state is a counter starting at 0. The listener is run through
   * ServiceExecutors.executor.
   */
  public ExtractorHolder() {
    SettableResult result = new SettableResult();
    target = result;
    // The counter starts at 0 and ResultStateCallback receives this holder, so the listener added
    // next can reach both target and state.
    state = new AtomicInteger(0);
    ResultStateCallback callback = new ResultStateCallback(this);
    result.addListener(new ListenerTask(result, 0, callback), ServiceExecutors.executor);
  }

  public ExtractorHolder(Object target, Object state) {
    this.target = target;
    this.state = state;
  }

  public ExtractorHolder(ConstructorLoader dynamiteModule) {
    this.target = dynamiteModule;
    this.state = new AtomicBoolean(false);
  }

  /**
   * Instantiates and returns a new {@link Extractor}, or null if the class could not be found.
   *
   * @param arguments The arguments to provide the constructor.
   */
  public Extractor createExtractor(Object... arguments) {
    Constructor constructor = null;
    // Locking on the flag lets only one thread try loading at a time; after a
    // ClassNotFoundException the flag stays true, and later calls skip loading and return null.
    synchronized ((AtomicBoolean)state) {
      if (!((AtomicBoolean)state).get()) {
        try {
          constructor = ((ConstructorLoader)target).loadConstructor();
        } catch (ClassNotFoundException e) {
          ((AtomicBoolean)state).set(true);
        } catch (Exception e) {
          // Any other loading failure is not remembered in the flag and is rethrown as unchecked.
          throw new RuntimeException("Error instantiating extension", e);
        }
      }
    }

    if (constructor == null) {

      // Extension not found.
      return null;
    }

    try {
      // Construction failures are reported through Diagnostics and give null, leaving the flag as
      // it was.
      return (Extractor) constructor.newInstance(arguments);
    } catch (Exception e) {
      Diagnostics.reportError("Unexpected error creating extractor", e);
      return null;
    }
  }

  @Override
  public void accept(Object arg1, Object arg2) throws RemoteException {
    ApiClient client = (ApiClient) target;
    String value = (String)state;
    com.google.android.gms.common.internal.BaseGmsClient serviceClient = (com.google.android.gms.common.internal.BaseGmsClient) arg1;
    TaskCompletionSource source = (TaskCompletionSource)arg2;
    client.checkConnected();
    RemoteProxy proxy = (ServiceProxy) serviceClient.getService();
    Parcel parcel = proxy.obtainParcel();
    parcel.writeString(value);
    // The string is sent before the pending-task check, so it goes out even when the task below is
    // then failed.
    proxy.transactOneway(parcel, 5);
    synchronized(client.lock) {
      if(client.pendingTask == null) {
        client.pendingTask = source;
        return;
      }
      // Only one pending task is kept; later ones fail.
      Status status = new Status(2001, null);
      // Status code 2001 becomes a ResolvableApiException only when it carries a resolution,
      // otherwise a StatusException.
      source.setException(status.hasResolution() ? new ResolvableApiException(status) : new StatusException(status));
    }
  }

  @Override
  public EventHandlerFactory getFactory() {
    EventSink sink = (EventSink)((SinkProvider)target).get();
    Handler handler = MainThreadHandler.lazyHandler.getValue();
    Checks.checkNotNull(handler);
    EventConfig config = (EventConfig) ((Provider2)state).get();
    return new EventHandlerFactory(sink, handler, config);
  }

  @Deprecated
  public void reportError() {
    Exception exception = new Exception();
    ((SettableResult)target).setError(exception);
  }

  @Override
  public void onSuccess(Object event) {
    // Under the dispatcher's lock, the completion is recorded for target, then at most one queued
    // handler is taken and dispatched.
    synchronized(((RequestDispatcher)state)) {
      ((RequestDispatcher)state).listener.submit(((Completion)event), (ClockSource)target);
      ClockSource handler = ((RequestDispatcher)state).listener.poll();
      if(handler != null) {
        ((RequestDispatcher)state).dispatch(handler);
      }
    }
  }

  @Deprecated
  public void logError(String msg, Throwable ex) {
    ((SettableResult)target).setError(ex);
    // The error is always set on the result; passing it to the app's error reporter depends on the
    // errorReporting flag.
    if(((Boolean)StoreHolder.INSTANCE.tertiaryStore.get(FlagKeys.errorReporting)).booleanValue()) {
      App.instance.errorReporter.report(msg, ex);
    }
  }

  @Deprecated
  public void loadAsync(ValueConsumer loadProvider, FailureListener loadRequest) {
    BillingEventLogger task = new BillingEventLogger(loadProvider, 4, loadRequest);
    SettableResult result = (SettableResult)target;
    result.addListener(new ListenerTask(result, 0, task), ServiceExecutors.executor);
  }

  @Override
  public void onFailure(Throwable th) {
    synchronized(((RequestDispatcher)state)) {
      ((RequestDispatcher)state).listener.release(((ClockSource)target));
      ClockSource handler = ((RequestDispatcher)state).listener.poll();
      // A failed barrier held back every queued handler, so all of them are dispatched.
      // Otherwise only the next one is.
      if(((ClockSource)target).barrier) {
        while(handler != null) {
          ((RequestDispatcher)state).dispatch(handler);
          handler = ((RequestDispatcher)state).listener.poll();
        }
        return;
      }

      if(handler != null) {
        ((RequestDispatcher)state).dispatch(handler);
        return;
      }
    }
  }

  @Override
  public void onHtmlLoaded(String s, int v, String s1, boolean b) {
    HtmlAdBridge bridge = (HtmlAdBridge)target;
    // state holds the page's parameters; only its id is echoed back, and the callback's own
    // arguments are ignored.
    Map v0 = (Map)state;
    HashMap map = new HashMap<>();
    map.put("messageType", "htmlLoaded");
    map.put("id", (String)v0.get("id"));
    bridge.messenger.send(map);
  }

  /**
   * Leaves both target and state null; the int argument is not stored.
   */
  public ExtractorHolder(int ignored) {}
}
