package weblogic.com;

import weblogic.logging.MessageLogger;

// Static helpers that log COM-related messages through MessageLogger and return the matching message key.
public class JIntegraLogger {


	/**
	 * Every method has this shape. The key literal is written twice, once for logging and once as
	 * the return value, so both copies must be edited together or callers get back a key that
	 * differs from the one logged. The return value is the bare key, not localized text.
	 */
	public static String logCOM729(String arg){
		// The argument always goes into a one-element array, even when it is null; the array then
		// holds a single null element. Only that one slot exists, so a caller with several values
		// has to combine them into one string first.
		MessageLogger.log("CANNOT_SEND_WITH", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		// This line runs only after MessageLogger.log has returned. If the log call throws, the
		// exception propagates and no key comes back. The returned key never depends on the value
		// of the argument.
		return "CANNOT_SEND_WITH";
	}

	/**
	 * The method numbers rise by one each time from 729 to 800, giving 72 methods. Callers choose
	 * a message only by this number, so renumbering a method silently changes which key an
	 * existing call logs.
	 */
	public static String logCOM730(String arg){
		MessageLogger.log("CANNOT_SUBSCRIBE_TO_EVENTS", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "CANNOT_SUBSCRIBE_TO_EVENTS";
	}

	public static String logCOM731(String arg){
		MessageLogger.log("CANNOT_USE_COM_OBJS", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "CANNOT_USE_COM_OBJS";
	}

	public static String logCOM732(String arg){
		// The localizer name is the same literal in all 72 methods. Renaming it means changing
		// every copy, or the methods will no longer agree on which localizer they pass.
		MessageLogger.log("CANNOT_USE_NATIVE_CODE_AS_INIT_FAILED", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "CANNOT_USE_NATIVE_CODE_AS_INIT_FAILED";
	}

	public static String logCOM733(String arg){
		MessageLogger.log("CAN_ONLY_CONVERT_SINGLE_ELEMENT_STR_TO_CHARACTER", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "CAN_ONLY_CONVERT_SINGLE_ELEMENT_STR_TO_CHARACTER";
	}

	public static String logCOM734(String arg){
		MessageLogger.log("CLEAR_CAUSALITY_ID_AFTER_OUTBOUND_REQUEST_TO", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "CLEAR_CAUSALITY_ID_AFTER_OUTBOUND_REQUEST_TO";
	}

	public static String logCOM735(String arg){
		MessageLogger.log("COM_INTERFACE_NOT_SUPPORTED", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "COM_INTERFACE_NOT_SUPPORTED";
	}

	public static String logCOM736(String arg){
		MessageLogger.log("COM_OBJ_REFERENCE_VIA_IID", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "COM_OBJ_REFERENCE_VIA_IID";
	}

	/**
	 * COM737 and COM738 use two separate keys, the second ending in _IN_RPC. Merging them would
	 * make the two cases impossible to tell apart by the returned key.
	 */
	public static String logCOM737(String arg){
		MessageLogger.log("COM_VERSION_NOT_INITIALIZED", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "COM_VERSION_NOT_INITIALIZED";
	}

	public static String logCOM738(String arg){
		MessageLogger.log("COM_VERSION_NOT_INITIALIZED_IN_RPC", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "COM_VERSION_NOT_INITIALIZED_IN_RPC";
	}

	public static String logCOM739(String arg){
		MessageLogger.log("CONFIG_BANNER", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "CONFIG_BANNER";
	}

	public static String logCOM740(String arg){
		MessageLogger.log("CONNECTION_LISTENER_REJECTED_CONNECTION", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "CONNECTION_LISTENER_REJECTED_CONNECTION";
	}

	public static String logCOM741(String arg){
		MessageLogger.log("CONNECTION_POINT_CONTAINER_NOT_DEFINED", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "CONNECTION_POINT_CONTAINER_NOT_DEFINED";
	}

	public static String logCOM742(String arg){
		MessageLogger.log("COOKIE_NOT_DEFINED", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "COOKIE_NOT_DEFINED";
	}

	public static String logCOM743(String arg){
		MessageLogger.log("CREATE_INSTANCE_FAILED", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "CREATE_INSTANCE_FAILED";
	}

	public static String logCOM744(String arg){
		MessageLogger.log("CREATE_INSTANCE_EXCEPTION", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "CREATE_INSTANCE_EXCEPTION";
	}

	public static String logCOM745(String arg){
		MessageLogger.log("CUSTOM_OBJ_REF_RECEIVED_WITH_UNKNOWN_CLSID", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "CUSTOM_OBJ_REF_RECEIVED_WITH_UNKNOWN_CLSID";
	}

	public static String logCOM746(String arg){
		MessageLogger.log("DCOM_TO_REMOTE_OBJ_DISCONNECTED_IN_SEND", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "DCOM_TO_REMOTE_OBJ_DISCONNECTED_IN_SEND";
	}

	/**
	 * COM747 and COM748 differ only by the _2 suffix on the key. Each must keep its own literal so
	 * the returned keys stay distinct.
	 */
	public static String logCOM747(String arg){
		MessageLogger.log("DCOM_TO_REMOTE_OBJ_DISCONNECTED_IN_WAIT_FOR_RESPONSE", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "DCOM_TO_REMOTE_OBJ_DISCONNECTED_IN_WAIT_FOR_RESPONSE";
	}

	public static String logCOM748(String arg){
		MessageLogger.log("DCOM_TO_REMOTE_OBJ_DISCONNECTED_IN_WAIT_FOR_RESPONSE_2", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "DCOM_TO_REMOTE_OBJ_DISCONNECTED_IN_WAIT_FOR_RESPONSE_2";
	}

	/**
	 * COM749 and COM750 also log two different keys. The second key extends the first, so a prefix
	 * search over returned keys matches both.
	 */
	public static String logCOM749(String arg){
		MessageLogger.log("DELIBERATE_EXCEPTION", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "DELIBERATE_EXCEPTION";
	}

	public static String logCOM750(String arg){
		MessageLogger.log("DELIBERATE_EXCEPTION_TO_PRINT_STACK_TRACE", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "DELIBERATE_EXCEPTION_TO_PRINT_STACK_TRACE";
	}

	public static String logCOM751(String arg){
		MessageLogger.log("DO_NOT_KNOW_HOW_TO_MARSHAL", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "DO_NOT_KNOW_HOW_TO_MARSHAL";
	}

	public static String logCOM752(String arg){
		MessageLogger.log("DOMAIN_USER_PASSWORD_INCORRECT", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "DOMAIN_USER_PASSWORD_INCORRECT";
	}

	public static String logCOM753(String arg){
		MessageLogger.log("ELEMENT_IN_DATE_ARRAY_IS_NULL", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "ELEMENT_IN_DATE_ARRAY_IS_NULL";
	}

	public static String logCOM754(String arg){
		MessageLogger.log("ERROR_ACTIVATING", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "ERROR_ACTIVATING";
	}

	public static String logCOM755(String arg){
		MessageLogger.log("ERROR_ATTEMPTING_TO_REM_ADD_REF", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "ERROR_ATTEMPTING_TO_REM_ADD_REF";
	}

	public static String logCOM756(String arg){
		MessageLogger.log("ERROR_CALLING_INITIALIZE_COM", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "ERROR_CALLING_INITIALIZE_COM";
	}

	public static String logCOM757(String arg){
		MessageLogger.log("ERROR_CLOSING_ALL_CONNECTIONS", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "ERROR_CLOSING_ALL_CONNECTIONS";
	}

	public static String logCOM758(String arg){
		MessageLogger.log("ERROR_GETTING_PARAMETERS", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "ERROR_GETTING_PARAMETERS";
	}

	public static String logCOM759(String arg){
		MessageLogger.log("ERROR_INITIALISING_NATIVE_AUTH_SERVICES", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "ERROR_INITIALISING_NATIVE_AUTH_SERVICES";
	}

	public static String logCOM760(String arg){
		MessageLogger.log("ERROR_PERFORMING_INITIAL_COMPLEX_PING", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "ERROR_PERFORMING_INITIAL_COMPLEX_PING";
	}

	public static String logCOM761(String arg){
		MessageLogger.log("ERROR_PERFORMING_SIMPLE_PING", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "ERROR_PERFORMING_SIMPLE_PING";
	}

	public static String logCOM762(String arg){
		MessageLogger.log("ERROR_PERFORMING_SUBSEQUENT_COMPLEX_PING", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "ERROR_PERFORMING_SUBSEQUENT_COMPLEX_PING";
	}

	public static String logCOM763(String arg){
		MessageLogger.log("ERROR_READING_CUSTOM_MARSHALLED_IRECORDINFO", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "ERROR_READING_CUSTOM_MARSHALLED_IRECORDINFO";
	}

	public static String logCOM764(String arg){
		MessageLogger.log("ERROR_RELEASING_ALL_OBJ_REFS", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "ERROR_RELEASING_ALL_OBJ_REFS";
	}

	public static String logCOM765(String arg){
		MessageLogger.log("ERROR_RELEASING_BATCHED_OBJ_REFS", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "ERROR_RELEASING_BATCHED_OBJ_REFS";
	}

	public static String logCOM766(String arg){
		MessageLogger.log("ERROR_USING_INTROSPECTION_ON", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "ERROR_USING_INTROSPECTION_ON";
	}

	public static String logCOM767(String arg){
		MessageLogger.log("EXCEPTION_INVOKING_MEMBER", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "EXCEPTION_INVOKING_MEMBER";
	}

	public static String logCOM768(String arg){
		MessageLogger.log("EXCEPTION_RELEASING_NATIVE_OBJ_REF", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "EXCEPTION_RELEASING_NATIVE_OBJ_REF";
	}

	public static String logCOM769(String arg){
		MessageLogger.log("EXCEPTION_START_OXID_RESOLVER", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "EXCEPTION_START_OXID_RESOLVER";
	}

	public static String logCOM770(String arg){
		MessageLogger.log("EXPECTED_ACCEPTANCE_BUT_GOT", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "EXPECTED_ACCEPTANCE_BUT_GOT";
	}

	public static String logCOM771(String arg){
		MessageLogger.log("EXPECTED_ALTER_CONTEXT_RESP_BUT_GOT", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "EXPECTED_ALTER_CONTEXT_RESP_BUT_GOT";
	}

	public static String logCOM772(String arg){
		MessageLogger.log("EXPECTED_ALTER_CONTEXT_RESP_BUT_GOT_WHEN_CHANGING_CONTEXT", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "EXPECTED_ALTER_CONTEXT_RESP_BUT_GOT_WHEN_CHANGING_CONTEXT";
	}

	public static String logCOM773(String arg){
		MessageLogger.log("EXPECTED_BIND_BUT_GOT", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "EXPECTED_BIND_BUT_GOT";
	}

	public static String logCOM774(String arg){
		MessageLogger.log("EXPECTED_BIND_ACK_BUT_GOT", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "EXPECTED_BIND_ACK_BUT_GOT";
	}

	public static String logCOM775(String arg){
		MessageLogger.log("EXPECTED_BIND_ACK_BUT_RECEIVED_PDU", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "EXPECTED_BIND_ACK_BUT_RECEIVED_PDU";
	}

	public static String logCOM776(String arg){
		MessageLogger.log("EXPECTED_REQUEST_BUT_GOT", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "EXPECTED_REQUEST_BUT_GOT";
	}

	public static String logCOM777(String arg){
		MessageLogger.log("EXPECTED_RESPONSE_BUT_GOT", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "EXPECTED_RESPONSE_BUT_GOT";
	}

	public static String logCOM778(String arg){
		MessageLogger.log("EXPECTED_RESULT_EQUAL_TO_ONE_BUT_GOT", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "EXPECTED_RESULT_EQUAL_TO_ONE_BUT_GOT";
	}

	public static String logCOM779(String arg){
		MessageLogger.log("FAILED_TO_CONNECT_TO_HOST", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "FAILED_TO_CONNECT_TO_HOST";
	}

	public static String logCOM780(String arg){
		MessageLogger.log("FAILED_TO_GET_DRAWING_SURFACE_INFO", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "FAILED_TO_GET_DRAWING_SURFACE_INFO";
	}

	public static String logCOM781(String arg){
		MessageLogger.log("FAILED_TO_INITIALIZE_NATIVE_CODE_INVOCATION", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "FAILED_TO_INITIALIZE_NATIVE_CODE_INVOCATION";
	}

	public static String logCOM782(String arg){
		MessageLogger.log("FAILED_TO_INITIALIZE_NATIVE_CODE_LIBRARY", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "FAILED_TO_INITIALIZE_NATIVE_CODE_LIBRARY";
	}

	public static String logCOM783(String arg){
		MessageLogger.log("FAILED_TO_LOAD_NATIVE_AUTH_LIBRARY", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "FAILED_TO_LOAD_NATIVE_AUTH_LIBRARY";
	}

	public static String logCOM784(String arg){
		MessageLogger.log("FAILED_TO_RELEASE", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "FAILED_TO_RELEASE";
	}

	public static String logCOM785(String arg){
		MessageLogger.log("FIELD_NOT_FOUND_IN_STRUCT_CLASS", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "FIELD_NOT_FOUND_IN_STRUCT_CLASS";
	}

	public static String logCOM786(String arg){
		MessageLogger.log("FIND_CONNECTION_POINT_FAILED_ON", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "FIND_CONNECTION_POINT_FAILED_ON";
	}

	public static String logCOM787(String arg){
		MessageLogger.log("FORWARD_DECLARED_ALL_TYPES_DEFINED", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "FORWARD_DECLARED_ALL_TYPES_DEFINED";
	}

	/**
	 * The four moniker messages carry suffixes 1 to 4, in the same order as methods 788 to 791.
	 * The suffix equals the method number minus 787; for example, logCOM790 logs and returns
	 * GET_JVM_MONIKER_MESSAGE_3.
	 */
	public static String logCOM788(String arg){
		MessageLogger.log("GET_JVM_MONIKER_MESSAGE_1", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "GET_JVM_MONIKER_MESSAGE_1";
	}

	public static String logCOM789(String arg){
		MessageLogger.log("GET_JVM_MONIKER_MESSAGE_2", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "GET_JVM_MONIKER_MESSAGE_2";
	}

	public static String logCOM790(String arg){
		MessageLogger.log("GET_JVM_MONIKER_MESSAGE_3", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "GET_JVM_MONIKER_MESSAGE_3";
	}

	public static String logCOM791(String arg){
		MessageLogger.log("GET_JVM_MONIKER_MESSAGE_4", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "GET_JVM_MONIKER_MESSAGE_4";
	}

	public static String logCOM792(String arg){
		MessageLogger.log("GET_NONEXISTENT_PORT_FROM_STRING_BINDING", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "GET_NONEXISTENT_PORT_FROM_STRING_BINDING";
	}

	public static String logCOM793(String arg){
		MessageLogger.log("HOST_NAME_AND_PORT_NUMBER_MISSING", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "HOST_NAME_AND_PORT_NUMBER_MISSING";
	}

	public static String logCOM794(String arg){
		MessageLogger.log("HOST_UNRECOGNIZED", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "HOST_UNRECOGNIZED";
	}

	/**
	 * COM795 and COM786 both concern a failed connection-point lookup, but their keys differ.
	 * Which one a caller gets depends only on which number it calls.
	 */
	public static String logCOM795(String arg){
		MessageLogger.log("ICONNECTION_POINT_CONTAINER_FIND_CONNECTION_POINT_FAILED", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "ICONNECTION_POINT_CONTAINER_FIND_CONNECTION_POINT_FAILED";
	}

	public static String logCOM796(String arg){
		MessageLogger.log("ICONNECTION_POINT_CONTAINER_METHOD_NOT_IMPLEMENTED", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "ICONNECTION_POINT_CONTAINER_METHOD_NOT_IMPLEMENTED";
	}

	public static String logCOM797(String arg){
		MessageLogger.log("ICONNECTION_POINT_METHOD_NOT_IMPLEMENTED", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "ICONNECTION_POINT_METHOD_NOT_IMPLEMENTED";
	}

	public static String logCOM798(String arg){
		MessageLogger.log("IDISPATCH_GET_IDS_OF_NAMES_NAMED_PARAMETERS_NOT_SUPPORTED", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "IDISPATCH_GET_IDS_OF_NAMES_NAMED_PARAMETERS_NOT_SUPPORTED";
	}

	public static String logCOM799(String arg){
		MessageLogger.log("IDISPATCH_GET_IDS_OF_NAMES_UNKNOWN_MEMBER", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "IDISPATCH_GET_IDS_OF_NAMES_UNKNOWN_MEMBER";
	}

	/**
	 * This is the highest number in the sequence. A new message that keeps the pattern would be
	 * logCOM801, with its key written in both the log call and the return.
	 */
	public static String logCOM800(String arg){
		MessageLogger.log("IDISPATCH_INVOKE_ATTEMPT_ON_INVALID_MEMID", new Object[] {arg}, "weblogic.i18n.JIntegraLogLocalizer");
		return "IDISPATCH_INVOKE_ATTEMPT_ON_INVALID_MEMID";
	}

}
