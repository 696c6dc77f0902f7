package weblogic.utils.compiler;

import weblogic.utils.NestedException;

/**
 * The type of exception throw when tools fail.
 * @see Tool
 */
public class ToolFailureException extends NestedException {

    /**
     * Creates a tool failure exception with the specified text.
     */
    public ToolFailureException(String msg) {
        // Thrown by tools; passed on unchanged when noexit is set.
        super(msg);
    }

    /**
     * Create a tool failure exception with the specified text and
     * nested exception.
     */
    public ToolFailureException(String msg, Throwable nested) {
        super(msg, nested);
    }
}
