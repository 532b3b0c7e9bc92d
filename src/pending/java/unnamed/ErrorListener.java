package unnamed;

/** Told of an error by its code and the id of what failed (DelegatingListener3 forwards it). */
public interface ErrorListener {
    void onError(String errorCode, String guid);
}
