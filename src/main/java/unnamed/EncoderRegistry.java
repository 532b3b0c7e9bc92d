/*
 * Encodes TypeAdapterRegistry objects by looking up their encoder and running it through a
 * ProtoWriter built over the output stream and the registry's encoder maps. The nested builder
 * collects class-to-encoder registrations.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;

public final class EncoderRegistry {
    public final HashMap encoders;
    public final HashMap contextEncoders;
    public final ResultSource<Object> fallbackEncoder;

    public EncoderRegistry(final HashMap encoders, final HashMap contextEncoders, final ResultSource fallbackEncoder) {
        this.encoders = encoders;
        this.contextEncoders = contextEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    public final void encode(final TypeAdapterRegistry obj, final ByteArrayOutputStream out) throws IOException {
        // Only the encoder registered for TypeAdapterRegistry itself is looked up. If it is
        // absent, encoding fails with EncodingException and nothing is written.
        final IoConsumer ioConsumer = (ResultSource)this.encoders.get(TypeAdapterRegistry.class);
        if (ioConsumer != null) {
        	final ProtoWriter protoWriter;
            // The writer gets all three encoder sources, so nested values can be encoded through
            // the same lookups.
            ioConsumer.accept(obj, protoWriter = new ProtoWriter(out, this.encoders, this.contextEncoders, this.fallbackEncoder));
            return;
        }
        throw new com.google.firebase.encoders.EncodingException("No encoder for " + TypeAdapterRegistry.class);
    }
    
    public static final class EncoderBuilder implements EncoderRegistration<EncoderBuilder> {
        public static final EncoderFactory FACTORY;

        static {
            FACTORY = new EncoderFactory();
        }

        public final HashMap objectEncoders = new HashMap();
        public final HashMap valueEncoders = new HashMap();

        @Override
        public final EncoderRegistration<EncoderBuilder> registerEncoder(Class cls, ResultSource encoder) {
            // A class ends up in only one map. Registering it here removes any value encoder for
            // it, and a later registration replaces the earlier one. The builder is returned for
            // chaining.
            objectEncoders.put(cls, encoder);
            valueEncoders.remove(cls);
            return this;
        }
    }
}
