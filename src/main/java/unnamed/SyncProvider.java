/*
 * Declares no members of its own; it only extends RandomAccessList.
 */
package unnamed;

public interface SyncProvider extends RandomAccessList {
}
