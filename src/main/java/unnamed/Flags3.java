/*
 * Holds two public boolean flags and copies them with a shallow clone made by Object.clone.
 */
package unnamed;

public final class Flags3 implements Cloneable{

    public boolean enabled;
    public boolean visible;

    @Override
    public final Flags3 clone() {
        try {
            return (Flags3) super.clone();
        } catch (CloneNotSupportedException e) {
            Diagnostics.throwAssertion();
            return null;
        }
    }
}
