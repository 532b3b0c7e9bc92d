package unnamed;

/**
 * What a list binder's onItemsChanged callback is handed when its items change (BaseItemBinder);
 * no caller reads anything from it yet.
 */
public final class ItemsUpdate {
}
