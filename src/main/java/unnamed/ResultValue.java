package unnamed;

/**
 * The value that ResultHelper's mapping step (its apply) passes on: apply only checks that its
 * input is one. No caller in the tree reads a member of it.
 */
public class ResultValue {
}
