package unnamed;

/**
 * Stand-in for the ad SDK's attestation event logger, to which GeneralUtils reports the native
 * architecture it finds (codes 5017, 5018, 4007 and 2024); the service that collects these events
 * is not rebuilt: each event is logged here and sent nowhere.
 */
public class DiagnosticSink {
    public void report(int code, long value, String first, String second, String message) {
        AdsLogBase.debug("Ad diagnostic event " + code + " (" + value + "): " + message);
    }

    public void reportException(int code, long value, Exception error) {
        AdsLogBase.log("Ad diagnostic event " + code + " (" + value + ")", error);
    }
}
