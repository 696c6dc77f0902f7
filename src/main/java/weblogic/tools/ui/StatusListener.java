package weblogic.tools.ui;

/**
 * Shows short status messages (of menu items, tool bar buttons...).
 */
public interface StatusListener {
  void announceStatus(String msg);
}
