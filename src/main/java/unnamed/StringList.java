package unnamed;

import java.util.List;
import java.util.ListIterator;

/** An unmodifiable view of a list of strings that also walks both ways. */
public class StringList extends StringCollection {
    public StringList(List<String> items) {
        super(items);
    }

    @Override
    public ListIterator<String> listIterator(int index) {
        return new StringListIterator(this, index);
    }
}
