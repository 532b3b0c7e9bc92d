/*
 * VOD playback activity variant with nothing beyond VodPlayActivity.
 */
package studio.daldefen.ottnavigator;

final public class RotatingVodPlayActivity extends VodPlayActivity {

}
