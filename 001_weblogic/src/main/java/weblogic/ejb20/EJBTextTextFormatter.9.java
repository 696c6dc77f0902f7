package weblogic.ejb20;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;

import weblogic.i18n.Localizer;

/**
 * Builds localized EJB text messages. Each method looks up its message by key,
 * fills in the arguments and, in extended format, prefixes the current time,
 * the subsystem and the message key.
 */
public class EJBTextTextFormatter 
{
	/**
	 * Holds the message patterns, looked up by the key each method passes in. Every method reads
	 * it before doing anything else.
	 */
	private Localizer l10n;

    /**
     * No arguments, so the pattern should have no placeholders. MessageFormat prints an unfilled
     * index such as "{0}" as literal text.
     */
    public String invalidRemoveCall() {
        // Stays empty unless extended format is on, so the plain result is only the localized
        // message.
        String __prefix = "";
		// The key is spelled exactly like the method name, and the catalog entry has to carry that
		// same key.
		String __messageKey = "invalidRemoveCall";
		// This label is the same in every method and sits between the timestamp and the key in the
		// extended prefix.
		String __subsystem = "EJB Text";
		Object[] __args = {  };
        
        // The pattern is parsed on every call. In a catalog pattern a single quote starts quoted
        // text, so a literal apostrophe has to be written as two quotes or the placeholders after
        // it are not filled.
        String __message = MessageFormat.format(l10n.get(__messageKey), __args);

        // The prefix is built after the message, so the timestamp marks when the text was
        // formatted, not when the reported event happened.
        if (getExtendedFormat()) {
            // Medium date style with long time style, in the default locale and time zone. A fresh
            // formatter per call keeps the non-thread-safe DateFormat out of shared state.
            DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            // Resulting shape is "<date and time><EJB Text><invalidRemoveCall> " and then the
            // message. The trailing space separates the prefix from the text.
            __prefix = "<" + dateFormat.format(new Date()) + "><" 
                + __subsystem + "><" 
                + __messageKey + "> ";
        }    
		
		// With extended format off this is the formatted message unchanged.
		return __prefix + __message;
	}

    /**
     * No arguments. Same layout as invalidRemoveCall, with its own key.
     */
    public String charEnvEntryHasLengthZero() {
        String __prefix = "";
		String __messageKey = "charEnvEntryHasLengthZero";
		String __subsystem = "EJB Text";
		Object[] __args = {  };
        
        String __message = MessageFormat.format(l10n.get(__messageKey), __args);

        if (getExtendedFormat()) {
            DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            __prefix = "<" + dateFormat.format(new Date()) + "><" 
                + __subsystem + "><" 
                + __messageKey + "> ";
        }    
		
		return __prefix + __message;
	}

    /**
     * arg1 fills {0}. A null argument is printed as the word "null" rather than failing.
     */
    public String noJNDIForResourceRef(String arg1) {
        String __prefix = "";
		String __messageKey = "noJNDIForResourceRef";
		String __subsystem = "EJB Text";
		Object[] __args = { arg1 };
        
        // An argument with no matching placeholder in the pattern is silently left out of the
        // text.
        String __message = MessageFormat.format(l10n.get(__messageKey), __args);

        if (getExtendedFormat()) {
            DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            __prefix = "<" + dateFormat.format(new Date()) + "><" 
                + __subsystem + "><" 
                + __messageKey + "> ";
        }    
		
		return __prefix + __message;
	}

    /**
     * arg1 fills {0}.
     */
    public String resourceRefNotFound(String arg1) {
        String __prefix = "";
		String __messageKey = "resourceRefNotFound";
		String __subsystem = "EJB Text";
		Object[] __args = { arg1 };
        
        String __message = MessageFormat.format(l10n.get(__messageKey), __args);

        if (getExtendedFormat()) {
            DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            __prefix = "<" + dateFormat.format(new Date()) + "><" 
                + __subsystem + "><" 
                + __messageKey + "> ";
        }    
		
		return __prefix + __message;
	}

    /**
     * arg1 fills {0}.
     */
    public String noJNDIForResourceEnvRef(String arg1) {
        String __prefix = "";
		String __messageKey = "noJNDIForResourceEnvRef";
		String __subsystem = "EJB Text";
		Object[] __args = { arg1 };
        
        String __message = MessageFormat.format(l10n.get(__messageKey), __args);

        if (getExtendedFormat()) {
            DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            __prefix = "<" + dateFormat.format(new Date()) + "><" 
                + __subsystem + "><" 
                + __messageKey + "> ";
        }    
		
		return __prefix + __message;
	}

    /**
     * arg1 fills {0}.
     */
    public String noJNDIForEJBRef(String arg1) {
        String __prefix = "";
		String __messageKey = "noJNDIForEJBRef";
		String __subsystem = "EJB Text";
		Object[] __args = { arg1 };
        
        String __message = MessageFormat.format(l10n.get(__messageKey), __args);

        if (getExtendedFormat()) {
            DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            __prefix = "<" + dateFormat.format(new Date()) + "><" 
                + __subsystem + "><" 
                + __messageKey + "> ";
        }    
		
		return __prefix + __message;
	}

    /**
     * arg1 fills {0}.
     */
    public String noJNDIForEJBEntityRef(String arg1) {
        String __prefix = "";
		String __messageKey = "noJNDIForEJBEntityRef";
		String __subsystem = "EJB Text";
		Object[] __args = { arg1 };
        
        String __message = MessageFormat.format(l10n.get(__messageKey), __args);

        if (getExtendedFormat()) {
            DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            __prefix = "<" + dateFormat.format(new Date()) + "><" 
                + __subsystem + "><" 
                + __messageKey + "> ";
        }    
		
		return __prefix + __message;
	}

    /**
     * arg1 fills {0}.
     */
    public String noJNDIForEJBLocalRef(String arg1) {
        String __prefix = "";
		String __messageKey = "noJNDIForEJBLocalRef";
		String __subsystem = "EJB Text";
		Object[] __args = { arg1 };
        
        String __message = MessageFormat.format(l10n.get(__messageKey), __args);

        if (getExtendedFormat()) {
            DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            __prefix = "<" + dateFormat.format(new Date()) + "><" 
                + __subsystem + "><" 
                + __messageKey + "> ";
        }    
		
		return __prefix + __message;
	}

    /**
     * arg1 fills {0}.
     */
    public String unableToCreateJMSConnectionFactory(String arg1) {
        String __prefix = "";
		String __messageKey = "unableToCreateJMSConnectionFactory";
		String __subsystem = "EJB Text";
		Object[] __args = { arg1 };
        
        String __message = MessageFormat.format(l10n.get(__messageKey), __args);

        if (getExtendedFormat()) {
            DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            __prefix = "<" + dateFormat.format(new Date()) + "><" 
                + __subsystem + "><" 
                + __messageKey + "> ";
        }    
		
		return __prefix + __message;
	}

    /**
     * arg1 fills {0}.
     */
    public String couldNotResolveEJBLink(String arg1) {
        String __prefix = "";
		String __messageKey = "couldNotResolveEJBLink";
		String __subsystem = "EJB Text";
		Object[] __args = { arg1 };
        
        String __message = MessageFormat.format(l10n.get(__messageKey), __args);

        if (getExtendedFormat()) {
            DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            __prefix = "<" + dateFormat.format(new Date()) + "><" 
                + __subsystem + "><" 
                + __messageKey + "> ";
        }    
		
		return __prefix + __message;
	}

    /**
     * No arguments, so any placeholder in its pattern stays as literal text.
     */
    public String localSessionBeanCannotCallGetPrimaryKey() {
        String __prefix = "";
		String __messageKey = "localSessionBeanCannotCallGetPrimaryKey";
		String __subsystem = "EJB Text";
		Object[] __args = {  };
        
        String __message = MessageFormat.format(l10n.get(__messageKey), __args);

        if (getExtendedFormat()) {
            DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            __prefix = "<" + dateFormat.format(new Date()) + "><" 
                + __subsystem + "><" 
                + __messageKey + "> ";
        }    
		
		return __prefix + __message;
	}

    /**
     * arg1 fills {0} and arg2 fills {1}. Callers must keep this order, because swapped values land
     * in each other's places in the text.
     */
    public String illegalReentrantCall(String arg1, String arg2) {
        String __prefix = "";
		String __messageKey = "illegalReentrantCall";
		String __subsystem = "EJB Text";
		Object[] __args = { arg1, arg2 };
        
        String __message = MessageFormat.format(l10n.get(__messageKey), __args);

        if (getExtendedFormat()) {
            DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            __prefix = "<" + dateFormat.format(new Date()) + "><" 
                + __subsystem + "><" 
                + __messageKey + "> ";
        }    
		
		return __prefix + __message;
	}

    /**
     * arg1 fills {0} and arg2 fills {1}.
     */
    public String findByPkReturnedNull(String arg1, String arg2) {
        String __prefix = "";
		String __messageKey = "findByPkReturnedNull";
		String __subsystem = "EJB Text";
		Object[] __args = { arg1, arg2 };
        
        String __message = MessageFormat.format(l10n.get(__messageKey), __args);

        if (getExtendedFormat()) {
            DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            __prefix = "<" + dateFormat.format(new Date()) + "><" 
                + __subsystem + "><" 
                + __messageKey + "> ";
        }    
		
		return __prefix + __message;
	}

    /**
     * arg1 fills {0} and arg2 fills {1}.
     */
    public String finderReturnedNull(String arg1, String arg2) {
        String __prefix = "";
		String __messageKey = "finderReturnedNull";
		String __subsystem = "EJB Text";
		Object[] __args = { arg1, arg2 };
        
        String __message = MessageFormat.format(l10n.get(__messageKey), __args);

        if (getExtendedFormat()) {
            DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            __prefix = "<" + dateFormat.format(new Date()) + "><" 
                + __subsystem + "><" 
                + __messageKey + "> ";
        }    
		
		return __prefix + __message;
	}

    /**
     * No arguments.
     */
    public String getEnvironmentDeprecated() {
        String __prefix = "";
		String __messageKey = "getEnvironmentDeprecated";
		String __subsystem = "EJB Text";
		Object[] __args = {  };
        
        String __message = MessageFormat.format(l10n.get(__messageKey), __args);

        if (getExtendedFormat()) {
            DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            __prefix = "<" + dateFormat.format(new Date()) + "><" 
                + __subsystem + "><" 
                + __messageKey + "> ";
        }    
		
		return __prefix + __message;
	}

    /**
     * arg1 fills {0}.
     */
    public String invalidMethodSignature(String arg1) {
        String __prefix = "";
		String __messageKey = "invalidMethodSignature";
		String __subsystem = "EJB Text";
		Object[] __args = { arg1 };
        
        String __message = MessageFormat.format(l10n.get(__messageKey), __args);

        if (getExtendedFormat()) {
            DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            __prefix = "<" + dateFormat.format(new Date()) + "><" 
                + __subsystem + "><" 
                + __messageKey + "> ";
        }    
		
		return __prefix + __message;
	}

    /**
     * arg1 fills {0}.
     */
    public String beanNotCreated(String arg1) {
        String __prefix = "";
		String __messageKey = "beanNotCreated";
		String __subsystem = "EJB Text";
		Object[] __args = { arg1 };
        
        String __message = MessageFormat.format(l10n.get(__messageKey), __args);

        if (getExtendedFormat()) {
            DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            __prefix = "<" + dateFormat.format(new Date()) + "><" 
                + __subsystem + "><" 
                + __messageKey + "> ";
        }    
		
		return __prefix + __message;
	}

    /**
     * arg1 fills {0}.
     */
    public String beanNotFound(String arg1) {
        String __prefix = "";
		String __messageKey = "beanNotFound";
		String __subsystem = "EJB Text";
		Object[] __args = { arg1 };
        
        String __message = MessageFormat.format(l10n.get(__messageKey), __args);

        if (getExtendedFormat()) {
            DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            __prefix = "<" + dateFormat.format(new Date()) + "><" 
                + __subsystem + "><" 
                + __messageKey + "> ";
        }    
		
		return __prefix + __message;
	}

    /**
     * Three arguments fill {0}, {1} and {2} in parameter order.
     */
    public String incorrectXMLFileVersion(String arg1, String arg2, String arg3) {
        String __prefix = "";
		String __messageKey = "incorrectXMLFileVersion";
		String __subsystem = "EJB Text";
		Object[] __args = { arg1, arg2, arg3 };
        
        String __message = MessageFormat.format(l10n.get(__messageKey), __args);

        if (getExtendedFormat()) {
            DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            __prefix = "<" + dateFormat.format(new Date()) + "><" 
                + __subsystem + "><" 
                + __messageKey + "> ";
        }    
		
		return __prefix + __message;
	}

    /**
     * arg1 fills {0} and arg2 fills {1}.
     */
    public String incorrectDocType(String arg1, String arg2) {
        String __prefix = "";
		String __messageKey = "incorrectDocType";
		String __subsystem = "EJB Text";
		Object[] __args = { arg1, arg2 };
        
        String __message = MessageFormat.format(l10n.get(__messageKey), __args);

        if (getExtendedFormat()) {
            DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            __prefix = "<" + dateFormat.format(new Date()) + "><" 
                + __subsystem + "><" 
                + __messageKey + "> ";
        }    
		
		return __prefix + __message;
	}

    /**
     * arg1 fills {0}.
     */
    public String duplicateAsDefinition(String arg1) {
        String __prefix = "";
		String __messageKey = "duplicateAsDefinition";
		String __subsystem = "EJB Text";
		Object[] __args = { arg1 };
        
        String __message = MessageFormat.format(l10n.get(__messageKey), __args);

        if (getExtendedFormat()) {
            DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            __prefix = "<" + dateFormat.format(new Date()) + "><" 
                + __subsystem + "><" 
                + __messageKey + "> ";
        }    
		
		return __prefix + __message;
	}

    /**
     * arg1 fills {0}.
     */
    public String duplicateRangeVariableDefinition(String arg1) {
        String __prefix = "";
		String __messageKey = "duplicateRangeVariableDefinition";
		String __subsystem = "EJB Text";
		Object[] __args = { arg1 };
        
        String __message = MessageFormat.format(l10n.get(__messageKey), __args);

        if (getExtendedFormat()) {
            DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            __prefix = "<" + dateFormat.format(new Date()) + "><" 
                + __subsystem + "><" 
                + __messageKey + "> ";
        }    
		
		return __prefix + __message;
	}

    /**
     * arg1 fills {0} and arg2 fills {1}.
     */
    public String rangeVariableNotFound(String arg1, String arg2) {
        String __prefix = "";
		String __messageKey = "rangeVariableNotFound";
		String __subsystem = "EJB Text";
		Object[] __args = { arg1, arg2 };
        
        String __message = MessageFormat.format(l10n.get(__messageKey), __args);

        if (getExtendedFormat()) {
            DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            __prefix = "<" + dateFormat.format(new Date()) + "><" 
                + __subsystem + "><" 
                + __messageKey + "> ";
        }    
		
		return __prefix + __message;
	}

    /**
     * arg1 fills {0}.
     */
    public String duplicateCollectionMemberDefinition(String arg1) {
        String __prefix = "";
		String __messageKey = "duplicateCollectionMemberDefinition";
		String __subsystem = "EJB Text";
		Object[] __args = { arg1 };
        
        String __message = MessageFormat.format(l10n.get(__messageKey), __args);

        if (getExtendedFormat()) {
            DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            __prefix = "<" + dateFormat.format(new Date()) + "><" 
                + __subsystem + "><" 
                + __messageKey + "> ";
        }    
		
		return __prefix + __message;
	}

    /**
     * arg1 fills {0}.
     */
    public String correlationVarDefinedMultipleTimes(String arg1) {
        String __prefix = "";
		String __messageKey = "correlationVarDefinedMultipleTimes";
		String __subsystem = "EJB Text";
		Object[] __args = { arg1 };
        
        String __message = MessageFormat.format(l10n.get(__messageKey), __args);

        if (getExtendedFormat()) {
            DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            __prefix = "<" + dateFormat.format(new Date()) + "><" 
                + __subsystem + "><" 
                + __messageKey + "> ";
        }    
		
		return __prefix + __message;
	}

    /**
     * arg1 fills {0} and arg2 fills {1}.
     */
    public String idNotDefinedInAsDeclaration(String arg1, String arg2) {
        String __prefix = "";
		String __messageKey = "idNotDefinedInAsDeclaration";
		String __subsystem = "EJB Text";
		Object[] __args = { arg1, arg2 };
        
        String __message = MessageFormat.format(l10n.get(__messageKey), __args);

        if (getExtendedFormat()) {
            DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            __prefix = "<" + dateFormat.format(new Date()) + "><" 
                + __subsystem + "><" 
                + __messageKey + "> ";
        }    
		
		return __prefix + __message;
	}

    /**
     * arg1 fills {0} and arg2 fills {1}.
     */
    public String pathExpressionNotInContextOfQueryTree(String arg1, String arg2) {
        String __prefix = "";
		String __messageKey = "pathExpressionNotInContextOfQueryTree";
		String __subsystem = "EJB Text";
		Object[] __args = { arg1, arg2 };
        
        String __message = MessageFormat.format(l10n.get(__messageKey), __args);

        if (getExtendedFormat()) {
            DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            __prefix = "<" + dateFormat.format(new Date()) + "><" 
                + __subsystem + "><" 
                + __messageKey + "> ";
        }    
		
		return __prefix + __message;
	}

    /**
     * arg1 fills {0} and arg2 fills {1}.
     */
    public String errorDroppingDefaultDBMSTable(String arg1, String arg2) {
        String __prefix = "";
		String __messageKey = "errorDroppingDefaultDBMSTable";
		String __subsystem = "EJB Text";
		Object[] __args = { arg1, arg2 };
        
        String __message = MessageFormat.format(l10n.get(__messageKey), __args);

        if (getExtendedFormat()) {
            DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            __prefix = "<" + dateFormat.format(new Date()) + "><" 
                + __subsystem + "><" 
                + __messageKey + "> ";
        }    
		
		return __prefix + __message;
	}

    /**
     * arg1 fills {0} and arg2 fills {1}.
     */
    public String errorAlteringDefaultDBMSTable(String arg1, String arg2) {
        String __prefix = "";
		String __messageKey = "errorAlteringDefaultDBMSTable";
		String __subsystem = "EJB Text";
		Object[] __args = { arg1, arg2 };
        
        String __message = MessageFormat.format(l10n.get(__messageKey), __args);

        if (getExtendedFormat()) {
            DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            __prefix = "<" + dateFormat.format(new Date()) + "><" 
                + __subsystem + "><" 
                + __messageKey + "> ";
        }    
		
		return __prefix + __message;
	}

    /**
     * arg1 fills {0}.
     */
    public String cannotSpecifyBlobClobInOrderby(String arg1) {
        String __prefix = "";
		String __messageKey = "cannotSpecifyBlobClobInOrderby";
		String __subsystem = "EJB Text";
		Object[] __args = { arg1 };
        
        String __message = MessageFormat.format(l10n.get(__messageKey), __args);

        if (getExtendedFormat()) {
            DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            __prefix = "<" + dateFormat.format(new Date()) + "><" 
                + __subsystem + "><" 
                + __messageKey + "> ";
        }    
		
		return __prefix + __message;
	}

    /**
     * arg1 fills {0} and arg2 fills {1}.
     */
    public String accessDeniedOnEJBResource(String arg1, String arg2) {
        String __prefix = "";
		String __messageKey = "accessDeniedOnEJBResource";
		String __subsystem = "EJB Text";
		Object[] __args = { arg1, arg2 };
        
        String __message = MessageFormat.format(l10n.get(__messageKey), __args);

        if (getExtendedFormat()) {
            DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            __prefix = "<" + dateFormat.format(new Date()) + "><" 
                + __subsystem + "><" 
                + __messageKey + "> ";
        }    
		
		return __prefix + __message;
	}

    /**
     * arg1 fills {0} and arg2 fills {1}.
     */
    public String selectForUpdateSpecifiedWithOrderBy(String arg1, String arg2) {
        String __prefix = "";
		String __messageKey = "selectForUpdateSpecifiedWithOrderBy";
		String __subsystem = "EJB Text";
		Object[] __args = { arg1, arg2 };
        
        String __message = MessageFormat.format(l10n.get(__messageKey), __args);

        if (getExtendedFormat()) {
            DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            __prefix = "<" + dateFormat.format(new Date()) + "><" 
                + __subsystem + "><" 
                + __messageKey + "> ";
        }    
		
		return __prefix + __message;
	}

    /**
     * Five arguments fill {0} through {4} in order. All of them arrive as strings, even numeric
     * ones, so the pattern for this key must use plain placeholders. A {n,number} element given a
     * String makes MessageFormat throw IllegalArgumentException.
     */
    public String finderDetectedIntegerOverflow(String arg1, String arg2, String arg3, String arg4, String arg5) {
        String __prefix = "";
		String __messageKey = "finderDetectedIntegerOverflow";
		String __subsystem = "EJB Text";
		// Numeric values were already turned into text by the caller, so no locale-specific number
		// grouping is applied here.
		Object[] __args = { arg1, arg2, arg3, arg4, arg5 };
        
        String __message = MessageFormat.format(l10n.get(__messageKey), __args);

        if (getExtendedFormat()) {
            DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            __prefix = "<" + dateFormat.format(new Date()) + "><" 
                + __subsystem + "><" 
                + __messageKey + "> ";
        }    
		
		return __prefix + __message;
	}

    /**
     * arg1 fills {0} and arg2 fills {1}.
     */
    public String caseOperatorUsedOnNonStringField(String arg1, String arg2) {
        String __prefix = "";
		String __messageKey = "caseOperatorUsedOnNonStringField";
		String __subsystem = "EJB Text";
		Object[] __args = { arg1, arg2 };
        
        String __message = MessageFormat.format(l10n.get(__messageKey), __args);

        if (getExtendedFormat()) {
            DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            __prefix = "<" + dateFormat.format(new Date()) + "><" 
                + __subsystem + "><" 
                + __messageKey + "> ";
        }    
		
		return __prefix + __message;
	}

}
