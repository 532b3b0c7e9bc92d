/*
 * Computes a flat list of booleans marking which entries of a sort-and-filter menu are selected.
 * The list holds one flag per sort option, then an optional directories-first flag, then a
 * no-language flag and one flag per language.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class LanguageFilter implements Action {
    public final SortOrderMenu source;
    public final boolean matchAll;
    public final List languages;

    public LanguageFilter(SortOrderMenu source, boolean matchAll, List languages) {
        this.source = source;
        this.matchAll = matchAll;
        this.languages = languages;
    }

    @Override // unnamed.Action
    public final Object invoke() {
        SortOrderMenu menu = this.source;
        VodScreen screen = menu.state;
        String state = screen.sortState.mode;
        String query = screen.filterQuery;
        Iterable<KotlinPair<String, Integer>> sortOptions = (Iterable) menu.sortOptions;
        ArrayList newList = new ArrayList<>(IterableUtils.sizeOrDefault(sortOptions, 10));
        for (KotlinPair pair : sortOptions) {
            newList.add(Boolean.valueOf(Objects2.equal(pair.first, state)));
        }
        boolean matchAll = this.matchAll;
        Object tail = EmptyList.instance;
        // The directories-first setting is appended only when matchAll is set; otherwise nothing
        // is added at this point.
        ArrayList zaList = ListUtils.plusAll(newList, (Iterable) (matchAll ? Collections.singletonList(Boolean.valueOf(SettingsDefaults2.dirsFirst.get())) : tail));
        List languages = this.languages;
        // With no languages, the whole language part is left out, including the query-is-null
        // flag. Example: options keyed name and date with mode date, matchAll false, languages en
        // and de, and query de give false, true, false, false, true.
        if (!languages.isEmpty()) {
            Collection collection = Collections.singletonList(query == null);
            ArrayList matches = new ArrayList<>(IterableUtils.sizeOrDefault(languages, 10));
            for (String language : (Iterable<String>) languages) {
                matches.add(Boolean.valueOf(Objects2.areEqual(language, query)));
            }
            tail = ListUtils.plusAll(collection, matches);
        }
        return ListUtils.plusAll(zaList, (Iterable) tail);
    }
}
