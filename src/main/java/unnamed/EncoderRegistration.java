package unnamed;

/**
 * Where message encoders are registered by the type they encode (the encoders' config, as
 * JsonEncoderRegistry and EncoderRegistry.EncoderBuilder are); it returns itself for chaining.
 */
public interface EncoderRegistration<T extends EncoderRegistration<T>> {
    EncoderRegistration<T> registerEncoder(Class cls, ResultSource encoder);
}
