package weblogic.management.descriptors.application.weblogic;

import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <entity-mapping> element of a descriptor, held as a bean.
 */
public class EntityMappingMBeanImpl extends XMLElementMBeanDelegate implements EntityMappingMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
  };


  public EntityMappingMBeanImpl() {
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "entity-mapping");
    indent += 2;
    close(buf, indent - 2, "entity-mapping");
    return buf.toString();
  }
}
