package weblogic.marathon;

/**
 * A panel that edits some elements of a descriptor, by their names ("&lt;ejb-name&gt;").
 */
public interface IXMLElementInfo {
  String[] getXMLElements();
}
