package unnamed;

import android.content.Context;
import android.widget.ListView;

/** The list of a drop-down popup; its selection is hidden while the user touches it and shown again when an item is selected. */
public class ListPopup extends ListView {
    public boolean listSelectionHidden;

    public ListPopup(Context context) {
        super(context);
    }

    public final void setListSelectionHidden(boolean hidden) {
        listSelectionHidden = hidden;
    }
}
