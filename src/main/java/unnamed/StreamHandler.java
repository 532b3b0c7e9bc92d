/*
 * Pairs a read and a write over the same result pair, clock and ad callback holder; only read may
 * also throw ApiException.
 */
package unnamed;

public interface StreamHandler {

  public Object read(ResultPair resultPair, ClockSource clockSource,
                     AdCallbackHolder adCallbackHolder) throws WrappedFailureException, ApiException;

  public void write(ResultPair resultPair, ClockSource clockSource,
                    AdCallbackHolder adCallbackHolder) throws WrappedFailureException;
}
