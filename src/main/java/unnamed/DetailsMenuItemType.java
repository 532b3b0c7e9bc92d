package unnamed;

/**
 * The entries of a VOD item's details menu (MediaDetailsMenus), in the order the menu shows them;
 * each constant's label is the string its case in MediaDetailsMenus.buildDetailsMenu adds.
 * enabled is what addMenuItem hands the sheet for the entry; every entry can be picked.
 */
public enum DetailsMenuItemType {
    /** vod_home_details */
    Details,
    /** vod_menu_go_to_series */
    GoToSeries,
    /** player_menu_favorite_on_details */
    FavoriteOn,
    /** player_menu_favorite_off_details */
    FavoriteOff,
    /** vod_menu_watched */
    Watched,
    /** vod_menu_unwatched */
    Unwatched,
    /** vod_menu_all_watched */
    AllWatched,
    /** vod_menu_all_unwatched */
    AllUnwatched,
    /** show_menu_add_to_cont_watching */
    AddToContinue,
    /** vod_card_from_start */
    FromStart,
    /** play_switch_codec_ext */
    SwitchCodec,
    /** vod_menu_choose_player */
    ChoosePlayer,
    /** vod_menu_open_folder */
    OpenFolder,
    /** the home categories filter of the item's key */
    HomeFilter,
    /** the default filters of the item's key */
    DefaultFilter,
    /** ch_manage_show: show a hidden item again */
    Show,
    /** vod_menu_hide */
    Hide,
    /** categories_visibility */
    CategoriesVisibility,
    /** vod_menu_continue_remove */
    ContinueRemove,
    /** the continue list, with its size */
    Queue;

    public final boolean enabled = true;
}
