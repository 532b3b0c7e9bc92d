/*
 * Holds a DNS message as an immutable value built from a mutable MessageBuilder. The builder's
 * header fields are copied as they are, and each of its four record lists is copied into an
 * unmodifiable list, with a null list becoming an empty one. A builder made from a message starts
 * with modifiable copies of that message's lists. A changed message is therefore made by editing
 * such a builder and building again.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A DNS request or response: header flags and the four record sections. */
public final class DnsMessage {
    public enum Opcode {
        QUERY, INVERSE_QUERY, STATUS, UNASSIGNED3, NOTIFY, UPDATE
    }

    public enum Rcode {
        NO_ERROR, FORMAT_ERR, SERVER_FAIL, NX_DOMAIN, NO_IMP, REFUSED
    }

    /** Mutable fields a message is built from; the message copies them. */
    public static final class MessageBuilder {
        public int id;
        public Opcode opcode = Opcode.QUERY;
        public Rcode responseCode = Rcode.NO_ERROR;
        public boolean query = true;
        public boolean authoritative;
        public boolean recursionDesired = true;
        public long deadline = -1L;
        /**
         * These lists may stay null; the built message then gets an empty list for each.
         */
        public List<DnsQuestion> questions;
        public List<DnsRecord> answers;
        public List<DnsRecord> authorities;
        public List<DnsRecord> additionals;

        public MessageBuilder() {
        }

        public MessageBuilder(DnsMessage message) {
            this.id = message.id;
            this.opcode = message.opcode;
            this.responseCode = message.responseCode;
            this.query = message.query;
            this.authoritative = message.authoritative;
            this.recursionDesired = message.recursionDesired;
            this.deadline = message.deadline;
            // These are modifiable ArrayList copies, so edits to the builder never reach the
            // message's unmodifiable lists.
            this.questions = new ArrayList<>(message.questions);
            this.answers = new ArrayList<>(message.answers);
            this.authorities = new ArrayList<>(message.authorities);
            this.additionals = new ArrayList<>(message.additionals);
        }
    }

    public final int id;
    public final Opcode opcode;
    public final Rcode responseCode;
    public final boolean query;
    public final boolean authoritative;
    public final boolean recursionDesired;
    public final long deadline;
    public final List<DnsQuestion> questions;
    public final List<DnsRecord> answers;
    public final List<DnsRecord> authorities;
    public final List<DnsRecord> additionals;

    public DnsMessage(MessageBuilder builder) {
        this.id = builder.id;
        this.opcode = builder.opcode;
        this.responseCode = builder.responseCode;
        this.query = builder.query;
        this.authoritative = builder.authoritative;
        this.recursionDesired = builder.recursionDesired;
        this.deadline = builder.deadline;
        // Copying here means later edits to the builder's lists leave this message unchanged.
        this.questions = copy(builder.questions);
        this.answers = copy(builder.answers);
        this.authorities = copy(builder.authorities);
        this.additionals = copy(builder.additionals);
    }

    private static <T> List<T> copy(List<T> list) {
        // A null list gives Collections.emptyList(), so every section can be read and iterated
        // without a null check.
        return list == null ? Collections.<T>emptyList() : Collections.unmodifiableList(new ArrayList<>(list));
    }

    /** The first question, or null for a message without one. */
    public DnsQuestion question() {
        // questions is never null, because copy turns a null list into an empty one, so isEmpty
        // here cannot fail.
        return questions.isEmpty() ? null : questions.get(0);
    }

    @Override
    public String toString() {
        // For example, an authoritative message with id 7 prints as DnsMessage(id=7 QUERY NO_ERROR
        // aa), followed by its four sections.
        StringBuilder sb = new StringBuilder("DnsMessage(id=").append(id)
                .append(' ').append(opcode).append(' ').append(responseCode);
        if (authoritative) {
            sb.append(" aa");
        }
        sb.append(") questions=").append(questions)
                .append(" answers=").append(answers)
                .append(" authorities=").append(authorities)
                .append(" additionals=").append(additionals);
        return sb.toString();
    }
}
