package weblogic.tools.ui;

/**
 * The status line at the bottom of a tool's frame.
 */
public interface StatusLine {
  void setText(String text);
}
