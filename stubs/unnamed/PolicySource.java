package unnamed;

/**
 * Stand-in for the ad SDK's internals: the policy part that the ad graph hands a ServiceComponent
 * (ServiceComponentProvider's policyProvider); nothing is asked of it here.
 */
public final class PolicySource {
}
