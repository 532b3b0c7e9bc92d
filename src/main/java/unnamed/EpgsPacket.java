/*
 * Serializes a list of programme entries as an Epgs section. It writes the byte 7, then the entry
 * count as a varint, then each entry through RecordCodec in list order, reusing one StringBuilder
 * across all entries.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public final class EpgsPacket extends SectionWriter {
	public final List<ProgramEntry> items;

	public EpgsPacket(List<? extends ProgramEntry> programs) {
		super(SectionWriter.SectionType.Epgs);
		// The list is stored as passed, so changes made to it before write appear in the output.
		this.items = (List<ProgramEntry>) programs;
	}

	@Override
	public final void write(ByteArrayPacker writer) throws IOException {
		List<ProgramEntry> programs = this.items;
		writer.writeByte((byte) 7);
		writer.writeVarint(programs.size());
		Iterator iter = programs.iterator();

		StringBuilder sb = new StringBuilder();

		while (iter.hasNext()) {
			RecordCodec.writeRecordToStream(writer, (ProgramEntry) iter.next(), sb, 8);
		}

	}
}
