package unnamed;

/**
 * The category menu's "start with this category" tick: sets the category as the one the channel
 * list opens with, or clears it when it already is (checked).
 */
public class StartThisCatAction implements Action {
    public final boolean checked;
    public final Category category;

    public StartThisCatAction(boolean checked, Category category) {
        this.checked = checked;
        this.category = category;
    }

    @Override
    public Object invoke() {
        ChannelMenus.StartupSettings.startCategory.set(checked ? "" : category.label);
        return UnitObject.instance;
    }
}
