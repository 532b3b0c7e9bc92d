package unnamed;

import android.os.Looper;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public final class CachingDrmSessionManager implements gj1 {
    public final na1 delegate;
    public final List<UUID> keyIds;
    public final boolean preferKeyIds;
    public int nextCacheSlot;
    public final com.google.android.exoplayer2.Format[] requestKeys;
    public final com.google.android.exoplayer2.Format[] resultKeys;
    public final ListKeyedLruMap schemeDataCache;

    public CachingDrmSessionManager(na1 delegate, List keyIds, boolean preferKeyIds) {
        this.delegate = delegate;
        this.keyIds = keyIds;
        this.preferKeyIds = preferKeyIds;
        this.schemeDataCache = new ListKeyedLruMap(16, 0.75f, true);
        this.requestKeys = new com.google.android.exoplayer2.Format[8];
        this.resultKeys = new com.google.android.exoplayer2.Format[8];
    }

    @Override
    public final gj1.b a(Looper looper, fj1.a eventDispatcher, com.google.android.exoplayer2.Format format) {
        return this.delegate.a(looper, eventDispatcher, resolveRequest(format));
    }

    @Override
    public final void b() {
        this.delegate.b();
    }

    @Override
    public final Class<? extends pq1> c(com.google.android.exoplayer2.Format format) {
        return this.delegate.c(resolveRequest(format));
    }

    @Override
    public final dj1 d(Looper looper, fj1.a eventDispatcher, com.google.android.exoplayer2.Format format) {
        return this.delegate.d(looper, eventDispatcher, resolveRequest(format));
    }

    public final bj1.b findSchemeData(bj1 drmInitData) {
        UUID uuid;
        int count = drmInitData.d;
        bj1.b[] schemeDatas = drmInitData.a;
        for (int index = 0; index < count; index++) {
            bj1.b schemeData = schemeDatas[index];
            if (schemeData.e != null) {
                if (((schemeData.a(xw.c) || schemeData.a(xw.b)) && !isCachedSchemeData(schemeDatas[index]))) {
                    return null;
                }
            }
        }
        List list = this.keyIds;
        if (!this.preferKeyIds || list.isEmpty()) {
            List schemeUuids = (List) kotlin.collections.CollectionsKt.toList(DrmSessionCache.getSchemeUuids(drmInitData));
            if (!((Collection<?>) schemeUuids).isEmpty()) {
                list = schemeUuids;
            }
            if (list.isEmpty()) {
                int schemeCount = drmInitData.d;
                int position = 0;
                while (true) {
                    if (position >= schemeCount) {
                        uuid = null;
                        break;
                    }
                    bj1.b candidate = schemeDatas[position];
                    byte[] data = candidate.e;
                    if (data == null || Objects2.areEqual(candidate.b, xw.a)) {
                        position++;
                    } else {
                        int length = data.length;
                        if (length >= 32) {
                            // The last 16 bytes of the data hold a key id.
                            ByteBuffer buffer = ByteBuffer.wrap(data, length - 16, 16);
                            uuid = new UUID(buffer.getLong(), buffer.getLong());
                            break;
                        }
                        position++;
                    }
                }
                list = (List) h90.P(uuid);
            }
        }
        if (!list.isEmpty()) {
            return getOrCreateSchemeData(list);
        }
        return null;
    }

    public final com.google.android.exoplayer2.Format resolveRequest(com.google.android.exoplayer2.Format format) {
        bj1 drmInitData = format.o;
        if (drmInitData == null) {
            return format;
        }
        synchronized (this.requestKeys) {
            for (int slot = 0; slot < 8; slot++) {
                if (this.requestKeys[slot] == format) {
                    return this.resultKeys[slot];
                }
            }
        }
        List list = this.keyIds;
        int schemeDataCount = drmInitData.d;
        String schemeType = drmInitData.c;
        bj1 resolvedInitData = null;
        if (schemeDataCount != 0) {
            kotlin.ranges.IntRange range = kotlin.ranges.RangesKt.until(0, schemeDataCount);
            ArrayList<bj1.b> schemeDatas = new ArrayList<>(IterableUtils.sizeOrDefault(range, 10));
            Iterator iterator = range.iterator();
            while (iterator.hasNext()) {
                schemeDatas.add(drmInitData.a[((kotlin.collections.IntIterator) iterator).nextInt()]);
            }
            if (this.preferKeyIds && !list.isEmpty()) {
                bj1.b keySchemeData = getOrCreateSchemeData(list);
                if (schemeDatas.size() != 1 || schemeDatas.get(0) != keySchemeData) {
                    resolvedInitData = new bj1(schemeType, true, new bj1.b[]{keySchemeData});
                }
            } else {
                ArrayList uncached = new ArrayList();
                for (bj1.b schemeData : schemeDatas) {
                    if (schemeData.e != null && ((schemeData.a(xw.c) || schemeData.a(xw.b)) && !isCachedSchemeData(schemeData))) {
                        uncached.add(schemeData);
                    }
                }
                ArrayList cached = new ArrayList();
                for (bj1.b schemeData : schemeDatas) {
                    if (isCachedSchemeData(schemeData)) {
                        cached.add(schemeData);
                    }
                }
                if (uncached.isEmpty()) {
                    if (cached.isEmpty()) {
                        bj1.b found = findSchemeData(drmInitData);
                        if (found != null) {
                            resolvedInitData = new bj1(schemeType, kotlin.collections.CollectionsKt.plus(schemeDatas, found));
                        }
                    } else {
                        Set<UUID> schemeUuids = DrmSessionCache.getSchemeUuids(drmInitData);
                        HashSet cachedKeyIds = new HashSet();
                        Iterator cachedIterator = cached.iterator();
                        while (cachedIterator.hasNext()) {
                            l90.X(cachedKeyIds, DrmSessionCache.extractKeyId(((bj1.b) cachedIterator.next()).e));
                        }
                        if (!schemeUuids.isEmpty() && !cachedKeyIds.containsAll(schemeUuids)) {
                            ArrayList remaining = new ArrayList();
                            for (bj1.b schemeData : schemeDatas) {
                                if (!cached.contains(schemeData)) {
                                    remaining.add(schemeData);
                                }
                            }
                            resolvedInitData = new bj1(schemeType, kotlin.collections.CollectionsKt.plus(remaining, getOrCreateSchemeData(kotlin.collections.CollectionsKt.toList(schemeUuids))));
                        }
                    }
                } else if (!cached.isEmpty()) {
                    HashSet cachedKeyIds = new HashSet();
                    Iterator cachedIterator = cached.iterator();
                    while (cachedIterator.hasNext()) {
                        l90.X(cachedKeyIds, DrmSessionCache.extractKeyId(((bj1.b) cachedIterator.next()).e));
                    }
                    HashSet uncachedKeyIds = new HashSet();
                    Iterator uncachedIterator = uncached.iterator();
                    while (uncachedIterator.hasNext()) {
                        l90.X(uncachedKeyIds, DrmSessionCache.extractKeyId(((bj1.b) uncachedIterator.next()).e));
                    }
                    ArrayList remaining = new ArrayList();
                    if (uncachedKeyIds.isEmpty() || !cachedKeyIds.containsAll(uncachedKeyIds)) {
                        for (bj1.b schemeData : schemeDatas) {
                            if (!cached.contains(schemeData)) {
                                remaining.add(schemeData);
                            }
                        }
                    } else {
                        for (bj1.b schemeData : schemeDatas) {
                            if (!uncached.contains(schemeData)) {
                                remaining.add(schemeData);
                            }
                        }
                    }
                    resolvedInitData = new bj1(schemeType, remaining);
                }
            }
        }
        com.google.android.exoplayer2.Format result;
        if (resolvedInitData != null) {
            com.google.android.exoplayer2.Format.Builder builder = format.buildUpon();
            builder.n = resolvedInitData;
            result = builder.build();
        } else {
            result = format;
        }
        synchronized (this.requestKeys) {
            int slot = this.nextCacheSlot;
            this.requestKeys[slot] = format;
            this.resultKeys[slot] = result;
            this.nextCacheSlot = (slot + 1) % 8;
        }
        return result;
    }

    public final boolean isCachedSchemeData(bj1.b schemeData) {
        if (!Objects2.areEqual(schemeData.b, xw.a)) {
            return false;
        }
        synchronized (this.schemeDataCache) {
            Iterable iterable = this.schemeDataCache.values();
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                Iterator iterator = iterable.iterator();
                do {
                    if (!iterator.hasNext()) {
                        return false;
                    }
                } while (iterator.next() != schemeData);
                return true;
            }
            return false;
        }
    }

    public final bj1.b getOrCreateSchemeData(List<UUID> list) {
        bj1.b schemeData;
        synchronized (this.schemeDataCache) {
            ListKeyedLruMap cache = this.schemeDataCache;
            Object cached = cache.get(list);
            if (cached == null) {
                cached = new bj1.b(xw.a, null, "video/mp4", xo3.a(xw.b, (UUID[]) list.toArray(new UUID[0]), null));
                cache.put(list, cached);
            }
            schemeData = (bj1.b) cached;
        }
        return schemeData;
    }

    @Override
    public final void release() {
        this.delegate.release();
    }
}
