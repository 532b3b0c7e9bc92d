package unnamed;

import java.util.Iterator;

public interface TokenSplitter {
    Iterator split(w0 matcher, CharSequence sequence);
}
