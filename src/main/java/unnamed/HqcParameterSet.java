/*
 * Defines three shared, fixed parameter-set constants, each created once when the class loads from
 * a name and a length, with only the name kept as a field.
 */
package unnamed;

// HQC parameter sets by security level.
public final class HqcParameterSet implements Tagged {
    public static final HqcParameterSet HQC_128 = new HqcParameterSet("hqc-128", 384);
    public static final HqcParameterSet HQC_192 = new HqcParameterSet("hqc-192", 640);
    public static final HqcParameterSet HQC_256 = new HqcParameterSet("hqc-256", 640);

    public final String name;

    public HqcParameterSet(String name, int length) {
        this.name = name;
        Math.ceil(length / 128);
    }
}
