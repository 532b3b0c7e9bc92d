/*
 * Hash functions with wire numbers that do not follow digest size: SHA384 is 2, SHA256 is 3.
 */
package unnamed;

public enum ProtoHashType implements NumberedEnum {
    UNKNOWN_HASH(0),
    SHA1(1),
    SHA384(2),
    SHA256(3),
    SHA512(4),
    SHA224(5),
    UNRECOGNIZED(-1);

    public final int value;

    private ProtoHashType(int i) {
        this.value = i;
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED (-1) has no wire number and goes to Checks.fail; toString inherits that.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        Checks.fail("Can't get the number of an unknown enum value.");
        return 0;
    }

    @Override
    public final String toString() {
        return Integer.toString(getNumber());
    }
}
