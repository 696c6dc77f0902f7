package weblogic.management.descriptors.weblogic;

import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <pool> element of a descriptor, held as a bean.
 */
public class PoolMBeanImpl extends XMLElementMBeanDelegate implements PoolMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "initial-beans-in-free-pool", "setInitialBeansInFreePool", null,
    "max-beans-in-free-pool", "setMaxBeansInFreePool", null,
  };

  private int initialBeansInFreePool;
  private int maxBeansInFreePool;

  public PoolMBeanImpl() {
  }

  public int getInitialBeansInFreePool() {
    return initialBeansInFreePool;
  }

  public void setInitialBeansInFreePool(int value) {
    int old = initialBeansInFreePool;
    initialBeansInFreePool = value;
    checkChange("initialBeansInFreePool", old, initialBeansInFreePool);
  }

  public int getMaxBeansInFreePool() {
    return maxBeansInFreePool;
  }

  public void setMaxBeansInFreePool(int value) {
    int old = maxBeansInFreePool;
    maxBeansInFreePool = value;
    checkChange("maxBeansInFreePool", old, maxBeansInFreePool);
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "pool");
    indent += 2;
    if (getInitialBeansInFreePool() != 0)
      element(buf, indent, "initial-beans-in-free-pool", String.valueOf(getInitialBeansInFreePool()));
    if (getMaxBeansInFreePool() != 0)
      element(buf, indent, "max-beans-in-free-pool", String.valueOf(getMaxBeansInFreePool()));
    close(buf, indent - 2, "pool");
    return buf.toString();
  }
}
