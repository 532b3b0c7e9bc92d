/*
 * Updates the home-category filter settings and then runs a callback. In restore mode it turns off
 * the filter named by the name's tail. Otherwise it toggles the name in the hidden set and applies
 * the list.
 */
package unnamed;

import unnamed.ProviderRegistry.ProviderEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SetUpdateTask implements Action {
	public final boolean restore;
	public final PinnedState config;
	public final String name;
	public final ArrayList list;
	public final MultiTask2 callback;

	public SetUpdateTask(boolean restore, PinnedState config, String name, ArrayList list, MultiTask2 callback) {
		this.restore = restore;
		this.config = config;
		this.name = name;
		this.list = list;
		this.callback = callback;
	}

	@Override
	public final Object invoke() {
		PinnedState config = this.config;
		Set selected = (Set)config.hidden;
		boolean restore = this.restore;
		String name = this.name;
		CopyOnWriteArrayList<RowLoader> providers = HomeCategoryCache.providers;
		if (restore) {
			// substring(4) drops the first four characters, so a 10-character name passes its last
			// 6; the name must have at least four characters.
			PinnedState updated = config.withFilter(name.substring(4), false);
			HomeCategoryCache.saveFilterSettings(updated, true);
		} else {
			// The name is removed from the hidden set if present and added if absent. The new
			// state also takes the list and keeps the current groups.
			boolean contains = selected.contains(name);
			PinnedState updated = new PinnedState(config.withList(this.list),
					!contains ? kotlin.collections.SetsKt.plus(selected, name) : kotlin.collections.SetsKt.minus(selected, name),
					(List) config.groups);
			HomeCategoryCache.saveFilterSettings(updated, false);
		}
		// The callback runs only after the settings are saved, on both paths.
		this.callback.invoke();
		return UnitObject.instance;
	}
}
