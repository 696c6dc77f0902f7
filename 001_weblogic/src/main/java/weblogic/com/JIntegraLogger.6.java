package weblogic.com;

import weblogic.logging.MessageLogger;

/**
 * Every method here has the same shape. It hands a fixed key and one argument to
 * MessageLogger.log, together with the localizer name "weblogic.i18n.JIntegraLogLocalizer", and
 * then returns that same key. The method number is not derived from the key, nor the key from the
 * number. A new method therefore needs its key written by hand in two places.
 */
public class JIntegraLogger{


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM654(String string0) {

		// This key and the one in the return below must stay identical. The returned string is all
		// a caller gets to tell which message was written. If only one of them is edited, callers
		// compare against a key that was never logged.
		MessageLogger.log("_0X800B0007L", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		// This value is a constant. It does not depend on string0, so a null or empty argument
		// still yields the same key whenever the log call returns normally.
		return "_0X800B0007L";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM655(String string0) {

		// The argument always goes in as the only element of a one-element array. A message that
		// needs two or more arguments cannot be written through these methods without a new
		// signature.
		MessageLogger.log("_0X800B0008L", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "_0X800B0008L";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM656(String string0) {

		// The localizer is named by a string literal rather than a class reference. Moving or
		// renaming that class is not caught at compile time, and the same literal repeats in every
		// method, so all copies must change together.
		MessageLogger.log("_0X800B0009L", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "_0X800B0009L";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM657(String string0) {

		MessageLogger.log("_0X800B000AL", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "_0X800B000AL";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM658(String string0) {

		MessageLogger.log("_0X800B000BL", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "_0X800B000BL";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM659(String string0) {

		// The method numbers keep rising by one here while the key does not follow on from the one
		// above. Look keys up by their text, not by counting from a neighbour.
		MessageLogger.log("_0X800B0100L", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "_0X800B0100L";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM660(String string0) {

		MessageLogger.log("_0X800B0101L", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "_0X800B0101L";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM661(String string0) {

		MessageLogger.log("_0X800B0102L", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "_0X800B0102L";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM662(String string0) {

		MessageLogger.log("_0X800B0103L", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "_0X800B0103L";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM663(String string0) {

		MessageLogger.log("_0X800B0104L", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "_0X800B0104L";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM664(String string0) {

		MessageLogger.log("_0X800B0105L", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "_0X800B0105L";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM665(String string0) {

		MessageLogger.log("_0X800B0106L", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "_0X800B0106L";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM666(String string0) {

		MessageLogger.log("_0X800B0107L", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "_0X800B0107L";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM667(String string0) {

		MessageLogger.log("_0X800B0108L", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "_0X800B0108L";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM668(String string0) {

		MessageLogger.log("_0X800B0109L", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "_0X800B0109L";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM669(String string0) {

		MessageLogger.log("_0X800B010AL", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "_0X800B010AL";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM670(String string0) {

		// From this method on, the keys are upper-case names in alphabetical order rather than
		// codes. Keeping that order when adding one makes a duplicate key easy to spot. The
		// methods keep counting up by one regardless of where a key sorts.
		MessageLogger.log("ADVISE_ON_AND_GAVE_EXCEPTION", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "ADVISE_ON_AND_GAVE_EXCEPTION";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM671(String string0) {

		MessageLogger.log("AFTER_OBJECT_NOT_FOUND", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "AFTER_OBJECT_NOT_FOUND";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM672(String string0) {

		MessageLogger.log("ALL_LOCAL_PORTS_ARE_IN_USE", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "ALL_LOCAL_PORTS_ARE_IN_USE";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM673(String string0) {

		MessageLogger.log("ARGUMENT_NOT_COM_OBJECT", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "ARGUMENT_NOT_COM_OBJECT";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM674(String string0) {

		MessageLogger.log("ARGUMENT_NOT_REMOTE_OBJECT", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "ARGUMENT_NOT_REMOTE_OBJECT";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM675(String string0) {

		MessageLogger.log("ARRAYS_OF_TYPE_NOT_SUPPORTED", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "ARRAYS_OF_TYPE_NOT_SUPPORTED";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM676(String string0) {

		// This key starts with the whole key used in logCOM675 and differs only by its suffix.
		// They are two separate messages, so calling one in place of the other logs and returns a
		// different key.
		MessageLogger.log("ARRAYS_OF_TYPE_NOT_SUPPORTED_ERROR", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "ARRAYS_OF_TYPE_NOT_SUPPORTED_ERROR";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM677(String string0) {

		MessageLogger.log("ARRAYS_WITH_MORE_THAN_TWO_DIMENSIONS_NOT_SUPPORTED", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "ARRAYS_WITH_MORE_THAN_TWO_DIMENSIONS_NOT_SUPPORTED";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM678(String string0) {

		MessageLogger.log("ATTEMPT_TO_CONSTRUCT_ARRAY_FROM_NON_ARRAY", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "ATTEMPT_TO_CONSTRUCT_ARRAY_FROM_NON_ARRAY";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM679(String string0) {

		MessageLogger.log("ATTEMPT_TO_CONSTRUCT_VARIANT_ERROR", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "ATTEMPT_TO_CONSTRUCT_VARIANT_ERROR";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM680(String string0) {

		// This key and the one in logCOM679 share everything but the last word. Picking the wrong
		// method of the pair changes which key is logged and returned.
		MessageLogger.log("ATTEMPT_TO_CONSTRUCT_VARIANT_EXCEPTION", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "ATTEMPT_TO_CONSTRUCT_VARIANT_EXCEPTION";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM681(String string0) {

		MessageLogger.log("ATTEMPT_TO_CONVERT_DISPATCH_TO", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "ATTEMPT_TO_CONVERT_DISPATCH_TO";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM682(String string0) {

		MessageLogger.log("ATTEMPT_TO_GET_REF_ON_A_RELEASED_OBJ", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "ATTEMPT_TO_GET_REF_ON_A_RELEASED_OBJ";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM683(String string0) {

		// This key and the one in logCOM684 begin alike and differ after "AFTER_". Each is its own
		// message, not two spellings of one.
		MessageLogger.log("ATTEMPT_TO_INVOKE_METHOD_AFTER_ALL_OBJS_RELEASED", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "ATTEMPT_TO_INVOKE_METHOD_AFTER_ALL_OBJS_RELEASED";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM684(String string0) {

		MessageLogger.log("ATTEMPT_TO_INVOKE_METHOD_AFTER_RELEASED", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "ATTEMPT_TO_INVOKE_METHOD_AFTER_RELEASED";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM685(String string0) {

		MessageLogger.log("ATTEMPT_TO_INVOKE_METHOD_BEFORE_VISIBLE", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "ATTEMPT_TO_INVOKE_METHOD_BEFORE_VISIBLE";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM686(String string0) {

		MessageLogger.log("ATTEMPT_TO_INVOKE_METHOD_ON_PROPERTY", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "ATTEMPT_TO_INVOKE_METHOD_ON_PROPERTY";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM687(String string0) {

		MessageLogger.log("ATTEMPT_TO_INVOKE_RPC_ON_A_RELEASED_OBJ", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "ATTEMPT_TO_INVOKE_RPC_ON_A_RELEASED_OBJ";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM688(String string0) {

		MessageLogger.log("ATTEMPT_TO_INVOKE_UNSUPPORTED_IDISPATCH_METHOD", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "ATTEMPT_TO_INVOKE_UNSUPPORTED_IDISPATCH_METHOD";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM689(String string0) {

		MessageLogger.log("ATTEMPT_TO_MARK_CONNECTION_HANDLER", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "ATTEMPT_TO_MARK_CONNECTION_HANDLER";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM690(String string0) {

		MessageLogger.log("ATTEMPT_TO_QUERY_INTERFACE_ON_A_RELEASED_OBJ", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "ATTEMPT_TO_QUERY_INTERFACE_ON_A_RELEASED_OBJ";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM691(String string0) {

		MessageLogger.log("ATTEMPT_TO_RELEASE_ALL_TWICE", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "ATTEMPT_TO_RELEASE_ALL_TWICE";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM692(String string0) {

		// This key sorts just after the one in logCOM691 because "L" comes before "_" in character
		// order. Keep that ordering rule in mind when inserting a key between them.
		MessageLogger.log("ATTEMPT_TO_RELEASE_A_RELEASED_OBJECT", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "ATTEMPT_TO_RELEASE_A_RELEASED_OBJECT";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM693(String string0) {

		MessageLogger.log("ATTEMPT_TO_RELEASE_NON_EXISTENT", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "ATTEMPT_TO_RELEASE_NON_EXISTENT";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM694(String string0) {

		MessageLogger.log("ATTEMPT_TO_RELEASE_TOO_MANY_TIMES", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "ATTEMPT_TO_RELEASE_TOO_MANY_TIMES";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM695(String string0) {

		MessageLogger.log("ATTEMPT_TO_SEND_A_REF_TO_A_RELEASED_OBJ", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "ATTEMPT_TO_SEND_A_REF_TO_A_RELEASED_OBJ";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM696(String string0) {

		MessageLogger.log("ATTEMPT_TO_SET_NATIVE_MODE", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "ATTEMPT_TO_SET_NATIVE_MODE";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM697(String string0) {

		MessageLogger.log("ATTEMPT_TO_UNSUBSCRIBE_FROM_UNKNOWN_LISTENER", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "ATTEMPT_TO_UNSUBSCRIBE_FROM_UNKNOWN_LISTENER";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM698(String string0) {

		MessageLogger.log("ATTEMPT_TO_USE_ACTIVEX_IN_NON_NATIVE_MODE", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "ATTEMPT_TO_USE_ACTIVEX_IN_NON_NATIVE_MODE";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM699(String string0) {

		MessageLogger.log("ATTEMPT_TO_USE_CONNECTION_HANDLER_NOT_IN_USE", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "ATTEMPT_TO_USE_CONNECTION_HANDLER_NOT_IN_USE";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM700(String string0) {

		MessageLogger.log("BEFORE_AND_AFTER_OBJECT_CANNOT_BE_SPECIFIED", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "BEFORE_AND_AFTER_OBJECT_CANNOT_BE_SPECIFIED";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM701(String string0) {

		MessageLogger.log("BEFORE_OBJECT_NOT_FOUND", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "BEFORE_OBJECT_NOT_FOUND";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM702(String string0) {

		MessageLogger.log("CALL_METHOD_ON_NONEXISTANT_IPID", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "CALL_METHOD_ON_NONEXISTANT_IPID";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM703(String string0) {

		MessageLogger.log("CANNOT_CONVERT_FROM_COM_IDISPATCH_TO_JAVA_BIG_DEC", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "CANNOT_CONVERT_FROM_COM_IDISPATCH_TO_JAVA_BIG_DEC";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM704(String string0) {

		MessageLogger.log("CANNOT_CONVERT_FROM_COM_IDISPATCH_TO_JAVA_DATE", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "CANNOT_CONVERT_FROM_COM_IDISPATCH_TO_JAVA_DATE";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM705(String string0) {

		MessageLogger.log("CANNOT_CONVERT_FROM_COM_VT_TO", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "CANNOT_CONVERT_FROM_COM_VT_TO";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM706(String string0) {

		MessageLogger.log("CANNOT_CREATE_INTERNAL_LOG_FILE", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "CANNOT_CREATE_INTERNAL_LOG_FILE";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM707(String string0) {

		MessageLogger.log("CANNOT_CREATE_LOG_FILE", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "CANNOT_CREATE_LOG_FILE";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM708(String string0) {

		MessageLogger.log("CANNOT_CREATE_VARIANT_FOR", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "CANNOT_CREATE_VARIANT_FOR";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM709(String string0) {

		MessageLogger.log("CANNOT_DISPLAY_THIS_OBJECT", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "CANNOT_DISPLAY_THIS_OBJECT";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM710(String string0) {

		MessageLogger.log("CANNOT_FIND_CLASS_TO_BUILD_RETURNED_ARRAY", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "CANNOT_FIND_CLASS_TO_BUILD_RETURNED_ARRAY";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM711(String string0) {

		MessageLogger.log("CANNOT_FIND_CONTEXT_FOR_IID", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "CANNOT_FIND_CONTEXT_FOR_IID";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM712(String string0) {

		MessageLogger.log("CANNOT_FIND_INTERFACE_DESC_FOR_THUNK", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "CANNOT_FIND_INTERFACE_DESC_FOR_THUNK";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM713(String string0) {

		MessageLogger.log("CANNOT_FIND_OBJECT_PROXY", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "CANNOT_FIND_OBJECT_PROXY";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM714(String string0) {

		MessageLogger.log("CANNOT_FIND_PROXY", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "CANNOT_FIND_PROXY";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM715(String string0) {

		// This key extends the one in logCOM714 by a suffix. The two methods are not
		// interchangeable even though the shorter key is a prefix of this one.
		MessageLogger.log("CANNOT_FIND_PROXY_EXCEPTION", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "CANNOT_FIND_PROXY_EXCEPTION";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM716(String string0) {

		MessageLogger.log("CANNOT_GENERATE_UUIDS_USING_IP_ADDRESS", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "CANNOT_GENERATE_UUIDS_USING_IP_ADDRESS";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM717(String string0) {

		MessageLogger.log("CANNOT_GET_JVM_VERSION_INFO", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "CANNOT_GET_JVM_VERSION_INFO";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM718(String string0) {

		MessageLogger.log("CANNOT_GET_LOCAL_HOST", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "CANNOT_GET_LOCAL_HOST";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM719(String string0) {

		// This key extends the one in logCOM718. A caller that checks the returned key with a
		// prefix match would treat both as the same message, so compare with equals.
		MessageLogger.log("CANNOT_GET_LOCAL_HOST_ADDRESSES", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "CANNOT_GET_LOCAL_HOST_ADDRESSES";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM720(String string0) {

		MessageLogger.log("CANNOT_HANDLE_COM_TYPE", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "CANNOT_HANDLE_COM_TYPE";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM721(String string0) {

		MessageLogger.log("CANNOT_HANDLE_GETTING_VARIANT_ERROR", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "CANNOT_HANDLE_GETTING_VARIANT_ERROR";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM722(String string0) {

		// This is one of a pair with logCOM721, and the two keys differ only in their final word.
		// The returned strings must be kept apart the same way.
		MessageLogger.log("CANNOT_HANDLE_GETTING_VARIANT_EXCEPTION", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "CANNOT_HANDLE_GETTING_VARIANT_EXCEPTION";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM723(String string0) {

		MessageLogger.log("CANNOT_HANDLE_MULTI_DIMENTIONAL_ARRAYS", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "CANNOT_HANDLE_MULTI_DIMENTIONAL_ARRAYS";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM724(String string0) {

		MessageLogger.log("CANNOT_MAP_MEMID_TO_MEMBER", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "CANNOT_MAP_MEMID_TO_MEMBER";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM725(String string0) {

		MessageLogger.log("CANNOT_READ_OBJREFS", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "CANNOT_READ_OBJREFS";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM726(String string0) {

		// This key adds a suffix to the one in logCOM725. Both exist side by side, so removing
		// either changes what the callers of that method get back.
		MessageLogger.log("CANNOT_READ_OBJREFS_LOG_MESSAGE", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "CANNOT_READ_OBJREFS_LOG_MESSAGE";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM727(String string0) {

		MessageLogger.log("CANNOT_READ_VT", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		return "CANNOT_READ_VT";

	}


	/**
	 * @param string0
	 * @return an identifier for this log message
	 */
	public static String logCOM728(String string0) {

		MessageLogger.log("CANNOT_RECEIVE_CALLS", new Object[] {  string0 },
				"weblogic.i18n.JIntegraLogLocalizer");

		// As in every method above, the only effect is the single log call followed by returning
		// the key. Nothing is cached or counted, so calling a method twice logs twice and returns
		// the same string both times.
		return "CANNOT_RECEIVE_CALLS";

	}



}
