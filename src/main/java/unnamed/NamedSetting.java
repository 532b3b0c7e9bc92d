/*
 * SettingBase with a fixed name; the flag is passed to the superclass.
 */
package unnamed;

public class NamedSetting extends SettingBase {
    public final String name;

    public NamedSetting(String name, boolean flag) {
        super(flag);
        this.name = name;
    }
}
