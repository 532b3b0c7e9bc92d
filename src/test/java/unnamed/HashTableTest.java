package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HashTableTest {

    /** Two keys chained in one bucket: find takes the first out and leaves the second reachable. */
    @Test
    public void findUnlinksAnEntryFromItsChain() {
        int mask = 3;
        Object table = HashTable.create(4);
        assertTrue(table instanceof byte[]);
        Object[] keys = {"a", "b"};
        int[] entries = new int[2];
        for (int i = 0; i < 2; i++) {
            int hash = HashCodes.hash(keys[i]);
            int bucket = hash & mask;
            entries[i] = (hash & ~mask) | HashTable.get(bucket, table);
            HashTable.set(bucket, i + 1, table);
        }
        assertEquals(-1, HashTable.find("c", null, mask, table, entries, keys, null));
        assertEquals(0, HashTable.find("a", null, mask, table, entries, keys, null));
        assertEquals(-1, HashTable.find("a", null, mask, table, entries, keys, null));
        assertEquals(1, HashTable.find("b", null, mask, table, entries, keys, null));
        assertTrue(HashTable.create(1024) instanceof short[]);
    }
}
