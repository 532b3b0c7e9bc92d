/*
 * Runs the wrapped action and returns the unit object; mode 0 calls it with no null check, and any
 * other mode skips a null action.
 */
package unnamed;

public final class OptionalInvoker implements Action
{
	public final Action action;
	public final int mode;

	public OptionalInvoker(Action action, int mode)
	{
		this.mode = mode;
		this.action = action;
	}

	@Override
	public final Object invoke()
	{
		int mode = this.mode;
		Action action = this.action;
		switch (mode)
		{
			case 0:
			{
				action.invoke();
				break;
			}

			default:
			{
				if (action != null)
				{
					action.invoke();
				}
				break;
			}
		}

		return UnitObject.instance;
	}
}
