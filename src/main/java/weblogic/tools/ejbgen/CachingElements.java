/*
 * Groups CachingElement entries by caching name, keeping one RelationshipCaching per distinct
 * name, and concatenates their XML for the deployment descriptor.
 */
package weblogic.tools.ejbgen;

import java.util.HashMap;
import java.util.Iterator;

/*
 * this class contains a collection of RelationshipCaching class.
 *
 */
public class CachingElements {

  private HashMap m_initialList = new HashMap();

  public CachingElements() {
  }

  public void addCachingElement(CachingElement elem) {
    // The first element with a given caching name creates its RelationshipCaching, and later ones
    // are appended to it. As a result, getSize counts distinct names rather than elements.
    RelationshipCaching rc
      = (RelationshipCaching) m_initialList.get(elem.getCachingName());
    if (rc == null) {
      rc = new RelationshipCaching(elem.getCachingName());
      m_initialList.put(elem.getCachingName(), rc);
    }
    rc.addCachingElement(elem);
  }

  private HashMap getList() {
    return m_initialList;
  }

  public int getSize() {
    return m_initialList.size();
  }

  static void ppp(String m) {
    System.out.println("[CachingElements] "+ m);
  }

  /*
  * generate the xml definition for the list of class elements
  */
  public String toXML(String ddindent) {
    StringBuffer buff = new StringBuffer();
    HashMap hm = getList();
    // HashMap iteration order is unspecified, so the order of the groups in the output need not
    // match the order they were added.
    Iterator iter = hm.values().iterator();
    while (iter.hasNext()) {
      RelationshipCaching rc = (RelationshipCaching) iter.next();
      buff.append(rc.toXML(ddindent));
    }
    return buff.toString();
  }

}
