/*
 * Runs one of two jobs chosen by kind, using three untyped arguments. Kind 0 reads an int
 * preference. Every other kind asks the service's signals generator for view signals and appends
 * them to each Google impression URL in a list. The call throws when no signals come back or the
 * resulting list is empty.
 */
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class SignalsCallable implements Callable {
    /**
     * The meaning of first, second and third depends on kind.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public SignalsCallable(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object call() throws Exception {
        int i = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                // For kind 0, first is the preferences, second the key and third the boxed
                // default, which is returned when the key is absent.
                return Integer.valueOf(((SharedPreferences) first).getInt((String) second, ((Integer) third).intValue()));
            default:
                String str;
                ArrayList arrayList;
                UrlSignalsService service = (UrlSignalsService) first;
                List list = (List) second;
                IObjectWrapper callback32 = (IObjectWrapper) third;
                SignalsGenerator generator = service.signalsHolder.generator;
                // Without a generator the signals string is empty, which leads to the "Failed to
                // get view signals" exception below.
                if (generator != null) {
                    str = generator.getViewSignals(service.appContext, (View) BinderObjectWrapper.V0(callback32), null);
                } else {
                    str = "";
                }
                if (!TextUtils.isEmpty(str)) {
                    arrayList = new ArrayList();
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Uri uri = (Uri) it.next();
                        // Every URI is kept: non-Google ones unchanged with a warning, Google ones
                        // with signals appended. The result therefore has the same size and order
                        // as the input.
                        if (!UrlSignalsService.isGoogleUrl(uri, service.hostPatterns, service.pathPatterns)) {
                            AdsLogBase.warn("Not a Google URL: ".concat(String.valueOf(uri)));
                            arrayList.add(uri);
                        } else {
                            String str2 = "";
                            arrayList.add(UrlSignalsService.appendSignals(uri, str2, str));
                        }
                    }
                    // Each input URI adds exactly one entry, so this fires only when the input
                    // list was empty.
                    if (arrayList.isEmpty()) {
                        throw new Exception("Empty impression URLs result.");
                    }
                } else {
                    throw new Exception("Failed to get view signals.");
                }
                return arrayList;
        }
    }
}
