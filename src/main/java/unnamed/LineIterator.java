/*
 * Splits text into lines lazily, keeping a cursor into the text and a done flag. Even empty text
 * yields one empty line before hasNext turns false.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** The lines of a text, one by one, split at "\r\n", "\n" or "\r"; the breaks are dropped. */
public final class LineIterator implements Iterator<String> {
    private final CharSequence text;
    private int position;
    private boolean done;

    public LineIterator(CharSequence text) {
        this.text = text;
    }

    @Override
    public boolean hasNext() {
        return !done;
    }

    @Override
    public String next() {
        if (done) {
            throw new NoSuchElementException();
        }
        int length = text.length();
        int i = position;
        while (i < length && text.charAt(i) != '\n' && text.charAt(i) != '\r') {
            i++;
        }
        String line = text.subSequence(position, i).toString();
        // No break is left, so this is the last line: "a\nb" gives "a", then "b". A text ending in
        // a break yields a final empty line.
        if (i >= length) {
            done = true;
        } else {
            // A \r directly followed by \n is one break of two chars; a lone \r or \n is one char.
            i += text.charAt(i) == '\r' && i + 1 < length && text.charAt(i + 1) == '\n' ? 2 : 1;
        }
        position = i;
        return line;
    }
}
