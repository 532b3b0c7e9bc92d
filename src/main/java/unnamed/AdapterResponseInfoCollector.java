/*
 * Keeps one ResponseInfoParcelable per adapter key, held both in a synchronized list that fixes
 * their order and in a synchronized map for lookup by key. addAdapterResponseInfo inserts an empty
 * entry built from an adapter's JSON params at a position the caller picks. updateResponseInfo
 * later fills in that entry's elapsed time and response info and records the first source that
 * answered. selectResponseInfo picks the current entry and clears every entry after it in the
 * list. All three methods find entries through getKey, whose result depends on a runtime flag, so
 * entries added under one flag value are not found by lookups made under the other.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public final class AdapterResponseInfoCollector {
    public final String name;
    public AdRequestMetadata lastResponse;
    public ClockSource firstResponse;
    public ResponseInfoParcelable currentEntry;
    public final Map entriesByKey;
    public final List entries;

    public AdapterResponseInfoCollector(String str) {
        this.lastResponse = null;
        this.firstResponse = null;
        this.currentEntry = null;
        this.entriesByKey = Collections.synchronizedMap(new HashMap());
        this.entries = Collections.synchronizedList(new ArrayList());
        this.name = str;
    }

    /**
     * Returns alternateAdapterKey when responseKeyFlag in the tertiary store is true, otherwise
     * adapterKey.
     */
    public static String getKey(ClockSource zs) {
        if ((Boolean) StoreHolder.INSTANCE.tertiaryStore.get(FlagKeys.responseKeyFlag)) {
            return zs.alternateAdapterKey;
        }
        return zs.adapterKey;
    }

    public final void selectResponseInfo(ClockSource zs) {
        List list = this.entries;
        // An unknown key makes map.get return null, and indexOf(null) gives -1 because only
        // non-null entries are ever added to the list.
        int iIndexOf = list.indexOf(this.entriesByKey.get(getKey(zs)));
        // A result of -1, or an index at or past the map's size, counts as not found; the
        // previously selected entry is then looked up instead.
        if (iIndexOf < 0 || iIndexOf >= this.entriesByKey.size()) {
            iIndexOf = list.indexOf(this.currentEntry);
        }
        // If neither the key's entry nor the current entry is found, the selection and all entries
        // are left unchanged.
        if (iIndexOf < 0 || iIndexOf >= this.entriesByKey.size()) {
            return;
        }
        this.currentEntry = (ResponseInfoParcelable) list.get(iIndexOf);
        // Entries after the selected one are reset
        for (int i = iIndexOf + 1; i < list.size(); i++) {
            ResponseInfoParcelable responseInfoParcelable = (ResponseInfoParcelable) list.get(i);
            responseInfoParcelable.elapsedMillis = 0L;
            responseInfoParcelable.responseInfo = null;
        }
    }

    /**
     * Synchronized so the key check and the two inserts happen together for concurrent callers of
     * this method; a key already present is ignored, so the first entry and its position are kept.
     */
    public final synchronized void addAdapterResponseInfo(ClockSource zs, int i) {
        Map map = this.entriesByKey;
        String key = getKey(zs);
        if (map.containsKey(key)) {
            return;
        }
        Bundle bundle = new Bundle();
        // Each adapter param is copied into the Bundle as a string; a key whose getString throws
        // JSONException is skipped without notice.
        Iterator<String> itKeys = zs.adapterParams.keys();
        while (itKeys.hasNext()) {
            String next = itKeys.next();
            try {
                bundle.putString(next, zs.adapterParams.getString(next));
            } catch (JSONException unused) {
            }
        }
        // A new entry starts with elapsed time 0 and no response info until updateResponseInfo
        // fills them in.
        ResponseInfoParcelable responseInfoParcelable = new ResponseInfoParcelable(zs.adapterClassName, 0L, null, bundle, zs.sourceName, zs.sourceId, zs.instanceName, zs.instanceId);
        try {
            // Inserting at i shifts later entries back by one; an i past the list size is reported
            // to the error reporter, but the entry still goes into the map below.
            this.entries.add(i, responseInfoParcelable);
        } catch (IndexOutOfBoundsException e) {
            App.instance.errorReporter.report("AdapterResponseInfoCollector.addAdapterResponseInfoEntryAtLocation", e);
        }
        this.entriesByKey.put(key, responseInfoParcelable);
    }

    /**
     * Only keys already added are updated; others are ignored. firstResponse is set by the first
     * update that finds its key and then never changes here.
     */
    public final void updateResponseInfo(ClockSource zs, long j, ResponseInfoParcel responseInfoParcel, boolean z) {
        String key = getKey(zs);
        Map map = this.entriesByKey;
        if (map.containsKey(key)) {
            if (this.firstResponse == null) {
                this.firstResponse = zs;
            }
            ResponseInfoParcelable responseInfoParcelable = (ResponseInfoParcelable) map.get(key);
            responseInfoParcelable.elapsedMillis = j;
            responseInfoParcelable.responseInfo = responseInfoParcel;
            // The updated entry becomes current only when selectOnUpdateFlag is on and the caller
            // passes z as true.
            if (((Boolean) StoreHolder.INSTANCE.tertiaryStore.get(FlagKeys.selectOnUpdateFlag)) && z) {
                this.currentEntry = responseInfoParcelable;
            }
        }
    }
}
