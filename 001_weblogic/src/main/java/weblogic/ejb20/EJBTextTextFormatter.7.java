package weblogic.ejb20;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;

import weblogic.i18n.Localizer;

/**
 *  Formats messages of the &quot;<code>EJB Text</code>&quot; catalog into localized Strings,
 *  based on the arguments passed to each method.
 *  Each method returns a String, prefixed with date, component and message id
 *  when the extended format is on.
 *
 */
public class EJBTextTextFormatter {
    /**
     * Catalog that every method reads its pattern from. Each method passes its own message id as
     * the lookup key, so every MsgID string below has to match a key in the "EJB Text" catalog
     * exactly.
     */
    private Localizer l10n;

	/**
	 * Every method here follows the same steps. It looks up the pattern by message id, fills the
	 * placeholders from the args array by position, then adds a prefix when the extended format is
	 * on. Here cmrField fills {0} and beans fills {1}.
	 */
	public String accessedCmrIteratorInDifferentTransaction(String cmrField, String beans) {

        String MsgID = "accessedCmrIteratorInDifferentTransaction";
        String componentName = "EJB Text";

        // An entry's position in this array is its placeholder index. Swapping two entries swaps
        // the values in the text without any error, because MessageFormat never checks names. A
        // null entry prints as "null". If the pattern refers to an index past the end of the
        // array, such as {2} here, MessageFormat leaves "{2}" in the output instead of failing.
        // Extra entries are ignored.
        Object args[] = new Object[] {
            cmrField,
            beans,
        };

        String msg = "";

        // MessageFormat treats single quotes in the catalog text as quoting, so an apostrophe must
        // be written as two quotes. The pattern "can''t open {0}" yields "can't open x". The
        // pattern "can't open {0}" yields "cant open {0}", with the quote dropped and the
        // placeholder left unfilled. Argument values are inserted as they are and are not parsed
        // again, so braces or quotes in a bean name come through unchanged.
        msg = MessageFormat.format(l10n.get(MsgID), args);

        // The prefix is added only after formatting. The component name, the id and the date
        // therefore never pass through MessageFormat, and none of their characters are read as
        // pattern syntax.
        if (getExtendedFormat()) {
            // A new DateFormat is built on each call rather than kept in a field. DateFormat
            // instances are not thread-safe, so one shared by concurrent callers could garble the
            // date. This uses the medium date style and the long time style of the default locale,
            // and the long time style includes the time zone.
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            // The result has the form "<date time><EJB
            // Text><accessedCmrIteratorInDifferentTransaction> " followed by the formatted text,
            // with exactly one space before the text.
            msg = "<" + df.format(new Date())+ "><" + componentName + "><"
                    + MsgID + "> " + msg;
        }

        return msg;
    }



	/**
	 * ejbName fills {0} and fileName fills {1}.
	 */
	public String missingDescriptor(String ejbName, String fileName) {

        String MsgID = "missingDescriptor";
        String componentName = "EJB Text";

        Object args[] = new Object[] {
            ejbName,
            fileName,
        };

        String msg = "";

        msg = MessageFormat.format(l10n.get(MsgID), args);

        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            msg = "<" + df.format(new Date())+ "><" + componentName + "><"
                    + MsgID + "> " + msg;
        }

        return msg;
    }



	/**
	 * Only {0} is supplied. The pattern may use no other index, or that placeholder prints
	 * literally.
	 */
	public String missingCallerPrincipal(String ejbName) {

        String MsgID = "missingCallerPrincipal";
        String componentName = "EJB Text";

        Object args[] = new Object[] {
            ejbName,
        };

        String msg = "";

        msg = MessageFormat.format(l10n.get(MsgID), args);

        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            msg = "<" + df.format(new Date())+ "><" + componentName + "><"
                    + MsgID + "> " + msg;
        }

        return msg;
    }



	public String nonResultSetFinderHasIntegerOrderByOrGroupByArg(String ejbName, String methodName) {

        String MsgID = "nonResultSetFinderHasIntegerOrderByOrGroupByArg";
        String componentName = "EJB Text";

        Object args[] = new Object[] {
            ejbName,
            methodName,
        };

        String msg = "";

        msg = MessageFormat.format(l10n.get(MsgID), args);

        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            msg = "<" + df.format(new Date())+ "><" + componentName + "><"
                    + MsgID + "> " + msg;
        }

        return msg;
    }



	/**
	 * argValue is boxed so it fits the Object array. MessageFormat then formats it as a locale
	 * number, so 1234 becomes "1,234" under an English locale unless the pattern uses
	 * {2,number,#}.
	 */
	public String integerOrderByOrGroupByArgExceedsSelectListSize(String ejbName, String methodName, int argValue) {

        String MsgID = "integerOrderByOrGroupByArgExceedsSelectListSize";
        String componentName = "EJB Text";

        Object args[] = new Object[] {
            ejbName,
            methodName,
            new Integer(argValue),
        };

        String msg = "";

        msg = MessageFormat.format(l10n.get(MsgID), args);

        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            msg = "<" + df.format(new Date())+ "><" + componentName + "><"
                    + MsgID + "> " + msg;
        }

        return msg;
    }



	/**
	 * cmpType is {0} and ejbName is {1}. Most methods here put the EJB name first, so check the
	 * catalog text before reordering.
	 */
	public String cmpBeanMustHaveTXDataSourceSpecified(String cmpType, String ejbName) {

        String MsgID = "cmpBeanMustHaveTXDataSourceSpecified";
        String componentName = "EJB Text";

        Object args[] = new Object[] {
            cmpType,
            ejbName,
        };

        String msg = "";

        msg = MessageFormat.format(l10n.get(MsgID), args);

        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            msg = "<" + df.format(new Date())+ "><" + componentName + "><"
                    + MsgID + "> " + msg;
        }

        return msg;
    }



	public String MemberOfLHSisM2N(String fieldName) {

        String MsgID = "MemberOfLHSisM2N";
        String componentName = "EJB Text";

        Object args[] = new Object[] {
            fieldName,
        };

        String msg = "";

        msg = MessageFormat.format(l10n.get(MsgID), args);

        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            msg = "<" + df.format(new Date())+ "><" + componentName + "><"
                    + MsgID + "> " + msg;
        }

        return msg;
    }



	public String NotMemberOfLHSNotInSelect(String bean) {

        String MsgID = "NotMemberOfLHSNotInSelect";
        String componentName = "EJB Text";

        Object args[] = new Object[] {
            bean,
        };

        String msg = "";

        msg = MessageFormat.format(l10n.get(MsgID), args);

        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            msg = "<" + df.format(new Date())+ "><" + componentName + "><"
                    + MsgID + "> " + msg;
        }

        return msg;
    }



	/**
	 * Even with an empty array, the pattern still goes through MessageFormat. The quoting rules
	 * still apply, so a lone apostrophe in the catalog text is lost, and any placeholder in it
	 * prints literally, such as "{0}".
	 */
	public String CannotDoOuterJoinForUnspecifiedDB() {

        String MsgID = "CannotDoOuterJoinForUnspecifiedDB";
        String componentName = "EJB Text";

        Object args[] = new Object[] {
        };

        String msg = "";

        msg = MessageFormat.format(l10n.get(MsgID), args);

        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            msg = "<" + df.format(new Date())+ "><" + componentName + "><"
                    + MsgID + "> " + msg;
        }

        return msg;
    }



	/**
	 * The three strings fill {0}, {1} and {2} in this order. The same order is used by
	 * CannotDoMultiOuterJoinForDB.
	 */
	public String CannotDoOuterJoinForDB(String dbName, String dbKindName, String dbProductVersion) {

        String MsgID = "CannotDoOuterJoinForDB";
        String componentName = "EJB Text";

        Object args[] = new Object[] {
            dbName,
            dbKindName,
            dbProductVersion,
        };

        String msg = "";

        msg = MessageFormat.format(l10n.get(MsgID), args);

        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            msg = "<" + df.format(new Date())+ "><" + componentName + "><"
                    + MsgID + "> " + msg;
        }

        return msg;
    }



	public String CannotDoMultiOuterJoinForDB(String dbName, String dbKindName, String dbProductVersion) {

        String MsgID = "CannotDoMultiOuterJoinForDB";
        String componentName = "EJB Text";

        Object args[] = new Object[] {
            dbName,
            dbKindName,
            dbProductVersion,
        };

        String msg = "";

        msg = MessageFormat.format(l10n.get(MsgID), args);

        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            msg = "<" + df.format(new Date())+ "><" + componentName + "><"
                    + MsgID + "> " + msg;
        }

        return msg;
    }



	/**
	 * The count comes first as {0}. Like argValue above, it is formatted as a locale number with
	 * grouping, so 1000 steps prints as "1,000" under an English locale.
	 */
	public String CannotDoNOuterJoinForDB(int dbOJSteps, String dbName) {

        String MsgID = "CannotDoNOuterJoinForDB";
        String componentName = "EJB Text";

        Object args[] = new Object[] {
            new Integer(dbOJSteps),
            dbName,
        };

        String msg = "";

        msg = MessageFormat.format(l10n.get(MsgID), args);

        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            msg = "<" + df.format(new Date())+ "><" + componentName + "><"
                    + MsgID + "> " + msg;
        }

        return msg;
    }



	public String OracleCannotDoOuterJoinAndOR(String dbProductVersion) {

        String MsgID = "OracleCannotDoOuterJoinAndOR";
        String componentName = "EJB Text";

        Object args[] = new Object[] {
            dbProductVersion,
        };

        String msg = "";

        msg = MessageFormat.format(l10n.get(MsgID), args);

        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            msg = "<" + df.format(new Date())+ "><" + componentName + "><"
                    + MsgID + "> " + msg;
        }

        return msg;
    }



	/**
	 * exception is taken as a String, so the caller passes text here rather than a Throwable. It
	 * fills {1} after destination.
	 */
	public String mustUseTwoPhaseDeployment(String destination, String exception) {

        String MsgID = "mustUseTwoPhaseDeployment";
        String componentName = "EJB Text";

        Object args[] = new Object[] {
            destination,
            exception,
        };

        String msg = "";

        msg = MessageFormat.format(l10n.get(MsgID), args);

        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            msg = "<" + df.format(new Date())+ "><" + componentName + "><"
                    + MsgID + "> " + msg;
        }

        return msg;
    }



	public String missingCacheDefinition(String application, String beanName) {

        String MsgID = "missingCacheDefinition";
        String componentName = "EJB Text";

        Object args[] = new Object[] {
            application,
            beanName,
        };

        String msg = "";

        msg = MessageFormat.format(l10n.get(MsgID), args);

        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            msg = "<" + df.format(new Date())+ "><" + componentName + "><"
                    + MsgID + "> " + msg;
        }

        return msg;
    }



	public String notAnExclusiveCache(String applicationName, String ejbName) {

        String MsgID = "notAnExclusiveCache";
        String componentName = "EJB Text";

        Object args[] = new Object[] {
            applicationName,
            ejbName,
        };

        String msg = "";

        msg = MessageFormat.format(l10n.get(MsgID), args);

        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            msg = "<" + df.format(new Date())+ "><" + componentName + "><"
                    + MsgID + "> " + msg;
        }

        return msg;
    }



	public String notAMultiVersionCache(String applicationName, String ejbName) {

        String MsgID = "notAMultiVersionCache";
        String componentName = "EJB Text";

        Object args[] = new Object[] {
            applicationName,
            ejbName,
        };

        String msg = "";

        msg = MessageFormat.format(l10n.get(MsgID), args);

        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            msg = "<" + df.format(new Date())+ "><" + componentName + "><"
                    + MsgID + "> " + msg;
        }

        return msg;
    }



	public String logJMSLinkedException(String msg1, String msg2) {

        String MsgID = "logJMSLinkedException";
        String componentName = "EJB Text";

        Object args[] = new Object[] {
            msg1,
            msg2,
        };

        String msg = "";

        msg = MessageFormat.format(l10n.get(MsgID), args);

        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            msg = "<" + df.format(new Date())+ "><" + componentName + "><"
                    + MsgID + "> " + msg;
        }

        return msg;
    }



	/**
	 * Three strings fill {0} to {2}. primaryKeyType is the type name as text, not a Class.
	 */
	public String finderNotFound11Message(String ejbName, String methodSignature, String primaryKeyType) {

        String MsgID = "finderNotFound11Message";
        String componentName = "EJB Text";

        Object args[] = new Object[] {
            ejbName,
            methodSignature,
            primaryKeyType,
        };

        String msg = "";

        msg = MessageFormat.format(l10n.get(MsgID), args);

        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            msg = "<" + df.format(new Date())+ "><" + componentName + "><"
                    + MsgID + "> " + msg;
        }

        return msg;
    }



	public String shouldNotDefineJoinTableForOneToMany(String cmrFieldName, String sqlTableName) {

        String MsgID = "shouldNotDefineJoinTableForOneToMany";
        String componentName = "EJB Text";

        Object args[] = new Object[] {
            cmrFieldName,
            sqlTableName,
        };

        String msg = "";

        msg = MessageFormat.format(l10n.get(MsgID), args);

        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            msg = "<" + df.format(new Date())+ "><" + componentName + "><"
                    + MsgID + "> " + msg;
        }

        return msg;
    }



	public String batchUpdateNotSupported(String databaseName) {

        String MsgID = "batchUpdateNotSupported";
        String componentName = "EJB Text";

        Object args[] = new Object[] {
            databaseName,
        };

        String msg = "";

        msg = MessageFormat.format(l10n.get(MsgID), args);

        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            msg = "<" + df.format(new Date())+ "><" + componentName + "><"
                    + MsgID + "> " + msg;
        }

        return msg;
    }



	public String selectForUpdateNotSupported(String table) {

        String MsgID = "selectForUpdateNotSupported";
        String componentName = "EJB Text";

        Object args[] = new Object[] {
            table,
        };

        String msg = "";

        msg = MessageFormat.format(l10n.get(MsgID), args);

        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            msg = "<" + df.format(new Date())+ "><" + componentName + "><"
                    + MsgID + "> " + msg;
        }

        return msg;
    }



	public String illegalAttemptToAssignRemovedBeanToCMRField(String cmrFieldName) {

        String MsgID = "illegalAttemptToAssignRemovedBeanToCMRField";
        String componentName = "EJB Text";

        Object args[] = new Object[] {
            cmrFieldName,
        };

        String msg = "";

        msg = MessageFormat.format(l10n.get(MsgID), args);

        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            msg = "<" + df.format(new Date())+ "><" + componentName + "><"
                    + MsgID + "> " + msg;
        }

        return msg;
    }



	/**
	 * Here the file name is {0} and the bean name is {1}. In missingDescriptor and
	 * duplicateRelationshipName the file name is {1} instead.
	 */
	public String duplicateRDBMSBean(String fileName, String beanName) {

        String MsgID = "duplicateRDBMSBean";
        String componentName = "EJB Text";

        Object args[] = new Object[] {
            fileName,
            beanName,
        };

        String msg = "";

        msg = MessageFormat.format(l10n.get(MsgID), args);

        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            msg = "<" + df.format(new Date())+ "><" + componentName + "><"
                    + MsgID + "> " + msg;
        }

        return msg;
    }



	public String duplicateRelationshipName(String name, String fileName) {

        String MsgID = "duplicateRelationshipName";
        String componentName = "EJB Text";

        Object args[] = new Object[] {
            name,
            fileName,
        };

        String msg = "";

        msg = MessageFormat.format(l10n.get(MsgID), args);

        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            msg = "<" + df.format(new Date())+ "><" + componentName + "><"
                    + MsgID + "> " + msg;
        }

        return msg;
    }



	/**
	 * This takes no arguments and is formatted the same way as CannotDoOuterJoinForUnspecifiedDB,
	 * with the same quoting rules.
	 */
	public String paramInteger() {

        String MsgID = "paramInteger";
        String componentName = "EJB Text";

        Object args[] = new Object[] {
        };

        String msg = "";

        msg = MessageFormat.format(l10n.get(MsgID), args);

        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            msg = "<" + df.format(new Date())+ "><" + componentName + "><"
                    + MsgID + "> " + msg;
        }

        return msg;
    }



	public String paramPositiveInteger() {

        String MsgID = "paramPositiveInteger";
        String componentName = "EJB Text";

        Object args[] = new Object[] {
        };

        String msg = "";

        msg = MessageFormat.format(l10n.get(MsgID), args);

        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            msg = "<" + df.format(new Date())+ "><" + componentName + "><"
                    + MsgID + "> " + msg;
        }

        return msg;
    }



	public String invalidFieldGroupName(String cmrFieldName) {

        String MsgID = "invalidFieldGroupName";
        String componentName = "EJB Text";

        Object args[] = new Object[] {
            cmrFieldName,
        };

        String msg = "";

        msg = MessageFormat.format(l10n.get(MsgID), args);

        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            msg = "<" + df.format(new Date())+ "><" + componentName + "><"
                    + MsgID + "> " + msg;
        }

        return msg;
    }



    // Exception Strings

	public String finderReturnedMultipleValues(String finderName) {

        // These texts go through the same steps as the ones above. When the extended format is on,
        // a caller that puts the result into an exception message also gets the date, component
        // and id prefix in that message.
        String MsgID = "finderReturnedMultipleValues";
        String componentName = "EJB Text";

        Object args[] = new Object[] {
            finderName,
        };

        String msg = "";

        msg = MessageFormat.format(l10n.get(MsgID), args);

        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            msg = "<" + df.format(new Date())+ "><" + componentName
                    + "><" + MsgID + "> " + msg;
        }

        return msg;
    }


	public String duplicateKeyFound(String primaryKey) {

        String MsgID = "duplicateKeyFound";
        String componentName = "EJB Text";

        Object args[] = new Object[] {
            primaryKey,
        };

        String msg = "";

        msg = MessageFormat.format(l10n.get(MsgID), args);

        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            msg = "<" + df.format(new Date())+ "><" + componentName
                    + "><" + MsgID + "> " + msg;
        }

        return msg;
    }


	public String noSuchEntityException(String primaryKey) {

        String MsgID = "noSuchEntityException";
        String componentName = "EJB Text";

        Object args[] = new Object[] {
            primaryKey,
        };

        String msg = "";

        msg = MessageFormat.format(l10n.get(MsgID), args);

        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            msg = "<" + df.format(new Date())+ "><" + componentName
                    + "><" + MsgID + "> " + msg;
        }

        return msg;
    }


    /**
     * There are four placeholders. pk1Type sits between the two keys, so it is {2} and pk2 is {3}.
     */
    public String errorInsertingInJoinTable(String cmrField,
                                            String pk1, String pk1Type,
                                            String pk2) {

        String MsgID = "errorInsertingInJoinTable";
        String componentName = "EJB Text";

        Object args[] = new Object[] {
            cmrField,
            pk1,
            pk1Type,
            pk2,
        };

        String msg = "";

        msg = MessageFormat.format(l10n.get(MsgID), args);

        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            msg = "<" + df.format(new Date())+ "><" + componentName
                    + "><" + MsgID + "> " + msg;
        }

        return msg;
    }


	/**
	 * value fills {0} and primaryKey fills {1}.
	 */
	public String beanDoesNotExist(String value , String primaryKey) {

        String MsgID = "beanDoesNotExist";
        String componentName = "EJB Text";

        Object args[] = new Object[] {
            value,
            primaryKey,
        };

        String msg = "";

        msg = MessageFormat.format(l10n.get(MsgID), args);

        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            msg = "<" + df.format(new Date())+ "><" + componentName
                    + "><" + MsgID + "> " + msg;
        }

        return msg;
    }

    /**
     * ejb fills {0} and pk fills {1}. The key arrives as text, so whatever formatting the caller
     * gave it appears as it is.
     */
    public String optimisticUpdateFailed(String ejb, String pk) {

        String MsgID = "optimisticUpdateFailed";
        String componentName = "EJB Text";

        Object args[] = new Object[] {
            ejb,
            pk,
        };

        String msg = "";

        msg = MessageFormat.format(l10n.get(MsgID), args);

        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            msg = "<" + df.format(new Date())+ "><" + componentName
                    + "><" + MsgID + "> " + msg;
        }

        return msg;
    }

}
