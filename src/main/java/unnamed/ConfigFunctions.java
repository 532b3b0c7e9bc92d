/*
 * Groups small static helpers for field-element arithmetic, string joining and throwing with one
 * object that serves as a listener consumer, an extractor factory and a mapper. The type field is
 * read only by invoke. The no-argument constructor sets it to 11, the String constructor to 3, and
 * the int constructor to the value given. Each createExtractors call returns a fresh array holding
 * one DefaultExtractor.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import org.bouncycastle.math.ec.ECFieldElement;

import java.io.IOException;
import java.security.GeneralSecurityException;

public final class ConfigFunctions implements ListenerSet2.Consumer2, ExtractorsFactory, Mapper {
    public final int type;

    public ConfigFunctions() {
        this.type = 11;
    }

    public ConfigFunctions(Tag.Builder builder, int i) {
        this.type = i;
    }

    public ConfigFunctions(Tag.Builder builder, String str) {
        this.type = 3;
    }

    public static ECFieldElement combine(ECFieldElement one, ECFieldElement two, ECFieldElement three) {
        // Computes one squared plus two plus three in the elements' field.
        return one.square().add(two).add(three);
    }

    public static String concat3(String one, String two, String three) {
        return one + two + three;
    }

    public static String joinBuilder(StringBuilder sb, String one, String two, String three) {
        sb.append(one);
        sb.append(two);
        sb.append(three);
        return sb.toString();
    }

    /**
     * The message is sb's existing text followed by i, and the method never returns normally.
     */
    public static void throwIllegalArgument(int i, StringBuilder sb) {
        sb.append(i);
        String sb2 = sb.toString();
        throw new IllegalArgumentException(sb2);
    }

    public static void throwIndexError() {
        throw new IndexOutOfBoundsException();
    }

    public static void throwIoException(Object obj, String str) {
        // The checked IOException is thrown without being declared.
        throw sneakyThrow(new IOException(new StringBuilder(str).append(obj).toString()));
    }

    public static void throwSecurityException(String str) throws GeneralSecurityException {
        throw new GeneralSecurityException(str);
    }

    @Override public Extractor[] createExtractors() {
        return new Extractor[]{new DefaultExtractor()};
    }

    @Override public Object apply(Object obj) {
        return com.applovin.impl.sdk.ad.b.F((com.applovin.impl.n5) obj);
    }

    @Override public void invoke(Object obj) {
        int i = this.type;
        Tag builder = (Tag) obj;
        // Every case only dereferences the Tag, so a null argument throws NullPointerException
        // whatever the type.
        switch (i) {
            case 1:
                builder.getClass();
                return;
            case 2:
                builder.getClass();
                return;
            default:
                builder.getClass();
                return;
        }
    }

    /**
     * Casting to the type variable T lets the compiler treat the throw as unchecked. The
     * RuntimeException return type lets callers write throw sneakyThrow(...), but nothing is ever
     * returned.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
