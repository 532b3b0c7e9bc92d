package unnamed;

import android.view.View;

/** A view that shows VOD items and the handler that opens one (ShowDialogTask hands its item on while the view is attached). */
public class ItemHost {
    public final View view;
    public final Handler itemHandler;

    public ItemHost(View view, Handler itemHandler) {
        this.view = view;
        this.itemHandler = itemHandler;
    }

    public interface Handler {
        void handle(VodItem item);
    }
}
