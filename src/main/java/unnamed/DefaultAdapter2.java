/*
 * Declares a subclass of BaseTaskHolder that adds no members of its own.
 */
package unnamed;

public class DefaultAdapter2 extends BaseTaskHolder {}
