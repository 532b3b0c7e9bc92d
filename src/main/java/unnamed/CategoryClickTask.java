package unnamed;

import android.view.View;

/**
 * A click on a category of the VOD catalogue (a list row or a chip): the category is selected as
 * moving the focus onto it selects it (SwitchedTask kind 9), with the loader shown; selecting the
 * shown category again does nothing (selectCategory without force).
 */
public final class CategoryClickTask implements View.OnClickListener {
    public final RecyclerOwner.CatalogViews views;
    public final VodCategory category;
    public final RecyclerOwner owner;

    public CategoryClickTask(RecyclerOwner.CatalogViews views, VodCategory category, RecyclerOwner owner) {
        this.views = views;
        this.category = category;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.selectCategory(category, true, false);
    }
}
