package weblogic.management.internal;

/**
 * The change of an attribute of a server MBean, numbered and stamped as it is made.
 */
public class AttributeChangeNotification extends javax.management.AttributeChangeNotification {

  private static final long serialVersionUID = 4823750149393302651L;

  private static long sequence = 0;

  public AttributeChangeNotification(Object source, String attributeName, String attributeType,
                                     Object oldValue, Object newValue) {
    this(source, attributeName + " changed", attributeName, attributeType, oldValue, newValue);
  }

  public AttributeChangeNotification(Object source, String message, String attributeName,
                                     String attributeType, Object oldValue, Object newValue) {
    super(source, nextSequence(), System.currentTimeMillis(), message, attributeName,
          attributeType, oldValue, newValue);
  }

  private static synchronized long nextSequence() {
    return ++sequence;
  }
}
