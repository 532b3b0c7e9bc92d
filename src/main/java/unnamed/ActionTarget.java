package unnamed;

/**
 * What GeneralUtils' listener call (onResult) hands a target for kind 24 (handle) and for the kinds
 * outside 23 to 25 (handleDefault). Nothing in the tree builds those kinds yet.
 */
public interface ActionTarget {
    void handle();

    void handleDefault();
}
