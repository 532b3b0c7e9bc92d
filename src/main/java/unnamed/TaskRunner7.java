/*
 * Deferred action on an item editor chosen by task id: id 0 rebuilds the editor's menu, and any
 * other id shows an option sheet for choosing a catchup type. Both paths return the shared unit
 * object.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;

import studio.daldefen.ottnavigator.BaseApplication;

public final class TaskRunner7 implements Action {
    public final int taskId;
    public final ItemEditor owner;

    public TaskRunner7(ItemEditor owner, int taskId) {
        this.taskId = taskId;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int id = taskId;
        ItemEditor editor = owner;
        switch (id) {
            case 0:
                editor.buildMenu();
                return UnitObject.instance;
            default:
                String title = StringTable9.decode(1);
                TileAction onChecked = new TileAction(10, editor);
                OptionSheet sheet = new OptionSheet(12, onChecked, title, false);
                Context context = BaseApplication.context;
                // The auto-detected label enters the set first, so the LinkedHashSet keeps it at
                // the top and drops any catchup alias equal to it.
                Iterable autoLabels = (Iterable) Collections.singletonList(context.getString(appnovatica.stbp.R.string.auto_detected));
                CatchupType.Companion.getClass();
                CatchupType[] catchups = (CatchupType[]) CatchupType.allTypes.getValue();
                ArrayList catchupNames = new ArrayList(catchups.length);
                // Each catchup type contributes only its first alias, so every type needs at least
                // one; duplicates are removed and the rest sorted before they are added.
                for (CatchupType catchup : catchups) catchupNames.add(catchup.aliases.get(0));
                Iterable known = (Iterable) ListUtils.sorted((Iterable) ListUtils.toSet(catchupNames));
                LinkedHashSet currentSet;
                if (autoLabels instanceof Collection) {
                    currentSet = new LinkedHashSet((Collection) autoLabels);
                } else {
                    currentSet = new LinkedHashSet();
                    ListUtils.toCollection(autoLabels, currentSet);
                }
                CollectionUtils.addAll(currentSet, known);
                for (Object optionName : currentSet) {
                    // Each option carries its own TaskRunner2 built from that option's name and
                    // the editor.
                    OptionSheet.addOption(sheet,
                        (String) optionName, null, null, false, false, null, null,
                        null, null, null, null, false, null, null, false, null, null, null,
                        new TaskRunner2((String) optionName, 6, editor),
                        524286);
                }
                sheet.show(editor.activity);
                return UnitObject.instance;
        }
    }
}
