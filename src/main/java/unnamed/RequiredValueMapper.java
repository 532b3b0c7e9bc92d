/*
 * Any non-null input yields the stored source future, not the input itself. Null yields a failed
 * future carrying AdRequestException with code 1.
 */
package unnamed;

public final class RequiredValueMapper implements Converter3 {
    public final ValueFuture source;

    public RequiredValueMapper(ValueFuture source) {
        this.source = source;
    }

    @Override
    public final ListenableFuture2 convert(Object obj) {
        if (obj != null) {
            return this.source;
        }
        return FutureUtils.immediateFailedFuture(new AdRequestException(1, "Retrieve required value in native ad response failed."));
    }
}
