/*
 * Checks that data registered with a block getter under an id comes back whole through the handler
 * that reads those blocks. Each stream or reader is split into blocks of a given size.
 * InputStreamHandler and ReaderHandler read across block boundaries, so a caller sees one
 * continuous stream. Each registration gets its own id, and streams with different ids do not mix.
 */
package weblogic.jdbc.common.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.sql.SQLException;

import org.junit.Test;

public class BlockGetterTest {

  @Test
  public void streamsArriveWholeAcrossBlocksAndStayApart() throws IOException, SQLException {
    // The byte pattern i*7 makes a lost, repeated or reordered block show up in the comparison.
    // 10000 bytes in 4096-byte blocks gives blocks of 4096, 4096 and 1808.
    byte[] a = new byte[10000];
    for (int i = 0; i < a.length; i++) a[i] = (byte) (i * 7);
    BlockGetterImpl getter = new BlockGetterImpl();
    int idA = getter.register(new ByteArrayInputStream(a), 4096);
    int idB = getter.register(new ByteArrayInputStream("short".getBytes("UTF-8")), 4096);

    InputStreamHandler in = new InputStreamHandler();
    in.setBlockGetter(getter, idA);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buf = new byte[1000];
    // Reads of 1000 bytes cross the block edges at 4096 and 8192.
    for (int n; (n = in.read(buf, 0, buf.length)) != -1;) out.write(buf, 0, n);
    assertArrayEquals(a, out.toByteArray());
    // Once A has been read to its end, nextBlock gives null for its id.
    assertNull("a used-up stream is forgotten", getter.nextBlock(idA));

    InputStreamHandler inB = new InputStreamHandler();
    inB.setBlockGetter(getter, idB);
    // B still starts at its own first byte after all of A has been read.
    assertEquals('s', inB.read());
    getter.close();
  }

  @Test
  public void readersArriveWholeAcrossBlocks() throws IOException, SQLException {
    StringBuffer text = new StringBuffer();
    // 500 lines make 4390 characters: 10 lines of 7, 90 of 8 and 400 of 9. In blocks of 100 that
    // is 43 full blocks and one of 90, read in pieces of 333 that do not line up with them.
    for (int i = 0; i < 500; i++) text.append("line ").append(i).append('\n');
    ReaderBlockGetterImpl getter = new ReaderBlockGetterImpl();
    int id = getter.register(new StringReader(text.toString()), 100);
    ReaderHandler r = new ReaderHandler();
    r.setReaderBlockGetter(getter, id);
    StringWriter w = new StringWriter();
    char[] buf = new char[333];
    for (int n; (n = r.read(buf, 0, buf.length)) != -1;) w.write(buf, 0, n);
    assertEquals(text.toString(), w.toString());
  }
}
