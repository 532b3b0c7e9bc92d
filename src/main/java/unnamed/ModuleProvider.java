/*
 * Contract for building a value from a Context and naming dependency providers.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public interface ModuleProvider<T> {

	T create(Context context);

	List<Class<? extends ModuleProvider<?>>> getDependencies();

}
