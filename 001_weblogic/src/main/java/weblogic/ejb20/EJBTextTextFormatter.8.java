package weblogic.ejb20;

import java.text.DateFormat;
import java.text.MessageFormat;

import weblogic.i18n.Localizer;

/**
 * Builds localized EJB text messages. Every method follows the same steps: it looks up a pattern
 * by its message id and fills the pattern's placeholders with the method's arguments. If
 * getExtendedFormat() is true, it also prefixes "<date><EJB Text><messageId> ". The l10n field
 * must be non-null before any method runs, or the get call throws NullPointerException.
 */
public class EJBTextTextFormatter {
  private Localizer l10n;

public String cannotCallSetOnPk() {
    // The prefix stays empty unless extended format is on, so by default the result is only the
    // localized body.
    String extension ="";
    String subsystem = "EJB Text";
    // No arguments. If the catalog pattern for this id ever gains a {0}, it is printed literally,
    // because MessageFormat leaves unmatched placeholders as they are.
    Object[] oo = { };
    // This id is both the catalog key and the tag inside the prefix. Renaming it changes both the
    // lookup and the logged tag.
    String messageId = "cannotCallSetOnPk";
    // The pattern is parsed on every call. A malformed pattern, such as an unbalanced brace,
    // throws IllegalArgumentException here rather than when the class loads. In MessageFormat a
    // single quote escapes text, so a lone apostrophe in the catalog text disappears unless it is
    // doubled.
    MessageFormat mf = new MessageFormat(l10n.get(messageId));
    String body = mf.format(oo);
    if(getExtendedFormat()){
    // A fresh DateFormat is made per call, so no instance is shared between threads. DateFormat is
    // not thread-safe, so caching one in a field would need synchronization. The date is MEDIUM
    // and the time LONG, in the default locale.
    DateFormat df = DateFormat.getDateTimeInstance
       ( DateFormat.MEDIUM, DateFormat.LONG );    
    String date = df.format( new java.util.Date() );
    // Example: with extended format on, the result reads "<" + date + "><EJB
    // Text><cannotCallSetOnPk> " followed by the body. The trailing space separates the prefix
    // from the body.
    extension = "<" + date +  "><" + subsystem+ "><" + messageId + "> " ;
    }
    // The prefix always comes before the body, and there is no separator other than the prefix's
    // trailing space.
    String message = extension + body;
    return message;
}

public String cannotCallSetOnCmpCmrField() {
    String extension ="";
    String subsystem = "EJB Text";
    Object[] oo = { };
    String messageId = "cannotCallSetOnCmpCmrField";
    MessageFormat mf = new MessageFormat(l10n.get(messageId));
    String body = mf.format(oo);
    if(getExtendedFormat()){
    DateFormat df = DateFormat.getDateTimeInstance
       ( DateFormat.MEDIUM, DateFormat.LONG );    
    String date = df.format( new java.util.Date() );
    extension = "<" + date +  "><" + subsystem+ "><" + messageId + "> " ;
    }
    String message = extension + body;
    return message;
}

public String setCheckForCmrFieldAsPk() {
    String extension ="";
    String subsystem = "EJB Text";
    Object[] oo = { };
    String messageId = "setCheckForCmrFieldAsPk";
    MessageFormat mf = new MessageFormat(l10n.get(messageId));
    String body = mf.format(oo);
    if(getExtendedFormat()){
    DateFormat df = DateFormat.getDateTimeInstance
       ( DateFormat.MEDIUM, DateFormat.LONG );    
    String date = df.format( new java.util.Date() );
    extension = "<" + date +  "><" + subsystem+ "><" + messageId + "> " ;
    }
    String message = extension + body;
    return message;
}

public String setCheckForCmrFieldDuringEjbCreate() {
    String extension ="";
    String subsystem = "EJB Text";
    Object[] oo = { };
    String messageId = "setCheckForCmrFieldDuringEjbCreate";
    MessageFormat mf = new MessageFormat(l10n.get(messageId));
    String body = mf.format(oo);
    if(getExtendedFormat()){
    DateFormat df = DateFormat.getDateTimeInstance
       ( DateFormat.MEDIUM, DateFormat.LONG );    
    String date = df.format( new java.util.Date() );
    extension = "<" + date +  "><" + subsystem+ "><" + messageId + "> " ;
    }
    String message = extension + body;
    return message;
}

public String pkNotSet(java.lang.String fieldName, java.lang.String ejbName) {
    String extension ="";
    String subsystem = "EJB Text";
    // The order in oo must match the pattern: {0} is fieldName and {1} is ejbName. Swapping them
    // swaps the names in the text without any error. A null argument is formatted as the text
    // "null".
    Object[] oo = { fieldName, ejbName };
    String messageId = "pkNotSet";
    MessageFormat mf = new MessageFormat(l10n.get(messageId));
    String body = mf.format(oo);
    if(getExtendedFormat()){
    DateFormat df = DateFormat.getDateTimeInstance
       ( DateFormat.MEDIUM, DateFormat.LONG );    
    String date = df.format( new java.util.Date() );
    extension = "<" + date +  "><" + subsystem+ "><" + messageId + "> " ;
    }
    String message = extension + body;
    return message;
}

public String nullAssignedToCmrField() {
    String extension ="";
    String subsystem = "EJB Text";
    Object[] oo = { };
    String messageId = "nullAssignedToCmrField";
    MessageFormat mf = new MessageFormat(l10n.get(messageId));
    String body = mf.format(oo);
    if(getExtendedFormat()){
    DateFormat df = DateFormat.getDateTimeInstance
       ( DateFormat.MEDIUM, DateFormat.LONG );    
    String date = df.format( new java.util.Date() );
    extension = "<" + date +  "><" + subsystem+ "><" + messageId + "> " ;
    }
    String message = extension + body;
    return message;
}

public String fieldNotFound(java.lang.String fieldName, java.lang.String ejbName) {
    String extension ="";
    String subsystem = "EJB Text";
    // {0} is fieldName and {1} is ejbName, in the same order as pkNotSet.
    Object[] oo = { fieldName, ejbName };
    String messageId = "fieldNotFound";
    MessageFormat mf = new MessageFormat(l10n.get(messageId));
    String body = mf.format(oo);
    if(getExtendedFormat()){
    DateFormat df = DateFormat.getDateTimeInstance
       ( DateFormat.MEDIUM, DateFormat.LONG );    
    String date = df.format( new java.util.Date() );
    extension = "<" + date +  "><" + subsystem+ "><" + messageId + "> " ;
    }
    String message = extension + body;
    return message;
}

public String accessCmrWithoutTx() {
    String extension ="";
    String subsystem = "EJB Text";
    Object[] oo = { };
    String messageId = "accessCmrWithoutTx";
    MessageFormat mf = new MessageFormat(l10n.get(messageId));
    String body = mf.format(oo);
    if(getExtendedFormat()){
    DateFormat df = DateFormat.getDateTimeInstance
       ( DateFormat.MEDIUM, DateFormat.LONG );    
    String date = df.format( new java.util.Date() );
    extension = "<" + date +  "><" + subsystem+ "><" + messageId + "> " ;
    }
    String message = extension + body;
    return message;
}

public String illegalConcurrencyStrategy(java.lang.String strategy) {
    String extension ="";
    String subsystem = "EJB Text";
    // {0} is the strategy string exactly as passed. Any quote or brace inside an argument value is
    // printed as is, because only the pattern is parsed.
    Object[] oo = { strategy };
    String messageId = "illegalConcurrencyStrategy";
    MessageFormat mf = new MessageFormat(l10n.get(messageId));
    String body = mf.format(oo);
    if(getExtendedFormat()){
    DateFormat df = DateFormat.getDateTimeInstance
       ( DateFormat.MEDIUM, DateFormat.LONG );    
    String date = df.format( new java.util.Date() );
    extension = "<" + date +  "><" + subsystem+ "><" + messageId + "> " ;
    }
    String message = extension + body;
    return message;
}

public String persistentTypeMissing(java.lang.String ejbName, java.lang.String typeIdentifier, java.lang.String typeVersion) {
    String extension ="";
    String subsystem = "EJB Text";
    // Three placeholders: {0} ejbName, {1} typeIdentifier, {2} typeVersion. Extra array entries
    // beyond what the pattern uses are ignored, and missing ones leave their placeholder literal.
    Object[] oo = { ejbName, typeIdentifier, typeVersion };
    String messageId = "persistentTypeMissing";
    MessageFormat mf = new MessageFormat(l10n.get(messageId));
    String body = mf.format(oo);
    if(getExtendedFormat()){
    DateFormat df = DateFormat.getDateTimeInstance
       ( DateFormat.MEDIUM, DateFormat.LONG );    
    String date = df.format( new java.util.Date() );
    extension = "<" + date +  "><" + subsystem+ "><" + messageId + "> " ;
    }
    String message = extension + body;
    return message;
}

public String mismatchBetweenEJBNames(java.lang.String ejbName) {
    String extension ="";
    String subsystem = "EJB Text";
    // {0} is ejbName. The four mismatch methods differ only in message id, so each picks its own
    // catalog text.
    Object[] oo = { ejbName };
    String messageId = "mismatchBetweenEJBNames";
    MessageFormat mf = new MessageFormat(l10n.get(messageId));
    String body = mf.format(oo);
    if(getExtendedFormat()){
    DateFormat df = DateFormat.getDateTimeInstance
       ( DateFormat.MEDIUM, DateFormat.LONG );    
    String date = df.format( new java.util.Date() );
    extension = "<" + date +  "><" + subsystem+ "><" + messageId + "> " ;
    }
    String message = extension + body;
    return message;
}

public String mismatchBetweenslsbEJBNames(java.lang.String ejbName) {
    String extension ="";
    String subsystem = "EJB Text";
    // {0} is ejbName. Only the message id differs from mismatchBetweenEJBNames.
    Object[] oo = { ejbName };
    String messageId = "mismatchBetweenslsbEJBNames";
    MessageFormat mf = new MessageFormat(l10n.get(messageId));
    String body = mf.format(oo);
    if(getExtendedFormat()){
    DateFormat df = DateFormat.getDateTimeInstance
       ( DateFormat.MEDIUM, DateFormat.LONG );    
    String date = df.format( new java.util.Date() );
    extension = "<" + date +  "><" + subsystem+ "><" + messageId + "> " ;
    }
    String message = extension + body;
    return message;
}

public String mismatchBetweensfsbEJBNames(java.lang.String ejbName) {
    String extension ="";
    String subsystem = "EJB Text";
    // {0} is ejbName. Only the message id differs from the other mismatch methods.
    Object[] oo = { ejbName };
    String messageId = "mismatchBetweensfsbEJBNames";
    MessageFormat mf = new MessageFormat(l10n.get(messageId));
    String body = mf.format(oo);
    if(getExtendedFormat()){
    DateFormat df = DateFormat.getDateTimeInstance
       ( DateFormat.MEDIUM, DateFormat.LONG );    
    String date = df.format( new java.util.Date() );
    extension = "<" + date +  "><" + subsystem+ "><" + messageId + "> " ;
    }
    String message = extension + body;
    return message;
}

public String mismatchBetweenmdbEJBNames(java.lang.String ejbName) {
    String extension ="";
    String subsystem = "EJB Text";
    // {0} is ejbName. Only the message id differs from the other mismatch methods.
    Object[] oo = { ejbName };
    String messageId = "mismatchBetweenmdbEJBNames";
    MessageFormat mf = new MessageFormat(l10n.get(messageId));
    String body = mf.format(oo);
    if(getExtendedFormat()){
    DateFormat df = DateFormat.getDateTimeInstance
       ( DateFormat.MEDIUM, DateFormat.LONG );    
    String date = df.format( new java.util.Date() );
    extension = "<" + date +  "><" + subsystem+ "><" + messageId + "> " ;
    }
    String message = extension + body;
    return message;
}

public String illegalCallToEJBContextMethod() {
    String extension ="";
    String subsystem = "EJB Text";
    Object[] oo = { };
    String messageId = "illegalCallToEJBContextMethod";
    MessageFormat mf = new MessageFormat(l10n.get(messageId));
    String body = mf.format(oo);
    if(getExtendedFormat()){
    DateFormat df = DateFormat.getDateTimeInstance
       ( DateFormat.MEDIUM, DateFormat.LONG );    
    String date = df.format( new java.util.Date() );
    extension = "<" + date +  "><" + subsystem+ "><" + messageId + "> " ;
    }
    String message = extension + body;
    return message;
}

public String bmtCanUseUserTransaction() {
    String extension ="";
    String subsystem = "EJB Text";
    Object[] oo = { };
    String messageId = "bmtCanUseUserTransaction";
    MessageFormat mf = new MessageFormat(l10n.get(messageId));
    String body = mf.format(oo);
    if(getExtendedFormat()){
    DateFormat df = DateFormat.getDateTimeInstance
       ( DateFormat.MEDIUM, DateFormat.LONG );    
    String date = df.format( new java.util.Date() );
    extension = "<" + date +  "><" + subsystem+ "><" + messageId + "> " ;
    }
    String message = extension + body;
    return message;
}

public String onlyRemoteCanInvokeGetEJBObject() {
    String extension ="";
    String subsystem = "EJB Text";
    Object[] oo = { };
    String messageId = "onlyRemoteCanInvokeGetEJBObject";
    MessageFormat mf = new MessageFormat(l10n.get(messageId));
    String body = mf.format(oo);
    if(getExtendedFormat()){
    DateFormat df = DateFormat.getDateTimeInstance
       ( DateFormat.MEDIUM, DateFormat.LONG );    
    String date = df.format( new java.util.Date() );
    extension = "<" + date +  "><" + subsystem+ "><" + messageId + "> " ;
    }
    String message = extension + body;
    return message;
}

public String onlyLocalCanInvokeGetEJBObject() {
    String extension ="";
    String subsystem = "EJB Text";
    Object[] oo = { };
    String messageId = "onlyLocalCanInvokeGetEJBObject";
    MessageFormat mf = new MessageFormat(l10n.get(messageId));
    String body = mf.format(oo);
    if(getExtendedFormat()){
    DateFormat df = DateFormat.getDateTimeInstance
       ( DateFormat.MEDIUM, DateFormat.LONG );    
    String date = df.format( new java.util.Date() );
    extension = "<" + date +  "><" + subsystem+ "><" + messageId + "> " ;
    }
    String message = extension + body;
    return message;
}

public String onlyCMTBeanCanInvokeGetRollbackOnly() {
    String extension ="";
    String subsystem = "EJB Text";
    Object[] oo = { };
    String messageId = "onlyCMTBeanCanInvokeGetRollbackOnly";
    MessageFormat mf = new MessageFormat(l10n.get(messageId));
    String body = mf.format(oo);
    if(getExtendedFormat()){
    DateFormat df = DateFormat.getDateTimeInstance
       ( DateFormat.MEDIUM, DateFormat.LONG );    
    String date = df.format( new java.util.Date() );
    extension = "<" + date +  "><" + subsystem+ "><" + messageId + "> " ;
    }
    String message = extension + body;
    return message;
}

public String illegalCallToGetRollbackOnly() {
    String extension ="";
    String subsystem = "EJB Text";
    Object[] oo = { };
    String messageId = "illegalCallToGetRollbackOnly";
    MessageFormat mf = new MessageFormat(l10n.get(messageId));
    String body = mf.format(oo);
    if(getExtendedFormat()){
    DateFormat df = DateFormat.getDateTimeInstance
       ( DateFormat.MEDIUM, DateFormat.LONG );    
    String date = df.format( new java.util.Date() );
    extension = "<" + date +  "><" + subsystem+ "><" + messageId + "> " ;
    }
    String message = extension + body;
    return message;
}

public String onlyCMTBeanCanInvokeSetRollbackOnly() {
    String extension ="";
    String subsystem = "EJB Text";
    Object[] oo = { };
    String messageId = "onlyCMTBeanCanInvokeSetRollbackOnly";
    MessageFormat mf = new MessageFormat(l10n.get(messageId));
    String body = mf.format(oo);
    if(getExtendedFormat()){
    DateFormat df = DateFormat.getDateTimeInstance
       ( DateFormat.MEDIUM, DateFormat.LONG );    
    String date = df.format( new java.util.Date() );
    extension = "<" + date +  "><" + subsystem+ "><" + messageId + "> " ;
    }
    String message = extension + body;
    return message;
}

public String illegalCallToSetRollbackOnly() {
    String extension ="";
    String subsystem = "EJB Text";
    Object[] oo = { };
    String messageId = "illegalCallToSetRollbackOnly";
    MessageFormat mf = new MessageFormat(l10n.get(messageId));
    String body = mf.format(oo);
    if(getExtendedFormat()){
    DateFormat df = DateFormat.getDateTimeInstance
       ( DateFormat.MEDIUM, DateFormat.LONG );    
    String date = df.format( new java.util.Date() );
    extension = "<" + date +  "><" + subsystem+ "><" + messageId + "> " ;
    }
    String message = extension + body;
    return message;
}

public String needJNDINameForHomeHandles(java.lang.String ejbName) {
    String extension ="";
    String subsystem = "EJB Text";
    // {0} is ejbName.
    Object[] oo = { ejbName };
    String messageId = "needJNDINameForHomeHandles";
    MessageFormat mf = new MessageFormat(l10n.get(messageId));
    String body = mf.format(oo);
    if(getExtendedFormat()){
    DateFormat df = DateFormat.getDateTimeInstance
       ( DateFormat.MEDIUM, DateFormat.LONG );    
    String date = df.format( new java.util.Date() );
    extension = "<" + date +  "><" + subsystem+ "><" + messageId + "> " ;
    }
    String message = extension + body;
    return message;
}

public String handleNull() {
    String extension ="";
    String subsystem = "EJB Text";
    Object[] oo = { };
    String messageId = "handleNull";
    MessageFormat mf = new MessageFormat(l10n.get(messageId));
    String body = mf.format(oo);
    if(getExtendedFormat()){
    DateFormat df = DateFormat.getDateTimeInstance
       ( DateFormat.MEDIUM, DateFormat.LONG );    
    String date = df.format( new java.util.Date() );
    extension = "<" + date +  "><" + subsystem+ "><" + messageId + "> " ;
    }
    String message = extension + body;
    return message;
}

public String ejbObjectNull() {
    String extension ="";
    String subsystem = "EJB Text";
    Object[] oo = { };
    String messageId = "ejbObjectNull";
    MessageFormat mf = new MessageFormat(l10n.get(messageId));
    String body = mf.format(oo);
    if(getExtendedFormat()){
    DateFormat df = DateFormat.getDateTimeInstance
       ( DateFormat.MEDIUM, DateFormat.LONG );    
    String date = df.format( new java.util.Date() );
    extension = "<" + date +  "><" + subsystem+ "><" + messageId + "> " ;
    }
    String message = extension + body;
    return message;
}

public String homeWasNull() {
    String extension ="";
    String subsystem = "EJB Text";
    Object[] oo = { };
    String messageId = "homeWasNull";
    MessageFormat mf = new MessageFormat(l10n.get(messageId));
    String body = mf.format(oo);
    if(getExtendedFormat()){
    DateFormat df = DateFormat.getDateTimeInstance
       ( DateFormat.MEDIUM, DateFormat.LONG );    
    String date = df.format( new java.util.Date() );
    extension = "<" + date +  "><" + subsystem+ "><" + messageId + "> " ;
    }
    String message = extension + body;
    return message;
}

public String ejbObjectNotFromThisHome() {
    String extension ="";
    String subsystem = "EJB Text";
    Object[] oo = { };
    String messageId = "ejbObjectNotFromThisHome";
    MessageFormat mf = new MessageFormat(l10n.get(messageId));
    String body = mf.format(oo);
    if(getExtendedFormat()){
    DateFormat df = DateFormat.getDateTimeInstance
       ( DateFormat.MEDIUM, DateFormat.LONG );    
    String date = df.format( new java.util.Date() );
    extension = "<" + date +  "><" + subsystem+ "><" + messageId + "> " ;
    }
    String message = extension + body;
    return message;
}

public String illegalAttemptToInvokeGetPrimaryKeyClass() {
    String extension ="";
    String subsystem = "EJB Text";
    Object[] oo = { };
    String messageId = "illegalAttemptToInvokeGetPrimaryKeyClass";
    MessageFormat mf = new MessageFormat(l10n.get(messageId));
    String body = mf.format(oo);
    if(getExtendedFormat()){
    DateFormat df = DateFormat.getDateTimeInstance
       ( DateFormat.MEDIUM, DateFormat.LONG );    
    String date = df.format( new java.util.Date() );
    extension = "<" + date +  "><" + subsystem+ "><" + messageId + "> " ;
    }
    String message = extension + body;
    return message;
}

/**
 * The output is the same as in the other methods. Here date is declared before the branch, but it
 * is only read inside it, so the empty initial value never reaches the message.
 */
public String errorStartingMDBTx(java.lang.String error) {
    String subsystem = "EJB Text";
    // {0} is the error text as passed, and null becomes "null".
    Object[] oo = { error };
    String extension ="";
    String date = "";
    String messageId = "errorStartingMDBTx";
    MessageFormat mf = new MessageFormat(l10n.get(messageId));
    String body = mf.format(oo);
     if(getExtendedFormat()){
    DateFormat df = DateFormat.getDateTimeInstance
       ( DateFormat.MEDIUM, DateFormat.LONG );    
    // The timestamp is taken after the body is formatted, so it marks when the message was built,
    // not when the error happened.
    date = df.format( new java.util.Date() );
    extension = "<" + date +  "><" + subsystem+ "><" + messageId + "> " ;
    }
    String message = extension + body;
    return message;
}

public String mdbCannotInvokeThisMethod(java.lang.String methodName) {
    String extension ="";
    String subsystem = "EJB Text";
    // {0} is methodName.
    Object[] oo = { methodName };
    String messageId = "mdbCannotInvokeThisMethod";
    MessageFormat mf = new MessageFormat(l10n.get(messageId));
    String body = mf.format(oo);
    if(getExtendedFormat()){
    DateFormat df = DateFormat.getDateTimeInstance
       ( DateFormat.MEDIUM, DateFormat.LONG );    
    String date = df.format( new java.util.Date() );
    extension = "<" + date +  "><" + subsystem+ "><" + messageId + "> " ;
    }
    String message = extension + body;
    return message;
}

public String accessException(java.lang.String detail) {
    String extension ="";
    String subsystem = "EJB Text";
    // {0} is detail. insufficientPermission below uses the same single argument under a different
    // id.
    Object[] oo = { detail };
    String messageId = "accessException";
    MessageFormat mf = new MessageFormat(l10n.get(messageId));
    String body = mf.format(oo);
    if(getExtendedFormat()){
    DateFormat df = DateFormat.getDateTimeInstance
       ( DateFormat.MEDIUM, DateFormat.LONG );    
    String date = df.format( new java.util.Date() );
    extension = "<" + date +  "><" + subsystem+ "><" + messageId + "> " ;
    }
    String message = extension + body;
    return message;
}

public String insufficientPermission(java.lang.String detail) {
    String extension ="";
    String subsystem = "EJB Text";
    // {0} is detail.
    Object[] oo = { detail };
    String messageId = "insufficientPermission";
    MessageFormat mf = new MessageFormat(l10n.get(messageId));
    String body = mf.format(oo);
    if(getExtendedFormat()){
    DateFormat df = DateFormat.getDateTimeInstance
       ( DateFormat.MEDIUM, DateFormat.LONG );    
    String date = df.format( new java.util.Date() );
    extension = "<" + date +  "><" + subsystem+ "><" + messageId + "> " ;
    }
    String message = extension + body;
    return message;
}

public String roleNotMappedToPrincipal(java.lang.String roleName) {
    String extension ="";
    String subsystem = "EJB Text";
    // {0} is roleName.
    Object[] oo = { roleName };
    String messageId = "roleNotMappedToPrincipal";
    MessageFormat mf = new MessageFormat(l10n.get(messageId));
    String body = mf.format(oo);
    if(getExtendedFormat()){
    DateFormat df = DateFormat.getDateTimeInstance
       ( DateFormat.MEDIUM, DateFormat.LONG );    
    String date = df.format( new java.util.Date() );
    extension = "<" + date +  "><" + subsystem+ "><" + messageId + "> " ;
    }
    String message = extension + body;
    return message;
}

public String sessionBeanCannotCallGetPrimaryKey() {
    String extension ="";
    String subsystem = "EJB Text";
    Object[] oo = { };
    String messageId = "sessionBeanCannotCallGetPrimaryKey";
    MessageFormat mf = new MessageFormat(l10n.get(messageId));
    String body = mf.format(oo);
    if(getExtendedFormat()){
    DateFormat df = DateFormat.getDateTimeInstance
       ( DateFormat.MEDIUM, DateFormat.LONG );    
    String date = df.format( new java.util.Date() );
    extension = "<" + date +  "><" + subsystem+ "><" + messageId + "> " ;
    }
    String message = extension + body;
    return message;
}

public String insufficientPermissionToUser(java.lang.String user, java.lang.String detail) {
    String extension ="";
    String subsystem = "EJB Text";
    // {0} is user and {1} is detail. Keep this order in step with the catalog pattern for
    // insufficientPermissionToUser.
    Object[] oo = { user, detail };
    String messageId = "insufficientPermissionToUser";
    MessageFormat mf = new MessageFormat(l10n.get(messageId));
    String body = mf.format(oo);
    if(getExtendedFormat()){
    DateFormat df = DateFormat.getDateTimeInstance
       ( DateFormat.MEDIUM, DateFormat.LONG );    
    String date = df.format( new java.util.Date() );
    extension = "<" + date +  "><" + subsystem+ "><" + messageId + "> " ;
    }
    String message = extension + body;
    return message;
}

}
