package unnamed;

import java.lang.reflect.Constructor;

/** Loads the constructor of an optional extension class; ExtractorHolder calls it under its flag's lock and treats ClassNotFoundException as "extension absent". */
public interface ConstructorLoader {
    Constructor loadConstructor() throws Exception;
}
