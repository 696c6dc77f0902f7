/*
 * Work item that Update queues and runs one at a time through Kernel.execute.
 */
package weblogic.drs.internal;

import weblogic.kernel.ExecuteRequest;
import weblogic.kernel.ExecuteThread;

public interface UpdateRequest extends ExecuteRequest {

	void   execute(ExecuteThread et) throws Exception;
	String toString();
}
