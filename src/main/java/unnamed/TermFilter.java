package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Keeps the library items whose title holds every one of the given search words, ignoring case
 * (DlnaProvider's search picks the stored shows that match its query this way, as it checks the
 * server's hits).
 */
public final class TermFilter implements Function1<VodItem, Boolean> {
    public final List<String> terms;

    public TermFilter(List<String> terms) {
        this.terms = terms;
    }

    @Override
    public Boolean invoke(VodItem item) {
        String title = item.info.title;
        if (title == null) {
            return Boolean.FALSE;
        }
        for (String term : terms) {
            if (!StringUtils.contains(title, term, true)) {
                return Boolean.FALSE;
            }
        }
        return Boolean.TRUE;
    }
}
