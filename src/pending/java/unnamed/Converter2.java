package unnamed;

import java.util.List;

public interface Converter2<V> {
  V convert(List<DataRecord> paramList);
}
