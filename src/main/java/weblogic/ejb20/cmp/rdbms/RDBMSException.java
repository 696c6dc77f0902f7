package weblogic.ejb20.cmp.rdbms;

/** A CMP bean's RDBMS mapping or query could not be worked out. */
public class RDBMSException extends Exception {
   public RDBMSException(String message) {
      super(message);
   }
}
