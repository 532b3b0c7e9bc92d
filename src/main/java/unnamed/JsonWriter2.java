/*
 * A JSON writer's calls for a member name and a boolean value, each returning a writer.
 */
package unnamed;

import java.io.IOException;

public interface JsonWriter2 {
   JsonWriter2 name2(String name) throws IOException;

   JsonWriter2 value(boolean value) throws IOException;
}
