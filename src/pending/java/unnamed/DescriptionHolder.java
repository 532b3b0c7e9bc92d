package unnamed;

import android.widget.TextView;

/** A description text that a click (DialogClickHandler kind 4) expands to all its lines or folds back to 4. */
public class DescriptionHolder {
    public final TextView descriptionView;
    /** the description shows all its lines */
    public boolean expanded;

    public DescriptionHolder(TextView descriptionView) {
        this.descriptionView = descriptionView;
    }
}
