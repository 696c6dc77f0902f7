package weblogic.kernel;

/**
 * A unit of work handed to an execute queue; one of the queue's threads runs it.
 */
public interface ExecuteRequest {
    void execute(ExecuteThread thread) throws Exception;
}
