package weblogic.ejb20;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;

import weblogic.i18n.Localizer;

/**
 *
 * Provides access to the <code>EJB Text</code> text messages.
 *
 * Each method looks up its message by key, fills in the arguments and,
 * in extended format, prefixes a timestamp, the component and the key.
 * 
 */

public class EJBTextTextFormatter 
{
    /**
     * Every method reads its message pattern through this field, so it must hold a Localizer
     * before any message is requested.
     */
    private Localizer l10n;

    /**
     * Builds the message for one abstract schema name. All methods below follow the same steps and
     * differ only in key and arguments.
     */
    public String finderCouldNotGetRDBMSBeanForAbstractSchemaName(String abstractSchemaName
    ) {
	
	// This prefix stays empty unless extended format is on, so the plain result is the formatted
	// message alone.
	String l10n_0 = "";
	
	// The key both selects the pattern from the catalog and appears in the extended prefix, so it
	// must match the catalog entry exactly.
	String key = "finderCouldNotGetRDBMSBeanForAbstractSchemaName";
	// The component name appears in the extended prefix.
	String component = "EJB Text";
	
	
	
		
	
		// Array position is the placeholder number, so abstractSchemaName fills {0}. Reordering
		// the array changes which value lands in which slot.
		Object[] arguments = new Object[]{abstractSchemaName};

	
	// MessageFormat treats a single quote in the pattern as an escape, and a placeholder with no
	// matching argument stays in the text as written. Extra arguments are ignored. Because every
	// argument is a String, a pattern that declares a number or date format for a slot makes this
	// call throw IllegalArgumentException.
	String retVal = MessageFormat.format(l10n.get(key), arguments);
	
    // The prefix is added after the message is formatted, so the timestamp reflects when the text
    // was produced.
    if (getExtendedFormat()) {
	    // Medium date style with long time style, in the default locale. A new DateFormat is made
	    // on each call because instances are not safe to share between threads.
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
	    // The result looks like "<timestamp><EJB
	    // Text><finderCouldNotGetRDBMSBeanForAbstractSchemaName> " with one trailing space before
	    // the message.
	    l10n_0 = "<" + df.format(new java.util.Date()) + "><" + component + "><" + key + "> ";
	}
    // The prefix always comes first, so anything that parses extended output can split on the
    // closing "> ".
    return l10n_0 + retVal;
    }

    /**
     * Two-argument case: finderFunctionArgWrongType("2", "String") puts "2" in {0} and "String" in
     * {1}.
     */
    public String finderFunctionArgWrongType(String argnum, String expected
    ) {
	
	String l10n_0 = "";
	
	String key = "finderFunctionArgWrongType";
	String component = "EJB Text";
	
	
	
		
	
		Object[] arguments = new Object[]{argnum, expected};

	
	String retVal = MessageFormat.format(l10n.get(key), arguments);
	
    if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
	    l10n_0 = "<" + df.format(new java.util.Date()) + "><" + component + "><" + key + "> ";
	}
    return l10n_0 + retVal;
    }

    public String finderExpectedListOfIDs(String existingArg, String subBranch
    ) {
	
	String l10n_0 = "";
	
	String key = "finderExpectedListOfIDs";
	String component = "EJB Text";
	
	
	
		
	
		Object[] arguments = new Object[]{existingArg, subBranch};

	
	String retVal = MessageFormat.format(l10n.get(key), arguments);
	
    if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
	    l10n_0 = "<" + df.format(new java.util.Date()) + "><" + component + "><" + key + "> ";
	}
    return l10n_0 + retVal;
    }

    public String finderExpectedSingleValuedPathExpr(String expr
    ) {
	
	String l10n_0 = "";
	
	String key = "finderExpectedSingleValuedPathExpr";
	String component = "EJB Text";
	
	
	
		
	
		Object[] arguments = new Object[]{expr};

	
	String retVal = MessageFormat.format(l10n.get(key), arguments);
	
    if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
	    l10n_0 = "<" + df.format(new java.util.Date()) + "><" + component + "><" + key + "> ";
	}
    return l10n_0 + retVal;
    }

    /**
     * The three values fill {0}, {1} and {2}, in the order given.
     */
    public String finderCouldNotGetLastJoinNode(String key1, String key2, String key3
    ) {
	
	String l10n_0 = "";
	
	String key = "finderCouldNotGetLastJoinNode";
	String component = "EJB Text";
	
	
	
		
	
		Object[] arguments = new Object[]{key1, key2, key3};

	
	String retVal = MessageFormat.format(l10n.get(key), arguments);
	
    if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
	    l10n_0 = "<" + df.format(new java.util.Date()) + "><" + component + "><" + key + "> ";
	}
    return l10n_0 + retVal;
    }

    /**
     * methodName fills {0}, fkVariableName fills {1} and gotVarName fills {2}.
     */
    public String finderExpectedSingleFK(String methodName, String fkVariableName, String gotVarName
    ) {
	
	String l10n_0 = "";
	
	String key = "finderExpectedSingleFK";
	String component = "EJB Text";
	
	
	
		
	
		Object[] arguments = new Object[]{methodName, fkVariableName, gotVarName};

	
	String retVal = MessageFormat.format(l10n.get(key), arguments);
	
    if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
	    l10n_0 = "<" + df.format(new java.util.Date()) + "><" + component + "><" + key + "> ";
	}
    return l10n_0 + retVal;
    }

    /**
     * Takes no arguments. Its pattern is used as stored, apart from quote handling.
     */
    public String finderRemoteNotNullOnWrongType(
    ) {
	
	String l10n_0 = "";
	
	String key = "finderRemoteNotNullOnWrongType";
	String component = "EJB Text";
	
	
	
		
	
		// With an empty array, any placeholder in this pattern would appear literally in the
		// result.
		Object[] arguments = new Object[]{};

	
	String retVal = MessageFormat.format(l10n.get(key), arguments);
	
    if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
	    l10n_0 = "<" + df.format(new java.util.Date()) + "><" + component + "><" + key + "> ";
	}
    return l10n_0 + retVal;
    }

    /**
     * methodName, table and column fill {0}, {1} and {2}.
     */
    public String finderNotNullOnWrongType(String methodName, String table, String column
    ) {
	
	String l10n_0 = "";
	
	String key = "finderNotNullOnWrongType";
	String component = "EJB Text";
	
	
	
		
	
		Object[] arguments = new Object[]{methodName, table, column};

	
	String retVal = MessageFormat.format(l10n.get(key), arguments);
	
    if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
	    l10n_0 = "<" + df.format(new java.util.Date()) + "><" + component + "><" + key + "> ";
	}
    return l10n_0 + retVal;
    }

    public String finderNotNullOnBadPath(String path
    ) {
	
	String l10n_0 = "";
	
	String key = "finderNotNullOnBadPath";
	String component = "EJB Text";
	
	
	
		
	
		Object[] arguments = new Object[]{path};

	
	String retVal = MessageFormat.format(l10n.get(key), arguments);
	
    if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
	    l10n_0 = "<" + df.format(new java.util.Date()) + "><" + component + "><" + key + "> ";
	}
    return l10n_0 + retVal;
    }

    /**
     * methodName fills {0} and className fills {1}.
     */
    public String finderCouldNotFindCMRPointingToBean(String methodName, String className
    ) {
	
	String l10n_0 = "";
	
	String key = "finderCouldNotFindCMRPointingToBean";
	String component = "EJB Text";
	
	
	
		
	
		Object[] arguments = new Object[]{methodName, className};

	
	String retVal = MessageFormat.format(l10n.get(key), arguments);
	
    if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
	    l10n_0 = "<" + df.format(new java.util.Date()) + "><" + component + "><" + key + "> ";
	}
    return l10n_0 + retVal;
    }

    /**
     * This message has the most arguments: type {0}, table1 {1}, colName {2}, table2 {3}. A
     * pattern that refers to {4} would show it unfilled.
     */
    public String finderFKColumnsMissing(String type, String table1, String colName, String table2
    ) {
	
	String l10n_0 = "";
	
	String key = "finderFKColumnsMissing";
	String component = "EJB Text";
	
	
	
		
	
		Object[] arguments = new Object[]{type, table1, colName, table2};

	
	String retVal = MessageFormat.format(l10n.get(key), arguments);
	
    if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
	    l10n_0 = "<" + df.format(new java.util.Date()) + "><" + component + "><" + key + "> ";
	}
    return l10n_0 + retVal;
    }

    /**
     * ejb, finder and prop fill {0}, {1} and {2}.
     */
    public String finderCMRFieldNotFK(String ejb, String finder, String prop
    ) {
	
	String l10n_0 = "";
	
	String key = "finderCMRFieldNotFK";
	String component = "EJB Text";
	
	
	
		
	
		Object[] arguments = new Object[]{ejb, finder, prop};

	
	String retVal = MessageFormat.format(l10n.get(key), arguments);
	
    if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
	    l10n_0 = "<" + df.format(new java.util.Date()) + "><" + component + "><" + key + "> ";
	}
    return l10n_0 + retVal;
    }

    /**
     * finderName fills {0}, table fills {1} and table2 fills {2}.
     */
    public String finderCouldNotGetFKColumns(String finderName, String table, String table2
    ) {
	
	String l10n_0 = "";
	
	String key = "finderCouldNotGetFKColumns";
	String component = "EJB Text";
	
	
	
		
	
		Object[] arguments = new Object[]{finderName, table, table2};

	
	String retVal = MessageFormat.format(l10n.get(key), arguments);
	
    if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
	    l10n_0 = "<" + df.format(new java.util.Date()) + "><" + component + "><" + key + "> ";
	}
    return l10n_0 + retVal;
    }

    public String finderArgMustBeCollectionValued(String argnum
    ) {
	
	String l10n_0 = "";
	
	String key = "finderArgMustBeCollectionValued";
	String component = "EJB Text";
	
	
	
		
	
		Object[] arguments = new Object[]{argnum};

	
	String retVal = MessageFormat.format(l10n.get(key), arguments);
	
    if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
	    l10n_0 = "<" + df.format(new java.util.Date()) + "><" + component + "><" + key + "> ";
	}
    return l10n_0 + retVal;
    }

    /**
     * Takes no arguments, so the message cannot name the join table involved.
     */
    public String finderCouldNotGetJoinTable(
    ) {
	
	String l10n_0 = "";
	
	String key = "finderCouldNotGetJoinTable";
	String component = "EJB Text";
	
	
	
		
	
		Object[] arguments = new Object[]{};

	
	String retVal = MessageFormat.format(l10n.get(key), arguments);
	
    if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
	    l10n_0 = "<" + df.format(new java.util.Date()) + "><" + component + "><" + key + "> ";
	}
    return l10n_0 + retVal;
    }

    /**
     * Takes no arguments, like the join-table message above.
     */
    public String finderCouldNotGetFKTable(
    ) {
	
	String l10n_0 = "";
	
	String key = "finderCouldNotGetFKTable";
	String component = "EJB Text";
	
	
	
		
	
		Object[] arguments = new Object[]{};

	
	String retVal = MessageFormat.format(l10n.get(key), arguments);
	
    if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
	    l10n_0 = "<" + df.format(new java.util.Date()) + "><" + component + "><" + key + "> ";
	}
    return l10n_0 + retVal;
    }

    /**
     * finderBadMemberLHS and finderBadMemberRHS use separate keys, so each side of a member test
     * can have its own text.
     */
    public String finderBadMemberLHS(
    ) {
	
	String l10n_0 = "";
	
	String key = "finderBadMemberLHS";
	String component = "EJB Text";
	
	
	
		
	
		Object[] arguments = new Object[]{};

	
	String retVal = MessageFormat.format(l10n.get(key), arguments);
	
    if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
	    l10n_0 = "<" + df.format(new java.util.Date()) + "><" + component + "><" + key + "> ";
	}
    return l10n_0 + retVal;
    }

    public String finderBadMemberRHS(
    ) {
	
	String l10n_0 = "";
	
	String key = "finderBadMemberRHS";
	String component = "EJB Text";
	
	
	
		
	
		Object[] arguments = new Object[]{};

	
	String retVal = MessageFormat.format(l10n.get(key), arguments);
	
    if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
	    l10n_0 = "<" + df.format(new java.util.Date()) + "><" + component + "><" + key + "> ";
	}
    return l10n_0 + retVal;
    }

    public String finderNoPKClassForField(String fieldName
    ) {
	
	String l10n_0 = "";
	
	String key = "finderNoPKClassForField";
	String component = "EJB Text";
	
	
	
		
	
		Object[] arguments = new Object[]{fieldName};

	
	String retVal = MessageFormat.format(l10n.get(key), arguments);
	
    if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
	    l10n_0 = "<" + df.format(new java.util.Date()) + "><" + component + "><" + key + "> ";
	}
    return l10n_0 + retVal;
    }

    /**
     * argnum fills {0} and field fills {1}. Both are passed as text, so the pattern must not apply
     * number formatting to argnum.
     */
    public String finderMemberMismatch(String argnum, String field
    ) {
	
	String l10n_0 = "";
	
	String key = "finderMemberMismatch";
	String component = "EJB Text";
	
	
	
		
	
		Object[] arguments = new Object[]{argnum, field};

	
	String retVal = MessageFormat.format(l10n.get(key), arguments);
	
    if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
	    l10n_0 = "<" + df.format(new java.util.Date()) + "><" + component + "><" + key + "> ";
	}
    return l10n_0 + retVal;
    }

    public String finderNoTableAliasList(
    ) {
	
	String l10n_0 = "";
	
	String key = "finderNoTableAliasList";
	String component = "EJB Text";
	
	
	
		
	
		Object[] arguments = new Object[]{};

	
	String retVal = MessageFormat.format(l10n.get(key), arguments);
	
    if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
	    l10n_0 = "<" + df.format(new java.util.Date()) + "><" + component + "><" + key + "> ";
	}
    return l10n_0 + retVal;
    }

    public String finderInvalidBooleanLiteral(
    ) {
	
	String l10n_0 = "";
	
	String key = "finderInvalidBooleanLiteral";
	String component = "EJB Text";
	
	
	
		
	
		Object[] arguments = new Object[]{};

	
	String retVal = MessageFormat.format(l10n.get(key), arguments);
	
    if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
	    l10n_0 = "<" + df.format(new java.util.Date()) + "><" + component + "><" + key + "> ";
	}
    return l10n_0 + retVal;
    }

    public String finderCouldNotGetTableAndField(String type
    ) {
	
	String l10n_0 = "";
	
	String key = "finderCouldNotGetTableAndField";
	String component = "EJB Text";
	
	
	
		
	
		Object[] arguments = new Object[]{type};

	
	String retVal = MessageFormat.format(l10n.get(key), arguments);
	
    if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
	    l10n_0 = "<" + df.format(new java.util.Date()) + "><" + component + "><" + key + "> ";
	}
    return l10n_0 + retVal;
    }

    public String finderInvalidStringExpression(
    ) {
	
	String l10n_0 = "";
	
	String key = "finderInvalidStringExpression";
	String component = "EJB Text";
	
	
	
		
	
		Object[] arguments = new Object[]{};

	
	String retVal = MessageFormat.format(l10n.get(key), arguments);
	
    if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
	    l10n_0 = "<" + df.format(new java.util.Date()) + "><" + component + "><" + key + "> ";
	}
    return l10n_0 + retVal;
    }

    public String finderInvalidArithExpression(
    ) {
	
	String l10n_0 = "";
	
	String key = "finderInvalidArithExpression";
	String component = "EJB Text";
	
	
	
		
	
		Object[] arguments = new Object[]{};

	
	String retVal = MessageFormat.format(l10n.get(key), arguments);
	
    if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
	    l10n_0 = "<" + df.format(new java.util.Date()) + "><" + component + "><" + key + "> ";
	}
    return l10n_0 + retVal;
    }

    /**
     * ejbName fills {0} and fullPath fills {1}.
     */
    public String finderTerminalCMRNotRemote(String ejbName, String fullPath
    ) {
	
	String l10n_0 = "";
	
	String key = "finderTerminalCMRNotRemote";
	String component = "EJB Text";
	
	
	
		
	
		Object[] arguments = new Object[]{ejbName, fullPath};

	
	String retVal = MessageFormat.format(l10n.get(key), arguments);
	
    if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
	    l10n_0 = "<" + df.format(new java.util.Date()) + "><" + component + "><" + key + "> ";
	}
    return l10n_0 + retVal;
    }

    /**
     * path fills {0} and finalTerminal fills {1}.
     */
    public String finderPathEndsInXNotY(String path, String finalTerminal
    ) {
	
	String l10n_0 = "";
	
	String key = "finderPathEndsInXNotY";
	String component = "EJB Text";
	
	
	
		
	
		Object[] arguments = new Object[]{path, finalTerminal};

	
	String retVal = MessageFormat.format(l10n.get(key), arguments);
	
    if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
	    l10n_0 = "<" + df.format(new java.util.Date()) + "><" + component + "><" + key + "> ";
	}
    return l10n_0 + retVal;
    }

    /**
     * beanName fills {0} and arg fills {1}.
     */
    public String ejbqlArgNotACmpField(String beanName, String arg
    ) {
	
	String l10n_0 = "";
	
	String key = "ejbqlArgNotACmpField";
	String component = "EJB Text";
	
	
	
		
	
		Object[] arguments = new Object[]{beanName, arg};

	
	String retVal = MessageFormat.format(l10n.get(key), arguments);
	
    if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
	    l10n_0 = "<" + df.format(new java.util.Date()) + "><" + component + "><" + key + "> ";
	}
    return l10n_0 + retVal;
    }

    public String ejbqlIdNotFieldAndNotBean(String id
    ) {
	
	String l10n_0 = "";
	
	String key = "ejbqlIdNotFieldAndNotBean";
	String component = "EJB Text";
	
	
	
		
	
		Object[] arguments = new Object[]{id};

	
	String retVal = MessageFormat.format(l10n.get(key), arguments);
	
    if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
	    l10n_0 = "<" + df.format(new java.util.Date()) + "><" + component + "><" + key + "> ";
	}
    return l10n_0 + retVal;
    }

    /**
     * The single value fills {0}. If the value holds braces or quotes, they are inserted as plain
     * text and are not treated as part of the pattern.
     */
    public String ejbqlNoTokenSpecial(String s
    ) {
	
	String l10n_0 = "";
	
	String key = "ejbqlNoTokenSpecial";
	String component = "EJB Text";
	
	
	
		
	
		Object[] arguments = new Object[]{s};

	
	String retVal = MessageFormat.format(l10n.get(key), arguments);
	
    if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
	    l10n_0 = "<" + df.format(new java.util.Date()) + "><" + component + "><" + key + "> ";
	}
    return l10n_0 + retVal;
    }

    public String ejbqlDuplicateAsId(String id
    ) {
	
	String l10n_0 = "";
	
	String key = "ejbqlDuplicateAsId";
	String component = "EJB Text";
	
	
	
		
	
		Object[] arguments = new Object[]{id};

	
	String retVal = MessageFormat.format(l10n.get(key), arguments);
	
    if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
	    l10n_0 = "<" + df.format(new java.util.Date()) + "><" + component + "><" + key + "> ";
	}
    return l10n_0 + retVal;
    }

    public String ejbqlCanOnlyTestBeanVsSameBeanType(String id
    ) {
	
	String l10n_0 = "";
	
	String key = "ejbqlCanOnlyTestBeanVsSameBeanType";
	String component = "EJB Text";
	
	
	
		
	
		Object[] arguments = new Object[]{id};

	
	String retVal = MessageFormat.format(l10n.get(key), arguments);
	
    if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
	    l10n_0 = "<" + df.format(new java.util.Date()) + "><" + component + "><" + key + "> ";
	}
    return l10n_0 + retVal;
    }

    /**
     * Takes no arguments. The one-item rule is stated only in the catalog text, not checked here.
     */
    public String ejbqlSubQuerySelectCanOnlyHaveOneItem(
    ) {
	
	String l10n_0 = "";
	
	String key = "ejbqlSubQuerySelectCanOnlyHaveOneItem";
	String component = "EJB Text";
	
	
	
		
	
		Object[] arguments = new Object[]{};

	
	String retVal = MessageFormat.format(l10n.get(key), arguments);
	
    if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
	    l10n_0 = "<" + df.format(new java.util.Date()) + "><" + component + "><" + key + "> ";
	}
    return l10n_0 + retVal;
    }

    public String ejbqlOrderByIsDifferent(
    ) {
	
	String l10n_0 = "";
	
	String key = "ejbqlOrderByIsDifferent";
	String component = "EJB Text";
	
	
	
		
	
		Object[] arguments = new Object[]{};

	
	String retVal = MessageFormat.format(l10n.get(key), arguments);
	
    if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
	    l10n_0 = "<" + df.format(new java.util.Date()) + "><" + component + "><" + key + "> ";
	}
    return l10n_0 + retVal;
    }
}
