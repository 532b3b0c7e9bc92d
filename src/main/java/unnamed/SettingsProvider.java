package unnamed;

public interface SettingsProvider {

  /**
   * Returns the default ordered registry.
   */
  default OrderedRegistry getDefaults() {
    return OrderedRegistry.OrderedRegistryImpl.INSTANCE;
  }
}
