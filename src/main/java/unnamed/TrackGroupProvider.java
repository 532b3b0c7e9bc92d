/*
 * Supplies an EventRecordBuilder through its single method.
 */
package unnamed;

public interface TrackGroupProvider {
  EventRecordBuilder getRecordBuilder();
}
