package weblogic.management.deploy;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import weblogic.drs.DeltaItemDescriptor;

/**
 * The servers a deployment delta is meant for: one server, or the running members of a cluster.
 */
public class OamItemDescriptor implements DeltaItemDescriptor {

  private static final long serialVersionUID = 7315004457126883918L;

  private final Set scope;

  public OamItemDescriptor(String target) {
    this.scope = Collections.singleton(target);
  }

  public OamItemDescriptor(Set targets) {
    this.scope = new HashSet(targets);
  }

  public Iterator getScope() {
    return scope.iterator();
  }

  public String toString() {
    return "OamItemDescriptor" + scope;
  }
}
