/*
 * Callable that waits on each future in the list and collects every non-null JSONObject result
 * into a JSONArray. It then wraps the array's JSON text, together with the given bundle, in a
 * JsonResult.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonResultsCollector implements Callable {

    public final ArrayList futures;
    public final Bundle extras;

    public JsonResultsCollector(Bundle bundle, ArrayList arrayList) {
        this.futures = arrayList;
        this.extras = bundle;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        JsonResult defaultResult = JsonResults.defaultResult;
        JSONArray jSONArray = new JSONArray();
        Iterator it = this.futures.iterator();
        while (it.hasNext()) {
            Future future = (ResultFuture) it.next();
            // get blocks until the future finishes and rethrows a failure as ExecutionException,
            // which ends the whole call; null results are skipped.
            if (((JSONObject) future.get()) != null) {
                jSONArray.put(future.get());
            }
        }
        // Returns null instead of a JsonResult holding an empty array when no future produced a
        // value, which includes an empty list.
        if (jSONArray.length() == 0) {
            return null;
        }

        return new JsonResult(this.extras, jSONArray.toString());
    }
}
