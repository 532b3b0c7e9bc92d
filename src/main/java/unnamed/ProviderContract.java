package unnamed;

/** The type the codec providers stand under (AbstractCodecProvider); it asks nothing beyond being one. */
public interface ProviderContract {
}
