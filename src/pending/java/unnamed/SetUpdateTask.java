package unnamed;

import unnamed.ProviderRegistry.ProviderEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SetUpdateTask implements Action {
	public final boolean restore;
	public final FilterSettings config;
	public final String name;
	public final ArrayList list;
	public final MultiTask2 callback;

	public SetUpdateTask(boolean restore, FilterSettings config, String name, ArrayList list, MultiTask2 callback) {
		this.restore = restore;
		this.config = config;
		this.name = name;
		this.list = list;
		this.callback = callback;
	}

	@Override
	public final Object invoke() {
		FilterSettings config = this.config;
		Set selected = (Set)config.selected;
		boolean restore = this.restore;
		String name = this.name;
		CopyOnWriteArrayList<RowLoader> providers = HomeCategoryCache.providers;
		if (restore) {
			FilterSettings updated = config.withToggle(name.substring(4), false);
			HomeCategoryCache.saveFilterSettings(updated, true);
		} else {
			boolean contains = selected.contains(name);
			FilterSettings updated = new FilterSettings(config.withList(this.list),
					!contains ? kotlin.collections.SetsKt.plus(selected, name) : kotlin.collections.SetsKt.minus(selected, name),
					(List) config.groups);
			HomeCategoryCache.saveFilterSettings(updated, false);
		}
		this.callback.invoke();
		return UnitObject.instance;
	}
}
