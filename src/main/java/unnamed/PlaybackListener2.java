/*
 * Receives typed events with a time, some of them also carrying a message string.
 */
package unnamed;

public interface PlaybackListener2 {
   void onEvent(int type, long time);

   void onMessage(int type, long time, String message);
}
