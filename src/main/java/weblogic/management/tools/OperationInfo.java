package weblogic.management.tools;

import java.lang.reflect.Method;

import weblogic.management.info.ExtendedOperationInfo;

/**
 * An operation of an MBean type as MBeanSourceParser reads it from the interface source.
 */
public class OperationInfo extends ExtendedOperationInfo {

  private static final long serialVersionUID = -4431298153532120094L;

  public OperationInfo(String name, Method method, boolean dynamic) {
    super(name, method, dynamic);
  }
}
