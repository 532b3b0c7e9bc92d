package unnamed;

/**
 * What a playlist says of one of its groups (EpgRelationResolver.onGroups hands them on by group
 * title): the name to show, its logo, whether it is adult, and its genre.
 */
public final class GroupInfo {
    public String title;
    public String logo;
    public boolean adult;
    public GroupGenre genre;
}
