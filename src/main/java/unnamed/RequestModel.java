package unnamed;

/** Stand-in for the ad SDK's internals: the request that a loaded ad's holder (BaseRequestHolder) was made for. */
public class RequestModel {
}
