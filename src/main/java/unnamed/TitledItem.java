/*
 * Abstract base for items that supply a title and a subtitle string.
 */
package unnamed;

public abstract class TitledItem {

    public abstract String getSubtitle();

    public abstract String getTitle();
}
