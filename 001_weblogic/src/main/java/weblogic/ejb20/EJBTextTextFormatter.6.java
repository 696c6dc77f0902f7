package weblogic.ejb20;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;

import weblogic.i18n.Localizer;

/**
 * <code>EJBTextTextFormatter</code> is used to get a locale sensitive 
 * text message after having replaced the message's arguments with
 * the arguments passed to the method corresponding to the message.
 *
 * Note well: the method's name corresponding to a given message
 * does not always correspond to the message's key.
 * 
 */

public class EJBTextTextFormatter {

	/**
	 * Every message method dereferences this localizer, so it must be non-null before any of them
	 * is called.
	 */
	private Localizer l10n;

	/**
	 * Builds the localized text for the message keyed by the method's own name, with arg0 as {0}.
	 */
	public String ejbqlSubQueryBeansCanOnlyHaveSimplePKs(String arg0) {
    	// Starting from an empty string means that when the extended format is off, the returned
    	// text is exactly msgText with no prefix.
    	String result = "";
    	String key = "ejbqlSubQueryBeansCanOnlyHaveSimplePKs";
    	// The module label is the same for every message in this class and appears only in the
    	// extended prefix.
    	String module = "EJB Text";
		Object[] args = { arg0 };
    	
    	// The message text is built before any prefix, so argument substitution never touches the
    	// date, module or key. Arguments map by index: arg0 fills {0} and arg1 fills {1}. A
    	// placeholder with no matching argument is left in the output as written, so "{2}" stays
    	// literal when only two arguments are supplied.
    	String msgText = MessageFormat.format( l10n.get( key ), args );
    	// In extended form the result is "<" + timestamp + "><EJB Text><" + key + "> " followed by
    	// the message. For this method that is "<…><EJB
    	// Text><ejbqlSubQueryBeansCanOnlyHaveSimplePKs> " and then the localized text. Otherwise
    	// the result is the message text alone.
    	if (getExtendedFormat()) {
    		// A new DateFormat is made on every call because DateFormat instances are not
    		// thread-safe, and one shared instance would need synchronization. The style is MEDIUM
    		// for the date and LONG for the time, and the LONG time includes the time zone in the
    		// default locale. The timestamp records when the text is built, not when the condition
    		// it reports arose.
    		DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
    		result = "<" + df.format(new Date()) + "><" + module + "><" + key + "> ";
    	}
    	result += msgText;
    	return result;
    }
		

	public String ejbqlSubQueryBeansCannotTestVariables() {
    	String result = "";
    	String key = "ejbqlSubQueryBeansCannotTestVariables";
    	String module = "EJB Text";
		// With no arguments, the pattern still passes through MessageFormat. Quote handling
		// therefore still applies: a doubled single quote in the catalog text comes out as one
		// quote, and text between single quotes is copied without placeholder processing.
		Object[] args = {  };
    	
    	String msgText = MessageFormat.format( l10n.get( key ), args );
    	if (getExtendedFormat()) {
    		DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
    		result = "<" + df.format(new Date()) + "><" + module + "><" + key + "> ";
    	}
    	result += msgText;
    	return result;
    }
		

	/**
	 * This method takes four arguments, filling {0} through {3} in the order given.
	 */
	public String ejbqlWrongBeanTestedAgainstVariable(String arg0, String arg1, String arg2, String arg3) {
    	String result = "";
    	String key = "ejbqlWrongBeanTestedAgainstVariable";
    	String module = "EJB Text";
		Object[] args = { arg0, arg1, arg2, arg3 };
    	
    	String msgText = MessageFormat.format( l10n.get( key ), args );
    	if (getExtendedFormat()) {
    		DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
    		result = "<" + df.format(new Date()) + "><" + module + "><" + key + "> ";
    	}
    	result += msgText;
    	return result;
    }
		

	public String ejbqlSubQueryMissingClause(String arg0) {
    	String result = "";
    	String key = "ejbqlSubQueryMissingClause";
    	String module = "EJB Text";
		Object[] args = { arg0 };
    	
    	String msgText = MessageFormat.format( l10n.get( key ), args );
    	if (getExtendedFormat()) {
    		DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
    		result = "<" + df.format(new Date()) + "><" + module + "><" + key + "> ";
    	}
    	result += msgText;
    	return result;
    }
		

	public String ejbqlMissingRangeVariable(String arg0) {
    	String result = "";
    	String key = "ejbqlMissingRangeVariable";
    	String module = "EJB Text";
		Object[] args = { arg0 };
    	
    	String msgText = MessageFormat.format( l10n.get( key ), args );
    	if (getExtendedFormat()) {
    		DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
    		result = "<" + df.format(new Date()) + "><" + module + "><" + key + "> ";
    	}
    	result += msgText;
    	return result;
    }
		

	public String ejbqlMissingRangeVariableDeclaration(String arg0) {
    	String result = "";
    	String key = "ejbqlMissingRangeVariableDeclaration";
    	String module = "EJB Text";
		Object[] args = { arg0 };
    	
    	String msgText = MessageFormat.format( l10n.get( key ), args );
    	if (getExtendedFormat()) {
    		DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
    		result = "<" + df.format(new Date()) + "><" + module + "><" + key + "> ";
    	}
    	result += msgText;
    	return result;
    }
		

	/**
	 * arg0 and arg1 fill {0} and {1} in that order. Swapping them at the call site changes the
	 * text without any error.
	 */
	public String ejbqlArgMustBeIDorINT(String arg0, String arg1) {
    	String result = "";
    	String key = "ejbqlArgMustBeIDorINT";
    	String module = "EJB Text";
		Object[] args = { arg0, arg1 };
    	
    	String msgText = MessageFormat.format( l10n.get( key ), args );
    	if (getExtendedFormat()) {
    		DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
    		result = "<" + df.format(new Date()) + "><" + module + "><" + key + "> ";
    	}
    	result += msgText;
    	return result;
    }
		

	public String ejbqlClauseNotAllowedInResultSetQueriesReturningBeans(String arg0) {
    	String result = "";
    	String key = "ejbqlClauseNotAllowedInResultSetQueriesReturningBeans";
    	String module = "EJB Text";
		Object[] args = { arg0 };
    	
    	String msgText = MessageFormat.format( l10n.get( key ), args );
    	if (getExtendedFormat()) {
    		DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
    		result = "<" + df.format(new Date()) + "><" + module + "><" + key + "> ";
    	}
    	result += msgText;
    	return result;
    }
		

	public String ejbqlResultSetFinderCannotSelectBeans(String arg0, String arg1) {
    	String result = "";
    	String key = "ejbqlResultSetFinderCannotSelectBeans";
    	String module = "EJB Text";
		Object[] args = { arg0, arg1 };
    	
    	String msgText = MessageFormat.format( l10n.get( key ), args );
    	if (getExtendedFormat()) {
    		DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
    		result = "<" + df.format(new Date()) + "><" + module + "><" + key + "> ";
    	}
    	result += msgText;
    	return result;
    }
		

	/**
	 * This message takes no arguments, so any placeholder in its catalog text is printed as
	 * written.
	 */
	public String ejbqlNoXeqX() {
    	String result = "";
    	String key = "ejbqlNoXeqX";
    	String module = "EJB Text";
		Object[] args = {  };
    	
    	String msgText = MessageFormat.format( l10n.get( key ), args );
    	if (getExtendedFormat()) {
    		DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
    		result = "<" + df.format(new Date()) + "><" + module + "><" + key + "> ";
    	}
    	result += msgText;
    	return result;
    }
		

	public String ejbqlSelectObjectMustBeRangeOrCollectionId(String arg0) {
    	String result = "";
    	String key = "ejbqlSelectObjectMustBeRangeOrCollectionId";
    	String module = "EJB Text";
		Object[] args = { arg0 };
    	
    	String msgText = MessageFormat.format( l10n.get( key ), args );
    	if (getExtendedFormat()) {
    		DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
    		result = "<" + df.format(new Date()) + "><" + module + "><" + key + "> ";
    	}
    	result += msgText;
    	return result;
    }
		

	public String ejbqlSelectObjectCannotBeCMPField(String arg0) {
    	String result = "";
    	String key = "ejbqlSelectObjectCannotBeCMPField";
    	String module = "EJB Text";
		Object[] args = { arg0 };
    	
    	String msgText = MessageFormat.format( l10n.get( key ), args );
    	if (getExtendedFormat()) {
    		DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
    		result = "<" + df.format(new Date()) + "><" + module + "><" + key + "> ";
    	}
    	result += msgText;
    	return result;
    }
		

	public String ejbqlSelectObjectMustBeIdentificationVarNotCMPField(String arg0) {
    	String result = "";
    	String key = "ejbqlSelectObjectMustBeIdentificationVarNotCMPField";
    	String module = "EJB Text";
		Object[] args = { arg0 };
    	
    	String msgText = MessageFormat.format( l10n.get( key ), args );
    	if (getExtendedFormat()) {
    		DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
    		result = "<" + df.format(new Date()) + "><" + module + "><" + key + "> ";
    	}
    	result += msgText;
    	return result;
    }
		

	public String ejbqlSELECTmustBePathExpression(String arg0) {
    	String result = "";
    	String key = "ejbqlSELECTmustBePathExpression";
    	String module = "EJB Text";
		Object[] args = { arg0 };
    	
    	String msgText = MessageFormat.format( l10n.get( key ), args );
    	if (getExtendedFormat()) {
    		DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
    		result = "<" + df.format(new Date()) + "><" + module + "><" + key + "> ";
    	}
    	result += msgText;
    	return result;
    }
		

	public String ejbqlSELECTmustUseOBJECTargument(String arg0) {
    	String result = "";
    	String key = "ejbqlSELECTmustUseOBJECTargument";
    	String module = "EJB Text";
		Object[] args = { arg0 };
    	
    	String msgText = MessageFormat.format( l10n.get( key ), args );
    	if (getExtendedFormat()) {
    		DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
    		result = "<" + df.format(new Date()) + "><" + module + "><" + key + "> ";
    	}
    	result += msgText;
    	return result;
    }
		

	/**
	 * The lookup key "mismatchbetweenandgeneratedcode" does not match this method's name. The text
	 * is found by this string alone, so renaming the method leaves the lookup unchanged, while
	 * editing the string changes which text is returned.
	 */
	public String logMismatchBetweenBeanAndGeneratedCode(String arg0, String arg1) {
    	String result = "";
    	String key = "mismatchbetweenandgeneratedcode";
    	String module = "EJB Text";
		Object[] args = { arg0, arg1 };
    	
    	String msgText = MessageFormat.format( l10n.get( key ), args );
    	if (getExtendedFormat()) {
    		DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
    		result = "<" + df.format(new Date()) + "><" + module + "><" + key + "> ";
    	}
    	result += msgText;
    	return result;
    }
		

	public String errorCreatingDefaultDBMSTable(String arg0, String arg1) {
    	String result = "";
    	String key = "errorCreatingDefaultDBMSTable";
    	String module = "EJB Text";
		Object[] args = { arg0, arg1 };
    	
    	String msgText = MessageFormat.format( l10n.get( key ), args );
    	if (getExtendedFormat()) {
    		DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
    		result = "<" + df.format(new Date()) + "><" + module + "><" + key + "> ";
    	}
    	result += msgText;
    	return result;
    }
		

	public String missingInMemoryRepLicense(String arg0) {
    	String result = "";
    	String key = "missingInMemoryRepLicense";
    	String module = "EJB Text";
		Object[] args = { arg0 };
    	
    	String msgText = MessageFormat.format( l10n.get( key ), args );
    	if (getExtendedFormat()) {
    		DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
    		result = "<" + df.format(new Date()) + "><" + module + "><" + key + "> ";
    	}
    	result += msgText;
    	return result;
    }
		

	/**
	 * This message takes no arguments, so the localized text is returned as-is apart from quote
	 * handling and the optional prefix.
	 */
	public String ejb20DeployedOnJ2EE12Only() {
    	String result = "";
    	String key = "ejb20DeployedOnJ2EE12Only";
    	String module = "EJB Text";
		Object[] args = {  };
    	
    	String msgText = MessageFormat.format( l10n.get( key ), args );
    	if (getExtendedFormat()) {
    		DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
    		result = "<" + df.format(new Date()) + "><" + module + "><" + key + "> ";
    	}
    	result += msgText;
    	return result;
    }
		

	public String duplicateRelationshipRoleName(String arg0, String arg1) {
    	String result = "";
    	String key = "";
    	String module = "EJB Text";
		Object[] args = { arg0, arg1 };
    	
    	String msgText = MessageFormat.format( l10n.get( key ), args );
    	if (getExtendedFormat()) {
    		DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
    		result = "<" + df.format(new Date()) + "><" + module + "><" + key + "> ";
    	}
    	result += msgText;
    	return result;
    }
		

	public String unableToInitializeMethodInfo(String arg0, String arg1) {
    	String result = "";
    	String key = "unableToInitializeMethodInfo";
    	String module = "EJB Text";
		Object[] args = { arg0, arg1 };
    	
    	String msgText = MessageFormat.format( l10n.get( key ), args );
    	if (getExtendedFormat()) {
    		DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
    		result = "<" + df.format(new Date()) + "><" + module + "><" + key + "> ";
    	}
    	result += msgText;
    	return result;
    }
		

	/**
	 * The trailing long is the only primitive argument in this class. It has to be boxed before it
	 * can go into the Object[] passed to MessageFormat.
	 */
	public String lockRequestTimeOut(String arg0, Object arg1, Object arg2, long arg3) {
    	String result = "";
    	String key = "lockRequestTimeOut";
    	String module = "EJB Text";
		// With a plain {3} placeholder, MessageFormat renders the boxed Long with the default
		// locale's number format. So 30000 prints as "30,000" in an English locale, and a caller
		// parsing the text must allow for grouping separators.
		Object[] args = { arg0, arg1, arg2, new Long(arg3)};
    	
    	String msgText = MessageFormat.format( l10n.get( key ), args );
    	if (getExtendedFormat()) {
    		DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
    		result = "<" + df.format(new Date()) + "><" + module + "><" + key + "> ";
    	}
    	result += msgText;
    	return result;
    }
		

	/**
	 * The Object arguments are formatted by MessageFormat according to their runtime type. A
	 * Number or Date uses a locale format, any other object uses its toString(), and null prints
	 * as "null".
	 */
	public String unlockCouldNotFindPk(String arg0, Object arg1, Object arg2) {
    	String result = "";
    	String key = "unlockCouldNotFindPk";
    	String module = "EJB Text";
		Object[] args = { arg0, arg1, arg2 };
    	
    	String msgText = MessageFormat.format( l10n.get( key ), args );
    	if (getExtendedFormat()) {
    		DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
    		result = "<" + df.format(new Date()) + "><" + module + "><" + key + "> ";
    	}
    	result += msgText;
    	return result;
    }
		

	/**
	 * The key is spelled "dontdefinefindByPrimaryKey", with a lower-case "define" unlike the
	 * method name. The lookup uses this exact spelling.
	 */
	public String dontDefineFindByPrimaryKey() {
    	String result = "";
    	String key = "dontdefinefindByPrimaryKey";
    	String module = "EJB Text";
		Object[] args = {  };
    	
    	String msgText = MessageFormat.format( l10n.get( key ), args );
    	if (getExtendedFormat()) {
    		DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
    		result = "<" + df.format(new Date()) + "><" + module + "><" + key + "> ";
    	}
    	result += msgText;
    	return result;
    }
		

	public String duplicateEJBName(String arg0) {
    	String result = "";
    	String key = "duplicateEJBName";
    	String module = "EJB Text";
		Object[] args = { arg0 };
    	
    	String msgText = MessageFormat.format( l10n.get( key ), args );
    	if (getExtendedFormat()) {
    		DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
    		result = "<" + df.format(new Date()) + "><" + module + "><" + key + "> ";
    	}
    	result += msgText;
    	return result;
    }
		

	public String errorsEncountered(String arg0) {
    	String result = "";
    	String key = "errorsEncountered";
    	String module = "EJB Text";
		Object[] args = { arg0 };
    	
    	String msgText = MessageFormat.format( l10n.get( key ), args );
    	if (getExtendedFormat()) {
    		DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
    		result = "<" + df.format(new Date()) + "><" + module + "><" + key + "> ";
    	}
    	result += msgText;
    	return result;
    }
		

	public String providerIsNotTransactedButMDBIsTransacted(String arg0) {
    	String result = "";
    	String key = "providerIsNotTransactedButMDBIsTransacted";
    	String module = "EJB Text";
		Object[] args = { arg0 };
    	
    	String msgText = MessageFormat.format( l10n.get( key ), args );
    	if (getExtendedFormat()) {
    		DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
    		result = "<" + df.format(new Date()) + "><" + module + "><" + key + "> ";
    	}
    	result += msgText;
    	return result;
    }
		

	public String relationshipCachingCannotEnableIfSelectTypeIsNotObject(String arg0, String arg1) {
    	String result = "";
    	String key = "relationshipCachingCannotEnableIfSelectTypeIsNotObject";
    	String module = "EJB Text";
		Object[] args = { arg0, arg1 };
    	
    	String msgText = MessageFormat.format( l10n.get( key ), args );
    	if (getExtendedFormat()) {
    		DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
    		result = "<" + df.format(new Date()) + "><" + module + "><" + key + "> ";
    	}
    	result += msgText;
    	return result;
    }
		

	public String dynamicQueriesNotEnabled() {
    	String result = "";
    	String key = "dynamicQueriesNotEnabled";
    	String module = "EJB Text";
		Object[] args = {  };
    	
    	String msgText = MessageFormat.format( l10n.get( key ), args );
    	if (getExtendedFormat()) {
    		DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
    		result = "<" + df.format(new Date()) + "><" + module + "><" + key + "> ";
    	}
    	result += msgText;
    	return result;
    }
		

	public String invalidResultTypeMapping(String arg0, String arg1) {
    	String result = "";
    	String key = "invalidResultTypeMapping";
    	String module = "EJB Text";
		Object[] args = { arg0, arg1 };
    	
    	String msgText = MessageFormat.format( l10n.get( key ), args );
    	if (getExtendedFormat()) {
    		DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
    		result = "<" + df.format(new Date()) + "><" + module + "><" + key + "> ";
    	}
    	result += msgText;
    	return result;
    }
		

	public String accessedCmrCollectionOutsideTransaction(String arg0, String arg1) {
    	String result = "";
    	String key = "accessedCmrCollectionOutsideTransaction";
    	String module = "EJB Text";
		Object[] args = { arg0, arg1 };
    	
    	String msgText = MessageFormat.format( l10n.get( key ), args );
    	if (getExtendedFormat()) {
    		DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
    		result = "<" + df.format(new Date()) + "><" + module + "><" + key + "> ";
    	}
    	result += msgText;
    	return result;
    }
		

	public String accessedCmrCollectionInDifferentTransaction(String arg0, String arg1) {
    	String result = "";
    	String key = "accessedCmrCollectionInDifferentTransaction";
    	String module = "EJB Text";
		Object[] args = { arg0, arg1 };
    	
    	String msgText = MessageFormat.format( l10n.get( key ), args );
    	if (getExtendedFormat()) {
    		DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
    		result = "<" + df.format(new Date()) + "><" + module + "><" + key + "> ";
    	}
    	result += msgText;
    	return result;
    }
		

	public String accessedCmrIteratorOutsideTransaction(String arg0, String arg1) {
    	String result = "";
    	String key = "accessedCmrIteratorOutsideTransaction";
    	String module = "EJB Text";
		Object[] args = { arg0, arg1 };
    	
    	String msgText = MessageFormat.format( l10n.get( key ), args );
    	if (getExtendedFormat()) {
    		DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
    		result = "<" + df.format(new Date()) + "><" + module + "><" + key + "> ";
    	}
    	result += msgText;
    	return result;
    }
}
