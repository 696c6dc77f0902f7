package weblogic.ejb20.cmp.rdbms.codegen;

/**
 * Writes the Set class of a many-to-many cmr-field of a CMP bean, with its iterator, from the
 * templates ManyToManySet.j and ManyToManyIterator.j; the set is kept through the join table.
 */
public class ManyToManyGenerator extends OneToManyGenerator {
   protected String templatePrefix() {
      return "ManyToMany";
   }

   public String joinTableName() {
      return rbean.getJoinTableName(cmrField);
   }
}
