/*
 * Three named BIKE parameter instances, each holding a name and a number, usable wherever
 * CipherParameters are accepted.
 */
package unnamed;

public final class BikeVariant implements org.bouncycastle.crypto.CipherParameters {
    public static final BikeVariant BIKE128 = new BikeVariant("bike128", 12323);
    public static final BikeVariant BIKE192 = new BikeVariant("bike192", 24659);
    public static final BikeVariant BIKE256 = new BikeVariant("bike256", 40973);
    public final String name;
    /**
     * Holds the number passed in, e.g. 12323 for BIKE128, not a position among the instances.
     */
    public final int ordinal;

    public BikeVariant(String str, int i) {
        this.name = str;
        this.ordinal = i;
        // The Closeables built from the same number is not kept, so only its constructor's work
        // takes effect.
        new Closeables(i);
    }
}
