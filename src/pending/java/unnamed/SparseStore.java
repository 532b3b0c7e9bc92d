/*
 * Holds an owner id and a slot index fixed at construction, plus two handler references that can
 * be reassigned. It also holds five SparseArray caches, each created empty and keyed by int.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseStore {
    public final int ownerId;
    public MessageHandler primaryHandler;
    public o15 secondaryHandler;
    public final int slotIndex;
    public final SparseArray intCache;
    public final SparseArray longCache;
    public final SparseArray floatCache;
    public final SparseArray objectCache;
    public final SparseArray flagCache;

    public SparseStore(int i, int i2) {
        this.ownerId = i;
        this.slotIndex = i2;
        this.intCache = new SparseArray();
        this.longCache = new SparseArray();
        this.floatCache = new SparseArray();
        this.objectCache = new SparseArray();
        this.flagCache = new SparseArray();
    }
}
