/*
 * Abstract display data for an item: an icon, a title and a subtitle.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract   class ItemPresentation{

    public abstract Drawable getIcon();

    public abstract String getTitle();

    public abstract String getSubtitle();
}
