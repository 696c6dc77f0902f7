package weblogic.ejb20;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;

import weblogic.i18n.Localizer;

/**
 * Builds the "EJB Text" messages. Each method looks up a pattern under its own message ID, fills
 * in the arguments with MessageFormat, and can add a timestamped header. The argument order in
 * each array fixes which value lands in {0}, {1} and so on.
 */
public class EJBTextTextFormatter {
    /**
     * Every method dereferences this field, so it must be set before the first call or the lookup
     * throws NullPointerException.
     */
    private Localizer l10n;

    /**
     * Takes one string and three ints. The ints are boxed so MessageFormat treats them as numbers
     * rather than text.
     */
    public String nextGenKeyError(String arg1, int arg2, int arg3, int arg4) {
        String prefix = "";
        String messageID = "nextGenKeyError";
        String moduleName = "EJB Text";
        // Because the ints are boxed, MessageFormat applies the default locale's number format
        // unless the pattern names another. For example, 12000 prints as "12,000" in an English
        // locale.
        Object[] args = {arg1, new Integer(arg2), new Integer(arg3), new Integer(arg4)};
        // The message ID serves both as the lookup key here and as the tag in the extended prefix.
        // Renaming it changes which pattern is found as well as what the header shows.
        String messageFormat = l10n.get(messageID);
        // Argument values are not parsed as patterns, so braces or quotes inside arg1 print as
        // they are. A placeholder index beyond the array, such as {4} here, stays in the output as
        // literal text. A null argument prints as "null".
        String message = MessageFormat.format(messageFormat, args);
        // The header is added only in extended mode. Otherwise the prefix stays "" and the
        // formatted message is returned unchanged.
        if (getExtendedFormat()) {
            // A new DateFormat is built on every call because DateFormat instances are not
            // thread-safe. A shared one could garble timestamps under concurrent callers. MEDIUM
            // date with LONG time uses the default locale, and the LONG time includes the time
            // zone.
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            // This gives "<date time><EJB Text><nextGenKeyError> ". The message follows the
            // trailing space. The clock is read after the text has been formatted.
            prefix = "<" + df.format(new Date()) + "><" + moduleName + "><" + messageID + "> ";
        }
        // In extended mode the result always begins with '<'. In plain mode it begins with the
        // localized text itself.
        return prefix + message;
    }

    /**
     * Single-argument message. arg1 fills {0}, and any higher placeholder in the pattern stays
     * literal.
     */
    public String execGenKeyError(String arg1) {
        String prefix = "";
        String messageID = "execGenKeyError";
        String moduleName = "EJB Text";
        Object[] args = {arg1};
        String messageFormat = l10n.get(messageID);
        String message = MessageFormat.format(messageFormat, args);
        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            prefix = "<" + df.format(new Date()) + "><" + moduleName + "><" + messageID + "> ";
        }
        return prefix + message;
    }

    public String genKeyNamedSequenceTableSetupFailure(String arg1) {
        String prefix = "";
        String messageID = "genKeyNamedSequenceTableSetupFailure";
        String moduleName = "EJB Text";
        Object[] args = {arg1};
        String messageFormat = l10n.get(messageID);
        String message = MessageFormat.format(messageFormat, args);
        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            prefix = "<" + df.format(new Date()) + "><" + moduleName + "><" + messageID + "> ";
        }
        return prefix + message;
    }

    public String genKeyNamedSequenceTableEmpty(String arg1) {
        String prefix = "";
        String messageID = "genKeyNamedSequenceTableEmpty";
        String moduleName = "EJB Text";
        Object[] args = {arg1};
        String messageFormat = l10n.get(messageID);
        String message = MessageFormat.format(messageFormat, args);
        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            prefix = "<" + df.format(new Date()) + "><" + moduleName + "><" + messageID + "> ";
        }
        return prefix + message;
    }

    public String genKeyNamedSequenceTableNewTxFailure(String arg1) {
        String prefix = "";
        String messageID = "genKeyNamedSequenceTableNewTxFailure";
        String moduleName = "EJB Text";
        Object[] args = {arg1};
        String messageFormat = l10n.get(messageID);
        String message = MessageFormat.format(messageFormat, args);
        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            prefix = "<" + df.format(new Date()) + "><" + moduleName + "><" + messageID + "> ";
        }
        return prefix + message;
    }

    /**
     * arg1 fills {0} and arg2 fills {1}. Swapping them at a call site swaps them in the text, and
     * the compiler cannot catch it because both are String.
     */
    public String genKeyNamedSequenceTableUpdateFailure(String arg1, String arg2) {
        String prefix = "";
        String messageID = "genKeyNamedSequenceTableUpdateFailure";
        String moduleName = "EJB Text";
        Object[] args = {arg1, arg2};
        String messageFormat = l10n.get(messageID);
        String message = MessageFormat.format(messageFormat, args);
        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            prefix = "<" + df.format(new Date()) + "><" + moduleName + "><" + messageID + "> ";
        }
        return prefix + message;
    }

    /**
     * Same two-slot layout as the update-failure message, but under its own key, so the two
     * patterns can differ.
     */
    public String genKeyNamedSequenceTableLocalCommitFailure(String arg1, String arg2) {
        String prefix = "";
        String messageID = "genKeyNamedSequenceTableLocalCommitFailure";
        String moduleName = "EJB Text";
        Object[] args = {arg1, arg2};
        String messageFormat = l10n.get(messageID);
        String message = MessageFormat.format(messageFormat, args);
        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            prefix = "<" + df.format(new Date()) + "><" + moduleName + "><" + messageID + "> ";
        }
        return prefix + message;
    }

    public String genKeyNamedSequenceTableTxResumeFailure(String arg1, String arg2) {
        String prefix = "";
        String messageID = "genKeyNamedSequenceTableTxResumeFailure";
        String moduleName = "EJB Text";
        Object[] args = {arg1, arg2};
        String messageFormat = l10n.get(messageID);
        String message = MessageFormat.format(messageFormat, args);
        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            prefix = "<" + df.format(new Date()) + "><" + moduleName + "><" + messageID + "> ";
        }
        return prefix + message;
    }

    /**
     * Both arguments go in as given. Nothing is checked or trimmed before formatting.
     */
    public String genKeyCannotUseCompoundKeys(String arg1, String arg2) {
        String prefix = "";
        String messageID = "genKeyCannotUseCompoundKeys";
        String moduleName = "EJB Text";
        Object[] args = {arg1, arg2};
        String messageFormat = l10n.get(messageID);
        String message = MessageFormat.format(messageFormat, args);
        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            prefix = "<" + df.format(new Date()) + "><" + moduleName + "><" + messageID + "> ";
        }
        return prefix + message;
    }

    public String genKeyFieldMustBeIntegerOrLong(String arg1, String arg2) {
        String prefix = "";
        String messageID = "genKeyFieldMustBeIntegerOrLong";
        String moduleName = "EJB Text";
        Object[] args = {arg1, arg2};
        String messageFormat = l10n.get(messageID);
        String message = MessageFormat.format(messageFormat, args);
        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            prefix = "<" + df.format(new Date()) + "><" + moduleName + "><" + messageID + "> ";
        }
        return prefix + message;
    }

    /**
     * Takes no arguments, but the pattern still goes through MessageFormat. A doubled apostrophe
     * in it collapses to one, and quoted text loses its quotes.
     */
    public String noConcurrentSFSB() {
        String prefix = "";
        String messageID = "noConcurrentSFSB";
        String moduleName = "EJB Text";
        // With an empty array, any {n} in the looked-up pattern is printed literally rather than
        // failing.
        Object[] args = {};
        String messageFormat = l10n.get(messageID);
        String message = MessageFormat.format(messageFormat, args);
        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            prefix = "<" + df.format(new Date()) + "><" + moduleName + "><" + messageID + "> ";
        }
        return prefix + message;
    }

    /**
     * Another argument-free message. The quote rules of MessageFormat still apply to its pattern.
     */
    public String nullInvalidateParameter() {
        String prefix = "";
        String messageID = "nullInvalidateParameter";
        String moduleName = "EJB Text";
        Object[] args = {};
        String messageFormat = l10n.get(messageID);
        String message = MessageFormat.format(messageFormat, args);
        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            prefix = "<" + df.format(new Date()) + "><" + moduleName + "><" + messageID + "> ";
        }
        return prefix + message;
    }

    /**
     * Both values are strings, so no number or date formatting is applied to them unless the
     * pattern asks for it.
     */
    public String errorWhileMulticastingInvalidation(String arg1, String arg2) {
        String prefix = "";
        String messageID = "errorWhileMulticastingInvalidation";
        String moduleName = "EJB Text";
        Object[] args = {arg1, arg2};
        String messageFormat = l10n.get(messageID);
        String message = MessageFormat.format(messageFormat, args);
        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            prefix = "<" + df.format(new Date()) + "><" + moduleName + "><" + messageID + "> ";
        }
        return prefix + message;
    }

    public String poolDoesNotExist(String arg1) {
        String prefix = "";
        String messageID = "poolDoesNotExist";
        String moduleName = "EJB Text";
        Object[] args = {arg1};
        String messageFormat = l10n.get(messageID);
        String message = MessageFormat.format(messageFormat, args);
        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            prefix = "<" + df.format(new Date()) + "><" + moduleName + "><" + messageID + "> ";
        }
        return prefix + message;
    }

    public String failedToCreateRuntimeMBean(String arg1) {
        String prefix = "";
        String messageID = "failedToCreateRuntimeMBean";
        String moduleName = "EJB Text";
        Object[] args = {arg1};
        String messageFormat = l10n.get(messageID);
        String message = MessageFormat.format(messageFormat, args);
        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            prefix = "<" + df.format(new Date()) + "><" + moduleName + "><" + messageID + "> ";
        }
        return prefix + message;
    }

    public String jndiNameInUse(String arg1) {
        String prefix = "";
        String messageID = "jndiNameInUse";
        String moduleName = "EJB Text";
        Object[] args = {arg1};
        String messageFormat = l10n.get(messageID);
        String message = MessageFormat.format(messageFormat, args);
        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            prefix = "<" + df.format(new Date()) + "><" + moduleName + "><" + messageID + "> ";
        }
        return prefix + message;
    }

    /**
     * arg3 is an int boxed to Integer. A line number of 1234 shows as "1,234" in an English locale
     * unless the pattern uses a format without grouping, such as {2,number,#}.
     */
    public String persistenceTypeSetupErrorWithFileNameAndLineNumber(String arg1, String arg2, int arg3) {
        String prefix = "";
        String messageID = "persistenceTypeSetupErrorWithFileNameAndLineNumber";
        String moduleName = "EJB Text";
        // This slot order matches the parameter order: {0} is arg1, {1} is arg2 and {2} is arg3.
        Object[] args = {arg1, arg2, new Integer(arg3)};
        String messageFormat = l10n.get(messageID);
        String message = MessageFormat.format(messageFormat, args);
        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            prefix = "<" + df.format(new Date()) + "><" + moduleName + "><" + messageID + "> ";
        }
        return prefix + message;
    }

    public String containerTransactionSetForBeanManagedEJB(String arg1) {
        String prefix = "";
        String messageID = "containerTransactionSetForBeanManagedEJB";
        String moduleName = "EJB Text";
        Object[] args = {arg1};
        String messageFormat = l10n.get(messageID);
        String message = MessageFormat.format(messageFormat, args);
        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            prefix = "<" + df.format(new Date()) + "><" + moduleName + "><" + messageID + "> ";
        }
        return prefix + message;
    }

    public String isolationLevelSetInRDBMSDescriptor(String arg1) {
        String prefix = "";
        String messageID = "isolationLevelSetInRDBMSDescriptor";
        String moduleName = "EJB Text";
        Object[] args = {arg1};
        String messageFormat = l10n.get(messageID);
        String message = MessageFormat.format(messageFormat, args);
        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            prefix = "<" + df.format(new Date()) + "><" + moduleName + "><" + messageID + "> ";
        }
        return prefix + message;
    }

    public String duplicateEJBRelationName(String arg1) {
        String prefix = "";
        String messageID = "duplicateEJBRelationName";
        String moduleName = "EJB Text";
        Object[] args = {arg1};
        String messageFormat = l10n.get(messageID);
        String message = MessageFormat.format(messageFormat, args);
        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            prefix = "<" + df.format(new Date()) + "><" + moduleName + "><" + messageID + "> ";
        }
        return prefix + message;
    }

    /**
     * Argument-free message, so the output depends only on the looked-up pattern and, in extended
     * mode, the clock.
     */
    public String persistenceUsesFinderExpressions() {
        String prefix = "";
        String messageID = "persistenceUsesFinderExpressions";
        String moduleName = "EJB Text";
        Object[] args = {};
        String messageFormat = l10n.get(messageID);
        String message = MessageFormat.format(messageFormat, args);
        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            prefix = "<" + df.format(new Date()) + "><" + moduleName + "><" + messageID + "> ";
        }
        return prefix + message;
    }

    public String unableToFindBeanInRDBMSDescriptor(String arg1, String arg2) {
        String prefix = "";
        String messageID = "unableToFindBeanInRDBMSDescriptor";
        String moduleName = "EJB Text";
        Object[] args = {arg1, arg2};
        String messageFormat = l10n.get(messageID);
        String message = MessageFormat.format(messageFormat, args);
        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            prefix = "<" + df.format(new Date()) + "><" + moduleName + "><" + messageID + "> ";
        }
        return prefix + message;
    }

    /**
     * This one-argument variant looks up its own key, distinct from the two-argument method above.
     * Its pattern should refer only to {0}.
     */
    public String unableToFindBeanInRDBMSDescriptor1(String arg1) {
        String prefix = "";
        String messageID = "unableToFindBeanInRDBMSDescriptor1";
        String moduleName = "EJB Text";
        Object[] args = {arg1};
        String messageFormat = l10n.get(messageID);
        String message = MessageFormat.format(messageFormat, args);
        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            prefix = "<" + df.format(new Date()) + "><" + moduleName + "><" + messageID + "> ";
        }
        return prefix + message;
    }

    public String finderCollectionIsNull(String arg1) {
        String prefix = "";
        String messageID = "finderCollectionIsNull";
        String moduleName = "EJB Text";
        Object[] args = {arg1};
        String messageFormat = l10n.get(messageID);
        String message = MessageFormat.format(messageFormat, args);
        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            prefix = "<" + df.format(new Date()) + "><" + moduleName + "><" + messageID + "> ";
        }
        return prefix + message;
    }

    /**
     * Argument-free, so any placeholder in the pattern appears verbatim.
     */
    public String cmp20DDHasWrongDocumentType() {
        String prefix = "";
        String messageID = "cmp20DDHasWrongDocumentType";
        String moduleName = "EJB Text";
        Object[] args = {};
        String messageFormat = l10n.get(messageID);
        String message = MessageFormat.format(messageFormat, args);
        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            prefix = "<" + df.format(new Date()) + "><" + moduleName + "><" + messageID + "> ";
        }
        return prefix + message;
    }

    public String cmpBeanDescriptorIsNull(String arg1, String arg2) {
        String prefix = "";
        String messageID = "cmpBeanDescriptorIsNull";
        String moduleName = "EJB Text";
        Object[] args = {arg1, arg2};
        String messageFormat = l10n.get(messageID);
        String message = MessageFormat.format(messageFormat, args);
        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            prefix = "<" + df.format(new Date()) + "><" + moduleName + "><" + messageID + "> ";
        }
        return prefix + message;
    }

    public String methodNotFoundInInterface(String arg1, String arg2) {
        String prefix = "";
        String messageID = "methodNotFoundInInterface";
        String moduleName = "EJB Text";
        Object[] args = {arg1, arg2};
        String messageFormat = l10n.get(messageID);
        String message = MessageFormat.format(messageFormat, args);
        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            prefix = "<" + df.format(new Date()) + "><" + moduleName + "><" + messageID + "> ";
        }
        return prefix + message;
    }

    public String badAutoKeyGeneratorName(String arg1, String arg2) {
        String prefix = "";
        String messageID = "badAutoKeyGeneratorName";
        String moduleName = "EJB Text";
        Object[] args = {arg1, arg2};
        String messageFormat = l10n.get(messageID);
        String message = MessageFormat.format(messageFormat, args);
        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            prefix = "<" + df.format(new Date()) + "><" + moduleName + "><" + messageID + "> ";
        }
        return prefix + message;
    }

    public String unknownAutoKeyGeneratorName(String arg1) {
        String prefix = "";
        String messageID = "unknownAutoKeyGeneratorName";
        String moduleName = "EJB Text";
        Object[] args = {arg1};
        String messageFormat = l10n.get(messageID);
        String message = MessageFormat.format(messageFormat, args);
        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            prefix = "<" + df.format(new Date()) + "><" + moduleName + "><" + messageID + "> ";
        }
        return prefix + message;
    }

    /**
     * Argument-free. The header in extended mode still names this message ID.
     */
    public String autoKeyCannotBePartOfFK() {
        String prefix = "";
        String messageID = "autoKeyCannotBePartOfFK";
        String moduleName = "EJB Text";
        Object[] args = {};
        String messageFormat = l10n.get(messageID);
        String message = MessageFormat.format(messageFormat, args);
        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            prefix = "<" + df.format(new Date()) + "><" + moduleName + "><" + messageID + "> ";
        }
        return prefix + message;
    }

    /**
     * arg1 fills {0} and arg2 fills {1}. Any text in them, including braces, is copied into the
     * message unchanged.
     */
    public String unableToLoadClass(String arg1, String arg2) {
        String prefix = "";
        String messageID = "unableToLoadClass";
        String moduleName = "EJB Text";
        Object[] args = {arg1, arg2};
        String messageFormat = l10n.get(messageID);
        String message = MessageFormat.format(messageFormat, args);
        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            prefix = "<" + df.format(new Date()) + "><" + moduleName + "><" + messageID + "> ";
        }
        return prefix + message;
    }

    public String duplicateBeanOrRelation(String arg1, String arg2) {
        String prefix = "";
        String messageID = "duplicateBeanOrRelation";
        String moduleName = "EJB Text";
        Object[] args = {arg1, arg2};
        String messageFormat = l10n.get(messageID);
        String message = MessageFormat.format(messageFormat, args);
        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            prefix = "<" + df.format(new Date()) + "><" + moduleName + "><" + messageID + "> ";
        }
        return prefix + message;
    }

    public String fieldNotFoundInClass(String arg1, String arg2) {
        String prefix = "";
        String messageID = "fieldNotFoundInClass";
        String moduleName = "EJB Text";
        Object[] args = {arg1, arg2};
        String messageFormat = l10n.get(messageID);
        String message = MessageFormat.format(messageFormat, args);
        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            prefix = "<" + df.format(new Date()) + "><" + moduleName + "><" + messageID + "> ";
        }
        return prefix + message;
    }

    public String finderDoesNotReturnBean(String arg1, String arg2) {
        String prefix = "";
        String messageID = "finderDoesNotReturnBean";
        String moduleName = "EJB Text";
        Object[] args = {arg1, arg2};
        String messageFormat = l10n.get(messageID);
        String message = MessageFormat.format(messageFormat, args);
        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            prefix = "<" + df.format(new Date()) + "><" + moduleName + "><" + messageID + "> ";
        }
        return prefix + message;
    }
}
