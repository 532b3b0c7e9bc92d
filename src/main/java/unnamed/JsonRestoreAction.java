package unnamed;

import org.json.JSONObject;

/**
 * Reads one setting back from a profile sync's settings object: the value that the export
 * (JsonFieldHandler kind 1) wrote under the setting's label, or under "<profile id>/<label>" for a
 * profile's own copy, and stores it (the app-wide value in the setting itself, a profile's through
 * ProcessHelper under the profile's key). invoke takes the profile id, "<none>" for the app-wide
 * entry; an absent entry is left alone. The int is the callers' kind (4).
 */
public final class JsonRestoreAction implements UnaryFunction<Object, Object> {
    public final JSONObject settings;
    public final int kind;
    public final Labels setting;

    public JsonRestoreAction(JSONObject settings, int kind, Labels setting) {
        this.settings = settings;
        this.kind = kind;
        this.setting = setting;
    }

    @Override
    public final Object invoke(Object profileId) {
        String id = (String) profileId;
        boolean appWide = Objects2.equal(id, "<none>");
        String key = appWide ? this.setting.label : String.format("%s/%s", id, this.setting.label);
        if (this.settings.has(key) && !this.settings.isNull(key)) {
            String value = this.settings.optString(key, null);
            if (appWide) {
                this.setting.set(value);
            } else {
                ProcessHelper helper = ProcessHelper.INSTANCE;
                helper.store(this.setting, helper.resolveKey(this.setting, id), value);
                ProcessHelper.flusher.flush();
            }
        }
        return UnitObject.instance;
    }
}
