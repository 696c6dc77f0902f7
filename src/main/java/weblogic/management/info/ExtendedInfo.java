package weblogic.management.info;

import java.util.StringTokenizer;

import javax.management.MBeanAttributeInfo;
import javax.management.MBeanConstructorInfo;
import javax.management.MBeanInfo;
import javax.management.MBeanNotificationInfo;
import javax.management.MBeanOperationInfo;

/**
 * The description of a server MBean type: its interfaces, attributes (ExtendedAttributeInfo)
 * and operations (ExtendedOperationInfo), whether it is kept in config.xml, and the release it
 * came with ("since", such as "7.0.1.0": major, minor, service pack, rolling patch).
 */
public abstract class ExtendedInfo extends MBeanInfo {

  private static final long serialVersionUID = 7356823174210735216L;

  private final String[] interfaceClassNames;
  private final boolean cachingDisabled;
  private final boolean persistent;
  private final boolean abstractType;
  private final String legalDeletion;
  private final String legalDeletionResponse;
  private final String since;
  /** Operations added after the info was made, such as those every admin MBean has. */
  private ExtendedOperationInfo[] addedOperations = new ExtendedOperationInfo[0];

  protected ExtendedInfo(String className, String[] interfaceClassNames, String description,
                         MBeanAttributeInfo[] attributes, MBeanConstructorInfo[] constructors,
                         MBeanOperationInfo[] operations, MBeanNotificationInfo[] notifications,
                         boolean cachingDisabled, boolean persistent, boolean abstractType,
                         String legalDeletion, String legalDeletionResponse, String since) {
    super(className, description, attributes, constructors, operations, notifications);
    this.interfaceClassNames = interfaceClassNames;
    this.cachingDisabled = cachingDisabled;
    this.persistent = persistent;
    this.abstractType = abstractType;
    this.legalDeletion = legalDeletion;
    this.legalDeletionResponse = legalDeletionResponse;
    this.since = since;
  }

  public String[] getInterfaceClassNames() {
    return interfaceClassNames;
  }

  public boolean isCachingDisabled() {
    return cachingDisabled;
  }

  public boolean isPersistent() {
    return persistent;
  }

  public boolean isAbstract() {
    return abstractType;
  }

  public String getLegalDeletion() {
    return legalDeletion;
  }

  public String getLegalDeletionResponse() {
    return legalDeletionResponse;
  }

  public String getSince() {
    return since;
  }

  private int versionPart(int index) {
    if (since == null) return 0;
    StringTokenizer st = new StringTokenizer(since, ".");
    for (int i = 0; st.hasMoreTokens(); i++) {
      String part = st.nextToken();
      if (i == index) {
        try {
          return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
          return 0;
        }
      }
    }
    return 0;
  }

  public int getMajorVersion() {
    return versionPart(0);
  }

  public int getMinorVersion() {
    return versionPart(1);
  }

  public int getServicePack() {
    return versionPart(2);
  }

  public int getRollingPatch() {
    return versionPart(3);
  }

  public synchronized void addOperation(ExtendedOperationInfo operation) {
    ExtendedOperationInfo[] ops = new ExtendedOperationInfo[addedOperations.length + 1];
    System.arraycopy(addedOperations, 0, ops, 0, addedOperations.length);
    ops[addedOperations.length] = operation;
    addedOperations = ops;
  }

  /** The operations of the type and those added since, as ExtendedOperationInfo. */
  public synchronized MBeanOperationInfo[] getOperations() {
    MBeanOperationInfo[] own = super.getOperations();
    ExtendedOperationInfo[] all = new ExtendedOperationInfo[own.length + addedOperations.length];
    for (int i = 0; i < own.length; i++) all[i] = (ExtendedOperationInfo) own[i];
    System.arraycopy(addedOperations, 0, all, own.length, addedOperations.length);
    return all;
  }

  /** A copy that may be changed without touching the shared original. */
  public ExtendedInfo copy() {
    return (ExtendedInfo) clone();
  }
}
