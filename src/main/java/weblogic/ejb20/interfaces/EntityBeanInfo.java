package weblogic.ejb20.interfaces;

/** What the container knows of an entity bean from weblogic-ejb-jar.xml. */
public interface EntityBeanInfo {
   /** The read-only bean whose cached instances a change of this bean invalidates, or null. */
   String getInvalidationTargetEJBName();
}
