/*
 * An immutable record: the constructor stores each of its eighteen arguments in the final field of
 * the same name, and it checks and copies none of them.
 */
package unnamed;

import java.util.List;

/** One item of a SyncSnapshot, its fields in the order the packet reader reads them. */
public final class SyncItem {
    public final String key;
    public final String text;
    public final boolean flag1;
    public final int number1;
    /**
     * The four lists are raw and kept by reference, so their element types are not checked here,
     * and a caller that later changes one of these lists changes the item too.
     */
    public final List list1;
    public final List list2;
    public final List list3;
    public final List list4;
    public final String text1;
    public final String text2;
    public final String text3;
    public final int number2;
    public final int number3;
    public final boolean flag2;
    public final int number4;
    public final int number5;
    public final int number6;
    public final int number7;

    /**
     * Arguments must come in exactly the declaration order; several neighbours share a type
     * (number4 to number7 are four ints in a row), so a swapped pair still compiles.
     */
    public SyncItem(String key, String text, boolean flag1, int number1, List list1, List list2, List list3,
            List list4, String text1, String text2, String text3, int number2, int number3, boolean flag2,
            int number4, int number5, int number6, int number7) {
        this.key = key;
        this.text = text;
        this.flag1 = flag1;
        this.number1 = number1;
        this.list1 = list1;
        this.list2 = list2;
        this.list3 = list3;
        this.list4 = list4;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.number2 = number2;
        this.number3 = number3;
        this.flag2 = flag2;
        this.number4 = number4;
        this.number5 = number5;
        this.number6 = number6;
        this.number7 = number7;
    }
}
