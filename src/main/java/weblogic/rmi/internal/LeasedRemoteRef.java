package weblogic.rmi.internal;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import weblogic.rjvm.JVMID;
import weblogic.rmi.internal.dgc.DGCClientHelper;

public final class LeasedRemoteRef extends BasicRemoteRef {

    //this handles the associated reaping of the object id
    private Enrollable enrollable;

    public LeasedRemoteRef() {
    }

    public LeasedRemoteRef(int id, JVMID location) {
	super(id, location);
    }

    /**
     * Ends the lease when the reference is collected, but only if readExternal enrolled it.
     */
    protected void finalize() throws Throwable {
	if (enrollable != null)
            enrollable.unenroll();
    }

    public void readExternal(ObjectInput in)
	throws IOException, ClassNotFoundException {
	// The id and location must be read before enrolling, since the helper is looked up from this
	// reference.
	super.readExternal(in);

	//Enroll this reference with the DGC client helper to keep its lease
	enrollable = DGCClientHelper.findAndEnroll(this);
    }

    public void writeExternal(ObjectOutput out)
	throws IOException {
	super.writeExternal(out);

	// The reference is passed over the wire again, so renew its lease.
	if (enrollable != null)
	    enrollable.renewLease();
    }
}
