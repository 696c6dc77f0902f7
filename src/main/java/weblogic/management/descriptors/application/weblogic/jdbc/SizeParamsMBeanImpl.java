package weblogic.management.descriptors.application.weblogic.jdbc;

import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <size-params> element of a descriptor, held as a bean.
 */
public class SizeParamsMBeanImpl extends XMLElementMBeanDelegate implements SizeParamsMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "max-capacity", "setMaxCapacity", null,
    "capacity-increment", "setCapacityIncrement", null,
    "initial-capacity", "setInitialCapacity", null,
    "shrinking-enabled", "setShrinkingEnabled", null,
    "shrink-period-minutes", "setShrinkPeriodMinutes", null,
  };

  private int maxCapacity;
  private int capacityIncrement;
  private int initialCapacity;
  private boolean shrinkingEnabled;
  private int shrinkPeriodMinutes;

  public SizeParamsMBeanImpl() {
  }

  public int getMaxCapacity() {
    return maxCapacity;
  }

  public void setMaxCapacity(int value) {
    int old = maxCapacity;
    maxCapacity = value;
    checkChange("maxCapacity", old, maxCapacity);
  }

  public int getCapacityIncrement() {
    return capacityIncrement;
  }

  public void setCapacityIncrement(int value) {
    int old = capacityIncrement;
    capacityIncrement = value;
    checkChange("capacityIncrement", old, capacityIncrement);
  }

  public int getInitialCapacity() {
    return initialCapacity;
  }

  public void setInitialCapacity(int value) {
    int old = initialCapacity;
    initialCapacity = value;
    checkChange("initialCapacity", old, initialCapacity);
  }

  public boolean isShrinkingEnabled() {
    return shrinkingEnabled;
  }

  public void setShrinkingEnabled(boolean value) {
    boolean old = shrinkingEnabled;
    shrinkingEnabled = value;
    checkChange("shrinkingEnabled", old, shrinkingEnabled);
  }

  public int getShrinkPeriodMinutes() {
    return shrinkPeriodMinutes;
  }

  public void setShrinkPeriodMinutes(int value) {
    int old = shrinkPeriodMinutes;
    shrinkPeriodMinutes = value;
    checkChange("shrinkPeriodMinutes", old, shrinkPeriodMinutes);
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "size-params");
    indent += 2;
    if (getMaxCapacity() != 0)
      element(buf, indent, "max-capacity", String.valueOf(getMaxCapacity()));
    if (getCapacityIncrement() != 0)
      element(buf, indent, "capacity-increment", String.valueOf(getCapacityIncrement()));
    if (getInitialCapacity() != 0)
      element(buf, indent, "initial-capacity", String.valueOf(getInitialCapacity()));
    element(buf, indent, "shrinking-enabled", isShrinkingEnabled() ? "True" : "False");
    if (getShrinkPeriodMinutes() != 0)
      element(buf, indent, "shrink-period-minutes", String.valueOf(getShrinkPeriodMinutes()));
    close(buf, indent - 2, "size-params");
    return buf.toString();
  }
}
