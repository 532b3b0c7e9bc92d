package unnamed;

import com.google.common.base.Function;

import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;

/** A list seen through a function: each element is the function applied to the backing list's element. */
public class MapperHolder extends AbstractSequentialList {
    public final List fromList;
    public final Function function;

    public MapperHolder(List fromList, Function function) {
        this.fromList = fromList;
        this.function = function;
    }

    @Override
    public ListIterator listIterator(int index) {
        return new TransformingListIterator(this, fromList.listIterator(index));
    }

    @Override
    public int size() {
        return fromList.size();
    }
}
