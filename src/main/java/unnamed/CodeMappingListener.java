/*
 * Turns log calls into numeric codes for a Policy sink. Each LogEvent is looked up in a map of
 * EventCodes entries. Events log their eventCode, warnings their warningCode and errors their
 * errorCode. Events that are not keys in the map are dropped, and the message text and throwable
 * are never used.
 */
package unnamed;

import java.util.Map;

public final class CodeMappingListener implements EventLogger {

  /**
   * Raw map from LogEvent keys to EventCodes values; each lookup casts the value, so any other
   * value type fails with ClassCastException.
   */
  public final Map codes;
  public final Policy sink;

  public CodeMappingListener(Policy wrapped, Map codes) {
    this.codes = codes;
    this.sink = wrapped;
  }

    /**
     * Plain messages have no LogEvent to map, so they produce no code.
     */
    @Override
    public void logMessage(String message) {
    }

    @Override
    public void logEvent(String message, LogEvent eventCode) {
    final Map lookup = codes;
    // Checking containsKey first means an unmapped event records nothing rather than dereferencing
    // a missing entry.
    if (lookup.containsKey(eventCode)) {
      EventCodes entry = (EventCodes) lookup.get(eventCode);
      int mappedCode = entry.eventCode;
      sink.record(mappedCode);
    }
  }

    @Override
    public void logWarning(String message, LogEvent eventCode) {
    final Map lookup = codes;
    if (lookup.containsKey(eventCode)) {
      EventCodes entry = (EventCodes) lookup.get(eventCode);
      int mappedCode = entry.warningCode;
      sink.record(mappedCode);
    }
  }

  @Override
  public void logError(
      LogEvent eventCode, String message, Throwable error) {
    final Map lookup = this.codes;
    if (lookup.containsKey(eventCode)) {
      EventCodes entry = (EventCodes) lookup.get(eventCode);
      int errorCode = entry.errorCode;
      sink.record(errorCode);
    }
  }
}
