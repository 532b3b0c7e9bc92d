package unnamed;

import com.google.android.exoplayer2.drm.DrmInitData;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ListKeyedLruMap extends LinkedHashMap {
    @Override
    public final boolean containsKey(Object obj) {
        if (!(obj instanceof List)) {
            return false;
        }
        return super.containsKey((List) obj);
    }

    @Override
    public final boolean containsValue(Object obj) {
        if (!(obj instanceof DrmInitData.SchemeData)) {
            return false;
        }
        return super.containsValue((DrmInitData.SchemeData) obj);
    }

    @Override
    public final Object get(Object obj) {
        if (!(obj instanceof List)) {
            return null;
        }
        return (DrmInitData.SchemeData) super.get((List) obj);
    }

    @Override
    public final Object getOrDefault(Object obj, Object obj2) {
        if (!(obj instanceof List)) {
            return obj2;
        }
        return (DrmInitData.SchemeData) super.getOrDefault((List) obj, (DrmInitData.SchemeData) obj2);
    }

    @Override
    public final Object remove(Object obj) {
        if (!(obj instanceof List)) {
            return null;
        }
        return (DrmInitData.SchemeData) super.remove((List) obj);
    }

    @Override
    public final boolean remove(Object obj, Object obj2) {
        if (!(obj instanceof List)) {
            return false;
        }
        if (!(obj2 instanceof DrmInitData.SchemeData)) {
            return false;
        }
        return super.remove((List) obj, (DrmInitData.SchemeData) obj2);
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        return super.size() > 32;
    }

    public ListKeyedLruMap(int i, float f, boolean z) {
        super(i, f, z);
    }
}
