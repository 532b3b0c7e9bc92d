package unnamed;

import studio.daldefen.ottnavigator.VodPlayMenu;

/**
 * The VOD menu's sleep timer row: opens the timer choices. Built with minutes alone it is a row of
 * the radio's sleep sheet, and sets the radio's timer to them.
 */
public final class SleepTimerAction implements Action<UnitObject> {
    public final int kind;
    public final VodPlayMenu menu;
    public final int minutes;

    public SleepTimerAction(int kind, VodPlayMenu menu) {
        this.kind = kind;
        this.menu = menu;
        this.minutes = 0;
    }

    public SleepTimerAction(int minutes) {
        this.kind = 0;
        this.menu = null;
        this.minutes = minutes;
    }

    @Override
    public UnitObject invoke() {
        if (this.menu == null) {
            PlayerManager.setSleepTimer(this.minutes);
            return UnitObject.instance;
        }
        this.menu.playerState.showSleepTimerMenu();
        return UnitObject.instance;
    }
}
