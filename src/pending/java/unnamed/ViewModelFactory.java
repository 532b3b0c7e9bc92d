/*
 * Creates view models by calling their no-argument constructor through reflection.
 */
package unnamed;

public class ViewModelFactory implements ViewModelFactoryInterface
{
	public static ViewModelFactory instance;

	@Override
	public <T extends ViewModel> T create(Class<T> modelClass)
	{
		try
		{
			try
			{
				// Passing null as the varargs arrays means no parameter types and no arguments.
				return (T) modelClass.getDeclaredConstructor(null).newInstance(null);
			}
			catch (NoSuchMethodException e)
			{
				// Each reflective failure goes to ErrorUtils.failWith with the class; null is
				// returned only if that call returns normally.
				ErrorUtils.failWith("Cannot create an instance of ", modelClass, e);
				return null;
			}
			catch (InstantiationException e)
			{
				ErrorUtils.failWith("Cannot create an instance of ", modelClass, e);
				return null;
			}
			catch (IllegalAccessException e)
			{
				ErrorUtils.failWith("Cannot create an instance of ", modelClass, e);
				return null;
			}
		}
		catch (Throwable thrown)
		{
			// Anything else, including the wrapper for an exception thrown inside the constructor,
			// is rethrown as it is without being declared.
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
