package weblogic.management.tools;

import javax.management.MBeanConstructorInfo;
import javax.management.MBeanNotificationInfo;

import weblogic.management.info.ExtendedAttributeInfo;
import weblogic.management.info.ExtendedInfo;
import weblogic.management.info.ExtendedOperationInfo;

/**
 * An MBean type as MBeanSourceParser reads it from the interface source; serialized into the
 * type's .mbi file.
 */
public class Info extends ExtendedInfo {

  private static final long serialVersionUID = 1934561850126497262L;

  /**
   * The three arguments after the notifications are not read by the parser, which passes null
   * for them.
   */
  public Info(String className, String[] interfaceClassNames, String description,
              ExtendedAttributeInfo[] attributes, MBeanConstructorInfo[] constructors,
              ExtendedOperationInfo[] operations, MBeanNotificationInfo[] notifications,
              Object unused1, Object unused2, Object unused3, boolean cachingDisabled,
              boolean persistent, boolean abstractType, String legalDeletion,
              String legalDeletionResponse, String since) {
    super(className, interfaceClassNames, description, attributes, constructors, operations,
          notifications, cachingDisabled, persistent, abstractType, legalDeletion,
          legalDeletionResponse, since);
  }
}
