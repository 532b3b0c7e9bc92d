package unnamed;

import java.util.List;

/**
 * Receives one named list read from a JSON object: JsonFieldParser2 kind 3 walks the object's
 * fields and SwitchFunction2 kind 4 reads each field's value as a list and hands the field's name
 * and that list here.
 */
public interface NamedValueHandler {
    Object invoke(String name, List values);
}
