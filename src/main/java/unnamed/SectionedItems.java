/*
 * An entry that holds a title, a subtitle and three item lists: main, extra and footer. Each list
 * is wrapped read-only, and the name is passed to NamedEntry together with 0.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SectionedItems extends NamedEntry {
    public final List<SectionItem> extraItems;
    public final List<SectionItem> footerItems;
    public final List<SectionItem> items;
    public final String subtitle;
    public final String title;

    public SectionedItems(String str, ArrayList arrayList, List list, List list2, String str2, String str3) {
        super(str, 0);
        // These are read-only views, not copies. Changes made through the original lists still
        // show here, and a null list throws.
        this.items = Collections.unmodifiableList(arrayList);
        this.extraItems = Collections.unmodifiableList(list);
        this.footerItems = Collections.unmodifiableList(list2);
        this.title = str2;
        this.subtitle = str3;
    }
}
