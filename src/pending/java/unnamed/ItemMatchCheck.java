/*
 * c returns null when the job's F() result is the very state object given at construction,
 * compared by identity, and kk.d otherwise.
 */
package unnamed;

public final class ItemMatchCheck extends yl2.a {
    public final de2 $activeAllJob;
    public final sa2 $state;

    public ItemMatchCheck(ce2 itemMatchBase, de2 job, sa2 statusProvider) {
        super(itemMatchBase);
        this.$activeAllJob = job;
        this.$state = statusProvider;
    }

    @Override
    public final ee9 c(Object object) {
        if ($activeAllJob.F() == $state)
            return null;
        return kk.d;
    }

}
