/*
 * Empty abstract base that marks subclasses as Cloneable and MessageLite, adding no members.
 */
package unnamed;

public abstract class AbstractProtoMessage implements Cloneable, MessageLite {
}
