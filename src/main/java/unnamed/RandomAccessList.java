package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface RandomAccessList<E> extends List<E>, RandomAccess {
    boolean isFrozen();

    void load();

    RandomAccessList slice(int i);
}
