/*
 * Registers XChaCha20-Poly1305 key handling with Tink. The class builds four static entries once,
 * at class load, around the key's type URL and its parameter and key classes. It also converts
 * between the protobuf OutputPrefixType and KeyVariant in both directions.
 */
package unnamed;

import com.google.crypto.tink.proto.OutputPrefixType;

import java.security.GeneralSecurityException;

public final class XChaCha20Poly1305Registry {

	public static final KeyManagerWrapper primitiveManager;
	public static final ParamsParserEntry parametersManager;

	public static final ParamsSerializerEntry keyManager;

	public static final DelegatingKeyManager keyTemplateManager;

	static {
		ByteSequence typeUrl = KeyData.typeIdOf("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key");
		keyManager = new ParamsSerializerEntry(XChaChaParameters.class, new AeadKeyManager(6));
		parametersManager = new ParamsParserEntry(typeUrl, new TinkKeyHelper(7));
		primitiveManager = new KeyManagerWrapper(XChaChaKey.class, new XChaChaKeySerializer());
		keyTemplateManager = new DelegatingKeyManager(typeUrl, new KeyParserFunctions(5));
	}

	public static KeyVariant toVariant(OutputPrefixType outputPrefixType) throws GeneralSecurityException {
		// matched by enum ordinal
		switch (outputPrefixType.ordinal()) {
			case 1:
				return KeyVariant.TINK;
			case 2:
			case 4:
				return KeyVariant.CRUNCHY;
			case 3:
				return KeyVariant.RAW;
			default:
				throw new GeneralSecurityException(Fallback.concatIntString(outputPrefixType.getNumber(), "Unable to parse OutputPrefixType: "));
		}
	}

	public static OutputPrefixType toOutputPrefixType(KeyVariant variant) throws GeneralSecurityException {
		if (KeyVariant.TINK == variant) {
			return OutputPrefixType.TINK;
		}
		if (KeyVariant.CRUNCHY == variant) {
			return OutputPrefixType.CRUNCHY;
		}
		if (KeyVariant.RAW == variant) {
			return OutputPrefixType.RAW;
		}
		// Any variant other than the three checked above is rejected, and the error message
		// carries its name.
		throw new GeneralSecurityException("Unable to serialize variant: ".concat(variant.name));
	}
}
