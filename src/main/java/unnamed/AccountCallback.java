package unnamed;

/** Hears the account info parsed from a portal's JSON when loading did not finish or an error was recorded (SwitchTask2). */
public interface AccountCallback {
    void invoke(Object accountInfo);
}
