package unnamed;

/**
 * One entry of a MediaGroup's list: the record of events of that group that were dropped, which
 * LogEventEncoder writes under the group's "logEventDropped" key. Nothing in the tree reads its
 * members, so it holds none.
 */
public final class GroupFormat {
}
