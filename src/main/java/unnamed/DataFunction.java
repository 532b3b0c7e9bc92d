package unnamed;

/**
 * Stand-in for the ad SDK's internals: the data part of a ServiceBundle (ServiceFactory4's
 * dataProvider gives it); nothing is asked of it here.
 */
public final class DataFunction {
}
