/*
 * Player activity variant that adds nothing to PlayerActivity.
 */
package studio.daldefen.ottnavigator;

final public class RotatingPlayerActivity extends PlayerActivity {

}
