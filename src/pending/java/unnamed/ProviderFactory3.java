/*
 * A single Provider2 whose get builds one of eight kinds of result, chosen by caseId. Each case
 * reads the two stored inputs, dependency and source, and casts them to the types it needs, so a
 * mismatched caseId and input pair fails with ClassCastException at the first cast. Several cases
 * take the shared ServiceExecutors.executor and pass it, and other values, through
 * TinkKeyHelper.requireReturn before use.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

public final class ProviderFactory3 implements Provider2 {

    public final DependencyProvider2 source;
    public final Object dependency;
    public final int caseId;

    public ProviderFactory3(Object dependency, DependencyProvider2 source, int caseId) {
        this.caseId = caseId;
        this.dependency = dependency;
        this.source = source;
    }

    @Override
    public Object get() {
        switch (this.caseId) {
            case 0: {
                SignalListener listener = (SignalListener) ((EventProvider) this.dependency).get();
                BackgroundExecutor executor = ServiceExecutors.executor;
                TinkKeyHelper.requireReturn(executor);
                Set adapterSet;
                // Case 0 returns a set holding one Adapter around the listener when the source
                // yields a JSONObject, and an empty set when it yields null; the listener is
                // fetched either way.
                if ((JSONObject) ((EventProvider) this.source).get() == null) {
                    adapterSet = Collections.emptySet();
                } else {
                    adapterSet = Collections.singleton(new Adapter(listener, executor));
                }
                TinkKeyHelper.requireReturn(adapterSet);
                return adapterSet;
            }
            case 1: {
                // Case 1 builds a notifier over the provided set and the clock from the source.
                Set set = (Set) ((ListProvider3) this.dependency).get();
                ClockSource clockSource = ((ClockHolder2) this.source).provide();
                return new AdEventNotifier(set, clockSource);
            }
            case 2: {
                // Case 2 builds an adapter that pairs a listener for the dependency's WebView host
                // with the source's executor.
                Executor executor2 = (Executor) this.source.get();
                WebViewHost host = ((ContextSetFactory) this.dependency).host;
                HostListener hostListener = new HostListener(host);
                return new Adapter(hostListener, executor2);
            }
            case 3: {
                ClockSource clockSource2 = ((ClockHolder2) this.dependency).provide();
                // Case 3 takes the first value of the pair held by the source supplier; case 4
                // takes the second value of its pair.
                JSONObject json = (JSONObject) ((ValuePair) ((ConfigSupplier) this.source).argument).first;
                TinkKeyHelper.requireReturn(json);
                return new ConfigReporter(clockSource2, json);
            }
            case 4: {
                RequestSource requestSource = (RequestSource) ((DependencyProvider2) this.dependency).get();
                RequestContext2 requestContext3 = (RequestContext2) ((ValuePair) ((DelegatingSupplier) this.source).argument).second;
                TinkKeyHelper.requireReturn(requestContext3);
                return new RequestTask(requestSource, requestContext3);
            }
            case 5: {
                Context applicationContext2 = (Context) ((EventProvider) this.dependency).get();
                // Case 5 takes the request handler as the value carried by the OptionalValue
                // source.
                BaseRequestHandler providerInfo2 = (BaseRequestHandler) ((OptionalValue) this.source).value;
                BackgroundExecutor executor3 = ServiceExecutors.executor;
                TinkKeyHelper.requireReturn(executor3);
                return new ServiceConnector(applicationContext2, providerInfo2, executor3);
            }
            case 6: {
                BackgroundExecutor executor4 = ServiceExecutors.executor;
                TinkKeyHelper.requireReturn(executor4);
                // Case 6 combines the shared executor, the ad request options and the request
                // config from the two providers.
                AdRequestOptions mRequest2 = ((AdOptionsProvider) this.dependency).provide();
                RequestConfig request3 = ((RequestConfigProvider) this.source).get();
                return new AdRequestTask(executor4, mRequest2, request3);
            }
            default: {
                ProviderFactory9 factory = (ProviderFactory9) this.dependency;
                BackgroundExecutor executor5 = ServiceExecutors.executor;
                TinkKeyHelper.requireReturn(executor5);
                // In the default case the context comes from the nested factory's source, not from
                // this factory's inputs.
                Context contextA = ((ContextProvider2) factory.source).provide();
                TaskSignalProvider signalProvider = new TaskSignalProvider(contextA, executor5);
                ScheduledExecutorService service = (ScheduledExecutorService) this.source.get();
                // The timeout is read from the tertiary store under FlagKeys.taskTimeout and
                // widened to long; a null value fails on unboxing, and a non-Integer value fails
                // on the cast.
                long timeout = ((Integer) StoreHolder.INSTANCE.tertiaryStore.read(FlagKeys.taskTimeout)).intValue();
                return new TimeoutDecorator(signalProvider, timeout, service);
            }
        }
    }
}
