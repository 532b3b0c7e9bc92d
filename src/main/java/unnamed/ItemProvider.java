package unnamed;

import java.util.List;

/** Answers a settings list's items with their values by key, through the callback (TaskRouter 2 asks the one in TaskRouter.Registry). */
public interface ItemProvider {
    void query(List items, Callback callback);
}
