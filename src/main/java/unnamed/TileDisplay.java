package unnamed;

/** What a home-screen tile shows: its title, a subtitle line, a description and a picture. */
public final class TileDisplay {
    public final String title;
    public final String subtitle;
    public final String description;
    /** Null when the tile has no picture. */
    public final String imageUrl;

    public TileDisplay(String title, String subtitle, String description, String imageUrl) {
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.imageUrl = imageUrl;
    }
}
