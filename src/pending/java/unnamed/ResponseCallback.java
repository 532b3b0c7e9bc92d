/*
 * Forwards each result from a result source to its owning dispatcher, passing first the argument
 * it was built with, then the request and the result.
 */
package unnamed;

public final class ResponseCallback implements ResultSource.Listener {
    public final ResultDispatcher owner;
    public final Object argument;

    public ResponseCallback(ResultDispatcher owner, Object argument) {
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void onResult(SourceRequest request, SourceResult result) {
        owner.dispatch(argument, request, result);
    }
}
