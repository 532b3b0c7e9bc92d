package unnamed;

import java.util.List;

/**
 * Answers a settings list's items with their values by key (a Map), through the callback (TaskRouter 2
 * asks the one in TaskRouter.Registry and hands it its TaskRouter.Callback).
 */
public interface ItemProvider {
    void query(List items, KtFunction1 callback);
}
