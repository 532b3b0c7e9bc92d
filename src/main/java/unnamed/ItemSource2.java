package unnamed;

public interface ItemSource2 extends ItemSource {

    /**
     * Adds access to the observer collection on top of ItemSource.
     */
    ObserverCollection getObservers();
}
