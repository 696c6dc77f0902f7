package weblogic.com;

import weblogic.logging.MessageLogger;

// A run of static helpers that each send one message key, with a single value, to the message logger
// and then return that key.
public class JIntegraLogger {

	/**
	 * The number in the method name is used only to tell the methods apart; it is never passed to
	 * the logger. The string key is the only thing that names the message. Every method below
	 * takes exactly one value and follows the same three steps.
	 */
	public static String logCOM877(String value) {
		// The value always goes in as a one-element array, so the message for this key gets
		// exactly one argument. A null value still makes an array of length one holding null.
		MessageLogger.log(
		    "PRODUCT_NAME",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		// This literal must stay identical to the key logged just above. A caller that compares or
		// reuses the returned string would otherwise see a key other than the one that was logged.
		return "PRODUCT_NAME";
	}
	public static String logCOM878(String value) {
		// The third argument is the same localizer name in every method of this class. Adding a
		// method with a different name would make it the only one logged against another
		// localizer.
		MessageLogger.log(
		    "PRODUCT_VERSION",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "PRODUCT_VERSION";
	}
	public static String logCOM879(String value) {
		MessageLogger.log(
		    "PRODUCT_VERSION_IS",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "PRODUCT_VERSION_IS";
	}
	public static String logCOM880(String value) {
		MessageLogger.log(
		    "PROXY_NOT_FOUND_OR_NOT_CREATED",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "PROXY_NOT_FOUND_OR_NOT_CREATED";
	}
	public static String logCOM881(String value) {
		MessageLogger.log(
		    "RECEIVED_ORPC_REQUEST_ON_UNKNOWN_IPID",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "RECEIVED_ORPC_REQUEST_ON_UNKNOWN_IPID";
	}
	public static String logCOM882(String value) {
		MessageLogger.log(
		    "RECEIVED_A_REQUEST_WITH_NO_IPID",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "RECEIVED_A_REQUEST_WITH_NO_IPID";
	}
	public static String logCOM883(String value) {
		MessageLogger.log(
		    "RECEIVED_ATTEMPT_TO_INVOKE_IREM_UNKNOWN_METHOD",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "RECEIVED_ATTEMPT_TO_INVOKE_IREM_UNKNOWN_METHOD";
	}
	public static String logCOM884(String value) {
		MessageLogger.log(
		    "RECEIVED_ON",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "RECEIVED_ON";
	}
	public static String logCOM885(String value) {
		MessageLogger.log(
		    "REDUCED_LOGGING",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "REDUCED_LOGGING";
	}
	public static String logCOM886(String value) {
		MessageLogger.log(
		    "RELEASER_GOT_EXCEPTION",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "RELEASER_GOT_EXCEPTION";
	}
	public static String logCOM887(String value) {
		MessageLogger.log(
		    "REM_OBJECT_EXPORTER_TO_STRING",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "REM_OBJECT_EXPORTER_TO_STRING";
	}
	public static String logCOM888(String value) {
		// The key is this long on purpose. Shortening it here without also changing the return
		// below would split the logged key from the returned one.
		MessageLogger.log(
		    "REMOTE_COM_OBJECT_NOT_SUPPORT_ICONNECTION_POINT_CONTAINER",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "REMOTE_COM_OBJECT_NOT_SUPPORT_ICONNECTION_POINT_CONTAINER";
	}
	public static String logCOM889(String value) {
		MessageLogger.log(
		    "REM_OXID_RESOLVER_TO_STRING",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "REM_OXID_RESOLVER_TO_STRING";
	}
	public static String logCOM890(String value) {
		MessageLogger.log(
		    "REQUEST_HANDLER_THREAD_CREATED_FOR_CID",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "REQUEST_HANDLER_THREAD_CREATED_FOR_CID";
	}
	public static String logCOM891(String value) {
		MessageLogger.log(
		    "REQUEST_RECEIVED_FOR_UNKNOWN_OXID",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "REQUEST_RECEIVED_FOR_UNKNOWN_OXID";
	}
	public static String logCOM892(String value) {
		// Together with the next method, this differs only by a suffix on the key. The two report
		// different messages, so a caller picks one by method, not by meaning.
		MessageLogger.log(
		    "REQUEST_RECEIVED_ON_UNKNOWN_SET",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "REQUEST_RECEIVED_ON_UNKNOWN_SET";
	}
	public static String logCOM893(String value) {
		MessageLogger.log(
		    "REQUEST_RECEIVED_ON_UNKNOWN_SET_CREATING_IT",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "REQUEST_RECEIVED_ON_UNKNOWN_SET_CREATING_IT";
	}
	public static String logCOM894(String value) {
		MessageLogger.log(
		    "RESPONSE_FROM_REM_QUERY_INTERFACE_FOR_IID",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "RESPONSE_FROM_REM_QUERY_INTERFACE_FOR_IID";
	}
	public static String logCOM895(String value) {
		MessageLogger.log(
		    "RESPONSE_LENGTH_WAS_NOT_ONE",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "RESPONSE_LENGTH_WAS_NOT_ONE";
	}
	public static String logCOM896(String value) {
		MessageLogger.log(
		    "RESPONSE_STATUS_NOT_OK",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "RESPONSE_STATUS_NOT_OK";
	}
	public static String logCOM897(String value) {
		MessageLogger.log(
		    "RPC_BIND_ERROR",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "RPC_BIND_ERROR";
	}
	public static String logCOM898(String value) {
		MessageLogger.log(
		    "RPC_BIND_PROTOCOL_ERROR",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "RPC_BIND_PROTOCOL_ERROR";
	}
	public static String logCOM899(String value) {
		MessageLogger.log(
		    "RPC_CONNECTION_HANDLER_SEND_FAILED",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "RPC_CONNECTION_HANDLER_SEND_FAILED";
	}
	public static String logCOM900(String value) {
		// This key and the next two all start with the same words but are separate keys. Each
		// method must keep its own exact string, or two methods would log and return the same key.
		MessageLogger.log(
		    "RPC_CONNECTION_HANDLER_WAIT_FOR_RESPONSE_FAILED",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "RPC_CONNECTION_HANDLER_WAIT_FOR_RESPONSE_FAILED";
	}
	public static String logCOM901(String value) {
		MessageLogger.log(
		    "RPC_CONNECTION_HANDLER_WAIT_FOR_RESPONSE_FAILED_UNEXPECTED",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "RPC_CONNECTION_HANDLER_WAIT_FOR_RESPONSE_FAILED_UNEXPECTED";
	}
	public static String logCOM902(String value) {
		MessageLogger.log(
		    "RPC_CONNECTION_HANDLER_WAIT_FOR_RESPONSE_2_FAILED",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "RPC_CONNECTION_HANDLER_WAIT_FOR_RESPONSE_2_FAILED";
	}
	public static String logCOM903(String value) {
		MessageLogger.log(
		    "RPC_EXPECTED_BIND_BUT_GOT",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "RPC_EXPECTED_BIND_BUT_GOT";
	}
	public static String logCOM904(String value) {
		MessageLogger.log(
		    "RPC_FAULT_RECEIVED",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "RPC_FAULT_RECEIVED";
	}
	public static String logCOM905(String value) {
		MessageLogger.log(
		    "RPC_PROTOCOL_ERROR",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "RPC_PROTOCOL_ERROR";
	}
	public static String logCOM906(String value) {
		MessageLogger.log(
		    "SANITY_CHECK_ON_AUTH_TYPE_FAILED",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "SANITY_CHECK_ON_AUTH_TYPE_FAILED";
	}
	public static String logCOM907(String value) {
		MessageLogger.log(
		    "SECURITY_EXCEPTION_OPENING_SOCKET",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "SECURITY_EXCEPTION_OPENING_SOCKET";
	}
	public static String logCOM908(String value) {
		MessageLogger.log(
		    "SECURITY_EXCEPTION_WHILE_TRYING_TO_LISTEN_ON_A_PORT",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "SECURITY_EXCEPTION_WHILE_TRYING_TO_LISTEN_ON_A_PORT";
	}
	public static String logCOM909(String value) {
		// This key and the next differ only in the final ERROR or EXCEPTION word. Merging them
		// would make both methods log the same message.
		MessageLogger.log(
		    "SENDING_ARRAYS_OF_TYPE_NOT_SUPPORTED_ERROR",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "SENDING_ARRAYS_OF_TYPE_NOT_SUPPORTED_ERROR";
	}
	public static String logCOM910(String value) {
		MessageLogger.log(
		    "SENDING_ARRAYS_OF_TYPE_NOT_SUPPORTED_EXCEPTION",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "SENDING_ARRAYS_OF_TYPE_NOT_SUPPORTED_EXCEPTION";
	}
	public static String logCOM911(String value) {
		MessageLogger.log(
		    "SIZE_EXCEEDED_COM_DECIMALS_MAX_SIZE",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "SIZE_EXCEEDED_COM_DECIMALS_MAX_SIZE";
	}
	public static String logCOM912(String value) {
		MessageLogger.log(
		    "STRUCTURE_NULL_ON_SECOND_PASS",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "STRUCTURE_NULL_ON_SECOND_PASS";
	}
	public static String logCOM913(String value) {
		MessageLogger.log(
		    "TARGET_NOT_INTERFACE_DESC_TARGET_CLASS",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "TARGET_NOT_INTERFACE_DESC_TARGET_CLASS";
	}
	public static String logCOM914(String value) {
		MessageLogger.log(
		    "TERMINATING_WITH_EXCEPTION",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "TERMINATING_WITH_EXCEPTION";
	}
	public static String logCOM915(String value) {
		// The next method's key is this one with a suffix added. Editing either string must not
		// make them equal.
		MessageLogger.log(
		    "THREW_NULL_POINTER_EXCEPTION",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "THREW_NULL_POINTER_EXCEPTION";
	}
	public static String logCOM916(String value) {
		MessageLogger.log(
		    "THREW_NULL_POINTER_EXCEPTION_WAIT_AND_RETRY",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "THREW_NULL_POINTER_EXCEPTION_WAIT_AND_RETRY";
	}
	public static String logCOM917(String value) {
		MessageLogger.log(
		    "TKIND_NOT_SUPPORTED",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "TKIND_NOT_SUPPORTED";
	}
	public static String logCOM918(String value) {
		MessageLogger.log(
		    "TOO_MANY_DIMENSIONS",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "TOO_MANY_DIMENSIONS";
	}
	public static String logCOM919(String value) {
		MessageLogger.log(
		    "TOO_MANY_SECURITY_BINDINGS",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "TOO_MANY_SECURITY_BINDINGS";
	}
	public static String logCOM920(String value) {
		MessageLogger.log(
		    "TOO_MANY_STRING_BINDINGS",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "TOO_MANY_STRING_BINDINGS";
	}
	public static String logCOM921(String value) {
		MessageLogger.log(
		    "TRACK_OBJECTS_IN_CURRENT_THREAD_NOT_CALLED",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "TRACK_OBJECTS_IN_CURRENT_THREAD_NOT_CALLED";
	}
	public static String logCOM922(String value) {
		MessageLogger.log(
		    "TWO_DIMENSIONAL_ARRAYS_OF_TYPE_NOT_SUPPORTED",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "TWO_DIMENSIONAL_ARRAYS_OF_TYPE_NOT_SUPPORTED";
	}
	public static String logCOM923(String value) {
		MessageLogger.log(
		    "UNABLE_TO_CREATE_LOG_FILE",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "UNABLE_TO_CREATE_LOG_FILE";
	}
	public static String logCOM924(String value) {
		MessageLogger.log(
		    "UNABLE_TO_ESTABLISH_PURE_AUTH",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "UNABLE_TO_ESTABLISH_PURE_AUTH";
	}
	public static String logCOM925(String value) {
		MessageLogger.log(
		    "UNABLE_TO_ESTABLISH_RPC_CONNECTION",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "UNABLE_TO_ESTABLISH_RPC_CONNECTION";
	}
	public static String logCOM926(String value) {
		MessageLogger.log(
		    "UNABLE_TO_ESTABLISH_RPC_CONNECTION_TO_DCOM_SCM",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "UNABLE_TO_ESTABLISH_RPC_CONNECTION_TO_DCOM_SCM";
	}
	public static String logCOM927(String value) {
		MessageLogger.log(
		    "UNABLE_TO_RECEIVE_CALLS",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "UNABLE_TO_RECEIVE_CALLS";
	}
	public static String logCOM928(String value) {
		MessageLogger.log(
		    "UNADVISE_ON_AND_GAVE_ERROR",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "UNADVISE_ON_AND_GAVE_ERROR";
	}
	public static String logCOM929(String value) {
		MessageLogger.log(
		    "UNCLAIMED_POINTER_IDS",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "UNCLAIMED_POINTER_IDS";
	}
	public static String logCOM930(String value) {
		MessageLogger.log(
		    "UNEXPECTED",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "UNEXPECTED";
	}
	public static String logCOM931(String value) {
		// Three keys in a row begin with UNEXPECTED_ and differ after it. Keep each exact, for the
		// same reason as the pairs above.
		MessageLogger.log(
		    "UNEXPECTED_ERROR_AT_STAGE",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "UNEXPECTED_ERROR_AT_STAGE";
	}
	public static String logCOM932(String value) {
		MessageLogger.log(
		    "UNEXPECTED_ERROR_INVOKING",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "UNEXPECTED_ERROR_INVOKING";
	}
	public static String logCOM933(String value) {
		MessageLogger.log(
		    "UNEXPECTED_IO_EXCEPTION_WHILE_HANDLING_A_REQUEST",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "UNEXPECTED_IO_EXCEPTION_WHILE_HANDLING_A_REQUEST";
	}
	public static String logCOM934(String value) {
		MessageLogger.log(
		    "UNEXPECTED_INVOKING",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "UNEXPECTED_INVOKING";
	}
	public static String logCOM935(String value) {
		MessageLogger.log(
		    "UNEXPECTED_MESSAGE_TYPE_IN_SPDU",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "UNEXPECTED_MESSAGE_TYPE_IN_SPDU";
	}
	public static String logCOM936(String value) {
		MessageLogger.log(
		    "UNEXPECTED_USING",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "UNEXPECTED_USING";
	}
	public static String logCOM937(String value) {
		MessageLogger.log(
		    "UNEXPECTED_USING_AND_CHECK_IF_COMPILED",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "UNEXPECTED_USING_AND_CHECK_IF_COMPILED";
	}
	public static String logCOM938(String value) {
		MessageLogger.log(
		    "UNHANDLED_ENUM_CONNECTION_POINTS_CALL",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "UNHANDLED_ENUM_CONNECTION_POINTS_CALL";
	}
	public static String logCOM939(String value) {
		// This key is a prefix of the next method's key, but the two are separate keys.
		MessageLogger.log(
		    "UNIMPLEMENTED",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "UNIMPLEMENTED";
	}
	public static String logCOM940(String value) {
		MessageLogger.log(
		    "UNIMPLEMENTED_INVOCATION",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "UNIMPLEMENTED_INVOCATION";
	}
	public static String logCOM941(String value) {
		MessageLogger.log(
		    "UNKNOWN_ALIGNMENT_FOR",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "UNKNOWN_ALIGNMENT_FOR";
	}
	public static String logCOM942(String value) {
		MessageLogger.log(
		    "UNKNOWN_COM_INTERFACE",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "UNKNOWN_COM_INTERFACE";
	}
	public static String logCOM943(String value) {
		MessageLogger.log(
		    "UNKNOWN_STRUCT_CLASS",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "UNKNOWN_STRUCT_CLASS";
	}
	public static String logCOM944(String value) {
		MessageLogger.log(
		    "UNKNOWN_STRUCT_UUID",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "UNKNOWN_STRUCT_UUID";
	}
	public static String logCOM945(String value) {
		MessageLogger.log(
		    "UNREFERENCED_NOTIFIER_CHECKER_HAS_DIED",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "UNREFERENCED_NOTIFIER_CHECKER_HAS_DIED";
	}
	public static String logCOM946(String value) {
		MessageLogger.log(
		    "UNREFERENCED_NOTIFIER_GOT_EXCEPTION",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "UNREFERENCED_NOTIFIER_GOT_EXCEPTION";
	}
	public static String logCOM947(String value) {
		MessageLogger.log(
		    "VARIANT_NOT_SUPPORTED",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "VARIANT_NOT_SUPPORTED";
	}
	public static String logCOM948(String value) {
		MessageLogger.log(
		    "VARIANT_NOT_SUPPORTED_FOR_PARAMETER",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "VARIANT_NOT_SUPPORTED_FOR_PARAMETER";
	}
	public static String logCOM949(String value) {
		MessageLogger.log(
		    "WRAPPER_AROUND",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "WRAPPER_AROUND";
	}
	public static String logCOM950(String value) {
		// Unlike the methods before it, this key does not follow their alphabetical run. The
		// method numbers still go up by one, so the numbering does not follow the key order.
		MessageLogger.log(
		    "EXECUTOR_UNEXPECTED_ERROR",
		    new Object[] {value},
		    "weblogic.i18n.JIntegraLogLocalizer");
		return "EXECUTOR_UNEXPECTED_ERROR";
	}
	

}
