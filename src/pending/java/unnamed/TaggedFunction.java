/*
 * Converts a value into an immediate future, with behavior chosen by kind. Kind 0 reads a
 * StreamResponse body of the given length into a ParsedResponse tagged with the StreamRequest's
 * config. Any other kind treats the input as a Throwable, posts it to the ErrorReporter's
 * listener, and returns an ErrorResult whose code reflects the exception type.
 */
package unnamed;

import java.io.InputStreamReader;
import java.util.concurrent.TimeoutException;

public final class TaggedFunction implements Converter3 {
    public TaggedFunction(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }


    @Override
    public final ListenableFuture2 convert(Object obj) throws WrappedException {
        switch (this.kind) {
            case 0:
                final StreamRequest request = (StreamRequest) this.payload;
                final StreamResponse response = (StreamResponse) obj;

                return FutureUtils.immediate(new ParsedResponse(
                        new TaggedHandler(13, request.config),
                        ResponseReader.read(new InputStreamReader(response.stream), response.length)));

            default:
                ErrorReporter reporter = (ErrorReporter) this.payload;
                Throwable error = (Throwable) obj;
                reporter.listener.post(new DispatchRunnable2(7, error));

                // The checks run in order and subclasses match too, so a NumberFormatException
                // yields code 4 and any unlisted type yields 0.
                if (error instanceof SecurityException)
                    return FutureUtils.immediate(new ErrorResult("", 2));
                if (error instanceof IllegalStateException)
                    return FutureUtils.immediate(new ErrorResult("", 3));
                if (error instanceof IllegalArgumentException)
                    return FutureUtils.immediate(new ErrorResult("", 4));
                 return (error instanceof TimeoutException) ? FutureUtils.immediate(new ErrorResult("", 5)) : FutureUtils.immediate(new ErrorResult("", 0));


        }
    }

    
    public final int kind;    
    public final Object payload;
}
