/*
 * Checks that FileIOStream keeps records across a close and reopen. Each write returns a handle
 * that is later used to read, change state or delete that record. Recovery after reopening must
 * return each live record with its last state and leave out deleted and damaged ones.
 */
package weblogic.jms.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.Externalizable;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class FileIOStreamTest {

  /**
   * A minimal Externalizable record that stores only its text with writeUTF and restores it with
   * readUTF.
   */
  public static class Note implements Externalizable {
    String text;

    /**
     * Externalizable restoration builds the object through this public no-argument constructor
     * before calling readExternal.
     */
    public Note() {
    }

    Note(String text) {
      this.text = text;
    }

    public void writeExternal(ObjectOutput out) throws IOException {
      out.writeUTF(text);
    }

    public void readExternal(ObjectInput in) throws IOException {
      text = in.readUTF();
    }
  }

  private static Map<String, Integer> recoverAll(FileIOStream store) throws IOException {
    Map<String, Integer> found = new HashMap<String, Integer>();
    // Walks every recovered chain, mapping each record's text to its stored state.
    for (StoreEntry e = store.recover(); e != null; e = e.getNext() != null ? e.getNext() : store.recover()) {
      found.put(((Note) e.storeObject).text, e.getState());
    }
    return found;
  }

  @Test
  public void recordsSurviveCloseAndReopen() throws IOException {
    File dir = Files.createTempDirectory("jmsstore").toFile();
    FileIOStream store = new FileIOStream("S", dir.getAbsolutePath(), new ObjectIOBypassImpl());
    store.open("server");
    // A store in a new directory has nothing to recover.
    assertNull(store.recover());
    // The second argument is the record's state, which recovery reports later; here alpha 1, beta
    // 2, gamma 3.
    long a = store.write(new Note("alpha"), 1, 0);
    long b = store.write(new Note("beta"), 2, 0);
    long c = store.write(new Note("gamma"), 3, 0);
    store.changeState(b, 5);
    // After this, beta's state is 5 and gamma is gone, so two records with states 1 and 5 must
    // come back.
    store.delete(c);
    assertEquals("alpha", ((Note) store.read(a)).text);
    store.close();

    store = new FileIOStream("S", dir.getAbsolutePath(), new ObjectIOBypassImpl());
    store.open("server");
    Map<String, Integer> found = recoverAll(store);
    assertEquals(2, found.size());
    assertEquals(Integer.valueOf(1), found.get("alpha"));
    assertEquals(Integer.valueOf(5), found.get("beta"));
    store.close();
  }

  @Test
  public void corruptedRecordIsSkippedOnRecover() throws IOException {
    File dir = Files.createTempDirectory("jmsstore").toFile();
    FileIOStream store = new FileIOStream("S", dir.getAbsolutePath(), new ObjectIOBypassImpl());
    store.open("server");
    store.write(new Note("first"), 0, 0);
    store.write(new Note("second"), 0, 0);
    store.close();

    // damage a byte of the first record's body (bodies start 50 bytes into each 256-byte block)
    RandomAccessFile f = new RandomAccessFile(new File(dir, "S000000.dat"), "rw");
    // Offset 60 is 10 bytes into the first record's body.
    f.seek(60);
    // XOR with 0xff flips every bit of that byte, so it always differs from the original.
    f.write(f.read() ^ 0xff);
    f.close();

    store = new FileIOStream("S", dir.getAbsolutePath(), new ObjectIOBypassImpl());
    store.open("server");
    Map<String, Integer> found = recoverAll(store);
    // Only the undamaged second record, with its state 0, is recovered.
    assertEquals(1, found.size());
    assertEquals(Integer.valueOf(0), found.get("second"));
    store.close();
  }
}
