package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class k89 extends l79 {
    public final transient Object[] e;
    public final transient n89 d;
    public final transient int f;

    public k89(n89 map, Object[] entries, int size) {
        this.d = map;
        this.e = entries;
        this.f = size;
    }

    @Override
    public final int a(int offset, Object[] dst) {
        return g().a(offset, dst);
    }

    @Override
    public final boolean contains(Object o) {
        if (o instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) o;
            Object key = entry.getKey();
            Object value = entry.getValue();
            if (value != null && value.equals(this.d.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final mz4 h() {
        return g().listIterator(0);
    }

    @Override
    public final boolean i() {
        return true;
    }

    @Override
    public final Iterator iterator() {
        return g().listIterator(0);
    }

    @Override
    public final f79 l() {
        return new j89(this);
    }

    @Override
    public final int size() {
        return this.f;
    }
}
