package weblogic.management;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

/**
 * The object name of a server MBean: domain:Name=...,Type=... and, where they apply, the
 * Location key (the server a local copy lives on) and one key for the parent (the parent's type
 * as key, its name as value). A Domain parent is never written into the name.
 */
public class WebLogicObjectName extends ObjectName {

  private static final long serialVersionUID = 2795613212476581378L;

  private static final String DEFAULT_DOMAIN = "weblogic";

  /** The parent given when the name was made, Domain parents included; null if none. */
  private final WebLogicObjectName parent;

  public WebLogicObjectName(String objectName) throws MalformedObjectNameException {
    super(objectName);
    this.parent = null;
  }

  public WebLogicObjectName(String name, String type) throws MalformedObjectNameException {
    this(name, type, DEFAULT_DOMAIN, null, null);
  }

  public WebLogicObjectName(String name, String type, String domain)
    throws MalformedObjectNameException {
    this(name, type, domain, null, null);
  }

  /** A child of parent, in the parent's domain. */
  public WebLogicObjectName(String name, String type, WebLogicObjectName parent)
    throws MalformedObjectNameException {
    this(name, type, parent.getDomain(), null, parent);
  }

  public WebLogicObjectName(String name, String type, String domain, String location)
    throws MalformedObjectNameException {
    this(name, type, domain, location, null);
  }

  public WebLogicObjectName(String name, String type, String domain, WebLogicObjectName parent)
    throws MalformedObjectNameException {
    this(name, type, domain, null, parent);
  }

  public WebLogicObjectName(String name, String type, String domain, String location,
                            WebLogicObjectName parent) throws MalformedObjectNameException {
    super(domain, keys(name, type, location, parent));
    this.parent = parent;
  }

  public WebLogicObjectName(String domain, Hashtable properties)
    throws MalformedObjectNameException {
    super(domain, properties);
    this.parent = null;
  }

  /**
   * The local copy of an admin name on the server location: the type and the parent key get the
   * "Config" suffix and the Location key is added.
   */
  public WebLogicObjectName(ObjectName adminName, String location)
    throws MalformedObjectNameException {
    super(adminName.getDomain(), localKeys(adminName, location));
    WebLogicObjectName adminParent = adminName instanceof WebLogicObjectName
      ? ((WebLogicObjectName) adminName).getParent() : null;
    this.parent = adminParent == null ? null : new WebLogicObjectName(adminParent, location);
  }

  /** The same name under another parent. */
  public WebLogicObjectName(ObjectName objectName, WebLogicObjectName parent)
    throws MalformedObjectNameException {
    super(objectName.getDomain(), keys(objectName.getKeyProperty("Name"),
                                       objectName.getKeyProperty("Type"),
                                       objectName.getKeyProperty("Location"), parent));
    this.parent = parent;
  }

  private static Hashtable keys(String name, String type, String location,
                                WebLogicObjectName parent) throws MalformedObjectNameException {
    if (name == null || type == null)
      throw new MalformedObjectNameException("Name and Type are required: " + name + ", " + type);
    Hashtable props = new Hashtable();
    props.put("Name", quoteIfNeeded(name));
    props.put("Type", type);
    if (location != null) props.put("Location", quoteIfNeeded(location));
    if (parent != null) {
      String parentType = parent.getType();
      if (parentType != null && !parentType.startsWith("Domain"))
        props.put(parentType, quoteIfNeeded(parent.getName()));
    }
    return props;
  }

  private static Hashtable localKeys(ObjectName adminName, String location) {
    Hashtable props = new Hashtable();
    for (Iterator i = adminName.getKeyPropertyList().entrySet().iterator(); i.hasNext(); ) {
      Map.Entry e = (Map.Entry) i.next();
      String key = (String) e.getKey();
      String value = (String) e.getValue();
      if (key.equals("Name") || key.equals("Location")) {
        if (key.equals("Name")) props.put(key, value);
      } else if (key.equals("Type")) {
        props.put(key, value.endsWith("Config") ? value : value + "Config");
      } else {
        props.put(key.endsWith("Config") ? key : key + "Config", value);
      }
    }
    props.put("Location", quoteIfNeeded(location));
    return props;
  }

  private static String quoteIfNeeded(String value) {
    if (value == null) return null;
    for (int i = 0; i < value.length(); i++) {
      if (",=:\"*?\n".indexOf(value.charAt(i)) >= 0) return ObjectName.quote(value);
    }
    return value;
  }

  private String unquoted(String key) {
    String value = getKeyProperty(key);
    if (value != null && value.length() > 1 && value.charAt(0) == '"') return ObjectName.unquote(value);
    return value;
  }

  public String getName() {
    return unquoted("Name");
  }

  public String getType() {
    return getKeyProperty("Type");
  }

  public String getLocation() {
    return unquoted("Location");
  }

  /**
   * The parent given when the name was made, else the one named by the parent key (on the same
   * location); null when there is none.
   */
  public WebLogicObjectName getParent() {
    if (parent != null) return parent;
    for (Iterator i = getKeyPropertyList().keySet().iterator(); i.hasNext(); ) {
      String key = (String) i.next();
      if (key.equals("Name") || key.equals("Type") || key.equals("Location")) continue;
      try {
        return new WebLogicObjectName(unquoted(key), key, getDomain(), getLocation(), null);
      } catch (MalformedObjectNameException e) {
        return null;
      }
    }
    return null;
  }

  /** The canonical form, whose keys are sorted, so that equal names print the same. */
  public String getNormalizedToStringName() {
    return getCanonicalName();
  }
}
