package unnamed;

import java.util.List;

/** The steps recorded for a request, which TaskResultMapper encodes into a TimingReportMessage. */
public final class TimingRecordList {
    public final List<TimingRecord> records;

    public TimingRecordList(List<TimingRecord> records) {
        this.records = records;
    }
}
