package weblogic.ejb20.ejbc;

import weblogic.utils.compiler.CodeGenerationException;

/** The EJB compiler could not generate the code of a bean. */
public class EJBCException extends CodeGenerationException {
   public EJBCException(String message) {
      super(message);
   }
}
