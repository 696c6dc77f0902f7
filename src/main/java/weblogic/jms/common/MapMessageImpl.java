package weblogic.jms.common;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.MessageFormatException;

/**
 * A message whose body is a set of named primitive, string and byte-array values.
 */
public final class MapMessageImpl extends MessageImpl implements MapMessage {
  private HashMap map = new HashMap();

  public MapMessageImpl() {
  }

  public MapMessageImpl(MapMessage src, Destination dest, Destination replyTo) throws JMSException {
    super(src, dest, replyTo);
    for (Enumeration e = src.getMapNames(); e.hasMoreElements(); ) {
      String name = (String) e.nextElement();
      map.put(name, src.getObject(name));
    }
  }

  /**
   * v read as the type to: itself, a narrower type of the same kind widened, or a string parsed.
   */
  static Object convert(Object v, Class to) throws JMSException {
    if (v == null || to.isInstance(v)) {
      if (v == null && to != String.class && to != byte[].class) {
        if (to == Boolean.class) return Boolean.FALSE;
        throw new NumberFormatException("no value");
      }
      return v;
    }
    if (to == String.class && !(v instanceof byte[])) return v.toString();
    if (v instanceof String) {
      String s = (String) v;
      if (to == Boolean.class) return Boolean.valueOf(s);
      if (to == Byte.class) return Byte.valueOf(s);
      if (to == Short.class) return Short.valueOf(s);
      if (to == Integer.class) return Integer.valueOf(s);
      if (to == Long.class) return Long.valueOf(s);
      if (to == Float.class) return Float.valueOf(s);
      if (to == Double.class) return Double.valueOf(s);
    }
    if (v instanceof Byte && (to == Short.class || to == Integer.class || to == Long.class)
        || v instanceof Short && (to == Integer.class || to == Long.class)
        || v instanceof Integer && to == Long.class) {
      long l = ((Number) v).longValue();
      return to == Short.class ? (Object) new Short((short) l)
        : to == Integer.class ? (Object) new Integer((int) l) : (Object) new Long(l);
    }
    if (v instanceof Float && to == Double.class) return new Double(((Float) v).doubleValue());
    throw new MessageFormatException("cannot read " + v.getClass().getName() + " as " + to.getName());
  }

  private Object get(String name, Class to) throws JMSException {
    return convert(map.get(name), to);
  }

  private void set(String name, Object v) throws JMSException {
    checkWrite();
    if (name == null || name.length() == 0) throw new IllegalArgumentException("no name");
    map.put(name, v);
  }

  public boolean getBoolean(String n) throws JMSException { return ((Boolean) get(n, Boolean.class)).booleanValue(); }
  public byte getByte(String n) throws JMSException { return ((Byte) get(n, Byte.class)).byteValue(); }
  public short getShort(String n) throws JMSException { return ((Short) get(n, Short.class)).shortValue(); }
  public char getChar(String n) throws JMSException { return ((Character) get(n, Character.class)).charValue(); }
  public int getInt(String n) throws JMSException { return ((Integer) get(n, Integer.class)).intValue(); }
  public long getLong(String n) throws JMSException { return ((Long) get(n, Long.class)).longValue(); }
  public float getFloat(String n) throws JMSException { return ((Float) get(n, Float.class)).floatValue(); }
  public double getDouble(String n) throws JMSException { return ((Double) get(n, Double.class)).doubleValue(); }
  public String getString(String n) throws JMSException { return (String) get(n, String.class); }
  public byte[] getBytes(String n) throws JMSException { return (byte[]) get(n, byte[].class); }
  public Object getObject(String n) { return map.get(n); }

  public Enumeration getMapNames() {
    return Collections.enumeration(map.keySet());
  }

  public boolean itemExists(String n) {
    return map.containsKey(n);
  }

  public void setBoolean(String n, boolean v) throws JMSException { set(n, Boolean.valueOf(v)); }
  public void setByte(String n, byte v) throws JMSException { set(n, new Byte(v)); }
  public void setShort(String n, short v) throws JMSException { set(n, new Short(v)); }
  public void setChar(String n, char v) throws JMSException { set(n, new Character(v)); }
  public void setInt(String n, int v) throws JMSException { set(n, new Integer(v)); }
  public void setLong(String n, long v) throws JMSException { set(n, new Long(v)); }
  public void setFloat(String n, float v) throws JMSException { set(n, new Float(v)); }
  public void setDouble(String n, double v) throws JMSException { set(n, new Double(v)); }
  public void setString(String n, String v) throws JMSException { set(n, v); }
  public void setBytes(String n, byte[] v) throws JMSException { set(n, v == null ? null : v.clone()); }

  public void setBytes(String n, byte[] v, int off, int len) throws JMSException {
    byte[] b = new byte[len];
    System.arraycopy(v, off, b, 0, len);
    set(n, b);
  }

  public void setObject(String n, Object v) throws JMSException {
    if (v != null && !(v instanceof Number || v instanceof Boolean || v instanceof Character
                       || v instanceof String || v instanceof byte[])) {
      throw new MessageFormatException("cannot set a " + v.getClass().getName());
    }
    set(n, v);
  }

  public void clearBody() throws JMSException {
    super.clearBody();
    map = new HashMap();
  }

  /** Each entry counts as its name and an eight-byte value. */
  public long getPayloadSize() {
    long n = 0;
    for (Iterator i = map.keySet().iterator(); i.hasNext(); ) n += 2 * ((String) i.next()).length() + 8;
    return n;
  }

  protected void writeBody(ObjectOutput out) throws IOException {
    out.writeInt(map.size());
    for (Iterator i = map.entrySet().iterator(); i.hasNext(); ) {
      Map.Entry e = (Map.Entry) i.next();
      out.writeUTF((String) e.getKey());
      writeValue(out, e.getValue());
    }
  }

  protected void readBody(ObjectInput in) throws IOException {
    map = new HashMap();
    for (int n = in.readInt(); n > 0; n--) {
      String name = in.readUTF();
      map.put(name, readValue(in));
    }
  }
}
