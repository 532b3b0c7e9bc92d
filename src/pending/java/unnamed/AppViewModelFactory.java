/*
 * Creates view models. ApplicationViewModel subclasses get the application passed to their
 * constructor, and all other classes go to the base factory. The application comes from the
 * constructor or, when that is null, from the creation extras under APPLICATION_KEY.
 */
package unnamed;

import android.app.Application;

import java.lang.reflect.InvocationTargetException;

public final class AppViewModelFactory extends ViewModelFactory {

    public static AppViewModelFactory instance;
    public final Application application;

    public AppViewModelFactory(Application application) {
        this.application = application;
    }

    /**
     * This overload needs a stored application. Without one it calls
     * Preconditions4.throwUnsupported, and the null return after that call is never used as a
     * result.
     */
    @Override
    public <T extends Event4> T create(Class<T> modelClass) {
        if (application != null) {
            return create(modelClass, application);
        } else {
            Preconditions4.throwUnsupported("AndroidViewModelFactory constructed with empty constructor works only with create(modelClass: Class<T>, extras: CreationExtras).");
            return null;
        }
    }

    @Override
    public Event4 create(Class modelClass, CreationExtras extras) {
        if (application != null) {
            // With a stored application this goes through the overload above straight to
            // create(modelClass, application).
            return create(modelClass);
        }
        Application application = (Application) extras.values.get(ViewModelKeys.APPLICATION_KEY);
        if (application != null) {
            return create(modelClass, application);
        }
        // An ApplicationViewModel subclass with no application available anywhere cannot be built,
        // so this calls Preconditions4.fail.
        if (ApplicationViewModel.class.isAssignableFrom(modelClass)) {
            Preconditions4.fail("CreationExtras must have an application by `APPLICATION_KEY`");
            return null;
        }
        return super.create(modelClass);
    }

    /**
     * Uses the public constructor that takes one Application. Each reflection failure is passed
     * with the model class to ReportTypeHelper.throwRuntime.
     */
    public <T extends Event4> T create(Class<T> modelClass, Application application) {
        if (ApplicationViewModel.class.isAssignableFrom(modelClass)) {
            try {
                return modelClass.getConstructor(Application.class).newInstance(application);
            } catch (NoSuchMethodException e) {
                ReportTypeHelper.throwRuntime("Cannot create an instance of ", modelClass, e);
                return null;
            } catch (IllegalAccessException e) {
                ReportTypeHelper.throwRuntime("Cannot create an instance of ", modelClass, e);
                return null;
            } catch (InstantiationException e) {
                ReportTypeHelper.throwRuntime("Cannot create an instance of ", modelClass, e);
                return null;
            } catch (InvocationTargetException e) {
                ReportTypeHelper.throwRuntime("Cannot create an instance of ", modelClass, e);
                return null;
            }
        }
        // Classes that are not ApplicationViewModel subclasses use the base factory's own
        // creation.
        return super.create(modelClass);
    }
}
