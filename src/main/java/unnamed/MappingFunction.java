/*
 * Maps one result to another, with kind picking the rule: 0 casts it to NativeAdResult, 1 logs an
 * Exception and yields null, 2 wraps a single InternalNativeAd in a list, and any other kind turns
 * AppSetIdInfo into a PiiExtrasWriter built from its id and scope.
 */
package unnamed;

import com.google.android.gms.appset.AppSetIdInfo;

import java.util.ArrayList;
import java.util.Collections;

public final class MappingFunction implements Mapper {
    public final int kind;

    public MappingFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object result) {
        switch (this.kind) {
            case 0: {
                return (NativeAdResult) result;
            }
            case 1: {
                Exception e = (Exception) result;
                ArrayList arrayList = AdLoaderState.pending;
                // The error is logged with an empty message, and null takes the place of a result.
                AdsLogBase.logError("", e);
                return null;
            }
            case 2: {
                // The one parsed ad as a list, as the multi-ad branch gives a list of parsed ads.
                return Collections.singletonList((InternalNativeAd) result);
            }
            default: {
                AppSetIdInfo appSetIdInfo = (AppSetIdInfo) result;
                return new PiiExtrasWriter(appSetIdInfo.getId(), appSetIdInfo.getScope());
            }
        }
    }
}
