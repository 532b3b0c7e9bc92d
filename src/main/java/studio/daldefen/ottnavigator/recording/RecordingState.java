/*
 * Holds two process-wide volatile values: a selected key and a set of integer ids, which starts as
 * EmptyCollections.EMPTY.
 */
package studio.daldefen.ottnavigator.recording;

import java.util.Set;

import unnamed.EmptyCollections;

public final class RecordingState {
	public static volatile String selectedKey;
	public static volatile Set<Integer> knownIds = EmptyCollections.EMPTY;
}
