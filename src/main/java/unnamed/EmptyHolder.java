/*
 * Holds only an empty nested placeholder class with no members.
 */
package unnamed;

public final class EmptyHolder {
    public static final class Placeholder {}
}
