/*
 * Declares one method that returns the owner's ViewModelStore.
 */
package unnamed;

public interface StoreOwner {

    ViewModelStore getStore();
}
