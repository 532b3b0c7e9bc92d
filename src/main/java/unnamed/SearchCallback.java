package unnamed;

import java.util.List;

/** Is handed the items that a search found, server matches first. */
public interface SearchCallback {
    void onResult(List<VodItem> items);
}
