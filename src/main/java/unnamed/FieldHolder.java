/*
 * Generic type with no members, parameterised by an extensible message type and a value type.
 */
package unnamed;

public final class FieldHolder<ContainingType extends ExtensibleMessage, Type> {
}
