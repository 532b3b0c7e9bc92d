package unnamed;

/**
 * Hears how a request ended (TaskRunner11 0 hands one to TaskUtils4): with the answer, or with null
 * when the request failed or gave no body.
 */
public interface ResultListener {
    void onResult(Object result);
}
