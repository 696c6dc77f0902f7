package weblogic.utils;

import java.util.Hashtable;
import java.util.Map;

/**
 * The hash table that the servlet and JSP code keeps settings and tag tables in: a Dictionary
 * and a Map, that can be cloned.
 */
public class UnsyncHashtable extends Hashtable {

  private static final long serialVersionUID = 1L;

  public UnsyncHashtable() {
    super();
  }

  public UnsyncHashtable(Map m) {
    super(m);
  }
}
