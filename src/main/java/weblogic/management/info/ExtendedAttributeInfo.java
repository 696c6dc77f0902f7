package weblogic.management.info;

import javax.management.MBeanAttributeInfo;

/**
 * An attribute of a server MBean with what its doc-comment tags say beyond JMX: its default,
 * the checks a new value must pass (legal values, range, null, BeanShell expressions), whether it
 * is configurable, dynamic, encrypted, excluded from config.xml or a link to another MBean.
 */
public abstract class ExtendedAttributeInfo extends MBeanAttributeInfo {

  private static final long serialVersionUID = -2254935214981434870L;

  private final Object defaultValue;
  private final Object clientDefault;
  private final String collectionType;
  private final boolean configurable;
  private final String oldProp;
  private final boolean dynamic;
  private final String[] legalChecks;
  private final Object[] legalValues;
  private final Long legalMax;
  private final Long legalMin;
  private final boolean legalNull;
  private final boolean excluded;
  private final boolean encrypted;
  private final String units;
  private final boolean linkable;
  private final String[] legalResponses;
  private final Integer protectionLevel;
  private final boolean overrideDynamic;

  protected ExtendedAttributeInfo(String name, String type, String description,
                                  Object defaultValue, Object clientDefault,
                                  String collectionType, boolean readable, boolean writable,
                                  boolean configurable, boolean isIs, String oldProp,
                                  boolean dynamic, String[] legalChecks, Object[] legalValues,
                                  Long legalMax, Long legalMin, boolean legalNull,
                                  boolean excluded, boolean encrypted, String units,
                                  boolean linkable, String[] legalResponses,
                                  Integer protectionLevel, boolean overrideDynamic) {
    super(name, type, description, readable, writable, isIs);
    this.defaultValue = defaultValue;
    this.clientDefault = clientDefault;
    this.collectionType = collectionType;
    this.configurable = configurable;
    this.oldProp = oldProp;
    this.dynamic = dynamic;
    this.legalChecks = legalChecks;
    this.legalValues = legalValues;
    this.legalMax = legalMax;
    this.legalMin = legalMin;
    this.legalNull = legalNull;
    this.excluded = excluded;
    this.encrypted = encrypted;
    this.units = units;
    this.linkable = linkable;
    this.legalResponses = legalResponses;
    this.protectionLevel = protectionLevel;
    this.overrideDynamic = overrideDynamic;
  }

  public Object getDefaultValue() {
    return defaultValue;
  }

  public Object getClientDefault() {
    return clientDefault;
  }

  public String getCollectionType() {
    return collectionType;
  }

  public boolean isConfigurable() {
    return configurable;
  }

  public String getOldProp() {
    return oldProp;
  }

  public boolean isDynamic() {
    return dynamic;
  }

  public String[] getLegalChecks() {
    return legalChecks;
  }

  /** All legal checks as one BeanShell expression, or null when there is none. */
  public String getLegalCheck() {
    if (legalChecks == null || legalChecks.length == 0) return null;
    if (legalChecks.length == 1) return legalChecks[0];
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < legalChecks.length; i++) {
      if (i > 0) sb.append(" && ");
      sb.append('(').append(legalChecks[i]).append(')');
    }
    return sb.toString();
  }

  public Object[] getLegalValues() {
    return legalValues;
  }

  public Long getLegalMax() {
    return legalMax;
  }

  public Long getLegalMin() {
    return legalMin;
  }

  public boolean getLegalNull() {
    return legalNull;
  }

  public boolean isExcluded() {
    return excluded;
  }

  public boolean isEncrypted() {
    return encrypted;
  }

  public String getUnits() {
    return units;
  }

  public boolean isLinkable() {
    return linkable;
  }

  public String[] getLegalResponses() {
    return legalResponses;
  }

  public Integer getProtectionLevel() {
    return protectionLevel;
  }

  public boolean isOverrideDynamic() {
    return overrideDynamic;
  }

  /** The class of the attribute's type (primitive types included); null if it can't be loaded. */
  public Class getTypeClass() {
    return classFor(getType());
  }

  /** The class of the elements of a collection attribute, or null. */
  public Class getCollectionTypeClass() {
    return collectionType == null ? null : classFor(collectionType);
  }

  private static final String[] PRIMITIVES = {"boolean", "byte", "char", "short", "int", "long",
                                              "float", "double", "void"};
  private static final Class[] PRIMITIVE_CLASSES = {Boolean.TYPE, Byte.TYPE, Character.TYPE,
                                                    Short.TYPE, Integer.TYPE, Long.TYPE,
                                                    Float.TYPE, Double.TYPE, Void.TYPE};

  protected static Class classFor(String type) {
    if (type == null) return null;
    for (int i = 0; i < PRIMITIVES.length; i++) {
      if (PRIMITIVES[i].equals(type)) return PRIMITIVE_CLASSES[i];
    }
    try {
      return Class.forName(type, false, ExtendedAttributeInfo.class.getClassLoader());
    } catch (ClassNotFoundException e) {
      return null;
    }
  }
}
