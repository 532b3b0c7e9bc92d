/*
 * Writes its flag under the key "is_gbid" into either the extras or the bundle of the BundleHolder
 * it is given; any other object fails the cast.
 */
package unnamed;

public final class GbidFlagWriter implements BundleWriter
{
	public final boolean enabled;

	public GbidFlagWriter(boolean isGbid)
	{
		enabled = isGbid;
	}

	@Override
	public final void writeExtras(Object obj)
	{
		BundleHolder holder = (BundleHolder) obj;
		holder.extras.putBoolean("is_gbid", enabled);
	}

	@Override
	public final void writeBundle(Object obj)
	{
		BundleHolder holder = (BundleHolder) obj;
		holder.bundle.putBoolean("is_gbid", enabled);
	}
}
