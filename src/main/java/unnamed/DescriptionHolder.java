package unnamed;

import android.widget.TextView;

/**
 * A description text that a click expands and collapses (DialogClickHandler kind 4): expanded
 * shows every line, collapsed four.
 */
public final class DescriptionHolder {
    public final TextView descriptionView;
    public boolean expanded;

    public DescriptionHolder(TextView descriptionView) {
        this.descriptionView = descriptionView;
    }
}
