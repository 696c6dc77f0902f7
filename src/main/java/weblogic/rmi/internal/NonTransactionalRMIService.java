package weblogic.rmi.internal;

import weblogic.security.SubjectUtils;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.server.FailedStateCallback;
import weblogic.server.ServerLifeCycle;
import weblogic.server.ServerLifecycleException;
import weblogic.server.SuspendCompletedCallback;

/**
 * Implements the ServerLifeCycle interface to receive the suspend and resume calls,
 * based on which it decides if the server will accept non-transactional calls.
 */
public final class NonTransactionalRMIService implements ServerLifeCycle {
  
  /**
   * Static, so every instance and caller shares one suspend state; prepareToSuspend and
   * forceSuspend set it, and only resume clears it.
   */
  private static boolean isSuspending = false;
  private static boolean isSuspended = false;				
  /**
   * Decides whether an incoming rmi request is accepted.
   * 
   * While suspended, only system calls and requests from an administrator subject
   * are accepted. While suspending, requests with a non-null context are accepted too.
   * Otherwise every request is accepted.
   * 
   * @param type the request type; types up to 256 are system calls
   * @param sub the subject making the request
   * @param context the request context
   * 
   * @return whether the request is accepted
   */
  public static boolean acceptRequest(
    int type, AuthenticatedSubject sub, Object context
  )
  {
    boolean accept = true;
        
    // isSuspended is checked first, so once set it overrides isSuspending and a non-null context
    // no longer admits a request.
    if (isSuspended) {
    	accept = false;
    	// Type 256 takes this branch but acceptSystemCall rejects it, so it is refused even for an
    	// administrator.
    	if (type <= 256) {
    		accept = acceptSystemCall(type);
    	} else if (SubjectUtils.isUserAnAdministrator(sub))  {
    		accept= true;
    	} 
    	
    } else if (isSuspending) {
    	accept = false;
    	
    	if (type <= 256) {
    		accept = acceptSystemCall(type);    		
        } else if (context != null || 
        		   SubjectUtils.isUserAnAdministrator(sub)) {
    		accept = true;
        }
    } 
    

    return accept ;
  }
  
  // System calls below 256 are accepted, except type 16
  private static boolean acceptSystemCall(int type) {
	boolean accept = false;
	
	if (type < 256 &&
		type != 16) {
	   accept = true;
	}
	
    return accept;
  }
    
  public void forceSuspend() throws ServerLifecycleException {
	  isSuspended = true;
  }
  
  public void initialize(FailedStateCallback callback)
		throws ServerLifecycleException {
  }
 
  public void prepareToSuspend(SuspendCompletedCallback callback)
		throws ServerLifecycleException {
	  isSuspending = true;
	  // Completion is reported at once, without waiting for accepted requests to drain.
	  callback.suspendSuccessfullyCompleted(this);
  }
 
  public void resume() throws ServerLifecycleException {
	  // Both flags are cleared, so requests after a resume are all accepted again.
	  isSuspending = false;
	  isSuspended = false;	  
  }
 
  public void shutdown() throws ServerLifecycleException {
	  
  }

}
