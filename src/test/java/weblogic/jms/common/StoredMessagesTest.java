/*
 * Checks that messages of six kinds round-trip through a FileIOStream. They are written, the store
 * is closed, and a fresh instance on the same directory recovers them. The recovered copies are
 * matched by JMSType and compared field by field. A second test checks the JMS conversion and
 * read/write-mode rules on messages that never go through the store.
 */
package weblogic.jms.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.jms.BytesMessage;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.MessageFormatException;
import javax.jms.MessageNotWriteableException;
import javax.jms.ObjectMessage;
import javax.jms.StreamMessage;
import javax.jms.TextMessage;

import org.junit.Test;

import weblogic.jms.store.FileIOStream;
import weblogic.jms.store.ObjectIOBypassImpl;
import weblogic.jms.store.StoreEntry;

/**
 * Messages of each kind as the JMS server keeps them in its store: written, read back after the
 * store is reopened, with their headers, properties and bodies; and the JMS rules on reading
 * their values.
 */
public class StoredMessagesTest {

  /**
   * Returns the recovered messages keyed by JMSType, so every message passed in needs a distinct
   * type or a later one overwrites an earlier one in the map.
   */
  private static Map<String, Message> throughStore(Message[] messages) throws Exception {
    File dir = Files.createTempDirectory("jmsstore").toFile();
    FileIOStream store = new FileIOStream("M", dir.getPath(), new ObjectIOBypassImpl());
    store.open("server");
    for (int i = 0; i < messages.length; i++) store.write((MessageImpl) messages[i], 0, 0);
    store.flush();
    store.close();
    // A second instance on the same directory, so what is found comes from the files alone.
    store = new FileIOStream("M", dir.getPath(), new ObjectIOBypassImpl());
    store.open("server");
    Map<String, Message> found = new HashMap<String, Message>();
    // Follows each entry's getNext chain, and when a chain ends asks recover for the next one,
    // stopping only when recover returns null.
    for (StoreEntry e = store.recover(); e != null; e = e.getNext() != null ? e.getNext() : store.recover()) {
      Message m = (Message) e.storeObject;
      found.put(m.getJMSType(), m);
    }
    store.close();
    return found;
  }

  @Test
  public void everyKindOfMessageComesBackFromTheStore() throws Exception {
    TextMessageImpl text = new TextMessageImpl();
    text.setJMSType("text");
    StringBuffer big = new StringBuffer();
    // 40000 characters cycling a to z, then an é, so a long body with a character outside ASCII
    // must round-trip exactly.
    for (int i = 0; i < 40000; i++) big.append((char) ('a' + i % 26));
    text.setText(big.toString() + "\u00e9");
    text.setIntProperty("count", 3);
    text.setStringProperty("who", "me");
    text.setBooleanProperty("flag", true);
    text.setJMSDestinationImpl(new DestinationImpl(DestinationImpl.TYPE_QUEUE, "jms", "orders", null, new JMSID(1, 2)));
    text.setJMSPriority(7);

    BytesMessageImpl bytes = new BytesMessageImpl();
    bytes.setJMSType("bytes");
    bytes.writeInt(42);
    bytes.writeUTF("hi");

    MapMessageImpl map = new MapMessageImpl();
    map.setJMSType("map");
    map.setLong("l", 5L);
    map.setBytes("b", new byte[] { 1, 2 });

    StreamMessageImpl stream = new StreamMessageImpl();
    stream.setJMSType("stream");
    stream.writeString("s");
    stream.writeDouble(1.5);

    ObjectMessageImpl object = new ObjectMessageImpl();
    object.setJMSType("object");
    ArrayList list = new ArrayList();
    list.add("x");
    object.setObject(list);

    HdrMessageImpl header = new HdrMessageImpl();
    header.setJMSType("header");
    header.setJMSCorrelationID("c1");

    Map<String, Message> found = throughStore(new Message[] { text, bytes, map, stream, object, header });
    TextMessage t = (TextMessage) found.get("text");
    assertEquals(text.getText(), t.getText());
    assertEquals(3, t.getIntProperty("count"));
    // The int property 3 must also read as a long and as the string "3", conversions JMS allows.
    assertEquals(3L, t.getLongProperty("count"));
    assertEquals("3", t.getStringProperty("count"));
    assertEquals("me", t.getStringProperty("who"));
    assertEquals(true, t.getBooleanProperty("flag"));
    assertEquals(7, t.getJMSPriority());
    assertEquals("orders", ((DestinationImpl) t.getJMSDestination()).getName());

    BytesMessage b = (BytesMessage) found.get("bytes");
    // reset puts the recovered body into read mode before the values are read back in the order
    // written.
    b.reset();
    assertEquals(42, b.readInt());
    assertEquals("hi", b.readUTF());

    MapMessage m = (MapMessage) found.get("map");
    assertEquals(5L, m.getLong("l"));
    // A map long read as a string gives its decimal text.
    assertEquals("5", m.getString("l"));
    assertArrayEquals(new byte[] { 1, 2 }, m.getBytes("b"));

    StreamMessage s = (StreamMessage) found.get("stream");
    s.reset();
    assertEquals("s", s.readString());
    assertEquals(1.5, s.readDouble(), 0);

    // ArrayList equality compares elements, so the restored list must hold the same "x".
    assertEquals(list, ((ObjectMessage) found.get("object")).getObject());
    assertEquals("c1", found.get("header").getJMSCorrelationID());
  }

  /** Values read as a type only where JMS converts them; a body being read cannot be written. */
  @Test
  public void valuesConvertOnlyAsJMSAllows() throws Exception {
    TextMessageImpl m = new TextMessageImpl();
    m.setLongProperty("big", 1L);
    try {
      // Widening runs only upward, so a long property read as an int must fail with
      // MessageFormatException.
      m.getIntProperty("big");
      fail("a long read as an int");
    } catch (MessageFormatException expected) {
    }
    m.setStringProperty("n", "12");
    // A string property parses as an int when read as one.
    assertEquals(12, m.getIntProperty("n"));
    try {
      // Object properties must be primitive wrappers or strings, so a list is refused.
      m.setObjectProperty("o", new ArrayList());
      fail("an object property that is not a primitive");
    } catch (MessageFormatException expected) {
    }
    assertNull(m.getStringProperty("missing"));

    BytesMessageImpl b = new BytesMessageImpl();
    b.writeByte((byte) 1);
    // reset switches the body to read mode; the one byte written is then the only one there.
    b.reset();
    assertEquals(1, b.readByte());
    try {
      b.readByte();
      fail("read past the end");
    } catch (javax.jms.MessageEOFException expected) {
    }
    try {
      b.writeByte((byte) 2);
      fail("wrote a body being read");
    } catch (MessageNotWriteableException expected) {
    }
    // clearBody makes the body writeable again, so this write succeeds.
    b.clearBody();
    b.writeByte((byte) 2);
  }
}
