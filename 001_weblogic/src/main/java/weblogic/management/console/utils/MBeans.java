package weblogic.management.console.utils;

import bsh.Interpreter;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public abstract class MBeans {
  private static final Map DISPLAY_NAME_ATTRIBUTES;
  private static final Map LIGHTWEIGHT_PARENTS;
  private static final Map SPECIAL_PARENTS = new HashMap();
  private static final Collection SINGLETON_MBEANS;
  private static final Collection INVISIBLE_MBEANS;
  private static final Map DISPLAY_NAME_NO_PROPERTIES;
  private static final Map DESCRIPTOR_IMPL_REWRITE;
  private static final char COMBINED_ATTR_DELIM = '.';
  private static final char CONCATENATED_ELEMENT_DELIMITER = '+';
  /**
   * Uses the same '.' as COMBINED_ATTR_DELIM, so the character alone does not tell a composite
   * element from a combined attribute.
   */
  private static final char COMPOSITE_ELEMENT_DELIMITER = '.';
  /**
   * One interpreter instance is shared by every caller of this class.
   */
  private static Interpreter checker = new Interpreter();
  private static final Object domainLoadLock;
  private static final long DEPLOYMENT_TASK_AGE_THRESHOLD = 900000L;
}
