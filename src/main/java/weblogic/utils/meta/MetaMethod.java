package weblogic.utils.meta;

import java.util.ArrayList;
import java.util.List;

/**
 * A method and the attributes of its doc comment, its parameters and its return value; known by
 * its name and signature ("set(int)").
 */
public class MetaMethod extends MetaType {

  private static final long serialVersionUID = 1L;

  private MetaType returnType;
  private final ArrayList parameters = new ArrayList();

  public MetaMethod(String nameAndSignature) {
    super(nameAndSignature);
  }

  public void setReturnType(MetaType t) {
    returnType = t;
  }

  public MetaType getReturnType() {
    return returnType;
  }

  public void addParameter(MetaType p) {
    parameters.add(p);
  }

  public List getParameters() {
    return parameters;
  }
}
