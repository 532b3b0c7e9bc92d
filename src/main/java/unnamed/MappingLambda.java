package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The settings export's mapping (MultiCaseAction kind 0): a setting id gives the pair of the id and
 * its stored value, or null when nothing is stored, so that mapNotNull keeps only the stored ones.
 * The import (SyncResponseHandler) puts each pair back with SettingsApplier.putPreference.
 */
public final class MappingLambda implements Function1 {
    public final int kind;

    public MappingLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object id) {
        String value = SettingsApplier.getPreferenceValue((String) id);
        return value == null ? null : new KotlinPair<>((String) id, value);
    }
}
