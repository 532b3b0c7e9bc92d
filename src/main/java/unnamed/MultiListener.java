/*
 * Implements several listener interfaces on top of two stored objects, delegate and context. Their
 * real types depend on which interface method is called, and each method casts them to what it
 * needs. On a result, a batch of futures is chained one after another on the context's executor,
 * errors are mapped through the native ad listener, and completion is reported through a
 * ChainListener. On an error, the listener is told of the failure and a completion task is queued
 * on the UI executor.
 */
package unnamed;

import android.app.Application;
import android.os.RemoteException;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class MultiListener
    implements MediationListener, FutureCallback, TouchSignalCollector, SignalSink {
  public final Object delegate;
  public final Object context;

  public MultiListener(TaskContext context, NativeAdListener delegate) {
    this.delegate = delegate;
    this.context = context;
  }

  /**
   * This constructor checks no types; a wrong pairing shows up as a ClassCastException in
   * whichever method casts.
   */
  public MultiListener(Object delegate, Object context) {
    this.delegate = delegate;
    this.context = context;
  }

  @Override
  public ConsentRequestBuilder newAppContext() {
    Application app = ((AdContextHolder) this.delegate).application;
    ConsentStatusProvider params =
        (ConsentStatusProvider) ((ContextProvider2) this.context).provide();
    return new ConsentRequestBuilder(app, params);
  }

  @Override
  public JSONObject getSignalsJson() {
    return ((NativeAdView) this.delegate).getAssetsJson();
  }

  @Override
  public JSONObject getTouchDataJson() {
    return ((NativeAdView) this.delegate).getInfoJson();
  }

  @Override
  public void recordTouch(MotionEvent event) {
    ((NativeAdView) this.delegate).onTouch(null, event);
  }

  @Override
  public void onError(Throwable error) {
    ((NativeAdListener) this.delegate).onAdFailed(error);
    TaskContext ctx = (TaskContext) this.context;
    ServiceExecutors.uiExecutor.execute(new CompletionTask(3, ctx));
  }

  @Override
  public void onResult(Object payload) {
    List tasks = ((TaskBatch) payload).items;
    NativeAdListener listener = (NativeAdListener) this.delegate;
    TaskContext ctx = (TaskContext) this.context;
    Executor executor = ctx.executor;
    // A null or empty batch skips chaining and only posts an ExecuteTask for the listener.
    if (tasks == null || tasks.isEmpty()) {
      executor.execute(new ExecuteTask(6, listener));
      return;
    }
    // Each task is added after the chain built so far. Errors from that chain are caught with an
    // ErrorMapper, then a RefreshTriggerStep for the task is applied. With three tasks, each step
    // depends on the one before it.
    ListenableFuture2 chain = LoadResults.empty;
    for (Object taskObj : tasks) {
      ListenableFuture2 task = (ListenableFuture2) taskObj;
      ListenableFuture2 errMapped =
          FutureUtils.catching(chain, Throwable.class, new ErrorMapper(2, listener), executor);
      RefreshTriggerStep triggerStep =
          new RefreshTriggerStep(ctx, listener, task);
      chain = FutureUtils.transformAsync(errMapped, triggerStep, executor);
    }
    AppScope scope = new AppScope(ctx, listener, 3, false);
    chain.addListener(new ChainListener(chain, 0, scope), executor);
  }

  @Override
  public void onAdLoadFailed(AdError error) {
    try {
      ((AdService) this.delegate).reportError(error.toParcel());
    } catch (RemoteException e) {
      // A RemoteException while reporting is logged here and not passed to the caller.
      AdsLogBase.warn("", e);
    }
  }

  @Override
  public void reset() {
    RegularArrayList clickableTokens = ClickConfig.clickableAssets;
    NativeAdView adView = (NativeAdView) this.delegate;
    Map assets = adView.getUnclickableAssetViews();
    if (assets != null) {
      // Only the first clickable token that has a view in the unclickable asset map leads to
      // onClick; the method returns right after that.
      for (int i = 0; i < clickableTokens.length; i++) {
        Object v = assets.get((String) clickableTokens.get(i));
        if (v != null) {
          adView.onClick((ViewGroup) this.context);
          return;
        }
      }
    }
  }
}
