package weblogic.server;

import weblogic.utils.NestedException;

/**
 * An exception thrown by {@link ServerService} methods to indicate a problem
 * with
 * invoking the method.
 *
 */
public final class ServiceFailureException extends NestedException {
	/**
	 * Fixed serialization version. Changing it stops exceptions serialized with the old value from
	 * being deserialized.
	 */
	private static final long serialVersionUID = -2297070152805309807L;

	
	/**
	 * Constructs a new <code>ServiceFailureException</code> with no detail
	 * message.
	 */
    public ServiceFailureException() {
        super();
    }
    
	/**
	 * Constructs a new <code>ServiceFailureException</code> with the
	 * specified detail message.
	 * 
	 * @param message The detail message
	 */
    public ServiceFailureException(String message) {
        super(message);
    }
    
	/**
	 * Constructs a new <code>ServiceFailureException</code> with the
	 * specified detail message and cause.
	 * 
	 * @param message The detail message
	 * @param cause The cause
	 */
    public ServiceFailureException(String message, Throwable cause) {
        super(message, cause);
    }    
    
	/**
	 * Constructs a new <code>ServiceFailureException</code> with the
	 * specified cause.
	 * 
	 * @param cause The cause
	 */
    public ServiceFailureException(Throwable cause) {
        super(cause);
    }

}
