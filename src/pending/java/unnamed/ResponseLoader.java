package unnamed;

import java.util.concurrent.Executor;

/**
 * Builds an AdConfig for each request and keeps the most recent one for getCurrent. request builds
 * the config with a cache-key module while holding the instance lock, then picks a path from the
 * request info. When neither a preloaded nor a prefetched value is present, the transformer runs
 * and a ResponseContinuation is chained on the executor. Otherwise the config is stored and handed
 * straight to the connector. resolveResponse takes a session that has already been resolved.
 */
public final class ResponseLoader implements ValueProvider {
    public AdConfig currentResult;
    public final ResponseConnector connector;
    public final ResponseTransformer transformer;
    public final ResponseCache cache;
    public final String cacheKey;
    public final Executor executor;

    public ResponseLoader(ResponseConnector connector, ResponseTransformer transformer, ResponseCache cache, String cacheKey, Executor2 executor) {
        this.connector = connector;
        this.transformer = transformer;
        this.cache = cache;
        this.cacheKey = cacheKey;
        this.executor = executor;
    }

    @Override
    public final ListenableFuture2 request(ListenerAdapter result, RequestFactory2 requestFactory) {
        synchronized(this) {
            AdConfigBuilder builder = requestFactory.create((RequestSpec)result.target);
            builder.add(new CacheKeyModule(this.cacheKey));

            AdConfig response = (AdConfig)builder.build();
            response.getOptions();
            response.getOptions();

            ServiceRequest requestInfo = response.getOptions().requestInfo;
            // The transform path is taken only when both values are null. If either one is set,
            // the config goes directly to the connector.
            if (requestInfo.preloaded == null && requestInfo.prefetched == null) {
                AdRequestOptions result2 = response.getOptions();
                ServiceRequest requestInfo2 = result2.requestInfo;
                String key = result2.adUnitId;
                IntParcelable mediationConfig = result2.mediationConfig;
                Executor executor = this.executor;
                RequestTask task = new RequestTask(requestFactory, result, requestInfo2, key, executor, mediationConfig, null);

                // The transformer's future is wrapped, and the continuation then runs on
                // this.executor with the task, the request factory and the built config.
                ChainedFuture output = Futures2.transform(ClientWrapper.wrap(this.transformer.transform(result, requestFactory, response)), new ResponseContinuation(this, result, task, requestFactory, response), this.executor);
                return output;
            } else {
                AdConfig finalResponse = response;
                // On this path currentResult is set before loading. The transform path does not
                // set it here.
                this.currentResult = finalResponse;
                return this.connector.load(result, requestFactory, finalResponse);
            }
        }
    }

    public final ListenableFuture2 resolveResponse(AdSessionData session, ListenerAdapter listenerAdapter) {
        AdConfig currentResponse = session.adConfig;
        this.currentResult = currentResponse;
        // A session that holds a token completes at once with that token. The payload callback
        // fires only when the config's payload is not null.
        if (session.adToken != null) {
            if (session.adConfig.getPayload() != null) {
                session.adToken.callbacks.onPayload(session.adConfig.getPayload());
            }

            ChainedFuture future = Futures2.immediate(session.adToken);
            return future;
        } else {
            AdConfig session2 = session.adConfig;
            RequestState session3 = session2.getRequestState();
            // The session's state is copied into the config's request state before loading, and
            // the connector is given a null request factory.
            session3.state = session.adState;
            AdConfig finalSession = session.adConfig;
            ResponseConnector connector = this.connector;
            ListenableFuture2 future = connector.load(listenerAdapter, null, finalSession);
            return future;
        }
    }

    @Override
    public Object getCurrent() {
        synchronized(this) {
            return this.currentResult;
        }
    }
}
