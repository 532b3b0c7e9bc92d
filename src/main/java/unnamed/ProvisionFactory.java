package unnamed;

import java.util.LinkedHashMap;

/**
 * A no-argument provider chosen by kind.
 * Kind 10: the registry of extra channel-data fields (name to ChannelDataField) that
 * ChannelData.toJson writes after its own fields; it starts empty and keeps insertion order.
 * Kind 3: the user-agent provider SwitchLambda kind 23 installs in HttpUtils (the app's built agent).
 * Kinds 12 and 14: the defaults of two toggle settings (SettingsDefaults2 optionT, optionBigN); the
 * code names no value, so off. Kind 13: the default of a choice setting (optionQ0); none named, so
 * none. Kind 15: the parameters of the "_stalkermac" provider, those of the stalker portal
 * (StreamCatalogProvider.RuleTable, as TaskSwitch kind 21 gives "_stalker"). Kind 21: the label of
 * one choice in DefaultValueSupplier2 kind 21's map; no text is named, so the choice's own value.
 * Kind 26: the migration step paired with ConstantSupplier kind 23's check (1070502 to 1070503);
 * like its neighbours, the code names nothing for it to bring over.
 */
public final class ProvisionFactory implements Action {
    public final int kind;

    public ProvisionFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 3:
                return HttpUtils.buildUserAgent(HttpUtils.instance, 3);
            case 10:
                return new LinkedHashMap<String, ChannelDataField>();
            case 12:
            case 14:
                return Boolean.FALSE;
            case 13:
                return null;
            case 15:
                return StreamCatalogProvider.RuleTable.getRules();
            case 21:
                return LabelProvider5.decode(4);
            case 26:
                return (MigrationTask) () -> {
                };
            default:
                throw new IllegalStateException("ProvisionFactory kind " + this.kind);
        }
    }
}
