package unnamed;

/** One item of a SectionedItems list: its title and its value. */
public class SectionItem {
    public final String title;
    public final String value;

    public SectionItem(String title, String value) {
        this.title = title;
        this.value = value;
    }
}
