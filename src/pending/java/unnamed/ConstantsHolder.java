package unnamed;

public interface ConstantsHolder {

    Extensions2 FIRST = createFirst();
    Extensions2 SECOND = createSecond();
    Extensions2 THIRD = new Extensions2("");
    boolean FLAG = createFlag();

    static Extensions2 createFirst() {
        new Extensions2("");
        new Extensions2("");
        new Extensions2("");
        new Extensions2("");
        return new Extensions2("");
    }

    static Extensions2 createSecond() {
        new Extensions2("");
        new Extensions2("");
        return new Extensions2("");
    }

    static boolean createFlag() {
        new Extensions2("");
        new Extensions2("");
        new Extensions2("");
        return true;
    }
}
