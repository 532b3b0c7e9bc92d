/*
 * Builds and queries a column-oriented, read-only table of catalog rows. Builder.add appends one
 * item at a time into growable parallel arrays, sharing repeated titles, category tokens and first
 * cast members through hash maps. build() trims the arrays, ranks category tokens by how many rows
 * use them and turns each row's recorded token ids into a 64-bit mask. The resulting PackedTable
 * holds the builder's arrays by reference, and every per-row accessor takes a row position in
 * 0..size-1. indexOfKey sorts row positions by key once, lazily and under a lock, then answers
 * each lookup by binary search.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * A compact snapshot of rows stored in parallel primitive arrays.
 *
 * <p>Repeated titles are interned. Each row also carries a bitmask over the most frequent category
 * tokens and an index into a small list of labels.
 */
public final class PackedTable {
    /**
     * Row count; every per-row array of a table from build() has exactly this length, since
     * build() trims the builder's arrays to the row count first.
     */
    public final int size;
    /**
     * The program value each row was added with; indexOfKey searches these, and several rows may
     * share one key.
     */
    public final long[] keys;
    /**
     * The kindInput passed to add, stored unchanged.
     */
    public final int[] firstValues;
    /**
     * The identifier passed to add.
     */
    public final int[] secondValues;

    /** Interned titles, one per row. */
    public final String[] names;

    /** Ordinal of each row's kind. */
    public final byte[] kinds;
    /** The same array as kinds (DispatchingFunction reads the row kinds under this name). */
    public final byte[] slotStates;
    /** The same array as names: the title each row is keyed by (DispatchingFunction's name). */
    public final String[] slotKeys;

    /**
     * These columns copy the item's info fields through narrowing casts, so values outside a
     * column's range wrap instead of failing.
     */
    public final short[] seasonNumbers;
    public final short[] episodeNumbers;
    public final short[] episodeTotals;
    public final String[] episodeTitles;
    public final int[] seasonCounts;
    public final float[] ratings;
    public final short[] years;
    /**
     * Bit 0 marks an item whose adult field is Boolean.TRUE; bit 1 is what isWide reads.
     */
    public final byte[] flags;

    /** Category-token bitmask per row; bit 63 stands for any token outside the first 63. */
    public final long[] masks;

    /**
     * First cast member per row, stored as its index into labels plus one, with 0 meaning none;
     * read back as unsigned through slot().
     */
    public final byte[] slots;

    /**
     * Category token text in bit order: entry i is bit i of every mask, so there are at most 63
     * entries.
     */
    public final String[] tokens;
    /**
     * Distinct first cast members, at most 255, in first-seen order.
     */
    public final String[] labels;

    /** Row positions ordered for key lookup, built on first use. */
    public volatile int[] sortedOrder;

    public volatile int[] auxiliaryOrder;

    public PackedTable(
            int size,
            long[] keys,
            int[] firstValues,
            int[] secondValues,
            String[] names,
            byte[] kinds,
            short[] seasonNumbers,
            short[] episodeNumbers,
            short[] episodeTotals,
            String[] episodeTitles,
            int[] seasonCounts,
            float[] ratings,
            short[] years,
            byte[] flags,
            long[] masks,
            byte[] slots,
            String[] tokens,
            String[] labels) {
        this.size = size;
        this.keys = keys;
        this.firstValues = firstValues;
        this.secondValues = secondValues;
        this.names = names;
        this.kinds = kinds;
        this.slotStates = kinds;
        this.slotKeys = names;
        this.seasonNumbers = seasonNumbers;
        this.episodeNumbers = episodeNumbers;
        this.episodeTotals = episodeTotals;
        this.episodeTitles = episodeTitles;
        this.seasonCounts = seasonCounts;
        this.ratings = ratings;
        this.years = years;
        this.flags = flags;
        this.masks = masks;
        this.slots = slots;
        this.tokens = tokens;
        this.labels = labels;
        this.indexes = firstValues;
        this.entryCount = size;
    }

    /** Each row's page in its catalog (the first value Builder.add takes), which VodRecommender groups page reads by. */
    public final int[] indexes;
    /** The number of rows. */
    public final int entryCount;

    public boolean isEmphasized(int position) {
        return (flags[position] & 1) != 0;
    }

    public boolean isWide(int position) {
        return (flags[position] & 2) != 0;
    }

    /** Returns the index into [labels] for [position], or `-1` when none applies. */
    public int slot(int position) {
        // The mask undoes sign extension, so stored bytes above 127 read as large indexes instead
        // of negatives; a stored 0 gives -1. E.g. byte -1, stored for slot 255, gives 255 - 1 =
        // 254.
        return (slots[position] & 0xFF) - 1;
    }

    public String label = "";

    public boolean isPlain(int position) {
        // A row counts as plain only when it has no episode number, no episode total and no
        // episode title; season fields are not consulted.
        return episodeNumbers[position] == 0
                && episodeTotals[position] == 0
                && episodeTitles[position] == null;
    }

    /** Returns the first row with [key], or `-1` when no row matches. */
    public int indexOfKey(long key) {
        // Double-checked lazy init: the volatile read lets later calls skip the lock, the second
        // read inside the lock stops two threads from both building the order, and the array is
        // published only after it is fully sorted.
        int[] order = sortedOrder;
        if (order == null) {
            synchronized (this) {
                order = sortedOrder;
                if (order == null) {
                    order = new int[size];
                    for (int index = 0; index < size; index = index + 1) {
                        order[index] = index;
                    }
                    // The binary search below assumes this leaves the positions in ascending key
                    // order.
                    ListUtils2.sortIndices(order, size, new RowKeyComparator(this));
                    sortedOrder = order;
                }
            }
        }

        int low = 0;
        int high = size - 1;
        while (low <= high) {
            // The unsigned shift keeps the midpoint correct even if low + high exceeds
            // Integer.MAX_VALUE.
            int middle = (low + high) >>> 1;
            long middleKey = keys[order[middle]];
            if (middleKey < key) {
                low = middle + 1;
            } else if (middleKey > key) {
                high = middle - 1;
            } else {
                // The search can land on any of several equal keys, so it steps left to the first
                // of them in sorted order; e.g. sorted keys 5,7,7,7 searching 7 may hit middle 2
                // and walk back to 1. An empty table starts with high -1 and returns -1 at once.
                while (middle > 0 && keys[order[middle - 1]] == key) {
                    middle = middle - 1;
                }
                return order[middle];
            }
        }
        return -1;
    }

    public static final class KeyRange {
        public long[] values;
        public int count;
    }

    /** Accumulates rows and lookup structures before the snapshot is built. */
    public static final class Builder {
        /**
         * All per-row arrays start at 1024 entries and are resized together by grow, so an index
         * names the same row in every array.
         */
        public long[] keys = new long[1024];
        public int[] firstValues = new int[1024];
        public int[] secondValues = new int[1024];
        public String[] names = new String[1024];
        public byte[] kinds = new byte[1024];
        public short[] seasonNumbers = new short[1024];
        public short[] episodeNumbers = new short[1024];
        public short[] episodeTotals = new short[1024];
        public String[] episodeTitles = new String[1024];
        public int[] seasonCounts = new int[1024];
        public float[] ratings = new float[1024];
        public short[] years = new short[1024];
        public byte[] flags = new byte[1024];
        public byte[] slots = new byte[1024];
        /**
         * Maps each title to its first-seen instance, so equal titles in different rows share one
         * String.
         */
        public final HashMap<String, String> internedNames = new HashMap<>();

        /**
         * Caches raw category label to token id, or -1 when the label normalizes to empty or the
         * filter rejects it, so each distinct raw label is normalized and filtered only once.
         */
        public final HashMap<String, Integer> tokenIds = new HashMap<>();
        /**
         * Normalized label to token id, so labels that normalize alike share one token.
         */
        public final HashMap<String, Integer> normalizedIds = new HashMap<>();
        public final ArrayList<String> tokens = new ArrayList<>();
        /**
         * sortCounts[t] is the number of rows that recorded token t; grown on demand.
         */
        public int[] sortCounts = new int[64];

        /**
         * hits holds every row's token ids back to back; hitEnds[row] is the exclusive end of that
         * row's run, which starts at the previous row's end, or 0 for row 0.
         */
        public int[] hits = new int[2048];
        public int[] hitEnds = new int[1024];
        public int hitCount;
        public int rows;

        /**
         * topIds caches raw cast name to person id or -1; topIndex maps the normalized name to its
         * id.
         */
        public final HashMap<String, Integer> topIds = new HashMap<>();
        public final HashMap<String, Integer> topIndex = new HashMap<>();
        public final ArrayList<String> topTokens = new ArrayList<>();
        public final int[] emptyInts = new int[0];

        public final Function1<String, Boolean> filter;

        public Builder(Function1<String, Boolean> options, int defaults) {
            // Bit 0 of defaults switches category filtering off entirely.
            filter = (defaults & 1) != 0 ? null : options;
        }

        public PackedTable build() {
            // Trims every per-row array to exactly rows entries so the table's arrays match its
            // size.
            if (rows != keys.length) {
                grow(rows);
            }
            internedNames.clear();

            int tokenTotal = tokens.size();
            long[] ranked = new long[tokenTotal];
            for (int token = 0; token < tokenTotal; token = token + 1) {
                // Packs the row count into the high 32 bits and MAX_VALUE minus the token id into
                // the low 32, so one ascending sort orders by count and, on equal counts, puts
                // lower ids later. E.g. ids 0,1,2 with counts 5,5,2 sort to 2,1,0; reading from
                // the end gives bit 0 to id 0, bit 1 to id 1 and bit 2 to id 2.
                ranked[token] = (((long) sortCounts[token]) << 32) | (Integer.MAX_VALUE - token);
            }
            if (tokenTotal > 1) {
                Arrays.sort(ranked);
            }

            int[] slotForToken = new int[tokenTotal];
            for (int token = 0; token < tokenTotal; token = token + 1) {
                // Tokens outside the 63 most used all share bit 63.
                slotForToken[token] = 63;
            }
            ArrayList<String> finalLabels = new ArrayList<>(Math.min(tokenTotal, 63));
            int slotTotal = Math.min(tokenTotal, 63);
            for (int slot = 0; slot < slotTotal; slot = slot + 1) {
                int token = tokenTotal - 1 - slot;
                // Recovers the token id by reversing the MAX_VALUE - id encoding in the low 32
                // bits.
                int originalId = Integer.MAX_VALUE - (int) (ranked[token] & 0xFFFFFFFFL);
                slotForToken[originalId] = slot;
                finalLabels.add(tokens.get(originalId));
            }

            long[] finalMasks = new long[rows];
            int offset = 0;
            for (int row = 0; row < rows; row = row + 1) {
                // Each row's run in hits goes from the previous row's end to its own; ids map
                // through slotForToken, so a row with ids whose bits are 0 and 63 gets mask 1 | 1L
                // << 63.
                int end = hitEnds[row];
                long mask = 0L;
                for (int pointer = offset; pointer < end; pointer = pointer + 1) {
                    mask = mask | (1L << slotForToken[hits[pointer]]);
                }
                finalMasks[row] = mask;
                offset = end;
            }

            // Releases the lookup maps and the hit buffer, which the table does not need; the
            // ranked token text and topTokens are what carry into the table.
            normalizedIds.clear();
            tokenIds.clear();
            topIds.clear();
            topIndex.clear();
            hits = new int[0];
            buffer = new int[0];

            return new PackedTable(
                    rows, keys, firstValues, secondValues, names, kinds,
                    seasonNumbers, episodeNumbers, episodeTotals, episodeTitles, seasonCounts,
                    ratings, years, flags, finalMasks, slots,
                    finalLabels.toArray(new String[0]), topTokens.toArray(new String[0]));
        }

        public void grow(int newSize) {
            // Arrays.copyOf pads with zeros or nulls when growing and drops trailing entries when
            // shrinking, which build relies on to trim.
            keys = Arrays.copyOf(keys, newSize);
            firstValues = Arrays.copyOf(firstValues, newSize);
            secondValues = Arrays.copyOf(secondValues, newSize);
            names = Arrays.copyOf(names, newSize);
            kinds = Arrays.copyOf(kinds, newSize);
            seasonNumbers = Arrays.copyOf(seasonNumbers, newSize);
            episodeNumbers = Arrays.copyOf(episodeNumbers, newSize);
            episodeTotals = Arrays.copyOf(episodeTotals, newSize);
            episodeTitles = Arrays.copyOf(episodeTitles, newSize);
            seasonCounts = Arrays.copyOf(seasonCounts, newSize);
            ratings = Arrays.copyOf(ratings, newSize);
            years = Arrays.copyOf(years, newSize);
            flags = Arrays.copyOf(flags, newSize);
            slots = Arrays.copyOf(slots, newSize);
            hitEnds = Arrays.copyOf(hitEnds, newSize);
        }

        public void add(int kindInput, int identifier, VodItem input, long program) {
            // Doubles every per-row array when the current row would not fit.
            if (rows == keys.length) {
                grow(rows * 2);
            }

            ProgramEntry pack = input.info;
            // Only Boolean.TRUE counts as adult; null or FALSE leaves bit 0 clear.
            int adultFlag = Objects2.equal(input.adult, Boolean.TRUE) ? 1 : 0;

            keys[rows] = program;
            firstValues[rows] = kindInput;
            secondValues[rows] = identifier;
            String source = pack.title;
            // The first instance seen for a title becomes the one every later row with that title
            // points to.
            String interned = internedNames.get(source);
            if (interned == null) {
                internedNames.put(source, source);
                interned = source;
            }
            names[rows] = interned;
            kinds[rows] = (byte) input.kind.ordinal();
            seasonNumbers[rows] = (short) pack.seasonNumber;
            episodeNumbers[rows] = (short) pack.episodeNumber;
            episodeTotals[rows] = (short) pack.episodeTotal;
            episodeTitles[rows] = pack.episodeTitle;
            seasonCounts[rows] = pack.seasonCount;
            ratings[rows] = (float) pack.rating;
            years[rows] = (short) pack.year;
            flags[rows] = (byte) adultFlag;

            // adTotal marks where this row's token ids begin in hits.
            int adTotal = hitCount;
            List<String> categoriesInput = pack.getCategories();
            if (categoriesInput != null) {
                for (String label : categoriesInput) {
                    // At most eight distinct tokens are recorded per row.
                    if ((hitCount - adTotal) >= 8) {
                        break;
                    }

                    Integer rawToken = tokenIds.get(label);
                    int tokenId;
                    if (rawToken != null) {
                        tokenId = rawToken;
                    } else {
                        String normalizedLabel = TitleUtils.normalizeTitle(label);
                        if (normalizedLabel.length() == 0) {
                            tokenId = -1;
                        } else if (filter == null || !filter.invoke(normalizedLabel)) {
                            Integer existingTokenId = normalizedIds.get(normalizedLabel);
                            int candidateTokenId;
                            if (existingTokenId == null) {
                                // The stored text is the trimmed first raw label seen for this
                                // normalized form.
                                tokens.add(StringUtils.trim(label).toString());
                                candidateTokenId = tokens.size() - 1;
                                normalizedIds.put(normalizedLabel, candidateTokenId);
                            } else {
                                candidateTokenId = existingTokenId;
                            }
                            tokenId = candidateTokenId;
                        } else {
                            tokenId = -1;
                        }
                        tokenIds.put(label, tokenId);
                    }

                    if (tokenId >= 0) {
                        int batchStart = hitCount;
                        boolean duplicate = false;
                        // Scans this row's run, at most eight entries, so a row never records one
                        // token twice and sortCounts stays a count of rows.
                        for (int pointer = adTotal; pointer < batchStart; pointer = pointer + 1) {
                            if (hits[pointer] == tokenId) {
                                duplicate = true;
                            }
                        }
                        if (!duplicate) {
                            if (hitCount == hits.length) {
                                hits = Arrays.copyOf(hits, hitCount * 2);
                            }
                            hits[hitCount] = tokenId;
                            hitCount = hitCount + 1;
                            if (tokenId >= sortCounts.length) {
                                // Grows to at least tokenId + 1 so a new id is always in range.
                                sortCounts = Arrays.copyOf(sortCounts, Math.max(tokenId + 1, sortCounts.length * 2));
                            }
                            sortCounts[tokenId] = sortCounts[tokenId] + 1;
                        }
                    }
                }
            }
            // Set even when the row has no categories, which leaves it an empty run.
            hitEnds[rows] = hitCount;

            int slot;
            List<String> cast = pack.getCastMembers();
            // Only the first cast member is kept per row.
            String person = cast != null ? ListUtils.firstOrNull(cast) : null;
            if (person == null) {
                slot = 0;
            } else {
                Integer rawPersonId = topIds.get(person);
                int personId;
                if (rawPersonId != null) {
                    personId = rawPersonId;
                } else {
                    String normalizedPerson = TitleUtils.normalizeTitle(person);
                    if (normalizedPerson.length() == 0) {
                        personId = -1;
                    } else {
                        Integer existingPersonId = topIndex.get(normalizedPerson);
                        // New people are added only while fewer than 255 exist, so slot = id + 1
                        // stays within 1..255 and fits the unsigned byte slot() reads; later
                        // newcomers get -1 and so slot 0.
                        personId = existingPersonId != null
                                ? existingPersonId
                                : (topTokens.size() < 255
                                ? addTop(person, normalizedPerson)
                                : -1);
                    }
                    // Caches -1 results too, so an empty or overflowing name is not looked up
                    // again.
                    topIds.put(person, personId);
                }
                slot = personId + 1;
            }
            // The byte cast stores slots above 127 as negatives; slot() masks them back.
            slots[rows] = (byte) slot;
            rows = rows + 1;
        }

        public int buffer[] = new int[0];

        /**
         * Appends the trimmed name, indexes it by its normalized form and returns its new id.
         */
        private int addTop(String input, String normalizedTitle) {
            topTokens.add(StringUtils.trim(input).toString());
            int personId = topTokens.size() - 1;
            topIndex.put(normalizedTitle, personId);
            return personId;
        }
    }
}
