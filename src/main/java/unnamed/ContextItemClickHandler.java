/*
 * When the ad inspector closes with a non-null parcel, opens the parcel's domain through
 * AdLinkHelper.handleLink with the stored context and both flags true; a null parcel is ignored.
 */
package unnamed;

import android.content.Context;

public final class ContextItemClickHandler extends OnAdInspectorClosedListenerStub {
    public final Context context;

    public ContextItemClickHandler(AdLinkHelper adLinkHelper, Context context) {
        this.context = context;
    }

    @Override
    public final void onAdInspectorClosed(ResponseInfoParcel responseInfoParcel) {
        if (responseInfoParcel != null) {
            AdLinkHelper.handleLink(this.context, responseInfoParcel.domain, true, true);
        }
    }
}
