package unnamed;

/**
 * What ActionTask5 kind 2 (the "add new item" text input) works for: cancelling the input runs it
 * (SwitchTask5 kind 3 invokes it as an Action), and the entered text goes to ItemAction kind 1 with
 * it. Nothing in the tree makes one yet.
 */
public interface ActionHost extends Action<UnitObject> {
}
