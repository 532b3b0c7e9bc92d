package unnamed;

public final class GbidFlagWriter implements BundleWriter
{
	public final boolean enabled;

	public GbidFlagWriter(boolean isGbid)
	{
		enabled = isGbid;
	}

	@Override
	public final void writeGbidToB(Object obj)
	{
		BundleHolder holder = (BundleHolder) obj;
		holder.secondaryBundle.putBoolean("is_gbid", enabled);
	}

	@Override
	public final void writeGbidToA(Object obj)
	{
		BundleHolder holder = (BundleHolder) obj;
		holder.primaryBundle.putBoolean("is_gbid", enabled);
	}
}
