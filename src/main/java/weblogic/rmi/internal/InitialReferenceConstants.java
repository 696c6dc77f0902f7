package weblogic.rmi.internal;

/**
 * Constants used for assigning initial object reference IDs.
 */

public interface InitialReferenceConstants {

    /** 
     * The object id of a reference that has not been initialized yet.
     */

     static public final int UNINITIALIZED_OBJECT_ID   = -1;
     /**
      * Zero is never assigned to a real object, so ids start at 1.
      */
     static public final int INVALID_OBJECT_ID   = 0;

    /**
     * The object id that identifies the BootServices of a peer.
     */
    static public final int BOOT_SERVICES_ID   = 1;

    /**
     * The object id that identifies the DGCServer on a peer.
     */
    static public final int DGC_SERVER_ID      = 2;

    /**
     * The object id that identifies the RemoteJNDIContextFactory on a peer.
     */
    static public final int REMOTE_CONTEXT_FACTORY_ID  = 3;

    /**
     * The object id that identifies the RMIFactory on a peer.
     */
    static public final int RMI_FACTORY_ID    = 4;
    /**
     * The object id that identifies the RMIActivator on a peer.
     */
    static public final int RMI_ACTIVATOR_ID    = 5;

    /**
     * The object id that identifies the RMIDispatcher on a peer.
     */
    static public final int RMI_DISPATCHER_ID  = 6;

    /** 
     * used in test suite
     */
    static public final int TEST_INVOKABLE   = 7;

    /**
     * The object id that identifies the CosNamingContext on a peer.
     */
    static public final int COS_NAMING_CONTEXT = 8;

    /**
     * The object id that identifies the Root Naming Node on a peer.
     */
    static public final int ROOT_NAMING_NODE_ID = 9;

    /**
     * The object id for the transaction coordinator.
     */
    static public final int TRANSACTION_COORDINATOR = 10;

    /**
     * The object id that identifies the SendingContextRuntime on a peer.
     */
    static public final int SENDING_CONTEXT_RUNTIME   = 11;

    /**
     * The object id that identifies the SendingContextCodeBase on a peer.
     */
    static public final int SENDING_CONTEXT_CODEBASE   = 12;

    /**
     * Ids 13 and 22 to 26 are not assigned here; keep them unused so a new constant cannot collide
     * with one in use elsewhere.
     */
    static public final int RMI_SECURITY_SERVICE_ID  = 14;
    static public final int COS_SECURITY_SERVICE_ID  = 15;	

    /**
     * The object id that identifies the id for replica manager.
     */
    static public final int REPLICATION_MANAGER_ID    = 16;

    /**
     * The object id that identifies the CosTransactionalFactory on a peer.
     */
    static public final int COS_TRANSACTION_FACTORY   = 17;

    /**
     * The object id that identifies the DRS on a peer.
     */
    static public final int DRS_ID                    = 18;

	/**
	 * The OTS activator ids keep numbering after the DRS id.
	 */
	static public final int OTS_RESOURCE_ACTIVATOR = 19;
	static public final int OTS_RECOVERY_ACTIVATOR = 20;

	//lookup hostid from oid
	static public final int ROID_LOOKUP_ID = 21;
	
	/**
	 * Every id in this interface must stay below this bound, which separates well-known ids from
	 * ones handed out at run time.
	 */
	static public final int RMI_BOOT_SERVICE_ID = 27;

    /**
     * Ids from 1 up to this value are fixed by agreement between peers, so changing any of them
     * breaks communication with a peer built with the old value.
     */
    static public final int END_OF_INITIAL_REF_RANGE = 256;

}
