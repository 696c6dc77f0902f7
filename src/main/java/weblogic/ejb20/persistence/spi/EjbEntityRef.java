package weblogic.ejb20.persistence.spi;

/**
 * An ejb-ref of a CMP bean to an entity bean that is reached only through its remote
 * interfaces: the name of the reference, and the home and remote interfaces it declares.
 */
public class EjbEntityRef {
   private final String ejbRefName;
   private final String home;
   private final String remote;

   public EjbEntityRef(String ejbRefName, String home, String remote) {
      this.ejbRefName = ejbRefName;
      this.home = home;
      this.remote = remote;
   }

   public String getEjbRefName() {
      return ejbRefName;
   }

   public String getHome() {
      return home;
   }

   public String getRemote() {
      return remote;
   }
}
