/*
 * Collects relation roles and pairs them by relation name into RelationDescription objects.
 * createDescriptions takes the head of the list and removes it, then removes the first remaining
 * role with the same relation name as its partner and records the pair. A role with no partner is
 * reported through Utils.error and produces no description. Each role taken is removed from the
 * list, so the call consumes the roles.
 */
package weblogic.tools.ejbgen;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Relations - This represents the relations between beans.
 */
public class Relations {
  private List m_relationRoles = new LinkedList();

  public void add(RelationRole r) {
    m_relationRoles.add(r);
  }

  public Collection createDescriptions() {
    Collection v = new LinkedList();

    Iterator iter = m_relationRoles.iterator();

    // Iterate through all the relationships
    while (iter.hasNext()) {
      // Find a relation
      RelationRole r1 = (RelationRole) iter.next();

      RelationDescription rd = new RelationDescription();
      rd.setRelation1(r1);

      RelationRole r2 = null;

      // The removal runs as the assertion's argument, so it happens as part of the call; it
      // matches on relation and role name.
      Debug.assertion(removeRoleByRoleName(r1) != null);

      // Find a relation partner
      r2 = findByRelationName(r1.getRelationName());

      // Three roles for relation "R" yield one pair from the first two, and the third is then
      // reported as having only one role.
      if (r2 == null) {
        Utils.error("Relation " + r1.getRelationName(), "has only one role: " + r1.getRoleName());
      } else {
        rd.setRelation2(r2);
        Debug.assertion(removeRoleByRoleName(r2) != null);
        v.add(rd);
      }
      
      // The list was modified, so restart from its head
      iter = m_relationRoles.iterator();
    }

    return v;
  }

  private RelationRole findByRelationName(String relName) {
    Iterator i = m_relationRoles.iterator();

    while (i.hasNext()) {
      RelationRole r = (RelationRole) i.next();

      if (r.getRelationName().equals(relName)) {
        return r;
      }
    }

    return null;
  }

  private static void ppp(String msg) {
    System.out.println("[Relations] " + msg);
  }
  
  public RelationRole removeRoleByRoleName(RelationRole r) {
    RelationRole retval = null;

    Iterator i = m_relationRoles.iterator();

    RelationRole x = null;

    for (;i.hasNext();) {
      x = (RelationRole) i.next();
      // Matching uses relation and role name rather than identity, and the first match in list
      // order is removed; the method returns the argument, or null when nothing matched.
      if (x.getRelationName().equals(r.getRelationName()) &&  x.getRoleName().equals(r.getRoleName())) {
        retval = r;
        break;
      }
    }

    if (retval != null) {
      Debug.assertion(m_relationRoles.remove(x));
    }

    return retval;
  }
}
