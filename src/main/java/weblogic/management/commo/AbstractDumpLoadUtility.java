package weblogic.management.commo;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.management.modelmbean.ModelMBeanAttributeInfo;

/**
 * The text form in which custom (Commo) MBean attributes are dumped to XML and loaded back:
 * strings, numbers, booleans, characters and object names as their own text, arrays of them as
 * their elements separated by commas.
 */
public abstract class AbstractDumpLoadUtility {

  private static boolean isSimple(Class c) {
    return c == String.class || c == ObjectName.class || c == Boolean.class
      || c == Character.class || Number.class.isAssignableFrom(c) || c.isPrimitive();
  }

  /** Whether the value can be written as text and read back as the attribute's type. */
  protected boolean isStringConvertible(Object value, ModelMBeanAttributeInfo info) {
    if (value == null) return true;
    Class c = value.getClass();
    return c.isArray() ? isSimple(c.getComponentType()) : isSimple(c);
  }

  protected String getAttributeStringFromValue(Object value) {
    if (value == null) return "null";
    if (!value.getClass().isArray()) return value.toString();
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < Array.getLength(value); i++) {
      if (i > 0) sb.append(',');
      sb.append(Array.get(value, i));
    }
    return sb.toString();
  }

  private static Class classOf(String type) throws ClassNotFoundException {
    if (type.equals("int")) return Integer.TYPE;
    if (type.equals("long")) return Long.TYPE;
    if (type.equals("boolean")) return Boolean.TYPE;
    if (type.equals("short")) return Short.TYPE;
    if (type.equals("byte")) return Byte.TYPE;
    if (type.equals("char")) return Character.TYPE;
    if (type.equals("float")) return Float.TYPE;
    if (type.equals("double")) return Double.TYPE;
    return Class.forName(type);
  }

  private static Object simpleValue(String text, Class c) throws MalformedObjectNameException {
    if (c == String.class) return text;
    if (c == ObjectName.class) return new ObjectName(text);
    if (c == Boolean.TYPE || c == Boolean.class) return Boolean.valueOf(text.trim());
    if (c == Character.TYPE || c == Character.class) return new Character(text.charAt(0));
    if (c == Integer.TYPE || c == Integer.class) return Integer.valueOf(text.trim());
    if (c == Long.TYPE || c == Long.class) return Long.valueOf(text.trim());
    if (c == Short.TYPE || c == Short.class) return Short.valueOf(text.trim());
    if (c == Byte.TYPE || c == Byte.class) return Byte.valueOf(text.trim());
    if (c == Float.TYPE || c == Float.class) return Float.valueOf(text.trim());
    if (c == Double.TYPE || c == Double.class) return Double.valueOf(text.trim());
    throw new IllegalArgumentException("no text form for " + c.getName());
  }

  /** The value written as text, read back as the attribute type (a class or primitive name). */
  protected Object getValueFromAttributeString(String text, String type) throws Exception {
    if (text == null || text.equals("null")) return null;
    Class c = classOf(type);
    if (!c.isArray()) return simpleValue(text, c);
    List parts = new ArrayList();
    for (StringTokenizer st = new StringTokenizer(text, ","); st.hasMoreTokens(); ) {
      parts.add(simpleValue(st.nextToken(), c.getComponentType()));
    }
    Object array = Array.newInstance(c.getComponentType(), parts.size());
    for (int i = 0; i < parts.size(); i++) Array.set(array, i, parts.get(i));
    return array;
  }
}
