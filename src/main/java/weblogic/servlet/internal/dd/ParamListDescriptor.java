package weblogic.servlet.internal.dd;

import java.util.ArrayList;
import java.util.List;

import weblogic.management.descriptors.XMLElementMBean;

/**
 * Base of the weblogic.xml elements that hold their settings as a list of named params
 * (<jsp-param>, <session-param>): each setting is the value of the param of its name, and a
 * setting that no param gives is null, so the container's own default applies.
 */
public abstract class ParamListDescriptor extends BaseServletDescriptor {
  private static final long serialVersionUID = 1L;

  private List params = new ArrayList();

  public void addParam(ParameterDescriptor value) {
    params.add(value);
  }

  private ParameterDescriptor find(String name) {
    for (int i = 0; i < params.size(); i++) {
      ParameterDescriptor p = (ParameterDescriptor) params.get(i);
      if (name.equalsIgnoreCase(p.getParamName()))
        return p;
    }
    return null;
  }

  /** The value of the param of that name (case ignored), null when none is given. */
  protected String param(String name) {
    ParameterDescriptor p = find(name);
    return p == null ? null : p.getParamValue();
  }

  protected Integer intParam(String name) {
    String v = param(name);
    return v == null ? null : Integer.valueOf(v.trim());
  }

  protected Boolean booleanParam(String name) {
    String v = param(name);
    return v == null ? null : Boolean.valueOf("true".equalsIgnoreCase(v.trim()));
  }

  /** Sets the param of that name; null takes it away. The change tells the values as typed. */
  protected void setParam(String property, String name, Object value) {
    Object old = value instanceof Integer ? (Object) intParam(name)
      : value instanceof Boolean ? (Object) booleanParam(name) : param(name);
    ParameterDescriptor p = find(name);
    if (value == null) {
      params.remove(p);
    } else if (p == null) {
      params.add(new ParameterDescriptor(name, String.valueOf(value), null));
    } else {
      p.setParamValue(String.valueOf(value));
    }
    checkChange(property, old, value);
  }

  /** Writes the params, each under the tag given. */
  protected void writeParams(StringBuffer buf, int indent, String tag) {
    for (int i = 0; i < params.size(); i++)
      child(buf, indent, tag, (XMLElementMBean) params.get(i));
  }
}
