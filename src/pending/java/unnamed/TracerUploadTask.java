/*
 * Runs one of two jobs chosen by kind. Kind 0 sends a fetch request, flushes the sampler's backend
 * on HTTP 200 or logs the status and body otherwise, and hands the requests back to the scheduler
 * if an Exception is thrown. It opens the condition variable in every case so that a waiting
 * thread can continue. Any other kind passes its four arguments to a static library call.
 */
package unnamed;

import android.os.ConditionVariable;
import android.util.Log;

import java.util.Collection;

import org.json.JSONException;
import org.json.JSONObject;

public final class TracerUploadTask implements Runnable {
    public final int kind;
    public final Object arg1, arg2, arg3, arg4;

    public TracerUploadTask(Object payload, Object sampler, Object requests, Object latch, int i) {
        kind = i;
        arg1 = payload;
        arg2 = sampler;
        arg3 = requests;
        arg4 = latch;
    }

    @Override
    public final void run() {
        switch(kind) {
            case 0:
                FetchRequest req = (FetchRequest) arg1;
                Sampler sampler = (Sampler) arg2;
                Collection<?> requests = (Collection<?>) arg3;
                ConditionVariable lock = (ConditionVariable) arg4;
                try {
                    try {
                        FetchResult result = ((Fetcher) GlobalContext.fetcher.getValue()).fetch(req);

                        try {
                            int statusCode = result.statusCode;
                            byte[] bytes = result.body.bytes;
                            String responseText = new String(bytes, TextCharsets.DEFAULT);
                            // Only a body that starts like a JSON object is parsed; a parse error
                            // leaves json null and is not reported.
                            if (kotlin.text.StringsKt.startsWith(responseText, "{", false)) {
                                JSONObject json;
                                try {
                                    json = new JSONObject(responseText);
                                } catch (JSONException ex) {
                                    json = null;
                                }
                                if (json != null) {
                                    JsonFields.putNullable(json, "CRASH_FREE", null);
                                }
                            }

                            if (statusCode == 200) {
                                sampler.backend.flush();
                            } else {
                                Log.e("Tracer", "HTTP " + statusCode + ", " + responseText);
                            }
                        } catch(Throwable t) {
                            // On a failure the response is closed with the failure passed along,
                            // and the failure then propagates to the outer handlers.
                            try {
                                throw t;
                            } finally {
                                Closeables.closeWithSuppressed(result, t);
                            }
                        }
                        Closeables.closeWithSuppressed(result, null);
                    } catch(Exception ex) {
                        // upload failed: hand the requests back to the scheduler
                        GlobalContext.getScheduler().process(requests);
                    } finally {
                        // Runs after success, after a handled Exception and before a rethrown
                        // error alike, so a thread blocked on the lock is not left waiting.
                        lock.open();
                    }
                } catch(Throwable t) {
                    // Only Throwables that are not Exceptions, such as Errors, reach here, and
                    // they are rethrown unchanged.
                    throw rethrow(t);
                }
                break;

            default:
                com.applovin.impl.s1.e(
                        (com.applovin.impl.s1) arg1,
                        (String) arg2,
                        (String) arg3,
                        (Throwable) arg4
                );
                break;
        }
    }

    /**
     * Throws any Throwable without declaring it, because the cast to T is erased and nothing is
     * checked at runtime; it never returns, and the RuntimeException return type only lets callers
     * write throw rethrow(t).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
