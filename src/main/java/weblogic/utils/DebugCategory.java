package weblogic.utils;

/**
 * A named switch for a kind of debugging output, got from Debug.getCategory.
 */
public final class DebugCategory {

  private final String name;
  private volatile boolean enabled;

  DebugCategory(String name, boolean enabled) {
    this.name = name;
    this.enabled = enabled;
  }

  public String getName() {
    return name;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public String toString() {
    return name + "=" + enabled;
  }
}
