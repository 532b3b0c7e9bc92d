package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class BooleanArrayList extends MutableListBase implements RandomAccess, PrimitiveElementList {
    public static final boolean[] d = new boolean[0];
    public boolean[] b;
    public int c;

    static {
        new BooleanArrayList(d, 0, false);
    }

    public BooleanArrayList() {
        this(d, 0, true);
    }

    @Override
    public final void add(int index, Object value) {
        boolean arrayLen = (Boolean) value;
        ensureMutable();
        if (index < 0 || index > this.c) {
            Diagnostics.fail(Format4.join(index, "Index:", this.c, ", Size:"));
            return;
        }
        int currentLength = index + 1;
        boolean[] temp;
        if (this.c < this.b.length) {
            System.arraycopy(this.b, index, this.b, currentLength, this.c - index);
        } else {
            temp = new boolean[Logger2.grow(this.b.length, 3, 2, 1, 10)];
            System.arraycopy(this.b, 0, temp, 0, index);
            System.arraycopy(this.b, index, temp, currentLength, this.c - index);
            this.b = temp;
        }
        this.b[index] = arrayLen;
        this.c++;
        modCount++;
    }

    @Override
    public final boolean add(Object value) {
        e((Boolean) value);
        return true;
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureMutable();
        Charset charset = TextCharsets.DEFAULT_CHARSET;
        collection.getClass();
        if (!(collection instanceof BooleanArrayList)) {
            return super.addAll(collection);
        }
        BooleanArrayList other = (BooleanArrayList) collection;
        int expectedSize = other.c;
        if (expectedSize == 0) {
            return false;
        }
        int newSize = this.c;
        if (Integer.MAX_VALUE - newSize < expectedSize) {
            throw new OutOfMemoryError();
        }
        int expectedSize2 = newSize + expectedSize;
        if (expectedSize2 > this.b.length) {
            this.b = Arrays.copyOf(this.b, expectedSize2);
        }
        System.arraycopy(other.b, 0, this.b, this.c, other.c);
        this.c = expectedSize2;
        modCount++;
        return true;
    }

    @Override
    public final MutableListBase mutableCopyWithCapacity(int capacity) {
        if (capacity >= this.c) {
            boolean[] newValues = capacity == 0 ? d : Arrays.copyOf(this.b, capacity);
            return new BooleanArrayList(newValues, this.c, true);
        }
        PaddingUtils.abort();
        return null;
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    public final void e(boolean value) {
        ensureMutable();
        if (this.c == this.b.length) {
            boolean[] temp = new boolean[Logger2.grow(this.b.length, 3, 2, 1, 10)];
            System.arraycopy(this.b, 0, temp, 0, this.c);
            this.b = temp;
        }
        boolean[] array = this.b;
        int i = this.c;
        this.c = i + 1;
        array[i] = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BooleanArrayList)) {
            return super.equals(obj);
        }
        BooleanArrayList other = (BooleanArrayList) obj;
        if (this.c != other.c) {
            return false;
        }
        boolean[] arrayLen = other.b;
        for (int i = 0; i < this.c; i++) {
            if (this.b[i] != arrayLen[i]) {
                return false;
            }
        }
        return true;
    }

    public final void f(int index) {
        if (index < 0 || index >= this.c) {
            Diagnostics.fail(Format4.join(index, "Index:", this.c, ", Size:"));
        }
    }

    @Override
    public final Object get(int index) {
        f(index);
        return this.b[index];
    }

    @Override
    public final int hashCode() {
        int result = 1;
        for (int i = 0; i < this.c; i++) {
            boolean c = this.b[i];
            Charset charset = TextCharsets.DEFAULT_CHARSET;
            result = (31 * result) + (c ? 1231 : 1237);
        }
        return result;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Boolean)) {
            return -1;
        }
        boolean value = (Boolean) obj;
        int n = this.c;
        for (int i = 0; i < n; i++) {
            if (this.b[i] == value) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Object remove(int index) {
        ensureMutable();
        f(index);
        boolean value = this.b[index];
        if (index < this.c - 1) {
            System.arraycopy(this.b, index + 1, this.b, index, this.c - index - 1);
        }
        this.c--;
        modCount++;
        return value;
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        ensureMutable();
        if (toIndex < fromIndex) {
            Diagnostics.fail("toIndex < fromIndex");
            return;
        }
        System.arraycopy(this.b, toIndex, this.b, fromIndex, this.c - toIndex);
        this.c -= toIndex - fromIndex;
        modCount++;
    }

    @Override
    public final Object set(int index, Object value) {
        boolean arrayLen = (Boolean) value;
        ensureMutable();
        f(index);
        boolean previousValue = this.b[index];
        this.b[index] = arrayLen;
        return previousValue;
    }

    @Override
    public final int size() {
        return this.c;
    }

    public BooleanArrayList(boolean[] elements, int size, boolean isMutable) {
        super(isMutable);
        this.b = elements;
        this.c = size;
    }
}
