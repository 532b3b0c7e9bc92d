package unnamed;

import java.io.IOException;
import java.net.Inet4Address;
import java.util.ArrayList;
import java.util.List;

import org.xbill.DNS.ARecord;
import org.xbill.DNS.DClass;
import org.xbill.DNS.Message;
import org.xbill.DNS.Name;
import org.xbill.DNS.Record;
import org.xbill.DNS.Resolver;
import org.xbill.DNS.Section;
import org.xbill.DNS.Type;

/**
 * The answer to one DNS question: the response code and the answer records' data (an A answer is
 * an Ipv4Record). The question is sent by dnsjava's resolvers (TableRecordReader, FallbackResolver).
 */
public final class QueryResult {
    public final DnsQuestion question;
    public final DnsMessage.Rcode responseCode;
    private final List<Object> answers;

    public QueryResult(DnsQuestion question, DnsMessage.Rcode responseCode, List<Object> answers) {
        this.question = question;
        this.responseCode = responseCode;
        this.answers = answers;
    }

    public final List<Object> answers() {
        return this.answers;
    }

    /** Sends question through resolver and reads the answers of the asked type. */
    static QueryResult send(Resolver resolver, DnsQuestion question) throws IOException {
        int type = Type.value(question.type.name());
        Message query = Message.newQuery(Record.newRecord(Name.fromString(question.name.toString(), Name.root), type, DClass.IN));
        Message response = resolver.send(query);
        int rcode = response.getRcode();
        DnsMessage.Rcode[] codes = DnsMessage.Rcode.values();
        DnsMessage.Rcode code = rcode < codes.length ? codes[rcode] : DnsMessage.Rcode.SERVER_FAIL;
        List<Object> answers = new ArrayList<>();
        for (Record record : response.getSection(Section.ANSWER)) {
            if (record.getType() == type && record instanceof ARecord) {
                answers.add(new Ipv4Record((Inet4Address) ((ARecord) record).getAddress()));
            }
        }
        return new QueryResult(question, code, answers);
    }
}
