package unnamed;

public interface Callback3 {
    void onResult(Object obj);
}
