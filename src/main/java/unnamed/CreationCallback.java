package unnamed;

/** Told once when its lifecycle owner reaches ON_CREATE (CreateEventObserver). */
public interface CreationCallback {
    void onCreated();
}
