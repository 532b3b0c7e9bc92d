/*
 * Holds a fixed set of 36 templates, each pairing an integer id with a parameter object whose
 * getValue returns a key size of 16, 24 or 32, and indexes them by id in templatesById. The static
 * initializer creates every constant first and then registers each one from an explicit array, so
 * lookups work as soon as the class is loaded. Aes-named templates use GroupBParams, SeriesC and
 * SeriesD use GroupCParams, and SeriesE and SeriesF use GroupAParams.
 */
package unnamed;

import java.util.HashMap;

public final class KeyTemplate2 {
    /**
     * The boxed id is the map key; Integer equality is by value, so a lookup with an autoboxed int
     * finds the template.
     */
    public final Integer id;
    /**
     * Read through getValue, which for every registered template gives the key size it was built
     * with.
     */
    public final IntProvider params;


    /**
     * The three parameter classes behave alike but are separate types, so a template's group can
     * be told from its params' class even when the sizes match.
     */
    public static final class GroupBParams implements IntProvider {
        public final int keySize;

        public GroupBParams(int keySize) {
            this.keySize = keySize;
        }

        @Override
        public final int getValue() {
            return this.keySize;
        }
    }

    public static final class GroupAParams implements IntProvider {
        public final int keySize;

        public GroupAParams(int keySize) {
            this.keySize = keySize;
        }

        @Override
        public final int getValue() {
            return this.keySize;
        }
    }

    public static final class GroupCParams implements IntProvider {
        public final int keySize;

        public GroupCParams(int keySize) {
            this.keySize = keySize;
        }

        @Override
        public final int getValue() {
            return this.keySize;
        }
    }

    /**
     * Each named template is followed by a Raw partner with the same size and group and an id one
     * higher.
     */
    public static final KeyTemplate2 templateAes128Gcm;

    public static final KeyTemplate2 templateAes128GcmRaw;

    public static final KeyTemplate2 templateAes192Gcm;

    public static final KeyTemplate2 templateAes192GcmRaw;

    public static final KeyTemplate2 templateAes256Gcm;

    public static final KeyTemplate2 templateAes256GcmRaw;

    public static final KeyTemplate2 templateAes128Ctr;

    public static final KeyTemplate2 templateAes128CtrRaw;

    public static final KeyTemplate2 templateAes192Ctr;

    public static final KeyTemplate2 templateAes192CtrRaw;

    public static final KeyTemplate2 templateAes256Ctr;

    public static final KeyTemplate2 templateAes256CtrRaw;


    public static final KeyTemplate2 templateSeriesC16;

    public static final KeyTemplate2 templateSeriesC16Raw;

    public static final KeyTemplate2 templateSeriesC24;

    public static final KeyTemplate2 templateSeriesC24Raw;

    public static final KeyTemplate2 templateSeriesC32;

    public static final KeyTemplate2 templateSeriesC32Raw;

    public static final KeyTemplate2 templateSeriesD16;

    public static final KeyTemplate2 templateSeriesD16Raw;

    public static final KeyTemplate2 templateSeriesD24;

    public static final KeyTemplate2 templateSeriesD24Raw;

    public static final KeyTemplate2 templateSeriesD32;

    public static final KeyTemplate2 templateSeriesD32Raw;



    public static final KeyTemplate2 templateSeriesE16;

    public static final KeyTemplate2 templateSeriesE16Raw;

    public static final KeyTemplate2 templateSeriesE24;

    public static final KeyTemplate2 templateSeriesE24Raw;

    public static final KeyTemplate2 templateSeriesE32;

    public static final KeyTemplate2 templateSeriesE32Raw;

    public static final KeyTemplate2 templateSeriesF16;

    public static final KeyTemplate2 templateSeriesF16Raw;

    public static final KeyTemplate2 templateSeriesF24;

    public static final KeyTemplate2 templateSeriesF24Raw;

    public static final KeyTemplate2 templateSeriesF32;

    public static final KeyTemplate2 templateSeriesF32Raw;


    /**
     * Raw HashMap from Integer id to template. The registered ids are all distinct, so no
     * registration overwrites another, and templates built later through the public constructor
     * are not added.
     */
    public static final HashMap templatesById;

    static {
        // Ids and sizes are fixed here; changing an id also changes the key under which the map
        // finds that template.
        templateAes128Gcm = new KeyTemplate2(65793, new GroupBParams(16));
        templateAes128GcmRaw = new KeyTemplate2(65794, new GroupBParams(16));
        templateAes192Gcm = new KeyTemplate2(65795, new GroupBParams(24));
        templateAes192GcmRaw = new KeyTemplate2(65796, new GroupBParams(24));
        templateAes256Gcm = new KeyTemplate2(65797, new GroupBParams(32));
        templateAes256GcmRaw = new KeyTemplate2(65798, new GroupBParams(32));
        templateAes128Ctr = new KeyTemplate2(66049, new GroupBParams(16));
        templateAes128CtrRaw = new KeyTemplate2(66050, new GroupBParams(16));
        templateAes192Ctr = new KeyTemplate2(66051, new GroupBParams(24));
        templateAes192CtrRaw = new KeyTemplate2(66052, new GroupBParams(24));
        templateAes256Ctr = new KeyTemplate2(66053, new GroupBParams(32));
        templateAes256CtrRaw = new KeyTemplate2(66054, new GroupBParams(32));
        templateSeriesC16 = new KeyTemplate2(131329, new GroupCParams(16));
        templateSeriesC16Raw = new KeyTemplate2(131330, new GroupCParams(16));
        templateSeriesC24 = new KeyTemplate2(131331, new GroupCParams(24));
        templateSeriesC24Raw = new KeyTemplate2(131332, new GroupCParams(24));
        templateSeriesC32 = new KeyTemplate2(131333, new GroupCParams(32));
        templateSeriesC32Raw = new KeyTemplate2(131334, new GroupCParams(32));
        templateSeriesD16 = new KeyTemplate2(131585, new GroupCParams(16));
        templateSeriesD16Raw = new KeyTemplate2(131586, new GroupCParams(16));
        templateSeriesD24 = new KeyTemplate2(131587, new GroupCParams(24));
        templateSeriesD24Raw = new KeyTemplate2(131588, new GroupCParams(24));
        templateSeriesD32 = new KeyTemplate2(131589, new GroupCParams(32));
        templateSeriesD32Raw = new KeyTemplate2(131590, new GroupCParams(32));
        templateSeriesE16 = new KeyTemplate2(196865, new GroupAParams(16));
        templateSeriesE16Raw = new KeyTemplate2(196866, new GroupAParams(16));
        templateSeriesE24 = new KeyTemplate2(196867, new GroupAParams(24));
        templateSeriesE24Raw = new KeyTemplate2(196868, new GroupAParams(24));
        templateSeriesE32 = new KeyTemplate2(196869, new GroupAParams(32));
        templateSeriesE32Raw = new KeyTemplate2(196870, new GroupAParams(32));
        templateSeriesF16 = new KeyTemplate2(197121, new GroupAParams(16));
        templateSeriesF16Raw = new KeyTemplate2(197122, new GroupAParams(16));
        templateSeriesF24 = new KeyTemplate2(197123, new GroupAParams(24));
        templateSeriesF24Raw = new KeyTemplate2(197124, new GroupAParams(24));
        templateSeriesF32 = new KeyTemplate2(197125, new GroupAParams(32));
        templateSeriesF32Raw = new KeyTemplate2(197126, new GroupAParams(32));
        templatesById = new HashMap();

        // Registration goes through this explicit list, so a new constant must also be listed here
        // or a lookup by its id returns null.
        for (KeyTemplate2 template : new KeyTemplate2[]{
                templateAes128Gcm,
                templateAes128GcmRaw,
                templateAes192Gcm,
                templateAes192GcmRaw,
                templateAes256Gcm,
                templateAes256GcmRaw,
                templateAes128Ctr,
                templateAes128CtrRaw,
                templateAes192Ctr,
                templateAes192CtrRaw,
                templateAes256Ctr,
                templateAes256CtrRaw,
                templateSeriesC16,
                templateSeriesC16Raw,
                templateSeriesC24,
                templateSeriesC24Raw,
                templateSeriesC32,
                templateSeriesC32Raw,
                templateSeriesD16,
                templateSeriesD16Raw,
                templateSeriesD24,
                templateSeriesD24Raw,
                templateSeriesD32,
                templateSeriesD32Raw,
                templateSeriesE16,
                templateSeriesE16Raw,
                templateSeriesE24,
                templateSeriesE24Raw,
                templateSeriesE32,
                templateSeriesE32Raw,
                templateSeriesF16,
                templateSeriesF16Raw,
                templateSeriesF24,
                templateSeriesF24Raw,
                templateSeriesF32,
                templateSeriesF32Raw
        }) {
            // Keying by the template's own id keeps each map key and its template in step.
            templatesById.put(template.id, template);
        }


    }

    /**
     * Stores both values as given; the constructor neither registers the template nor checks the
     * id against existing ones.
     */
    public KeyTemplate2(Integer id, IntProvider params) {
        this.id = id;
        this.params = params;
    }
}
