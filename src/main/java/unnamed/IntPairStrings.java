package unnamed;

/** Labels made of two numbers, each after its own prefix, such as "S1 E5" or "E5 P2". */
public final class IntPairStrings {
    private IntPairStrings() {
    }

    public static String concat(int first, String firstPrefix, int second, String secondPrefix) {
        return firstPrefix + first + secondPrefix + second;
    }
}
