/*
 * Exception subclass whose four constructors pass nothing, a message, a message with a cause, or
 * only a cause straight to NestedException.
 */
package weblogic.utils.compiler;

import weblogic.utils.NestedException;

public class CodeGenerationException extends NestedException {

    public CodeGenerationException() {
        super();
    }

    public CodeGenerationException(String reason) {
        super(reason);
    }

    public CodeGenerationException(String reason, Throwable e) {
        super(reason,e);
    }

    public CodeGenerationException(Throwable e) {
        super(e);
    }
}
