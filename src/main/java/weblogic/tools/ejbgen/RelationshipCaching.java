/*
 * Collects caching elements for one relationship and renders them as a relationship-caching XML
 * block. Elements are added flat; toXML first rearranges the shared map in place so that each
 * element whose parent id matches another element's id becomes that element's child, leaving only
 * roots at the top level. It then writes each root through the root's own toXML. After toXML has
 * run, getCachingElements returns only those roots.
 */
package weblogic.tools.ejbgen;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class RelationshipCaching {

  private String m_cachingName = null;
  private HashMap m_cachingElements = null;

  public RelationshipCaching(String cachingName) {
    m_cachingElements = new HashMap();
    m_cachingName = cachingName;
  }

  /**
   * The element is its own key, so an element equal to one already stored (by CachingElement's
   * equals and hashCode) replaces that value rather than adding a second entry.
   */
  public void addCachingElement(CachingElement ce) {
    m_cachingElements.put(ce, ce);
  }

  private boolean containsParents(HashMap cachingElements) {
    Iterator iterator = cachingElements.values().iterator();
    while (iterator.hasNext()) {
      CachingElement ce = (CachingElement) iterator.next();
      if (ce.getParentId() != null) {
        return true;
      }
    }
    return false;
  }

  private HashMap createTree(HashMap allCachingElements) {

    HashMap result = new HashMap(), toAdd = new HashMap();
    List toRemove = new ArrayList();

    // This is the same map object as the argument, not a copy, so nesting removes entries from the
    // caller's map; that is how toXML sees the result even though it ignores the return value.
    HashMap currentCachingMap = allCachingElements;

    // Move each element under its parent until no top-level element has a parent left, or until a
    // pass moves nothing because the remaining parents are not in the set
    boolean moved = true;
    while (moved && containsParents(currentCachingMap)) {
      moved = false;
      // Iterates over a snapshot array because elements are removed from the map inside the loop.
      // In the same pass, a later element can still find a parent that was nested earlier, because
      // findInTree searches children too. Example: A (no parent), B (parent A) and C (parent B)
      // end as the single root A holding B, which holds C.
      CachingElement[] currentCachingElements = (CachingElement[]) currentCachingMap.values().toArray(new CachingElement[0]);
      for (int i = 0; i < currentCachingElements.length; i++) {
        CachingElement ce = currentCachingElements[i];
        String parentID = ce.getParentId();
        if (parentID != null) {
          CachingElement foundParent = findInTree(currentCachingMap, parentID);
          if (foundParent != null) {
            foundParent.addChild(ce);
            Object o = removeFromTree(currentCachingMap, ce);
            Debug.assertion(o != null);
            moved = true;
          }
        }
      }
    }
    // Elements whose parent id matches nothing stay at the top level with that id, so a second
    // call makes one pass, moves nothing and stops.
    return currentCachingMap;
  }

  private void dump() {
    ppp("=== DUMP ====");
    for (int i = 0; i < getCachingElements().length; i++) {
      dump(this.getCachingElements()[i], "  ");
    }
    ppp("=== /DUMP ====");
  }

  private void dump(HashMap map) {
    ppp("=== REAL DUMP ====");
    Iterator i = map.values().iterator();
    while (i.hasNext()) {
      dump((CachingElement) i.next(), "  ");
    }
    ppp("=== /REAL DUMP ====");
  }

  private void dump(CachingElement ce, String indent) {
    System.out.print(indent);
    System.out.println(ce);
    CachingElement[] children = ce.getChildren();
    for (int i = 0; i < children.length; i++) {
      dump(children[i], indent + "  ");
    }
  }

  /**
   * Depth-first search: checks each top-level element's id, then its whole subtree, and returns
   * the first match or null.
   */
  private CachingElement findInTree(HashMap tree, String targetID) {
    Iterator iterator = tree.values().iterator();
    while (iterator.hasNext()) {
      CachingElement ce = (CachingElement) iterator.next();
      if (targetID.equals(ce.getId())) {
        return ce;
      }
      CachingElement foundElement = findInTree(ce.getChildren(), targetID);
      if (foundElement != null) {
        return foundElement;
      }
    }
    return null;
  }

  private CachingElement findInTree(CachingElement[] ces, String targetID) {
    for (int i = 0; i < ces.length; i++) {
      CachingElement ce = ces[i];
      if (targetID.equals(ce.getId())) {
        return ce;
      }
      CachingElement[] children = ce.getChildren();
      if (children.length > 0) {
        CachingElement foundInChildren = findInTree(children, targetID);
        if (foundInChildren != null) {
          return foundInChildren;
        }
      }
    }
    return null;
  }

  /**
   * Returns the map's current values in HashMap order, which is unspecified; before toXML this is
   * every added element, afterwards only the roots.
   */
  public CachingElement[] getCachingElements() {
    CachingElement[] ce = new CachingElement[this.m_cachingElements.size()];
    return (CachingElement[]) m_cachingElements.values().toArray(new CachingElement[0]);
  }

  static void ppp(String string) {
    System.out.println("[RelationshipCaching] " + string);
  }

  /**
   * When the target is a top-level key, it is removed and its value returned; createTree passes
   * only elements that were top-level when its pass began, so it takes this branch.
   */
  private Object removeFromTree(HashMap tree, CachingElement target) {
    if (tree.get(target) != null) {
      return tree.remove(target);
    }
    Iterator i = tree.values().iterator();
    while (i.hasNext()) {
      CachingElement ce = (CachingElement) i.next();
      Object o = removeFromTree(target.getChildrenMap(), ce);
      if (o != null) {
        return o;
      }
    }
    return null;
  }

  public String toXML(String indent) {
    createTree(m_cachingElements);

    StringBuffer sb = new StringBuffer();
    sb.append(indent).append("<relationship-caching>\n");
    Iterator i = m_cachingElements.values().iterator();
    while (i.hasNext()) {
      CachingElement ce = (CachingElement) i.next();
      sb.append(toXML(ce, indent + "  "));
    }
    sb.append(indent).append("</relationship-caching>\n");
    return sb.toString();
  }

  private String toXML(CachingElement ce, String indent) {
    StringBuffer sb = new StringBuffer();
    sb.append(ce.toXML(indent));
    return sb.toString();
  }

}
