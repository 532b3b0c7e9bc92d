/*
 * Splits a character sequence into string tokens one at a time, leaving where a separator begins
 * and ends to subclasses. hasNext does the work: it finds the next token, stores it in current and
 * records in state that a token is ready, so repeated hasNext calls do not advance. next then
 * hands the token over and resets state, so the following hasNext searches again. A limit caps how
 * many tokens are produced, and the last one takes the rest of the input.
 */
package unnamed;

import java.util.Iterator;

public abstract class DelimitedSplitIterator implements Iterator {
    public final CharSequence input;

    /**
     * State codes as the code uses them: 1 means a token waits in current, 2 a search is due (the
     * start), 3 the input is used up and 4 a search is running; 0 throws.
     */
    public int state = 2;
    public int nextStart = 0;
    public int limit = Integer.MAX_VALUE;
    public String current;

    public DelimitedSplitIterator(CharSequence input) {
        this.input = input;
    }

    public abstract int findSeparatorStart(int index);

    public abstract int findSeparatorEnd(int start);

    @Override
    public final boolean hasNext() {
        int stateCode = this.state;
        if (stateCode == 4) {
            DispatchAdapter.fail();
            return false;
        }
        if (stateCode == 0) {
            throw null;
        }
        switch (stateCode - 1) {
            case 0:
                return true;
            case 2:
                return false;
        }
        // The state is marked as running first, so a nested hasNext during the search goes to
        // DispatchAdapter.fail instead of searching again.
        this.state = 4;
        String nextToken = null;
        int startIndex = this.nextStart;

        while (true) {
            int currentPos = this.nextStart;

            if (currentPos == -1) {
                this.state = 3;
                break;
            }

            int separatorStart = findSeparatorStart(currentPos);
            CharSequence inputStr = this.input;
            int separatorEnd;

            if (separatorStart == -1) {
                separatorStart = inputStr.length();
                this.nextStart = -1;
                separatorEnd = -1;
            } else {
                separatorEnd = findSeparatorEnd(separatorStart);
                this.nextStart = separatorEnd;
            }

            // A separator ending where the token starts would yield an empty token at the same
            // place again and again. The search moves on by one character and keeps startIndex,
            // and stepping past the input's end ends the iteration.
            if (separatorEnd == startIndex) {
                int nextPos = separatorEnd + 1;
                this.nextStart = nextPos;
                if (nextPos > inputStr.length()) {
                    this.nextStart = -1;
                }
                continue;
            }

            if (startIndex < separatorStart) {
                inputStr.charAt(startIndex);
            }
            if (startIndex < separatorStart) {
                inputStr.charAt(separatorStart - 1);
            }

            // When limit is 1, this token takes everything to the end and no more follow;
            // otherwise one use is counted off, so the default of Integer.MAX_VALUE does not run
            // out in practice.
            int limitVal = this.limit;
            if (limitVal == 1) {
                separatorStart = inputStr.length();
                this.nextStart = -1;
                if (separatorStart > startIndex) {
                    inputStr.charAt(separatorStart - 1);
                }
            } else {
                this.limit = limitVal - 1;
            }

            // For "a,b" split on ",": the first call finds the separator at 1, ending at 2, and
            // yields "a". The second finds no separator from 2 and yields "b" up to the end. The
            // third sees nextStart -1 and returns false.
            CharSequence subSequence = inputStr.subSequence(startIndex, separatorStart);
            nextToken = subSequence.toString();
            break;
        }

        this.current = nextToken;
        if (this.state == 3) {
            return false;
        }
        this.state = 1;
        return true;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            this.state = 2;

            String result = this.current;
            this.current = null;
            return result;
        }
        ResultHelper.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
