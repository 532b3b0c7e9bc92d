package unnamed;

/**
 * What a playlist says of one of its groups (a JSON playlist's categories, handed on through
 * EpgRelationResolver.onGroups by id): the name to show, its logo, whether it is adult, and its
 * genre. The channels name their group by its id (group-title).
 */
public final class GroupInfo {
    public final String id;
    public final String title;
    public final String logo;
    public final boolean adult;
    public final GroupGenre genre;

    public GroupInfo(String id, String title, String logo, boolean adult, GroupGenre genre) {
        this.id = id;
        this.title = title;
        this.logo = logo;
        this.adult = adult;
        this.genre = genre;
    }
}
