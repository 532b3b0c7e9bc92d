package unnamed;

/**
 * A priority picked in the provider's priority sheet (PriorityDialogAction): the priority is the
 * number that leads the provider's name ("3 Sports"), so the name gets the picked number in
 * place of the old one (or in front, when it had none) and goes to the rename handler
 * (DispatchFunction2 kind 1, which stores it).
 */
public final class PriorityChoice implements Action {
    public final DispatchFunction2 rename;
    public final String current;
    public final int priority;
    public final ProviderRegistry.ProviderEntry entry;

    public PriorityChoice(DispatchFunction2 rename, String current, int priority, ProviderRegistry.ProviderEntry entry) {
        this.rename = rename;
        this.current = current;
        this.priority = priority;
        this.entry = entry;
    }

    @Override
    public final Object invoke() {
        String name = entry.name;
        if (current != null && name.startsWith(current)) {
            name = name.substring(current.length()).trim();
        }
        rename.invoke(priority + " " + name);
        return UnitObject.instance;
    }
}
