package weblogic.utils.meta.util;

/**
 * Converts the text of an attribute's argument to the type its constructor or setter takes.
 */
public final class TypeUtil {

  private TypeUtil() {}

  public static Object castTo(Class c, String s) {
    if (c == String.class || c == Object.class) return s;
    if (c == int.class || c == Integer.class) return Integer.valueOf(s.trim());
    if (c == long.class || c == Long.class) return Long.valueOf(s.trim());
    if (c == short.class || c == Short.class) return Short.valueOf(s.trim());
    if (c == byte.class || c == Byte.class) return Byte.valueOf(s.trim());
    if (c == double.class || c == Double.class) return Double.valueOf(s.trim());
    if (c == float.class || c == Float.class) return Float.valueOf(s.trim());
    if (c == boolean.class || c == Boolean.class) {
      String t = s.trim();
      if (t.equalsIgnoreCase("true")) return Boolean.TRUE;
      if (t.equalsIgnoreCase("false")) return Boolean.FALSE;
      throw new IllegalArgumentException("Not a boolean: " + s);
    }
    if ((c == char.class || c == Character.class) && s.length() == 1) {
      return Character.valueOf(s.charAt(0));
    }
    throw new IllegalArgumentException("Cannot make a " + c.getName() + " of \"" + s + "\"");
  }
}
