/*
 * A deferred action that, when invoked, applies its stored filter to the VOD screen and returns
 * the unit instance.
 */
package unnamed;

public final class ProfileSaveAction implements Action {

	public final VodScreen screen;
	public final String filter;

	public ProfileSaveAction(VodScreen screen, String filter) {
		this.screen = screen;
		this.filter = filter;
	}

	@Override
	public final Object invoke() {
		screen.setFilter(filter);
		return UnitObject.instance;
	}
}
