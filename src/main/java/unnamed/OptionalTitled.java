/*
 * Contract for items with a validity check and an optional title, null unless overridden.
 */
package unnamed;

public interface OptionalTitled {

    boolean isValid();

    default String getTitle() {
        return null;
    }
}
