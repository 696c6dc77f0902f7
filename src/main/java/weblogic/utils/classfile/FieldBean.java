package weblogic.utils.classfile;

/**
 * A field of a class file: its name, type (as Java source names it) and access.
 */
public class FieldBean {

  private final String name;
  private final String type;
  private final int access;

  FieldBean(String name, String type, int access) {
    this.name = name;
    this.type = type;
    this.access = access;
  }

  public String getName() {
    return name;
  }

  public String getType() {
    return type;
  }

  public boolean isPublic() {
    return (access & ClassFileBean.ACC_PUBLIC) != 0;
  }

  public String toString() {
    return type + " " + name;
  }
}
