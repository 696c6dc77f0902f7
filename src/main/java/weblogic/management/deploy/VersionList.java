package weblogic.management.deploy;

import java.util.ArrayList;

/**
 * The version numbers (Integer) recorded for one target, in the order they were added.
 */
public class VersionList extends ArrayList {

  private static final long serialVersionUID = 8210497563718104473L;

  public VersionList(int first) {
    add(new Integer(first));
  }
}
