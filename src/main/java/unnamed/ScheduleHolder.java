package unnamed;

/** A screen with a channel pane and a schedule pane, one of which has the focus (the guide's). */
public interface ScheduleHolder {
    enum Mode {
        CHANNELS,
        SCHEDULE
    }

    void setMode(Mode mode);
}
