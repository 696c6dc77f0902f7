/*
 * Lets a component tell the dispatcher whether it can handle an error.
 */
package weblogic.marathon;

public interface SmartCompErrorHandler {

// ===== ABSTRACT CLASS RULES =================================================================

    boolean canHandleError( SmartCompError errorCriteria ) ;

    }
