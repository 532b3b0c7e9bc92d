/*
 * Builds ExoPlayer data sources from a wrapped factory. It adds a SampleAesDataSource layer around
 * each one only when a base URL was given; with a null base URL the wrapped factory's source is
 * returned as it is. Each call asks the wrapped factory for a new source.
 */
package unnamed;

public final class ConditionalFactory implements com.google.android.exoplayer2.upstream.DataSource.Factory {
	public final String baseUrl;
	public final com.google.android.exoplayer2.upstream.DataSource.Factory factory;

	public ConditionalFactory(com.google.android.exoplayer2.upstream.DataSource.Factory factory, String baseUrl) {
		this.factory = factory;
		this.baseUrl = baseUrl;
	}

	@Override
	public final com.google.android.exoplayer2.upstream.DataSource createDataSource() {
		String baseUrl = this.baseUrl;
		com.google.android.exoplayer2.upstream.DataSource.Factory factory = this.factory;
		if (baseUrl != null) {
			return new SampleAesDataSource(factory.createDataSource(), baseUrl);
		}

		return factory.createDataSource();
	}
}
