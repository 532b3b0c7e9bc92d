/*
 * Starts one request at construction and lets at most one matching later request take over its
 * result. The constructor sends the target, runs the response through ResponseHandler and maps any
 * Exception through ErrorPropagatingFunction, both on the request's executor. claim hands out the
 * resulting future under the object lock.
 */
package unnamed;

public final class RequestClaim {
    public final RequestBase request;
    public boolean started = false;
    public final ListenableFuture2 future;
    public boolean finished = false;

    public RequestClaim(ClaimContext claimContext, RequestContext sendContext, RequestBase request) {
        this.request = request;
        ClaimRequest claimReq = (ClaimRequest) request;
        ListenableFuture2 sent = ((RequestSender) sendContext.sender).send(claimReq.target, claimReq.factory, null);
        ListenableFuture2 transformed = FutureUtils.transform(sent, new ResponseHandler(this, sendContext, claimContext, request), request.executor());
        this.future = FutureUtils.catching(transformed, Exception.class, new ErrorPropagatingFunction(this, sendContext), request.executor());
    }

    public final ListenableFuture2 claim(ClaimRequest claimReq) {
        ListenableFuture2 f2 = null;
        synchronized (this) {
            // Requires that the request is neither finished nor already claimed, and that both
            // keys are non-null and equal. Setting started means that any later claim gets null.
            if ((!this.finished) && (!this.started) && (this.request.key() != null) && (claimReq.key != null) && (this.request.key().equals(claimReq.key))) {
                this.started = true;
                f2 = this.future;
            }
        }
        return f2;
    }
}
