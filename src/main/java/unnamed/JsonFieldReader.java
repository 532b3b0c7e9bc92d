/*
 * Callback that receives a key, reads one string value for a fixed JSON field from a shared
 * JsonReader, and stores it under that key in the shared map. The parser's locale set is passed to
 * JsonUtils.readStringValue. Each call consumes input from the reader, so the order of calls
 * follows the order of the JSON stream.
 */
package unnamed;

import android.util.JsonReader;

import java.util.HashMap;
import java.util.Set;

public final class JsonFieldReader implements UnaryFunction {
  public final HashMap parsedMap;
  public final LocalizedParser parser;
  public final String fieldName;
  public final JsonReader jsonReader;

  public JsonFieldReader(
      HashMap parsedMap,
      JsonReader jsonReader,
      String fieldName,
      LocalizedParser parser) {
    this.parsedMap = parsedMap;
    this.jsonReader = jsonReader;
    this.fieldName = fieldName;
    this.parser = parser;
  }

  @Override
  public final Object invoke(Object obj) {
    String field = (String) obj;
    Set<String> stringSet = this.parser.localeSet;
    // This advances jsonReader, so calling invoke twice reads two successive values, not the same
    // one twice.
    String string = JsonUtils.readStringValue(this.jsonReader, this.fieldName, stringSet);
    HashMap hashMap = this.parsedMap;
    hashMap.put(field, string);
    // The result is always the unit object; the effect is the map put.
    return UnitObject.instance;
  }
}
