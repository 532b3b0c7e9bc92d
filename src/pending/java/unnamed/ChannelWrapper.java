package unnamed;

import android.util.SparseArray;

import java.util.Arrays;

public final class ChannelWrapper implements ey5 {
    public static final fi3 FACTORY = new fi3();
    public final int kind;
    public Object extra;
    public final Object source;
    public final Object secondary;

    public ChannelWrapper(ey5 output, h56 predicate) {
        this.kind = 1;
        this.source = output;
        this.secondary = predicate;
        this.extra = new SparseArray();
    }

    public ChannelWrapper(String treePath) {
        this.kind = 2;
        this.secondary = new ht2();
        this.extra = secondary;
        this.source = treePath;
    }

    public ChannelWrapper(ks1 sourceValue, nw1 secondaryValue, zr4 extraValue) {
        this.kind = 0;
        this.source = sourceValue;
        this.secondary = secondaryValue;
        this.extra = extraValue;
    }

    @Override
    public void g() {
        ((ey5) this.source).g();
    }

    @Override
    public void i(vy5 listener) {
        ((ey5) this.source).i(listener);
    }

    // Type 3 tracks are wrapped once per id and cached
    @Override
    public bz5 l(int id, int type) {
        SparseArray extras = (SparseArray) this.extra;
        ey5 delegate = (ey5) this.source;
        if (type != 3) {
            return delegate.l(id, type);
        }

        k56 existing = (k56) extras.get(id);
        if (existing != null) {
            return existing;
        }
        k56 wrapper = new k56(delegate.l(id, type), (h56) this.secondary);
        extras.put(id, wrapper);
        return wrapper;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 2: {
                StringBuilder items = new StringBuilder(32);
                items.append((String) this.source);
                items.append('{');
                String delimiter = "";
                ht2 holder = (ht2)((ht2) this.secondary).b;
                while (holder != null) {
                    Object elementData = holder.a;
                    items.append(delimiter);
                    if (elementData != null && elementData.getClass().isArray()) {
                        Object[] list = new Object[]{elementData};
                        String results = Arrays.deepToString(list);
                        items.append(results, 1, results.length() - 1);
                    } else items.append(elementData);
                    holder = (ht2) holder.b;
                    delimiter = ", ";
                }
                return items.append('}').toString();
            }
            default: {
                return super.toString();
            }
        }
    }
}
