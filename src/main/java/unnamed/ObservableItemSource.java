/*
 * Item source that also hands out its collection of observers.
 */
package unnamed;

public interface ObservableItemSource extends ItemSource {

    ObserverCollection getObservers();
}
