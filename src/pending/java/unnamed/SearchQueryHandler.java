/*
 * Handles a submitted search query and always returns the Unit instance. Blank text shows the
 * "nothing found" message on the owner's host activity. Any other text is wrapped in a SearchTask
 * with the owner, search target, query text, keyword and result callback, and submitted on the
 * Analytics executor.
 */
package unnamed;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.BaseApplication;

public final class SearchQueryHandler implements KtFunction1 {
    public final VodScreen owner;
    public final VodItem searchTarget;
    public final String keyword;
    public final VodItem resultCallback;

    public SearchQueryHandler(final VodScreen owner, final VodItem searchTarget,
                              final String keyword, final VodItem resultCallback) {
        this.owner = owner;
        this.searchTarget = searchTarget;
        this.keyword = keyword;
        this.resultCallback = resultCallback;
    }

    @Override
    public final Object invoke(Object query) {
        // The query argument is cast to String, so a non-String argument throws
        // ClassCastException.
        String text = (String) query;
        boolean blank = StringUtils.isBlank(text);
        ParentOwner owner = this.owner;
        if (blank) {
            UiUtils.showMessage(UiUtils.INSTANCE, owner.getHostActivity(),
                    BaseApplication.instance.getString(R.string.error_search_nothing_found));
        } else {
            Analytics.submit(Analytics.executor, new SearchTask(
                    owner, searchTarget, text, keyword, resultCallback, 2));
        }
        return UnitObject.instance;
    }
}
