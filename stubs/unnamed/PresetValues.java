package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("PresetValues" and the index) and nothing is decoded.
 */
public final class PresetValues {
    /** the preset values that ConstantSupplier kind 1 stores; each hidden string is its own name */
    public static final Value VALUE_1 = new Value("PresetValues_VALUE_1");
    public static final Value VALUE_2 = new Value("PresetValues_VALUE_2");
    public static final Value VALUE_3 = new Value("PresetValues_VALUE_3");
    public static final Value VALUE_4 = new Value("PresetValues_VALUE_4");
    public static final Value VALUE_5 = new Value("PresetValues_VALUE_5");
    public static final Value VALUE_6 = new Value("PresetValues_VALUE_6");
    public static final Value VALUE_7 = new Value("PresetValues_VALUE_7");
    public static final Value VALUE_8 = new Value("PresetValues_VALUE_8");
    public static final Value VALUE_9 = new Value("PresetValues_VALUE_9");
    public static final Value VALUE_10 = new Value("PresetValues_VALUE_10");

    private PresetValues() {
    }

    /** one preset value */
    public static final class Value {
        public final String value;

        Value(String value) {
            this.value = value;
        }
    }

    public static String create(int index) {
        return "PresetValues_" + index;
    }
}
