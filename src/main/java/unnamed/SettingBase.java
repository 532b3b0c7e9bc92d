package unnamed;

/** A setting with an on/off flag (NamedSetting adds its name). */
public class SettingBase {
    public final boolean flag;

    public SettingBase(boolean flag) {
        this.flag = flag;
    }
}
