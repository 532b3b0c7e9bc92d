/*
 * Pairs CandidateList with BaseHolder, handing it the default instance given at construction, and
 * offers the builder as a SessionProvider.
 */
package unnamed;

/** The builder of CandidateList. */
public final class CandidateListBuilder extends BaseHolder<CandidateList, CandidateListBuilder> implements SessionProvider {
    public CandidateListBuilder(CandidateList defaultInstance) {
        super(defaultInstance);
    }
}
