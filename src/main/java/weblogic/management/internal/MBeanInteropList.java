package weblogic.management.internal;

import java.util.ArrayList;

/**
 * The list of configuration MBeans the admin server sends to a managed server; Utils cleans it
 * for callers of older versions.
 */
public class MBeanInteropList extends ArrayList {

  private static final long serialVersionUID = 2270154963213870418L;
}
