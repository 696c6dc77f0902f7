/*
 * Exercises three I/O helpers: XMLDeclaration reading the attributes of a document's prolog from
 * bytes, SearchReplaceStream replacing a byte pattern while bytes arrive one at a time, and round
 * trips through DataIO and the chunked data streams. The chunked test also back-patches a length
 * field by moving the write position back, writing, and moving forward again.
 */
package weblogic.utils.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import org.junit.Test;

public class IoTest {

  @Test
  public void readsTheXmlDeclaration() {
    XMLDeclaration xd = new XMLDeclaration();
    // Double and single quotes are both accepted; a document without a declaration leaves the
    // encoding null.
    xd.parse(new ByteArrayInputStream(
      "<?xml version=\"1.1\" encoding='ISO-8859-1' standalone=\"yes\"?>\n<a/>".getBytes()));
    assertEquals("1.1", xd.getVersion());
    assertEquals("ISO-8859-1", xd.getEncoding());
    assertEquals("yes", xd.getStandalone());
    xd = new XMLDeclaration();
    xd.parse(new ByteArrayInputStream("<a/>".getBytes()));
    assertNull(xd.getEncoding());
  }

  @Test
  public void replacesWhileStreaming() throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    SearchReplaceStream s = new SearchReplaceStream(out, "foo", "bar");
    byte[] in = "a food fight: fofoo fo".getBytes();
    // Writing one byte per call makes matches span calls: in "fofoo" the first "fo" is emitted
    // once the next f breaks the match, and the final "fo" is held as a possible start of a match.
    for (int i = 0; i < in.length; i++) s.write(in[i]);
    s.flush();
    // The trailing "fo" is still held after flush, because it could begin a match; only close
    // writes it out.
    assertEquals("a bard fight: fobar ", out.toString());
    s.close();
    assertEquals("a bard fight: fobar fo", out.toString());
  }

  @Test
  public void longStringsAndChunkedDataRoundTrip() throws Exception {
    StringBuffer sb = new StringBuffer();
    // 70000 characters is more than the 65535 encoded bytes DataOutputStream.writeUTF accepts, so
    // the round trip shows DataIO handles longer strings.
    for (int i = 0; i < 70000; i++) sb.append((char) ('a' + i % 26));
    ByteArrayOutputStream bo = new ByteArrayOutputStream();
    DataIO.writeUTF(new DataOutputStream(bo), sb.toString());
    assertEquals(sb.toString(), DataIO.readUTF(new DataInputStream(new ByteArrayInputStream(bo.toByteArray()))));

    ChunkedDataOutputStream out = new ChunkedDataOutputStream();
    out.writeInt(7);
    // Four bytes are reserved for a length, a payload of one chunk's size is written, then the
    // length is filled in as end - lengthAt - 4, which is exactly the payload size.
    int lengthAt = out.getPosition();
    out.skip(4);
    for (int i = 0; i < Chunk.CHUNK_SIZE; i++) out.writeByte(i);
    int end = out.getPosition();
    out.setPosition(lengthAt);
    out.writeInt(end - lengthAt - 4);
    out.setPosition(end);
    // writeLength and readLength round-trip 300, and read returns -1 once every byte has been
    // consumed.
    out.writeLength(300);
    out.writeUTF("done");
    ChunkedDataInputStream in = new ChunkedDataInputStream(out.getChunks(), 0);
    assertEquals(7, in.readInt());
    int n = in.readInt();
    assertEquals(Chunk.CHUNK_SIZE, n);
    in.skip(n);
    assertEquals(300, in.readLength());
    assertEquals("done", in.readUTF());
    assertEquals(-1, in.read());
  }
}
