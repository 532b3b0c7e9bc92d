package unnamed;

import java.util.List;
import unnamed.OpenSubtitlesClient.SearchException;

public interface MediaSearcher {
    public static final ParserAdapter DEFAULT_PARSER = new ParserAdapter();

    /**
     * Failures surface as SearchException. DEFAULT_PARSER is a single instance shared by all
     * implementations.
     */
    List search(String query, boolean letter, boolean networkFlag) throws SearchException;
}
