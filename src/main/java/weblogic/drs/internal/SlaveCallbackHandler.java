/*
 * Wraps a Slave so that each of its three callbacks is queued with Kernel.execute and runs later
 * on a kernel thread, letting the caller return without waiting for the application.
 */
package weblogic.drs.internal;

import java.util.ArrayList;

import weblogic.drs.Slave;
import weblogic.drs.Version;
import weblogic.kernel.ExecuteRequest;
import weblogic.kernel.ExecuteThread;
import weblogic.kernel.Kernel;

/** This class enables asynchronous callbacks from the DRS container
 * to the slave application.
 */
class SlaveCallbackHandler implements Slave {
	Slave delegate;
	
	SlaveCallbackHandler(Slave delegate) {
		this.delegate = delegate;
	}
	
	public void cancelUpdate(final Version toVersion,
							  final Version fromVersion) {
		// The delegate field is read when the request runs rather than when it is queued, so this
		// null check sees the value at run time.
		Kernel.execute(new ExecuteRequest() {
				public void execute(ExecuteThread t) throws Exception {
					if (delegate != null) {
						delegate.cancelUpdate(toVersion, fromVersion);
					}
				}
		});
	}

	public void commitUpdate(final Version newVersion) {
		Kernel.execute(new ExecuteRequest() {
				public void execute(ExecuteThread t) throws Exception {
					if (delegate != null) {
						delegate.commitUpdate(newVersion);
					}
				}
		});
	}
	
	/**
	 * The arguments are final so the anonymous request can capture them; the list reaches the
	 * delegate as given.
	 */
	public void prepareUpdate(final ArrayList deltaDescriptors,
							  final boolean autoCommit) {
		Kernel.execute(new ExecuteRequest() {
				public void execute(ExecuteThread t) throws Exception {
					delegate.prepareUpdate(deltaDescriptors, autoCommit);
				}
		});
	}
	
	
}
