package unnamed;

public interface Tag {

    interface Marker {
    }
}
