package weblogic.management;

import javax.management.AttributeChangeNotification;

/**
 * An element was added to an array attribute of an MBean.
 */
public class AttributeAddNotification extends AttributeChangeNotification {

  private static final long serialVersionUID = -6291393419916917385L;

  public static final String ATTRIBUTE_ADD = "jmx.attribute.add";

  private static long sequence = 0;

  public AttributeAddNotification(Object source, String attributeName, String attributeType,
                                  Object addedValue) {
    super(source, nextSequence(), System.currentTimeMillis(), attributeName + " added",
          attributeName, attributeType, null, addedValue);
  }

  private static synchronized long nextSequence() {
    return ++sequence;
  }

  public String getType() {
    return ATTRIBUTE_ADD;
  }

  public Object getAddedValue() {
    return getNewValue();
  }
}
