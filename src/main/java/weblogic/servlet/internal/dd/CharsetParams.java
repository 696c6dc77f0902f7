package weblogic.servlet.internal.dd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import weblogic.management.ManagementException;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.webappext.CharsetMappingMBean;
import weblogic.management.descriptors.webappext.CharsetParamsMBean;
import weblogic.management.descriptors.webappext.InputCharsetDescriptorMBean;

/**
 * The <charset-params> element of a descriptor, held as a bean.
 */
public class CharsetParams extends BaseServletDescriptor implements CharsetParamsMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "charset-mapping", "addCharsetMapping", "weblogic.servlet.internal.dd.CharsetMapping",
    "input-charset", "addInputCharset", "weblogic.servlet.internal.dd.InputCharsetDescriptor",
  };

  private List charsetMappings = new ArrayList();
  private List inputCharsets = new ArrayList();

  public CharsetParams() {
  }

  public CharsetMappingMBean[] getCharsetMappings() {
    return (CharsetMappingMBean[]) charsetMappings.toArray(new CharsetMappingMBean[charsetMappings.size()]);
  }

  public void setCharsetMappings(CharsetMappingMBean[] value) {
    CharsetMappingMBean[] old = getCharsetMappings();
    charsetMappings.clear();
    if (value != null)
      charsetMappings.addAll(Arrays.asList(value));
    checkChange("charsetMappings", old, getCharsetMappings());
  }

  public void addCharsetMapping(CharsetMappingMBean value) {
    CharsetMappingMBean[] old = getCharsetMappings();
    charsetMappings.add(value);
    checkChange("charsetMappings", old, getCharsetMappings());
  }

  public void removeCharsetMapping(CharsetMappingMBean value) {
    CharsetMappingMBean[] old = getCharsetMappings();
    charsetMappings.remove(value);
    checkChange("charsetMappings", old, getCharsetMappings());
  }

  public InputCharsetDescriptorMBean[] getInputCharsets() {
    return (InputCharsetDescriptorMBean[]) inputCharsets.toArray(new InputCharsetDescriptorMBean[inputCharsets.size()]);
  }

  public void setInputCharsets(InputCharsetDescriptorMBean[] value) {
    InputCharsetDescriptorMBean[] old = getInputCharsets();
    inputCharsets.clear();
    if (value != null)
      inputCharsets.addAll(Arrays.asList(value));
    checkChange("inputCharsets", old, getInputCharsets());
  }

  public void addInputCharset(InputCharsetDescriptorMBean value) {
    InputCharsetDescriptorMBean[] old = getInputCharsets();
    inputCharsets.add(value);
    checkChange("inputCharsets", old, getInputCharsets());
  }

  public void removeInputCharset(InputCharsetDescriptorMBean value) {
    InputCharsetDescriptorMBean[] old = getInputCharsets();
    inputCharsets.remove(value);
    checkChange("inputCharsets", old, getInputCharsets());
  }

  /** Registers this element, then its nested elements under it. */
  public void register() throws ManagementException {
    super.register();
    for (int i = 0; i < charsetMappings.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) charsetMappings.get(i);
      child.setParent(this);
      child.register();
    }
    for (int i = 0; i < inputCharsets.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) inputCharsets.get(i);
      child.setParent(this);
      child.register();
    }
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "charset-params");
    indent += 2;
    for (int i = 0; i < charsetMappings.size(); i++)
      child(buf, indent, "charset-mapping", (XMLElementMBean) charsetMappings.get(i));
    for (int i = 0; i < inputCharsets.size(); i++)
      child(buf, indent, "input-charset", (XMLElementMBean) inputCharsets.get(i));
    close(buf, indent - 2, "charset-params");
    return buf.toString();
  }
}
