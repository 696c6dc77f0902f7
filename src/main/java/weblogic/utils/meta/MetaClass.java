package weblogic.utils.meta;

import java.util.ArrayList;
import java.util.List;

/**
 * A class and the attributes of its doc comment and of its methods', as the meta compiler
 * stores them in the class file.
 */
public class MetaClass extends MetaType {

  private static final long serialVersionUID = 1L;

  private final ArrayList methods = new ArrayList();

  public MetaClass(String name) {
    super(name);
  }

  public void addMetaMethod(MetaMethod m) {
    methods.add(m);
  }

  public List getMetaMethods() {
    return methods;
  }

  /** The method of that name and signature ("set(int)"); null if there is none. */
  public MetaMethod getMetaMethod(String nameAndSignature) {
    for (int i = 0; i < methods.size(); i++) {
      MetaMethod m = (MetaMethod) methods.get(i);
      if (m.getName().equals(nameAndSignature)) return m;
    }
    return null;
  }
}
