package unnamed;

import studio.daldefen.ottnavigator.VodPlayMenu;

/** The VOD menu's sleep timer row: opens the timer choices. */
public final class SleepTimerAction implements Action<UnitObject> {
    public final int kind;
    public final VodPlayMenu menu;

    public SleepTimerAction(int kind, VodPlayMenu menu) {
        this.kind = kind;
        this.menu = menu;
    }

    @Override
    public UnitObject invoke() {
        this.menu.playerState.showSleepTimerMenu();
        return UnitObject.instance;
    }
}
