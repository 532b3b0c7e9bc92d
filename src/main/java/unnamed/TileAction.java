package unnamed;

import java.net.MalformedURLException;

import jcifs.smb.SmbFile;

import studio.daldefen.ottnavigator.ui.views.HudInfoView;

/**
 * The no-argument actions that screens hand on by kind: 0 lists every provider type (the provider
 * menu's row), 1 tells whether a home screen still holds its content (the archive row's airing
 * list), 3 makes a screen's restart listener, 4 shows the programme that a seek preview waited for,
 * 5 gives an extra app's launcher item its icon (the launch target's glyph number, as the menus'
 * IconRes take it), 6 (2.5 s after the start) is left unwritten and does nothing, 10 goes back from a provider's catch-up
 * type sheet to its editor, 11 is the recordings sheet's storage row: the storage choice opens, and
 * the list is shown again once one is chosen, 13 opens a network share's root folder,
 * 14 redraws the sports screen when the guide changes, 15 tells the VOD card's ListScreen whether
 * a finished load may still be shown (only while the card's dialog shows), 16 counts a touch on the
 * VOD player as interaction (GestureFactory.touchListener's onDown), as its keys and taps do.
 */
public final class TileAction implements Action {
    public final int kind;
    public final Object target;

    public TileAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The provider menu's row for every provider type (ProviderMenu2): lists them all,
                // as the row's held confirm (LazyValueSupplier2) does with the menu's own list.
                return new LazyValueSupplier2((ProviderMenu2) this.target, new SynchronizedLazyImpl<>(new DeferredValueTask(1))).invoke();
            case 6:
                // 2.5 s after the start (ActionRunner4 15): nothing in the code tells what it does.
                return UnitObject.instance;
            case 10:
                // Back from ItemEditor's catch-up type sheet (TaskRunner7) to the editor's sheet.
                ((ItemEditor) this.target).buildMenu();
                return UnitObject.instance;
            case 1:
                // The guard that ArchiveUi's delayed airing lookup runs for a tapped archive tile, as
                // ActionLambda 3 for a prefetched one: whether the screen still holds its content.
                return ((FragmentHost) this.target).getContent();
            case 3:
                return new RestartListener((BaseActivity) this.target);
            case 4: {
                HudInfoView view = (HudInfoView) this.target;
                Channel channel = view.currentItem;
                if (channel != null) {
                    // The answer may come for a position that the user has left; only the one
                    // that the view shows now is drawn.
                    ListItem item = view.infoCache.lookup(view.currentPosition, channel);
                    if (item != null) {
                        view.updateSeekBar(channel, item, view.currentPosition);
                    }
                }
                return UnitObject.instance;
            }
            case 5:
                return new IconRes(((NetworkUtils.LaunchTarget) this.target).flags);
            case 11: {
                studio.daldefen.ottnavigator.recording.RecordingsAdapter adapter =
                        (studio.daldefen.ottnavigator.recording.RecordingsAdapter) this.target;
                studio.daldefen.ottnavigator.recording.RecordingDialogs.chooseStorage(adapter.activity, new SwitchTask3(17, adapter));
                return UnitObject.instance;
            }
            case 13: {
                SmbFileSource source = (SmbFileSource) this.target;
                try {
                    return new SmbFile(source.baseUrl, source.getContext());
                } catch (MalformedURLException e) {
                    throw new IllegalArgumentException(source.baseUrl, e);
                }
            }
            case 14: {
                SportsScreen screen = (SportsScreen) this.target;
                if (screen.rootView != null) {
                    screen.refreshSections();
                }
                return UnitObject.instance;
            }
            case 15:
                return Boolean.valueOf(((PlayerFocusHost) this.target).dialog.isShowing());
            case 16: {
                studio.daldefen.ottnavigator.VodPlayer player = (studio.daldefen.ottnavigator.VodPlayer) this.target;
                player.lastInteractionTime = System.currentTimeMillis() + TaskUtils.retryDelay;
                return UnitObject.instance;
            }
            default:
                throw new IllegalArgumentException("TileAction kind " + this.kind);
        }
    }
}
