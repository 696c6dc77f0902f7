package weblogic.utils;

import java.io.PrintWriter;

/**
 * This interface is used to provide a mechanism for generating html
 * output for errors. Errors should be thrown with custom or descriptive 
 * error messages and an error condition that describes the output
 * information.
 */

public interface ErrorConditionOutput {
     /**
      * writeErrorCondition - this is implemented in an exception to
      * write an error condition to the PrintWriter pw.
      */

     void writeErrorCondition (PrintWriter pw);
}
