package weblogic.management.commo;

import java.io.Serializable;

/**
 * The handback of a notification listener registered for a display scope: the name of the
 * target, the scope and the listener's own handback.
 */
public class ContextWrapper implements Serializable {

  private static final long serialVersionUID = 6132478109754238613L;

  private final String targetName;
  private final String displayScope;
  private final Object handback;

  public ContextWrapper(String targetName, String displayScope, Object handback) {
    this.targetName = targetName;
    this.displayScope = displayScope;
    this.handback = handback;
  }

  public String getTargetName() {
    return targetName;
  }

  public String getDisplayScope() {
    return displayScope;
  }

  public Object getHandback() {
    return handback;
  }
}
