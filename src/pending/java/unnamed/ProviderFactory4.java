/*
 * Builds one of eight objects in get(), chosen by the index given at construction. Each case casts
 * source to the type that case expects, so an index paired with the wrong source throws
 * ClassCastException. Cases 3 and 5 return a field of the source as it stands, while the other
 * cases construct a new object on each call. Any index outside 0–6 falls to the default branch,
 * which builds a ContextRequest from a context provider.
 */
package unnamed;

import android.content.Context;

import java.util.Map;
import java.util.Set;

public final class ProviderFactory4 implements Provider2 {
  public final int index;
  public final Object source;

  public ProviderFactory4(int index, Object source) {
    this.index = index;
    this.source = source;
  }

  @Override
  public final Object get() {
    int index = this.index;
    Object source = this.source;
    switch (index) {
      case 0: {
        Context context = ((ContextProvider)((ServiceFactory12)source).provider).getContext();
        ReferrerFetcher fetcher = new ReferrerFetcher(context);
        return new ProviderResult(fetcher);
      }
      case 1: {
        ServiceBundle bundle = (ServiceBundle)source;
        // The web view host comes from the component holder, and the tracking client and clock
        // come from the bundle's own providers. All three are resolved anew on each call.
        WebViewHost webView = ((ServiceComponents)((ComponentHolder)bundle.componentHolder).components).webView;
        TrackingClient trackingClient = (TrackingClient)bundle.trackingProvider.get();
        ClockSource eventHandler = (ClockSource) ((ClockHolder2)bundle.clockHolder).get();
        ServiceConfig2 config = new ServiceConfig2(webView, trackingClient, eventHandler);
        return new Adapter(config, ServiceExecutors.DEFAULT);
      }
      case 2: {
        Map map = (Map)((MapProvider)source).get();
        return new MapLookup(map);
      }
      case 3:
        return ((AdRequestModule)source).config;
      case 4: {
        Set set = (Set)((ListProvider3)source).get();
        return new SetWrapper2(set);
      }
      case 5:
        return ((SetHolder)source).sharedKeys;
      case 6: {
        WebViewHost host = (WebViewHost)((Provider2)source).get();
        return new KeyedRequest(host);
      }
      default: {
        Context context = ((ContextProvider)source).getContext();
        return new ContextRequest(context);
      }
    }
  }
}
