/*
 * String constants naming the parts of an RMI runtime XML descriptor: a declaration line and a
 * doctype line that open such a document, five section names, and groups of property names that
 * follow them. The interface holds no methods, so a class that implements it can refer to every
 * name unqualified.
 */
package weblogic.rmi.internal;

public interface DescriptorConstants
{
    public final static String WLS_RTD_PUBLIC_ID
        = "-//BEA Systems, Inc.//RMI Runtime DTD 1.0//EN";

    /**
     * The system identifier and the local DTD name hold the same file name, so changing one does
     * not change the other.
     */
    public final static String WLS_RTD_SYSTEM_ID = "rmi.dtd";
    public final static String WLS_RTD_LOCAL_DTD_NAME = "rmi.dtd";

    /**
     * The declared UTF-8 encoding must match how the text is actually written.
     */
    public final static String XML_HEADER
	= "<?xml version='1.0' encoding='UTF-8'?>";
	
    /**
     * Concatenated from the public and system identifiers, giving <!DOCTYPE rmi PUBLIC "…"
     * "rmi.dtd">. As a compile-time constant it is inlined into classes that read it, so those
     * classes must be recompiled after a change.
     */
    public final static String XML_DOCTYPE
	= "<!DOCTYPE rmi"
	+ " PUBLIC \"" + WLS_RTD_PUBLIC_ID + "\""
	+ " \"" + WLS_RTD_SYSTEM_ID + "\">";

    
    /**
     * These five names identify the sections, and the groups below hold the property names.
     */
    public final static String RMI_DESCRIPTOR 	    = "rmidescriptor";
    public final static String CLUSTER_DESCRIPTOR   = "clusterdescriptor";
    public final static String LIFECYCLE_DESCRIPTOR = "lifecycledescriptor";
    public final static String METHOD_DESCRIPTOR    = "methoddescriptor";
    public final static String SECURITY_DESCRIPTOR  = "securitydescriptor";

    public final static String USE_SERVER_SIDE_STUBS       = "use-server-side-stubs";
    public final static String ENABLE_CALL_BY_REF          = "enable-call-by-reference";
    public final static String REMOTE_REF_CLASSNAME        = "remote-ref-classname";
    public final static String SERVER_REF_CLASSNAME        = "server-ref-classname";
    public final static String DISPATCH_POLICY 	     = "dispatch-policy";

    public final static String CLUSTERABLE       = "clusterable";
    /**
     * The identifier spells "propogate" while its value spells "propagate", so searches must use
     * both spellings.
     */
    public final static String PROPOGATE_ENVIRONMENT       = "propagate-environment";
    public final static String LOAD_ALGORITHM              = "load-algorithm";
    public final static String CALL_ROUTER_CLASSNAME       = "call-router-classname";
    public final static String REPLICA_HANDLER_CLASSNAME   = "replica-handler-classname";
    public final static String STICK_TO_FIRST_SERVER       = "stick-to-first-server";

    public final static String NAME                 	   = "name";
    public final static String ONEWAY               	   = "oneway";
    public final static String TRANSACTIONAL        	   = "transactional";
    public final static String REQUIRES_TRANSACTION    = "requires-transaction";
    public final static String FUTURE                  = "future";
    public final static String TIMEOUT                 = "timeout";
    public final static String IDEMPOTENT           	   = "idempotent";
    /**
     * These two names share a prefix and differ only in their request or response suffix.
     */
    public final static String ONE_WAY_TRAN_REQ        = "oneway-transactional-request";
    public final static String ONE_WAY_TRAN_RES        = "oneway-transactional-response";
    public final static String DGC_POLICY              = "dgc-policy";
    public final static String ACTIVATION_IDENTIFIER_CLASSNAME = "activation-identifier-classname";
    public final static String DEACTIVATE_IMPL_ON_INVOKE 	     = "deactivate-impl-on-invoke";    
    public final static String PARAMETER_MARSHALING         = "parameter-marshaling";
    public final static String CONFIDENTIALITY              = "confidentiality";
    public final static String CLIENT_CERT_AUTHENTICATION   = "client-cert-authentication";
    public final static String CLIENT_AUTHENTICATION        = "client-authentication";
    public final static String IDENTITY_ASSERTION           = "identity-assertion";
    public final static String INTEGRITY                    = "integrity";
    
}
