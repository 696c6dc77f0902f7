package weblogic.management.commo;

import java.io.Serializable;
import java.util.Vector;

import javax.management.ObjectName;

/**
 * What is written to file for an instance of a custom (Commo) MBean type: the type, the
 * instance's name, the extra descriptor fields it has and its attribute values (Commo.Pair of
 * name and value), but not the description the type already holds.
 */
public class TypedMBeanData implements Serializable {

  private static final long serialVersionUID = -7305618217706094142L;

  private final ObjectName typeName;
  private final ObjectName instanceName;
  private final Commo.Pair[] additionalDescriptorElements;
  private final Vector attrValues = new Vector();

  public TypedMBeanData(ObjectName typeName, ObjectName instanceName,
                        Commo.Pair[] additionalDescriptorElements) {
    this.typeName = typeName;
    this.instanceName = instanceName;
    this.additionalDescriptorElements = additionalDescriptorElements;
  }

  public ObjectName getTypeName() {
    return typeName;
  }

  public ObjectName getInstanceName() {
    return instanceName;
  }

  public Commo.Pair[] getAdditionalDescriptorElements() {
    return additionalDescriptorElements;
  }

  public void addAttrValue(String name, Object value) {
    attrValues.addElement(new Commo.Pair(name, value));
  }

  /** The attribute values, as Commo.Pair of name and value. */
  public Vector getAttrValues() {
    return attrValues;
  }
}
