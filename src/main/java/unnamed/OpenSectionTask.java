package unnamed;

/**
 * An entry of the provider menu (ProviderMenu2: the info entry is kind 2): like its settings and
 * channels entries (SwitchTask3 0, ActionRunner4 2) it hands the menu's resolver the provider type
 * that the entry names. The type names are hidden strings; this stands in for them with the
 * entry's own name ("OpenSectionTask_" and the kind) and decodes nothing.
 */
public final class OpenSectionTask implements Action {
    public final int kind;
    public final ProviderMenu2 menu;

    public OpenSectionTask(int kind, ProviderMenu2 menu) {
        this.kind = kind;
        this.menu = menu;
    }

    @Override
    public final Object invoke() {
        this.menu.resolver.invoke(ProviderRegistry.lookupType("OpenSectionTask_" + this.kind));
        return UnitObject.instance;
    }
}
