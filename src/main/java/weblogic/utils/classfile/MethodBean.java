package weblogic.utils.classfile;

/**
 * A method of a class file: its name, return type, parameter and exception types (as Java
 * source names them) and access.
 */
public class MethodBean {

  private final String name;
  private final String returnType;
  private final String[] params;
  private final String[] exceptions;
  private final int access;

  MethodBean(String name, String returnType, String[] params, String[] exceptions, int access) {
    this.name = name;
    this.returnType = returnType;
    this.params = params;
    this.exceptions = exceptions;
    this.access = access;
  }

  public String getName() {
    return name;
  }

  public String getReturnType() {
    return returnType;
  }

  public String[] getParams() {
    return params;
  }

  public String[] getExceptions() {
    return exceptions;
  }

  public boolean isPublic() {
    return (access & ClassFileBean.ACC_PUBLIC) != 0;
  }

  public boolean isAbstract() {
    return (access & ClassFileBean.ACC_ABSTRACT) != 0;
  }

  /** The method as declared: "java.lang.String getName(int)". */
  public String toString() {
    StringBuffer sb = new StringBuffer(returnType).append(' ').append(name).append('(');
    for (int i = 0; i < params.length; i++) {
      if (i > 0) sb.append(", ");
      sb.append(params[i]);
    }
    return sb.append(')').toString();
  }
}
