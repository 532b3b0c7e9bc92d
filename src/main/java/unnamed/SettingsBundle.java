/*
 * A plain mutable holder of nine public fields with no behaviour; callers set and read them
 * directly.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class SettingsBundle {
    public String title;
    public ConsentDeviceInfo source;
    public String url;
    public Boolean enabled;
    public Map extras;
    public EventRecordBuilder owner;
    public ConsentAppInfo state;
    public SuccessResult meta;
    public List items;
}
