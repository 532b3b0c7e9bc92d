package unnamed;

/**
 * A language row of the subtitle search's language sheet: the search looks in that language only
 * and opens again (as the sheet's "all languages" row, LambdaTask kind 5, clears it).
 */
public final class SelectLanguageAction implements Action {
    public final SubtitleSearch search;
    public final String language;

    public SelectLanguageAction(SubtitleSearch search, String language) {
        this.search = search;
        this.language = language;
    }

    @Override
    public final Object invoke() {
        search.query = language;
        search.showSearchDialog();
        return UnitObject.instance;
    }
}
