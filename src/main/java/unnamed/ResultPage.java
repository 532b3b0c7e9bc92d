/*
 * One page of results: the items, whether more pages follow, and a long cursor, held in final
 * fields.
 */
package unnamed;

import java.util.List;

public final class ResultPage
{
    public final List<ResultItem> items;
    public final boolean hasMore;
    public final long cursor;
    
    public ResultPage(final List<ResultItem> items, final boolean hasMore, final long cursor) {
        this.items = items;
        this.hasMore = hasMore;
        this.cursor = cursor;
    }
}
