package weblogic.server;

/**
* A <i>ServerService</i> implementation provides the lifecycle steps
* of a service as a server transitions from one state to the next.
*/
public interface ServerService {
	/** Indicates the <i>shutdown</i> state. */
	public static final int SHUTDOWN = 0;
	/** Indicates the <i>standby</i> state. */
	public static final int STANDBY = 1;
	/** Indicates the <i>running</i> state. */
	public static final int RUNNING = 2;

    /**
     * Override this method to provide the necessary lifecycle steps to
     * initialize your service.
     *
	* @throws ServiceFailureException when the service fails to initialize.
     */
     public void initialize() throws ServiceFailureException;


	/**
     * Override this method to provide the necessary lifecycle start steps for
     * running your service.
     *
	* @throws ServiceFailureException when the service fails to start.
     */
    public void start()  throws ServiceFailureException;


	/**
     * Override this method to provide the necessary lifecycle suspend steps.
     *
	* @throws ServiceFailureException when the service fails to suspend.
     */
    public void suspend()  throws ServiceFailureException;


	/**
     * Override this method to provide the necessary lifecycle shutdown steps
     * for gracefully terminating your service.
     *
	* @throws ServerLifecycleException when the service fails to shut down.
     */
    public void shutdown()  throws ServerLifecycleException;
}
