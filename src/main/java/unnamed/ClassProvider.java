/*
 * Declares one method, getClassType, through which an implementer reports the Class object it
 * stands for.
 */
package unnamed;

public interface ClassProvider {
    Class<?> getClassType();
}
