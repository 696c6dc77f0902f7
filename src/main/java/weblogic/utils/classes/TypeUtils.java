package weblogic.utils.classes;

/**
 * Names of types as Java source writes them.
 */
public final class TypeUtils {

  private TypeUtils() {}

  /** "java.lang.String[][]" for String[][].class, "java.util.Map.Entry" for a member class. */
  public static String classToJavaSourceType(Class c) {
    int dims = 0;
    while (c.isArray()) {
      dims++;
      c = c.getComponentType();
    }
    StringBuffer sb = new StringBuffer(c.getName().replace('$', '.'));
    for (int i = 0; i < dims; i++) sb.append("[]");
    return sb.toString();
  }
}
