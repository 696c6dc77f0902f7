package weblogic.management.console.extensibility;

/**
 * A tag of a console page (a navigation node...) that extensions may add content to or veto.
 */
public interface ExtensibleTag {

  /** The object the tag stands for (e.g. the MBean of a navigation node), or null. */
  public Object getExtensibilityKey();

  /** The kind of tag (1 for a navigation node). */
  public int getType();

  /** Keeps the tag from writing anything. */
  public void veto();
}
