/*
 * Callback that takes a possibly null VodItem and first clears the shared ResultHolder. If the
 * RecyclerOwner is still attached and has views, a non-null item goes to the next function; a null
 * item instead shows the loading-data string as a message on the activity. Every path returns the
 * unit instance.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function1;

import android.content.Context;

import java.util.List;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.BaseApplication;

public final class DataLoadAction implements Function1 {
    public final ResultHolder scope;
    public final RecyclerOwner repository;
    public final Function1 next;
    public final FragmentActivity toaster;

    public DataLoadAction(ResultHolder scope, RecyclerOwner repository, Function1 next, FragmentActivity toaster) {
        this.scope = scope;
        this.repository = repository;
        this.next = next;
        this.toaster = toaster;
    }

    @Override
    public final Object invoke(Object value) {
        VodItem item2 = (VodItem) value;
        List entries = RecyclerOwner.SORT_OPTIONS;
        // The holder is cleared before the attach check, so it is emptied even when the screen is
        // already gone.
        this.scope.clear();
        if (!this.repository.isAttached() || this.repository.views == null) {
            return UnitObject.instance;
        }
        if (item2 != null) {
            this.next.invoke(item2);
        } else {
            UiUtils uiUtils = UiUtils.INSTANCE;
            Context context = BaseApplication.instance;
            if (context == null) {
                context = null;
            }
            UiUtils.showMessage(uiUtils, this.toaster, context.getString(R.string.loading_data));
        }
        return UnitObject.instance;
    }
}
