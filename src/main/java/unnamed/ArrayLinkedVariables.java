/*
 * Stores one solver row's nonzero coefficients as a singly linked list threaded through three
 * parallel arrays, where slot i holds a variable id, its coefficient and the slot of the next
 * entry. New entries are linked after the last entry with a smaller id, so the list stays in
 * ascending id order when insertions go through add or put. Every traversal starts at head and
 * stops at -1 or after size steps. Adding or removing an entry also updates the variable's
 * usageCount and calls addToRow or removeFromRow with the owner row.
 */
package unnamed;

import java.util.Arrays;

/**
 * Row variables kept as a linked list over parallel arrays of variable ids,
 * values and next indices.
 */
public final class ArrayLinkedVariables implements ArrayRow.Variables {
    /**
     * The row passed to addToRow and removeFromRow whenever a variable enters or leaves this list.
     */
    public final ArrayRow owner;
    /**
     * Its adapterRef is cast to SolverVariable[] and indexed by variable id to turn stored ids
     * back into variables in clear, getVariable and toString.
     */
    public final AdSdkInitializer pool;

    // Head - where the linked list keeps its head Solver Variable and value.
    public int head = -1;

    // Holds the list of pointers, associated to a pool and a values, by index
    public int[] nextIndices = new int[8];

    // Holds the variable ids and their values, by index
    public int[] variableIds = new int[8];
    public float[] values = new float[8];

    // Length of the backing arrays
    public int capacity = 8;

    // Holds the current size of the array
    public int size = 0;

    /**
     * While full is false, tail is the highest slot handed out so far, so tail + 1 is the next
     * fresh slot; once full, it points at the most recently freed slot.
     */
    public int tail = -1; // Trailing index

    /**
     * Set when tail reaches the end of the arrays; from then on a new entry must take a slot whose
     * id is -1 or make the arrays grow.
     */
    public boolean full;

    public ArrayLinkedVariables(ArrayRow row, AdSdkInitializer variablePool) {
        full = false;
        owner = row;
        pool = variablePool;
    }

    @Override
    public final float get(SolverVariable v) {
        final int current = head;
        if (current == -1) {
            return 0f;
        }
        // The walk ends at a -1 next index or after size steps, whichever comes first; an absent
        // variable yields 0.
        for (int i = 0, idx = current; idx != -1 && i < size; i++, idx = nextIndices[idx]) {
            final int id = variableIds[idx];
            if (id == v.id)
                return values[idx];
        }
        return 0f;
    }

    @Override
    public final boolean contains(SolverVariable v) {
        final int current = head;
        if (current == -1) {
            return false;
        }
        for (int i = 0, idx = current; idx != -1 && i < size; i++, idx = nextIndices[idx]) {
            final int id = variableIds[idx];
            if (id == v.id)
                return true;
        }
        return false;
    }

    @Override
    public final int getCurrentSize() {
        return size;
    }

    @Override
    public final void clear() {
        final int current = head;

        // Each entry's variable is detached from the owner row; the arrays keep their contents and
        // only head, tail, full and size are reset, so the next insertion starts again at slot 0.
        for (int i = 0, idx = current; idx != -1 && i < size; i++, idx = nextIndices[idx]) {
            final int id = variableIds[idx];
            final SolverVariable v = ((SolverVariable[]) pool.adapterRef)[id];
            if (v != null)
                v.removeFromRow(owner);
        }
        head = -1;
        tail = -1;
        full = false;
        size = 0;
    }

    @Override
    public final SolverVariable getVariable(int index) {
        final int size = this.size;
        final int current = head;
        if (current == -1) {
            return null;
        }

        // index counts positions along the list, not array slots; an index of size or more returns
        // null.
        for (int i = 0, v = current; v != -1 && i < size; i++, v = nextIndices[v]) {
            if (i == index)
                return ((SolverVariable[]) pool.adapterRef)[variableIds[v]];
        }
        return null;
    }

    @Override
    public final void add(SolverVariable variable, float value, boolean removeFromDefinition) {
        // Coefficients with magnitude below 0.001 are dropped, so add(x, 0.0005f, ...) leaves the
        // row unchanged.
        if (value > -0.001f && value < 0.001f) {
            return;
        }
        final int pointer = head;
        // An empty list always uses slot 0 as the head, whatever tail says; tail still advances so
        // later inserts start after it.
        if (pointer == -1) {
            head = 0;
            values[0] = value;
            variableIds[0] = variable.id;
            nextIndices[0] = -1;
            variable.usageCount++;
            variable.addToRow(owner);
            size++;
            if (!full) {
                tail++;
                if (tail >= variableIds.length) {
                    full = true;
                    tail = variableIds.length - 1;
                }
            }
            return;
        }

        // previous ends as the last visited entry with a smaller id, the node the new entry will
        // follow, or -1 when it belongs before head.
        int previous = -1;

        // Holds the index at which we will insert the variable/value
        int nextIndex = -1;

        int current = head;
        for (int i = 0, idx = current; idx != -1 && i < size; i++, idx = nextIndices[idx]) {
            int curr = variableIds[idx];
            if (curr == variable.id) { // Solver Variable found, add value and leave
                float newValue = values[idx] + value;
                // The sum is snapped to zero within the same 0.001 band; for example 1.0 plus
                // -0.9995 becomes 0 and the entry is unlinked below.
                if (newValue > -0.001f && newValue < 0.001f) {
                    newValue = 0f;
                }
                values[idx] = newValue;
                nextIndex = idx;
                if (values[idx] == 0f) {
                    if (idx == head) {
                        head = nextIndices[idx];
                    } else {
                        // previous is the predecessor here because ids are ascending, so the entry
                        // before a match is the one with the largest smaller id.
                        nextIndices[previous] = nextIndices[idx];
                    }

                    if (removeFromDefinition) {
                        variable.removeFromRow(owner);
                    }
                    // When full, the vacated slot becomes tail so the next insertion may pick it.
                    if (full) {
                        tail = idx;
                    }
                    variable.usageCount--;
                    size--;

                    // returns us without putting the variable again at a new index
                    return;
                }
                break;
            }
            if (curr < variable.id) {
                previous = idx;
            }
        }

        // Assigning index for the given variable
        if (nextIndex == -1) {
            // Reuse a free slot if there is one, otherwise double the capacity.
            nextIndex = tail + 1;
            // When full, tail is reused only if remove cleared its id to -1; otherwise the
            // candidate is pushed past the end to force the scan or growth below.
            if (full) {
                nextIndex = tail;
                if (variableIds[tail] != -1)
                    nextIndex = variableIds.length;
            }
            // With fewer entries than slots, the first slot whose id is -1 is taken; only remove
            // writes -1 into the ids.
            if (nextIndex >= variableIds.length && size < variableIds.length) {
                for (int i = 0; i < variableIds.length; i++) {
                    if (variableIds[i] == -1) {
                        nextIndex = i;
                        break;
                    }
                }
            }
            // No free slot: capacity doubles and the new entry goes into the first new slot. With
            // 8 slots all used, nextIndex becomes 8, capacity 16, tail 7, and the increment below
            // moves tail to 8.
            if (nextIndex >= variableIds.length) {
                nextIndex = variableIds.length;
                capacity *= 2;
                full = false;
                tail = nextIndex - 1;
                values = Arrays.copyOf(values, capacity);
                variableIds = Arrays.copyOf(variableIds, capacity);
                nextIndices = Arrays.copyOf(nextIndices, capacity);
            }

            variableIds[nextIndex] = variable.id;
            values[nextIndex] = value;
            if (previous != -1) {
                // We find the previous element and append onto the newly added element
                nextIndices[nextIndex] = nextIndices[previous];
                nextIndices[previous] = nextIndex;
            } else {
                // If there was no previous element found, add it before the current head
                nextIndices[nextIndex] = head;
                head = nextIndex;
            }

            variable.usageCount++;
            variable.addToRow(owner);
            size++;
            if (!full) {
                tail++;
            }
            if (tail >= variableIds.length) {
                full = true;
                tail = variableIds.length - 1;
            }
        }
    }

    @Override
    public final void invert() {
        final int current = head;
        if (current == -1) {
            return;
        }
        for (int i = 0, idx = current; idx != -1 && i < size; i++, idx = nextIndices[idx]) {
            values[idx] *= -1;
        }
    }

    @Override
    public final float getVariableValue(int index) {
        final int current = head;
        if (current == -1) {
            return 0;
        }
        for (int i = 0, idx = current; idx != -1 && i < size; i++, idx = nextIndices[idx]) {
            if (i == index) {
                return values[idx];
            }
        }
        return 0;
    }

    /**
     * Returns the removed coefficient, or 0 when the variable is absent; the slot is marked free
     * with id -1 while its value stays readable for the return.
     */
    @Override
    public final float remove(SolverVariable var, boolean removeFromDefinition) {
        int previous = -1;
        final int current = head;
        if (current == -1) {
            return 0;
        }

        for (int i = 0, idx = current; idx != -1 && i < size; i++, idx = nextIndices[idx]) {
            final int red = variableIds[idx];
            if (red == var.id) {
                if (idx == head) {
                    head = nextIndices[idx];
                } else {
                    nextIndices[previous] = nextIndices[idx];
                }

                if (removeFromDefinition) {
                    var.removeFromRow(owner);
                }
                var.usageCount--;
                this.size--;
                variableIds[idx] = -1;
                if (full) {
                    tail = idx;
                }
                return values[idx];
            }
            // Unlike add, previous follows every visited entry, so it is always the direct
            // predecessor of the match.
            previous = idx;
        }
        return 0;
    }

    /**
     * Replaces the other row's constant variable in this row by that row's entries: its
     * coefficient c here is removed and each entry v:k of the other row is added as v:k*c.
     * Example: this holds x:2, the other row's constant is x and its list is y:3, z:-1, so x goes,
     * y gets 6, z gets -2, and 2 is returned. An absent variable gives c = 0, and every add is
     * then dropped by the 0.001 band.
     */
    @Override
    public final float substitute(ArrayRow variable, boolean removeFromDefinition) {
        float value = get(variable.constant);
        remove(variable.constant, removeFromDefinition);

        ArrayRow.Variables variables = variable.variables;
        int size = variables.getCurrentSize();
        for (int i = 0; i < size; i++) {
            SolverVariable curr = variables.getVariable(i);
            float amount = variables.get(curr) * value;
            add(curr, amount, removeFromDefinition);
        }
        return value;
    }

    @Override
    public final void divideBy(float value) {
        final int current = head;
        if (current == -1) {
            return;
        }

        for (int i = 0, idx = current; idx != -1 && i < size; i++, idx = nextIndices[idx]) {
            values[idx] /= value;
        }
    }

    @Override
    public final void put(SolverVariable variable, float value) {
        // If value is equal to 0, just remove it
        if (value == 0f) {
            // A value of exactly 0 removes the entry and always detaches the variable from the
            // owner row; other values are stored without the 0.001 band that add applies.
            remove(variable, true);
            return;
        }
        final int pointer = head;
        // If there is nothing in the map, create a base entry
        if (pointer == -1) {
            head = 0;
            values[0] = value;
            variableIds[0] = variable.id;
            nextIndices[0] = -1;
            variable.usageCount++;
            variable.addToRow(owner);
            size++;
            if (!full) {
                tail++;
                if (tail >= variableIds.length) {
                    full = true;
                    tail = variableIds.length - 1;
                }
            }
            return;
        }

        int previous = -1;
        int nextIndex = -1;
        int current = head;
        for (int i = 0, idx = current; idx != -1 && i < size; i++, idx = nextIndices[idx]) {
            int curr = variableIds[idx];
            if (curr == variable.id) { // Solver Variable found, get out!
                // An existing entry only has its value overwritten; usageCount and row membership
                // stay unchanged.
                values[idx] = value; // Overwrite value
                return; // Leaving now
            }
            if (curr < variable.id) {
                previous = idx;
            }
        }

        // Assigning index for the given variable
        if (nextIndex == -1) {
            // Reuse a free slot if there is one, otherwise double the capacity.
            nextIndex = tail + 1;
            if (full) {
                nextIndex = tail;
                if (variableIds[tail] != -1)
                    nextIndex = variableIds.length;
            }
            if (nextIndex >= variableIds.length && size < variableIds.length) {
                for (int i = 0; i < variableIds.length; i++) {
                    if (variableIds[i] == -1) {
                        nextIndex = i;
                        break;
                    }
                }
            }
            if (nextIndex >= variableIds.length) {
                nextIndex = variableIds.length;
                capacity *= 2;
                full = false;
                tail = nextIndex - 1;
                values = Arrays.copyOf(values, capacity);
                variableIds = Arrays.copyOf(variableIds, capacity);
                nextIndices = Arrays.copyOf(nextIndices, capacity);
            }
        }

        variableIds[nextIndex] = variable.id;
        values[nextIndex] = value;
        if (previous != -1) {
            nextIndices[nextIndex] = nextIndices[previous];
            nextIndices[previous] = nextIndex;
        } else {
            nextIndices[nextIndex] = head;
            head = nextIndex;
        }

        variable.usageCount++;
        variable.addToRow(owner);

        size++;
        if (!full) {
            tail++;
        }

        // Unlike add, full is also set once size reaches the array length, so the next insertion
        // starts from tail instead of tail + 1.
        if (size >= variableIds.length) {
            full = true;
        }

        if (tail >= variableIds.length) {
            full = true;
            tail = variableIds.length - 1;
        }
    }

    @Override
    public final String toString() {
        String enumeration = "";
        final int size = this.size;
        final int current = head;
        if (current == -1) {
            return enumeration;
        }
        // Each entry renders as " -> value : variable" in list order; an empty row gives an empty
        // string.
        for (int i = 0, idx = current; idx != -1 && i < size; i++, idx = nextIndices[idx]) {
            enumeration += " -> ";
            enumeration += values[idx] + " : ";
            enumeration += ((SolverVariable[]) pool.adapterRef)[variableIds[idx]];
        }
        return enumeration;
    }
}
