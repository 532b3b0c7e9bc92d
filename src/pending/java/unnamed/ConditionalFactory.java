package unnamed;

public final class ConditionalFactory implements DataSource2.Factory {
	public final String baseUrl;
	public final DataSource2.Factory factory;

	public ConditionalFactory(DataSource2.Factory factory, String baseUrl) {
		this.factory = factory;
		this.baseUrl = baseUrl;
	}

	@Override
	public final DataSource2 create() {
		String baseUrl = this.baseUrl;
		DataSource2.Factory factory = this.factory;
		if (baseUrl != null) {
			return new SampleAesDataSource(factory.create(), baseUrl);
		}

		return factory.create();
	}
}
