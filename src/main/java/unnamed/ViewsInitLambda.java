package unnamed;

import android.os.Handler;

import np.NPFog;

import studio.daldefen.ottnavigator.BaseApplication;

/**
 * No-argument actions by kind, also run as a Runnable:
 * - 0: the premium account screen's logout row (SettingsScreen2.showPremiumSettings): the account's
 *   session, its groups and its stored password are dropped, and the screen hands back to the page
 *   that opened it (its onComplete);
 * - 1: the provider menu's entry shown while no playlist is added (ProviderMenu2.showMenu, with the
 *   backup entries' icon 215): it opens the backup URL dialog through LaunchBackupMenuTask, which
 *   nothing else starts;
 * - 5: the subtitle search's custom-text row (SubtitleSearch.showResults): it asks for the text to
 *   search by, keeps it in SubtitleSearch.imdbId (blank clears it, so the entry's own title is
 *   searched again) and searches anew;
 * - 9: after the start's disk-full warning (ActionTask6 7): left unwritten, it does nothing;
 * - 16: the height of a description view's preview and poster (16:9 of its width);
 * - 11: the airing list's first action when the programme dialog opens it (SetupTask), the slot
 *   where ProgrammeDetailDialog.showMenu passes DismissCallback kind 19: it dismisses that dialog.
 */
public final class ViewsInitLambda implements Action, Runnable {
    public final int kind;
    public final Object target;

    public ViewsInitLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        invoke();
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                SettingsScreen2 screen = (SettingsScreen2) this.target;
                Session3.current = null;
                ChannelGroups2.groups = EmptyList.INSTANCE;
                PremiumManager.account.password.set(null);
                if (screen.onComplete != null) {
                    screen.onComplete.invoke();
                }
                return UnitObject.instance;
            }
            case 1:
                TaskUtils.mainHandler.getValue().post(new LaunchBackupMenuTask((ProviderMenu2) this.target));
                return UnitObject.instance;
            case 5: {
                final SubtitleSearch search = (SubtitleSearch) this.target;
                // The prompt is titled like the row that opens it.
                TextInputDialog dialog = new TextInputDialog(BaseApplication.instance.getString(NPFog.d(2138596043)), false, null, null, 30);
                if (search.imdbId != null) {
                    TextInputDialog.setInputTextDefaults(dialog, search.imdbId, 0);
                }
                dialog.buildDialog(search.activity, null, new UnaryFunction<String, UnitObject>() {
                    @Override
                    public UnitObject invoke(String text) {
                        String trimmed = text == null ? "" : text.trim();
                        search.imdbId = trimmed.isEmpty() ? null : trimmed;
                        search.showSearchDialog();
                        return UnitObject.instance;
                    }
                });
                return UnitObject.instance;
            }
            case 9:
                // After the start's disk-full warning (ActionTask6 7): nothing in the code tells what it does.
                return UnitObject.instance;
            case 16: {
                // The height of the description view's media (ShowDescriptionView.initMediaViews):
                // the preview and the poster fill the view's width at 16:9, the screen's width while
                // the view is not laid out yet.
                android.view.View view = (android.view.View) this.target;
                int width = view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
                return width * 9 / 16;
            }
            case 11: {
                ProgrammeDetailDialog dialog = (ProgrammeDetailDialog) this.target;
                if (dialog.dialog != null) {
                    dialog.dismissDialog();
                }
                return UnitObject.instance;
            }
            default:
                throw new IllegalArgumentException("ViewsInitLambda kind " + this.kind);
        }
    }
}
