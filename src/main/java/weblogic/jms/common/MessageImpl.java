package weblogic.jms.common;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;

import javax.jms.DeliveryMode;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageFormatException;
import javax.jms.MessageNotWriteableException;

/**
 * A JMS message as the server keeps it: the header fields, the properties and, in each subclass,
 * the body. It is written to the store through writeExternal. The server also hangs its
 * bookkeeping on it: the store entry or durable-topic info (durable state), the transaction it was
 * sent in (stored with it until the transaction commits) and the number of topic subscribers
 * still holding it.
 */
public abstract class MessageImpl implements Message, Externalizable {
  private static final byte VERSION = 1;

  private JMSMessageId id;
  private DestinationImpl destination;
  private DestinationImpl replyTo;
  private int deliveryMode = DeliveryMode.PERSISTENT;
  private int priority = 4;
  private long expiration;
  private long timestamp;
  private String correlationId;
  private String type;
  private boolean redelivered;
  private int redeliveryLimit = -1;
  private JMSID connectionId;
  private HashMap properties = new HashMap();
  protected boolean bodyReadOnly;

  private transient Object durableState;
  private Object bexaXid;
  private transient int topicReferenceCount;
  private transient int pagedState;
  private transient Object pagingState;
  private transient Acknowledger acknowledger;

  public MessageImpl() {
  }

  /** A copy of another provider's message, to be sent to dest with reply-to replyTo. */
  protected MessageImpl(Message src, Destination dest, Destination replyTo) throws JMSException {
    destination = (DestinationImpl) dest;
    this.replyTo = (DestinationImpl) replyTo;
    deliveryMode = src.getJMSDeliveryMode();
    priority = src.getJMSPriority();
    expiration = src.getJMSExpiration();
    timestamp = src.getJMSTimestamp();
    correlationId = src.getJMSCorrelationID();
    type = src.getJMSType();
    redelivered = src.getJMSRedelivered();
    for (Enumeration e = src.getPropertyNames(); e.hasMoreElements(); ) {
      String name = (String) e.nextElement();
      properties.put(name, src.getObjectProperty(name));
    }
  }

  public JMSMessageId getId() {
    return id;
  }

  public void setId(JMSMessageId id) {
    this.id = id;
  }

  public void setConnectionId(JMSID connectionId) {
    this.connectionId = connectionId;
  }

  /** The connection the message was sent through, for consumers that take no local messages. */
  public JMSID getConnectionId() {
    return connectionId;
  }

  public void setDeliveryMode(int deliveryMode) {
    this.deliveryMode = deliveryMode;
  }

  public void setJMSDestinationImpl(DestinationImpl destination) {
    this.destination = destination;
  }

  public int getJMSRedeliveryLimit() {
    return redeliveryLimit;
  }

  public void setJMSRedeliveryLimit(int redeliveryLimit) {
    this.redeliveryLimit = redeliveryLimit;
  }

  public Object getDurableState() {
    return durableState;
  }

  public void setDurableState(Object durableState) {
    this.durableState = durableState;
  }

  public Object getBEXAXid() {
    return bexaXid;
  }

  public void setBEXAXid(Object bexaXid) {
    this.bexaXid = bexaXid;
  }

  /** 0 while the body is in memory; otherwise how the body was paged out. */
  public int getPagedState() {
    return pagedState;
  }

  public void setPagedState(int pagedState) {
    this.pagedState = pagedState;
  }

  /** What the server keeps about the paged-out body of this message, if anything. */
  public Object getPagingState() {
    return pagingState;
  }

  public void setPagingState(Object pagingState) {
    this.pagingState = pagingState;
  }

  /** Drops the body from memory (it is in the store). */
  public void nullBody() {
    try {
      clearBody();
    } catch (JMSException e) {
    }
  }

  /**
   * A copy of this message without its body, for a holder that keeps the message while its body
   * is paged out; it shares the durable state.
   */
  public MessageImpl createClonePageOut() {
    MessageImpl copy = copy();
    copy.nullBody();
    copy.pagedState = 3;
    copy.durableState = durableState;
    return copy;
  }

  /** A copy of the headers, properties and body, as they would come back from the store. */
  public MessageImpl copy() {
    try {
      java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
      java.io.ObjectOutputStream out = new java.io.ObjectOutputStream(b);
      writeExternal(out);
      out.close();
      MessageImpl copy = (MessageImpl) getClass().getDeclaredConstructor().newInstance();
      copy.readExternal(new java.io.ObjectInputStream(new java.io.ByteArrayInputStream(b.toByteArray())));
      return copy;
    } catch (Exception e) {
      throw new IllegalStateException("cannot copy " + this + ": " + e);
    }
  }

  /** What acknowledge acknowledges: the consumer's session that delivered this copy. */
  public void setAcknowledger(Acknowledger acknowledger) {
    this.acknowledger = acknowledger;
  }

  /** The session a received message came through, which acknowledges it. */
  public interface Acknowledger {
    void acknowledge() throws JMSException;
  }

  public synchronized int incTopicReferenceCount() {
    return ++topicReferenceCount;
  }

  public synchronized int decTopicReferenceCount() {
    return --topicReferenceCount;
  }

  protected void checkWrite() throws MessageNotWriteableException {
    if (bodyReadOnly) throw new MessageNotWriteableException("message body is read only");
  }

  // javax.jms.Message

  public String getJMSMessageID() {
    return id == null ? null : id.toString();
  }

  public void setJMSMessageID(String s) {
    id = s == null ? null : JMSMessageId.fromString(s);
  }

  public long getJMSTimestamp() {
    return timestamp;
  }

  public void setJMSTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }

  public byte[] getJMSCorrelationIDAsBytes() {
    return correlationId == null ? null : correlationId.getBytes();
  }

  public void setJMSCorrelationIDAsBytes(byte[] b) {
    correlationId = b == null ? null : new String(b);
  }

  public void setJMSCorrelationID(String correlationId) {
    this.correlationId = correlationId;
  }

  public String getJMSCorrelationID() {
    return correlationId;
  }

  public Destination getJMSReplyTo() {
    return replyTo;
  }

  public void setJMSReplyTo(Destination replyTo) {
    this.replyTo = (DestinationImpl) replyTo;
  }

  public Destination getJMSDestination() {
    return destination;
  }

  public void setJMSDestination(Destination destination) {
    this.destination = (DestinationImpl) destination;
  }

  public int getJMSDeliveryMode() {
    return deliveryMode;
  }

  public void setJMSDeliveryMode(int deliveryMode) {
    this.deliveryMode = deliveryMode;
  }

  public boolean getJMSRedelivered() {
    return redelivered;
  }

  public void setJMSRedelivered(boolean redelivered) {
    this.redelivered = redelivered;
  }

  public String getJMSType() {
    return type;
  }

  public void setJMSType(String type) {
    this.type = type;
  }

  public long getJMSExpiration() {
    return expiration;
  }

  public void setJMSExpiration(long expiration) {
    this.expiration = expiration;
  }

  public int getJMSPriority() {
    return priority;
  }

  public void setJMSPriority(int priority) {
    this.priority = priority;
  }

  public void clearProperties() {
    properties.clear();
  }

  public boolean propertyExists(String name) {
    return properties.containsKey(name);
  }

  public Object getObjectProperty(String name) {
    return properties.get(name);
  }

  public Enumeration getPropertyNames() {
    return Collections.enumeration(properties.keySet());
  }

  public boolean getBooleanProperty(String name) throws JMSException {
    Object v = properties.get(name);
    if (v == null || v instanceof String) return Boolean.valueOf((String) v).booleanValue();
    if (v instanceof Boolean) return ((Boolean) v).booleanValue();
    throw new MessageFormatException("property " + name + " is not a boolean");
  }

  public byte getByteProperty(String name) throws JMSException {
    return (byte) integral(name, Byte.class);
  }

  public short getShortProperty(String name) throws JMSException {
    return (short) integral(name, Short.class);
  }

  public int getIntProperty(String name) throws JMSException {
    return (int) integral(name, Integer.class);
  }

  public long getLongProperty(String name) throws JMSException {
    return integral(name, Long.class);
  }

  public float getFloatProperty(String name) throws JMSException {
    Object v = properties.get(name);
    if (v == null || v instanceof String) return Float.parseFloat((String) v);
    if (v instanceof Float) return ((Float) v).floatValue();
    throw new MessageFormatException("property " + name + " is not a float");
  }

  public double getDoubleProperty(String name) throws JMSException {
    Object v = properties.get(name);
    if (v == null || v instanceof String) return Double.parseDouble((String) v);
    if (v instanceof Float || v instanceof Double) return ((Number) v).doubleValue();
    throw new MessageFormatException("property " + name + " is not a double");
  }

  public String getStringProperty(String name) {
    Object v = properties.get(name);
    return v == null ? null : v.toString();
  }

  /** The integral property widened from the types no wider than the one asked for. */
  private long integral(String name, Class asked) throws JMSException {
    Object v = properties.get(name);
    if (v == null) throw new NumberFormatException("property " + name + " is not set");
    if (v instanceof String) return Long.parseLong((String) v);
    if (v instanceof Byte
        || (v instanceof Short && asked != Byte.class)
        || (v instanceof Integer && (asked == Integer.class || asked == Long.class))
        || (v instanceof Long && asked == Long.class)) {
      return ((Number) v).longValue();
    }
    throw new MessageFormatException("property " + name + " cannot be read as " + asked.getName());
  }

  private void put(String name, Object value) throws JMSException {
    if (name == null || name.length() == 0) throw new IllegalArgumentException("no property name");
    properties.put(name, value);
  }

  public void setBooleanProperty(String name, boolean value) throws JMSException {
    put(name, Boolean.valueOf(value));
  }

  public void setByteProperty(String name, byte value) throws JMSException {
    put(name, new Byte(value));
  }

  public void setShortProperty(String name, short value) throws JMSException {
    put(name, new Short(value));
  }

  public void setIntProperty(String name, int value) throws JMSException {
    put(name, new Integer(value));
  }

  public void setLongProperty(String name, long value) throws JMSException {
    put(name, new Long(value));
  }

  public void setFloatProperty(String name, float value) throws JMSException {
    put(name, new Float(value));
  }

  public void setDoubleProperty(String name, double value) throws JMSException {
    put(name, new Double(value));
  }

  public void setStringProperty(String name, String value) throws JMSException {
    put(name, value);
  }

  public void setObjectProperty(String name, Object value) throws JMSException {
    if (value != null && !(value instanceof String || value instanceof Number
                           || value instanceof Boolean)) {
      throw new MessageFormatException("property " + name + " is not a primitive or String");
    }
    put(name, value);
  }

  /**
   * In a client-acknowledged session, acknowledges this message and every other the session has
   * delivered; otherwise (and for a message not received) nothing is to be done.
   */
  public void acknowledge() throws JMSException {
    if (acknowledger != null) acknowledger.acknowledge();
  }

  public void clearBody() throws JMSException {
    bodyReadOnly = false;
  }

  // storage

  /** The size of the body in bytes, as the statistics count it. */
  public abstract long getPayloadSize();

  protected abstract void writeBody(ObjectOutput out) throws IOException;

  protected abstract void readBody(ObjectInput in) throws IOException, ClassNotFoundException;

  public void writeExternal(ObjectOutput out) throws IOException {
    out.writeByte(VERSION);
    out.writeBoolean(id != null);
    if (id != null) id.writeExternal(out);
    writeDestination(out, destination);
    writeDestination(out, replyTo);
    out.writeByte(deliveryMode);
    out.writeByte(priority);
    out.writeLong(expiration);
    out.writeLong(timestamp);
    writeString(out, correlationId);
    writeString(out, type);
    out.writeBoolean(redelivered);
    out.writeInt(redeliveryLimit);
    out.writeInt(properties.size());
    for (java.util.Iterator i = properties.entrySet().iterator(); i.hasNext(); ) {
      java.util.Map.Entry e = (java.util.Map.Entry) i.next();
      out.writeUTF((String) e.getKey());
      writeValue(out, e.getValue());
    }
    out.writeBoolean(bexaXid != null);
    if (bexaXid != null) ((weblogic.jms.backend.BEXAXid) bexaXid).writeExternal(out);
    writeBody(out);
  }

  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
    byte version = in.readByte();
    if (version != VERSION) throw JMSUtilities.versionIOException(version, VERSION, VERSION);
    if (in.readBoolean()) {
      id = new JMSMessageId();
      id.readExternal(in);
    }
    destination = readDestination(in);
    replyTo = readDestination(in);
    deliveryMode = in.readByte();
    priority = in.readByte();
    expiration = in.readLong();
    timestamp = in.readLong();
    correlationId = readString(in);
    type = readString(in);
    redelivered = in.readBoolean();
    redeliveryLimit = in.readInt();
    properties = new HashMap();
    for (int n = in.readInt(); n > 0; n--) {
      String name = in.readUTF();
      properties.put(name, readValue(in));
    }
    if (in.readBoolean()) {
      weblogic.jms.backend.BEXAXid xid = new weblogic.jms.backend.BEXAXid();
      xid.readExternal(in);
      bexaXid = xid;
    }
    readBody(in);
  }

  private static void writeDestination(ObjectOutput out, DestinationImpl d) throws IOException {
    out.writeBoolean(d != null);
    if (d != null) d.writeExternal(out);
  }

  private static DestinationImpl readDestination(ObjectInput in) throws IOException {
    if (!in.readBoolean()) return null;
    DestinationImpl d = new DestinationImpl();
    d.readExternal(in);
    return d;
  }

  /** Writes a property, map or stream value: a tag, then the value. */
  static void writeValue(ObjectOutput out, Object v) throws IOException {
    if (v == null) out.writeByte(0);
    else if (v instanceof Boolean) { out.writeByte(1); out.writeBoolean(((Boolean) v).booleanValue()); }
    else if (v instanceof Byte) { out.writeByte(2); out.writeByte(((Byte) v).byteValue()); }
    else if (v instanceof Short) { out.writeByte(3); out.writeShort(((Short) v).shortValue()); }
    else if (v instanceof Character) { out.writeByte(4); out.writeChar(((Character) v).charValue()); }
    else if (v instanceof Integer) { out.writeByte(5); out.writeInt(((Integer) v).intValue()); }
    else if (v instanceof Long) { out.writeByte(6); out.writeLong(((Long) v).longValue()); }
    else if (v instanceof Float) { out.writeByte(7); out.writeFloat(((Float) v).floatValue()); }
    else if (v instanceof Double) { out.writeByte(8); out.writeDouble(((Double) v).doubleValue()); }
    else if (v instanceof String) { out.writeByte(9); writeLongString(out, (String) v); }
    else if (v instanceof byte[]) { out.writeByte(10); out.writeInt(((byte[]) v).length); out.write((byte[]) v); }
    else throw new IOException("cannot store a value of " + v.getClass().getName());
  }

  static Object readValue(ObjectInput in) throws IOException {
    int tag = in.readByte();
    switch (tag) {
    case 0: return null;
    case 1: return Boolean.valueOf(in.readBoolean());
    case 2: return new Byte(in.readByte());
    case 3: return new Short(in.readShort());
    case 4: return new Character(in.readChar());
    case 5: return new Integer(in.readInt());
    case 6: return new Long(in.readLong());
    case 7: return new Float(in.readFloat());
    case 8: return new Double(in.readDouble());
    case 9: return readLongString(in);
    case 10: byte[] b = new byte[in.readInt()]; in.readFully(b); return b;
    default: throw new IOException("unknown value tag " + tag);
    }
  }

  /** A string of any length, as UTF-8 bytes (writeUTF stops at 64K). */
  static void writeLongString(ObjectOutput out, String s) throws IOException {
    byte[] b = s.getBytes("UTF-8");
    out.writeInt(b.length);
    out.write(b);
  }

  static String readLongString(ObjectInput in) throws IOException {
    byte[] b = new byte[in.readInt()];
    in.readFully(b);
    return new String(b, "UTF-8");
  }

  static void writeString(ObjectOutput out, String s) throws IOException {
    out.writeBoolean(s != null);
    if (s != null) out.writeUTF(s);
  }

  static String readString(ObjectInput in) throws IOException {
    return in.readBoolean() ? in.readUTF() : null;
  }

  public String toString() {
    return getClass().getName().substring(getClass().getName().lastIndexOf('.') + 1)
      + "[" + id + " to " + destination + "]";
  }
}
