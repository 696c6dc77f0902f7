package weblogic.ejb20.cmp.rdbms.finders;

/** A finder whose declaration or query the descriptors can't support. */
public class InvalidFinderException extends Exception {
   public InvalidFinderException(String message) {
      super(message);
   }
}
