package weblogic.soap;

/**
 * A named value of a SOAP method: a parameter or the return value, with its Java class.
 */
public class SoapType {
  private String name;
  private Class type;

  public SoapType(String name, Class type) {
    this.name = name;
    this.type = type;
  }

  public String getName() {
    return name;
  }

  public Class getType() {
    return type;
  }

  /** The Java source name of the type, e.g. "int[]" or "java.lang.String". */
  String getTypeName() {
    if (type.isArray()) {
      return new SoapType(name, type.getComponentType()).getTypeName() + "[]";
    }
    return type.getName();
  }

  public String toString() {
    return getTypeName() + " " + name;
  }
}
