package unnamed;

/** What the sign-in prompt does when no stored account signs in: it asks for the login. */
public final class ConfigFallbackTask implements Action<UnitObject> {
    public final PasswordPromptDialog owner;
    public final int kind;

    public ConfigFallbackTask(PasswordPromptDialog owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final UnitObject invoke() {
        new SwitchAction2(1, this.owner).invoke();
        return UnitObject.instance;
    }
}
