/*
 * Models one relationship-caching entry: a caching name, an array of cmr-field names, an optional
 * group name, an id and a parent id, plus nested child entries added through addChild. toXML walks
 * this tree recursively, indenting each nested level two spaces deeper than its parent.
 * getChildrenMap indexes only the direct children, by their id.
 */
package weblogic.tools.ejbgen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class CachingElement {

  private String m_cachingName = null;
  private String[] m_cmrFields = null;
  private String m_groupName = null;
  private String m_id = null;
  private String m_parentId = null;
  /**
   * Keeps insertion order, and toXML emits the children in that order.
   */
  private List m_children = new ArrayList();

  public CachingElement(String caching_name, String[] cmr_field) {
    init(caching_name, cmr_field, null, null, null);
  }

  public CachingElement(String caching_name, String[] cmr_field, String group_name, String id, String parent) {
    init(caching_name, cmr_field, group_name, id, parent);
  }

  public void addChild(CachingElement child) {
    m_children.add(child);
  }

  public String getCachingName() {
    return m_cachingName;
  }

  public CachingElement[] getChildren() {
    CachingElement[] list = new CachingElement[m_children.size()];
    return (CachingElement[]) m_children.toArray(new CachingElement[0]);
  }

  public int getChildrenCount() {
    return m_children.size();
  }

  public HashMap getChildrenMap() {
    HashMap hm = new HashMap();
    Iterator iter = m_children.iterator();

    while (iter.hasNext()) {
      CachingElement ce = (CachingElement) iter.next();
      // Children sharing an id collapse to the last one added, and a null id becomes the HashMap's
      // null key.
      hm.put(ce.getId(), ce);
    }
    return hm;
  }

  public String getId() {
    return m_id;
  }

  public String getParentId() {
    return m_parentId;
  }

  public boolean hasChildren() {
    return (m_children.size() > 0) ? true: false;
  }

  private void init(String caching_name, String[] cmr_field, String group_name, String id, String parent) {
    this.m_cachingName = caching_name;
    this.m_cmrFields = cmr_field;
    this.m_groupName = group_name;
    this.m_id = id;
    this.m_parentId = parent;
  }

  /**
   * The parent and id parts appear only when they are non-null.
   */
  public String toString() {
    return "[CachingElement caching-name:" + m_cachingName + " cmr-field:" + Arrays.toString(m_cmrFields)
        + " group-name:" + m_groupName
        + (getParentId() != null ? " parent:" + getParentId() : "")
        + (getId() != null ? " id:" + getId() : "") + "]";
  }


  /**
   * The caching name is written once, followed by one caching-element block per cmr field. Each
   * block repeats the group name and the whole child subtree, so cmr fields {"a","b"} with one
   * child give two blocks, each holding that child's XML. m_cmrFields must be non-null here.
   */
  public String toXML(String indent) {
    StringBuffer buf = new StringBuffer();
    String ddindent = indent + "  ";
    if (getCachingName() != null) {
      buf.append(Utils.xml(indent, "caching-name", getCachingName()));
    }
    for (int i = 0; i < m_cmrFields.length; i++) {
      buf.append(indent + "<caching-element>\n");
      buf.append(Utils.xml(ddindent, "cmr-field", m_cmrFields[i]));
      if (m_groupName != null) {
        buf.append(Utils.xml(ddindent, "group-name", m_groupName));
      }
      CachingElement children[] = getChildren();

      for (int j = 0; j < children.length; j++) {
        buf.append(children[j].toXML(ddindent));
      }
      buf.append(indent + "</caching-element>\n");
    }
    return buf.toString();
  }
}
