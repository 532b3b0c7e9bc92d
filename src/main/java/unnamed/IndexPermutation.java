/*
 * Defines a random order over the indices 0..n-1. RandomOrder stores the order in an array plus
 * its inverse, so the neighbours of any index are found in constant time. Operations that change
 * the length return a new RandomOrder seeded from this one's Random and leave the current instance
 * untouched. -1 means there is no such index.
 */
package unnamed;

import java.util.Arrays;
import java.util.Random;

public interface IndexPermutation {
    int getFirst();

    RandomOrder removeRange(int count);

    int getPrevious(int index);

    int getNext(int index);

    RandomOrder insertRandom(int count);

    int getLast();

    RandomOrder shuffled();

    int getLength();

    final class RandomOrder implements IndexPermutation {
        public final int[] shuffled;
        public final int[] indexInShuffled;
        public final Random random;

        public RandomOrder() {
            this(new Random());
        }

        public RandomOrder(Random random) {
            this(new int[0], random);
        }

        /**
         * The inverse array assumes iArr holds each of 0..length-1 exactly once; for example,
         * shuffled {2,0,1} gives indexInShuffled {1,2,0}.
         */
        public RandomOrder(int[] iArr, Random random) {
            this.shuffled = iArr;
            this.random = random;
            int[] iArr2 = new int[iArr.length];
            this.indexInShuffled = iArr2;
            for (int i = 0; i < iArr.length; i++) {
                this.indexInShuffled[iArr[i]] = i;
            }
        }

        @Override // IndexPermutation
        public final int getFirst() {
            int[] iArr = this.shuffled;
            if (iArr.length > 0) {
                return iArr[0];
            }
            return -1;
        }

        /**
         * Drops the indices 0..count-1 and shifts every other index down by count, keeping the
         * relative order; i counts the removed entries so later entries close the gap. For
         * example, {2,0,3,1} with count 2 gives {0,1}.
         */
        @Override // IndexPermutation
        public final RandomOrder removeRange(int count) {
            int[] iArr = this.shuffled;
            int[] iArr2 = new int[iArr.length - count];
            int i = 0;
            for (int i2 = 0; i2 < iArr.length; i2++) {
                int i3 = iArr[i2];
                if (i3 < 0 || i3 >= count) {
                    if (i3 >= 0) {
                        i3 -= count;
                    }
                    iArr2[i2 - i] = i3;
                } else {
                    i++;
                }
            }
            return new RandomOrder(iArr2, new Random(this.random.nextLong()));
        }

        /**
         * Finds the index's slot through the inverse array and returns the entry before it, or -1
         * at the start; an index outside 0..length-1 throws.
         */
        @Override // IndexPermutation
        public final int getPrevious(int index) {
            int i = this.indexInShuffled[index] - 1;
            if (i >= 0) {
                return this.shuffled[i];
            }
            return -1;
        }

        @Override // IndexPermutation
        public final int getNext(int index) {
            int i = this.indexInShuffled[index] + 1;
            int[] iArr = this.shuffled;
            return i < iArr.length ? iArr[i] : -1;
        }

        /**
         * Adds new indices 0..count-1 at random slots and shifts each existing non-negative index
         * up by count. iArr holds the insertion points in 0..length, sorted. iArr2 is a random
         * permutation of 0..count-1, built by an inside-out shuffle, and gives the order in which
         * the new indices appear.
         */
        @Override // IndexPermutation
        public final RandomOrder insertRandom(int count) {
            int[] iArr = new int[count];
            int[] iArr2 = new int[count];
            for (int i = 0; i < count; i++) {
                iArr[i] = this.random.nextInt(this.shuffled.length + 1);
                int nextInt = this.random.nextInt(i + 1);
                iArr2[i] = iArr2[nextInt];
                iArr2[nextInt] = i;
            }
            Arrays.sort(iArr);
            int[] iArr3 = new int[this.shuffled.length + count];
            int i2 = 0;
            int i3 = 0;
            int i4 = 0;
            // Merges the old entries with the insertions; equal insertion points are placed one
            // after another because i4 advances while i3 stays put. For example, {1,0} with count
            // 1, point 1 and new index 0 gives {2,0,1}.
            while (i2 < this.shuffled.length + count) {
                if (i4 >= count || i3 != iArr[i4]) {
                    int[] iArr4 = this.shuffled;
                    int i5 = i3 + 1;
                    iArr3[i2] = iArr4[i3];
                    if (iArr4[i3] >= 0) {
                        iArr3[i2] = iArr3[i2] + count;
                    }
                    i3 = i5;
                } else {
                    iArr3[i2] = iArr2[i4];
                    i4++;
                }
                i2++;
            }
            return new RandomOrder(iArr3, new Random(this.random.nextLong()));
        }

        @Override // IndexPermutation
        public final int getLast() {
            int[] iArr = this.shuffled;
            if (iArr.length > 0) {
                return iArr[iArr.length - 1];
            }
            return -1;
        }

        /**
         * Returns an empty order that carries over only a fresh seed, not a reshuffle of the
         * current entries.
         */
        @Override // IndexPermutation
        public final RandomOrder shuffled() {
            return new RandomOrder(new Random(this.random.nextLong()));
        }

        @Override // IndexPermutation
        public final int getLength() {
            return this.shuffled.length;
        }
    }
}
