package weblogic.management.tools;

import weblogic.management.info.ExtendedAttributeInfo;

/**
 * An attribute of an MBean type as MBeanSourceParser reads it from the interface source.
 */
public class AttributeInfo extends ExtendedAttributeInfo {

  private static final long serialVersionUID = 5064815317233442811L;

  public AttributeInfo(String name, String type, String description, Object defaultValue,
                       Object clientDefault, String collectionType, boolean readable,
                       boolean writable, boolean configurable, boolean isIs, String oldProp,
                       boolean dynamic, String[] legalChecks, Object[] legalValues,
                       Long legalMax, Long legalMin, boolean legalNull, boolean excluded,
                       boolean encrypted, String units, boolean linkable,
                       String[] legalResponses, Integer protectionLevel,
                       boolean overrideDynamic) {
    super(name, type, description, defaultValue, clientDefault, collectionType, readable,
          writable, configurable, isIs, oldProp, dynamic, legalChecks, legalValues, legalMax,
          legalMin, legalNull, excluded, encrypted, units, linkable, legalResponses,
          protectionLevel, overrideDynamic);
  }
}
