package unnamed;

/**
 * Adds attach, a period-ranged seekTo and reset to the three inherited interfaces.
 */
public interface AnalyticsProcessor extends PlayerEventListener, Seekable, Disposable {
	void attach(RegularArrayList pidManager, PeriodKey periodKey);

	void seekTo(int periodIndex, long startTimeMs, long endTimeMs);

	void reset();
}
