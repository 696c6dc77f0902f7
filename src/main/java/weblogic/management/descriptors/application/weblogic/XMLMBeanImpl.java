package weblogic.management.descriptors.application.weblogic;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import weblogic.management.ManagementException;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <xml> element of a descriptor, held as a bean.
 */
public class XMLMBeanImpl extends XMLElementMBeanDelegate implements XMLMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "parser-factory", "setParserFactory", "weblogic.management.descriptors.application.weblogic.ParserFactoryMBeanImpl",
    "entity-mapping", "addEntityMapping", "weblogic.management.descriptors.application.weblogic.EntityMappingMBeanImpl",
  };

  private ParserFactoryMBean parserFactory;
  private List entityMappings = new ArrayList();

  public XMLMBeanImpl() {
  }

  public ParserFactoryMBean getParserFactory() {
    return parserFactory;
  }

  public void setParserFactory(ParserFactoryMBean value) {
    ParserFactoryMBean old = parserFactory;
    parserFactory = value;
    checkChange("parserFactory", old, parserFactory);
  }

  public EntityMappingMBean[] getEntityMappings() {
    return (EntityMappingMBean[]) entityMappings.toArray(new EntityMappingMBean[entityMappings.size()]);
  }

  public void setEntityMappings(EntityMappingMBean[] value) {
    EntityMappingMBean[] old = getEntityMappings();
    entityMappings.clear();
    if (value != null)
      entityMappings.addAll(Arrays.asList(value));
    checkChange("entityMappings", old, getEntityMappings());
  }

  public void addEntityMapping(EntityMappingMBean value) {
    EntityMappingMBean[] old = getEntityMappings();
    entityMappings.add(value);
    checkChange("entityMappings", old, getEntityMappings());
  }

  /** Registers this element, then its nested elements under it. */
  public void register() throws ManagementException {
    super.register();
    if (parserFactory != null) {
      parserFactory.setParent(this);
      parserFactory.register();
    }
    for (int i = 0; i < entityMappings.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) entityMappings.get(i);
      child.setParent(this);
      child.register();
    }
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "xml");
    indent += 2;
    child(buf, indent, "parser-factory", parserFactory);
    for (int i = 0; i < entityMappings.size(); i++)
      child(buf, indent, "entity-mapping", (XMLElementMBean) entityMappings.get(i));
    close(buf, indent - 2, "xml");
    return buf.toString();
  }
}
