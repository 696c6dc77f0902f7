package weblogic.rmi.internal;

import java.io.IOException;

import weblogic.rjvm.JVMID;
import weblogic.rmi.internal.dgc.DGCServerHelper;
import weblogic.rmi.spi.OutboundRequest;

public final class LocalServerRef extends BasicRemoteRef {

    private static final long serialVersionUID = 5777536927492434313L;
    private final Enrollable enrollable;
    private final ServerReference sor;
    private final Object aid;

    /**
     * Reference to a server object that lives in the same JVM.
     */
    public LocalServerRef(ServerReference sor) {

	super(sor.getObjectID(), (JVMID)sor.getHostID());
	this.sor = sor;
	
	// If the object's dgc policy is 2, no dgc helper is created.

	if(sor.getDescriptor().getDGCPolicy()!=2){
	    enrollable = new DGCServerHelper(sor);
            enrollable.enroll();
	}else{
	    enrollable = null;
	}
	this.aid = null;
    }

    /**
     * Reference to a local server object that also holds the activation id
     */
    public LocalServerRef(ServerReference sor, Object aid) {
	// Same enrollment logic as the constructor above; keep the two in step.
	super(sor.getObjectID(), (JVMID)sor.getHostID());
	this.sor = sor;
	
	if(sor.getDescriptor().getDGCPolicy()!=2){
	    enrollable = new DGCServerHelper(sor);
            enrollable.enroll();
	}else{
	    enrollable = null;
	}	
	this.aid = aid;
    }


    /**
     * Each enrolled helper is unenrolled once, when this reference is collected.
     */
    protected void finalize() throws Throwable {
	if (enrollable != null)
	    enrollable.unenroll();
    }

    public Object getActivationID() {
	return aid;
    }

    public OutboundRequest getOutboundRequest(MethodDescriptor md) throws IOException {
	// The result is discarded; the call only looks up this object id before building the request.
	OIDManager.getOIDManager().getServerReference(getObjectID());
	// Requires the server reference to be a BasicServerRef, or the cast throws ClassCastException.
	ServerRequest result= new ServerRequest((BasicServerRef)this.sor, md);
	// aid may be null when the one-argument constructor was used.
	result.setActivationID(this.aid);
	return result;
    }
    
    public ServerReference getServerReference() {
	return sor;
    }

    public String toString() {
	return super.toString()+" aid "+aid;
    }    
}
