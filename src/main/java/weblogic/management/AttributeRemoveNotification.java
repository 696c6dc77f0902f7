package weblogic.management;

import javax.management.AttributeChangeNotification;

/**
 * An element was removed from an array attribute of an MBean.
 */
public class AttributeRemoveNotification extends AttributeChangeNotification {

  private static final long serialVersionUID = 1879326384170292346L;

  public static final String ATTRIBUTE_REMOVE = "jmx.attribute.remove";

  private static long sequence = 0;

  public AttributeRemoveNotification(Object source, String attributeName, String attributeType,
                                     Object removedValue) {
    super(source, nextSequence(), System.currentTimeMillis(), attributeName + " removed",
          attributeName, attributeType, removedValue, null);
  }

  private static synchronized long nextSequence() {
    return ++sequence;
  }

  public String getType() {
    return ATTRIBUTE_REMOVE;
  }

  public Object getRemovedValue() {
    return getOldValue();
  }
}
