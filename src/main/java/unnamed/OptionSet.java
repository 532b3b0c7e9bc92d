/*
 * Mutable holder of option labels with visible and selected flags.
 */
package unnamed;

public final class OptionSet {
    public String[] labels;
    public boolean visible;
    public boolean selected;
}
