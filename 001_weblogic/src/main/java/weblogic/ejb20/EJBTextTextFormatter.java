package weblogic.ejb20;

import java.text.DateFormat;
import java.util.Date;

import weblogic.i18n.Localizer;
import weblogic.i18ntools.L10nLookup;

/**
 * Builds localized EJB text. Each method looks up the pattern stored under its key r in the
 * "weblogic.ejb20.EJBTextTextLocalizer" bundle and fills it with the method's arguments. When
 * extended format is on, it adds a bracketed prefix in front of the message.
 */
public class EJBTextTextFormatter {
    
    
    /**
     * A new formatter is built on every call, so an extended-format setting made on one returned
     * instance never carries over to another.
     */
    public static EJBTextTextFormatter getInstance() 
    {
        return new EJBTextTextFormatter();
    }
    
    /**
     * Only the message body uses this locale.
     */
    public static EJBTextTextFormatter getInstance(java.util.Locale locale) 
    {
        return new EJBTextTextFormatter(locale);
    }
    
    public  EJBTextTextFormatter() 
    {
        // The locale is read once here. Changing the default locale later does not change the text
        // this instance returns, except for number and date formatting, which read the default on
        // every call.
        this.l10n = L10nLookup.getLocalizer(java.util.Locale.getDefault(),"weblogic.ejb20.EJBTextTextLocalizer");
    }
    
    public  EJBTextTextFormatter(java.util.Locale locale) 
    {
        this.l10n = L10nLookup.getLocalizer(locale,"weblogic.ejb20.EJBTextTextLocalizer");
    }
    
    /**
     * Takes effect for every message this instance produces from then on. False, the default,
     * returns the bare localized message.
     */
    public void setExtendedFormat(boolean format) {
        this.format = format;
    }
    
    public boolean getExtendedFormat() {
        return format;
    }
    
    private Localizer l10n;
    
    // when set, messages are prefixed with "<date><subsystem><key> "
    private boolean format = false;
    
    /**
     * Fills a four-argument pattern. first and second can be any objects and are formatted by
     * MessageFormat's rules for their type, so a Date or Number is not shown through plain
     * toString. A null argument is printed as "null".
     */
    public String manyToManyError(java.lang.Object first, java.lang.Object second, int number, java.lang.String text) {
        String t="";
        // This string is used both as the bundle lookup key and as the tag in the prefix. Changing
        // it changes both. It must exist in the bundle for the lookup to find the pattern.
        String r ="manyToManyCreationError";
        String s="EJB Text";
        // The int is boxed so that MessageFormat can apply number formatting to {2}. The order of
        // this array fixes which pattern placeholder each argument fills: first is {0}, second is
        // {1}, number is {2}, text is {3}.
        Object[] arrayOfObject={first,second,new Integer(number),text};
        // The static MessageFormat.format formats with the JVM default locale, not the locale
        // given to the constructor. The Integer in {2} is therefore grouped by the default locale:
        // 1234 appears as "1,234" under an English default. A null argument is printed as the text
        // "null". A placeholder with no matching argument stays in the output as literal "{n}".
        // Single quotes in the pattern act as quote characters.
        String result=java.text.MessageFormat.format(l10n.get(r),arrayOfObject);
        if (getExtendedFormat()){
            // A new DateFormat is built on each call, so no formatter instance is shared between
            // threads. It also takes the default locale rather than the constructor's locale, so
            // the prefix and the message body can be in different languages. LONG time style
            // includes the time zone.
            DateFormat sdf= DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.LONG);
            // The date and time are read at the moment of formatting, not when the formatter was
            // created. Every message from this class carries "EJB Text" as its middle tag. The
            // trailing space separates the prefix from the message.
            t="<"+sdf.format(new Date())+"><"+s+"><"+r+"> ";
        }
        // When extended format is off, t is still "", so this returns the localized message
        // unchanged.
        return t+result;
    }
    
    /**
     * Fills {0} and {1} of the "attemptIllegalValue" pattern, in that order.
     */
    public String attemptIllegalValue(java.lang.String first, java.lang.String second) {
        String t="";
        String r ="attemptIllegalValue";
        String s="EJB Text";
        Object[] arrayOfObject={first,second};
        String result=java.text.MessageFormat.format(l10n.get(r),arrayOfObject);
        if (getExtendedFormat()){
            DateFormat sdf= DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.LONG);
            t="<"+sdf.format(new Date())+"><"+s+"><"+r+"> ";
        }
        return t+result;
    }
    
    public String finderNotFoundMessage(java.lang.String value) {
        String t="";
        String r ="finderNotFoundMessage";
        String s="EJB Text";
        Object[] arrayOfObject={value};
        String result=java.text.MessageFormat.format(l10n.get(r),arrayOfObject);
        if (getExtendedFormat()){
            DateFormat sdf= DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.LONG);
            t="<"+sdf.format(new Date())+"><"+s+"><"+r+"> ";
        }
        return t+result;
    }
    
    public String whileTryingToProcess(java.lang.String value) {
        String t="";
        String r ="whileTryingToProcess";
        String s="EJB Text";
        Object[] arrayOfObject={value};
        String result=java.text.MessageFormat.format(l10n.get(r),arrayOfObject);
        if (getExtendedFormat()){
            DateFormat sdf= DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.LONG);
            t="<"+sdf.format(new Date())+"><"+s+"><"+r+"> ";
        }
        return t+result;
    }
    
    public String invalidIdInExpression(java.lang.String first, java.lang.String second) {
        String t="";
        String r ="invalidIdInExpression";
        String s="EJB Text";
        Object[] arrayOfObject={first,second};
        String result=java.text.MessageFormat.format(l10n.get(r),arrayOfObject);
        if (getExtendedFormat()){
            DateFormat sdf= DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.LONG);
            t="<"+sdf.format(new Date())+"><"+s+"><"+r+"> ";
        }
        return t+result;
    }
    
    public String invalidOp(java.lang.String first, java.lang.String second) {
        String t="";
        String r ="invalidOp";
        String s="EJB Text";
        Object[] arrayOfObject={first,second};
        String result=java.text.MessageFormat.format(l10n.get(r),arrayOfObject);
        if (getExtendedFormat()){
            DateFormat sdf= DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.LONG);
            t="<"+sdf.format(new Date())+"><"+s+"><"+r+"> ";
        }
        return t+result;
    }
    
    public String couldNotParse(java.lang.String first, java.lang.String second) {
        String t="";
        String r ="couldNotParse";
        String s="EJB Text";
        Object[] arrayOfObject={first,second};
        String result=java.text.MessageFormat.format(l10n.get(r),arrayOfObject);
        if (getExtendedFormat()){
            DateFormat sdf= DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.LONG);
            t="<"+sdf.format(new Date())+"><"+s+"><"+r+"> ";
        }
        return t+result;
    }
    
    public String invalidExpression(java.lang.String value) {
        String t="";
        String r ="invalidExpression";
        String s="EJB Text";
        Object[] arrayOfObject={value};
        String result=java.text.MessageFormat.format(l10n.get(r),arrayOfObject);
        if (getExtendedFormat()){
            DateFormat sdf= DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.LONG);
            t="<"+sdf.format(new Date())+"><"+s+"><"+r+"> ";
        }
        return t+result;
    }
    
    public String nullName(java.lang.String value) {
        String t="";
        String r ="nullName";
        String s="EJB Text";
        Object[] arrayOfObject={value};
        String result=java.text.MessageFormat.format(l10n.get(r),arrayOfObject);
        if (getExtendedFormat()){
            DateFormat sdf= DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.LONG);
            t="<"+sdf.format(new Date())+"><"+s+"><"+r+"> ";
        }
        return t+result;
    }
    
    public String emptyName(java.lang.String value) {
        String t="";
        String r ="emptyName";
        String s="EJB Text";
        Object[] arrayOfObject={value};
        String result=java.text.MessageFormat.format(l10n.get(r),arrayOfObject);
        if (getExtendedFormat()){
            DateFormat sdf= DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.LONG);
            t="<"+sdf.format(new Date())+"><"+s+"><"+r+"> ";
        }
        return t+result;
    }
    
    public String invalidNamePrefix(java.lang.String value) {
        String t="";
        String r ="invalidNamePrefix";
        String s="EJB Text";
        Object[] arrayOfObject={value};
        String result=java.text.MessageFormat.format(l10n.get(r),arrayOfObject);
        if (getExtendedFormat()){
            DateFormat sdf= DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.LONG);
            t="<"+sdf.format(new Date())+"><"+s+"><"+r+"> ";
        }
        return t+result;
    }
    
    public String nullQuery(java.lang.String value) {
        String t="";
        String r ="nullQuery";
        String s="EJB Text";
        Object[] arrayOfObject={value};
        String result=java.text.MessageFormat.format(l10n.get(r),arrayOfObject);
        if (getExtendedFormat()){
            DateFormat sdf= DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.LONG);
            t="<"+sdf.format(new Date())+"><"+s+"><"+r+"> ";
        }
        return t+result;
    }
    
    public String invalidExpressionNumber(java.lang.String value) {
        String t="";
        String r ="invalidExpressionNumber";
        String s="EJB Text";
        Object[] arrayOfObject={value};
        String result=java.text.MessageFormat.format(l10n.get(r),arrayOfObject);
        if (getExtendedFormat()){
            DateFormat sdf= DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.LONG);
            t="<"+sdf.format(new Date())+"><"+s+"><"+r+"> ";
        }
        return t+result;
    }
    
    public String emptyExpressionText(java.lang.String value) {
        String t="";
        String r ="emptyExpressionText";
        String s="EJB Text";
        Object[] arrayOfObject={value};
        String result=java.text.MessageFormat.format(l10n.get(r),arrayOfObject);
        if (getExtendedFormat()){
            DateFormat sdf= DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.LONG);
            t="<"+sdf.format(new Date())+"><"+s+"><"+r+"> ";
        }
        return t+result;
    }
    
    public String emptyExpressionType(java.lang.String value) {
        String t="";
        String r ="emptyExpressionType";
        String s="EJB Text";
        Object[] arrayOfObject={value};
        String result=java.text.MessageFormat.format(l10n.get(r),arrayOfObject);
        if (getExtendedFormat()){
            DateFormat sdf= DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.LONG);
            t="<"+sdf.format(new Date())+"><"+s+"><"+r+"> ";
        }
        return t+result;
    }
    
    public String invalidQuery(java.lang.String value) {
        String t="";
        String r ="invalidQuery";
        String s="EJB Text";
        Object[] arrayOfObject={value};
        String result=java.text.MessageFormat.format(l10n.get(r),arrayOfObject);
        if (getExtendedFormat()){
            DateFormat sdf= DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.LONG);
            t="<"+sdf.format(new Date())+"><"+s+"><"+r+"> ";
        }
        return t+result;
    }
    
    public String noLocalResource(java.lang.String value) {
        String t="";
        String r ="noLocalResource";
        String s="EJB Text";
        Object[] arrayOfObject={value};
        String result=java.text.MessageFormat.format(l10n.get(r),arrayOfObject);
        if (getExtendedFormat()){
            DateFormat sdf= DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.LONG);
            t="<"+sdf.format(new Date())+"><"+s+"><"+r+"> ";
        }
        return t+result;
    }
    
    /**
     * Fixed text with no arguments, apart from the optional prefix.
     */
    public String twoInstalledSameIds() {
        String t="";
        String r ="twoInstalledSameIds";
        String s="EJB Text";
        // The pattern for this key gets no arguments. Any {n} left in the localized text is
        // printed as-is.
        Object[] arrayOfObject={};
        String result=java.text.MessageFormat.format(l10n.get(r),arrayOfObject);
        if (getExtendedFormat()){
            DateFormat sdf= DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.LONG);
            t="<"+sdf.format(new Date())+"><"+s+"><"+r+"> ";
        }
        return t+result;
    }
    
    public String firstLoadedFrom(java.lang.String value) {
        String t="";
        String r ="firstLoadedFrom";
        String s="EJB Text";
        Object[] arrayOfObject={value};
        String result=java.text.MessageFormat.format(l10n.get(r),arrayOfObject);
        if (getExtendedFormat()){
            DateFormat sdf= DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.LONG);
            t="<"+sdf.format(new Date())+"><"+s+"><"+r+"> ";
        }
        return t+result;
    }
    
    public String secondLoadedFrom(java.lang.String value) {
        String t="";
        String r ="secondLoadedFrom";
        String s="EJB Text";
        Object[] arrayOfObject={value};
        String result=java.text.MessageFormat.format(l10n.get(r),arrayOfObject);
        if (getExtendedFormat()){
            DateFormat sdf= DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.LONG);
            t="<"+sdf.format(new Date())+"><"+s+"><"+r+"> ";
        }
        return t+result;
    }
    
    /**
     * Fixed text with no arguments, apart from the optional prefix.
     */
    public String duplicatePersistenceTypes() {
        String t="";
        String r ="duplicatePersistenceTypes";
        String s="EJB Text";
        Object[] arrayOfObject={};
        String result=java.text.MessageFormat.format(l10n.get(r),arrayOfObject);
        if (getExtendedFormat()){
            DateFormat sdf= DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.LONG);
            t="<"+sdf.format(new Date())+"><"+s+"><"+r+"> ";
        }
        return t+result;
    }
    
    /**
     * Fixed text with no arguments. It uses a separate key from invalidPersistenceType2, so the
     * two can hold different text.
     */
    public String invalidPersistenceType() {
        String t="";
        String r ="invalidPersistenceType";
        String s="EJB Text";
        Object[] arrayOfObject={};
        String result=java.text.MessageFormat.format(l10n.get(r),arrayOfObject);
        if (getExtendedFormat()){
            DateFormat sdf= DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.LONG);
            t="<"+sdf.format(new Date())+"><"+s+"><"+r+"> ";
        }
        return t+result;
    }
    
    /**
     * Fixed text with no arguments, looked up under its own key "invalidPersistenceType2".
     */
    public String invalidPersistenceType2() {
        String t="";
        String r ="invalidPersistenceType2";
        String s="EJB Text";
        Object[] arrayOfObject={};
        String result=java.text.MessageFormat.format(l10n.get(r),arrayOfObject);
        if (getExtendedFormat()){
            DateFormat sdf= DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.LONG);
            t="<"+sdf.format(new Date())+"><"+s+"><"+r+"> ";
        }
        return t+result;
    }
    
    public String hasErrors(java.lang.String value) {
        String t="";
        String r ="hasErrors";
        String s="EJB Text";
        Object[] arrayOfObject={value};
        String result=java.text.MessageFormat.format(l10n.get(r),arrayOfObject);
        if (getExtendedFormat()){
            DateFormat sdf= DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.LONG);
            t="<"+sdf.format(new Date())+"><"+s+"><"+r+"> ";
        }
        return t+result;
    }
    
    public String installedPersistFileNotExist(java.lang.String value) {
        String t="";
        String r ="installedPersistFileNotExist";
        String s="EJB Text";
        Object[] arrayOfObject={value};
        String result=java.text.MessageFormat.format(l10n.get(r),arrayOfObject);
        if (getExtendedFormat()){
            DateFormat sdf= DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.LONG);
            t="<"+sdf.format(new Date())+"><"+s+"><"+r+"> ";
        }
        return t+result;
    }
    
    public String installedPersistFileNotReadable(java.lang.String value) {
        String t="";
        String r ="installedPersistFileNotReadable";
        String s="EJB Text";
        Object[] arrayOfObject={value};
        String result=java.text.MessageFormat.format(l10n.get(r),arrayOfObject);
        if (getExtendedFormat()){
            DateFormat sdf= DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.LONG);
            t="<"+sdf.format(new Date())+"><"+s+"><"+r+"> ";
        }
        return t+result;
    }
    
    public String installedPersistFileCouldNotOpen(java.lang.String value) {
        String t="";
        String r ="installedPersistFileCouldNotOpen";
        String s="EJB Text";
        Object[] arrayOfObject={value};
        String result=java.text.MessageFormat.format(l10n.get(r),arrayOfObject);
        if (getExtendedFormat()){
            DateFormat sdf= DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.LONG);
            t="<"+sdf.format(new Date())+"><"+s+"><"+r+"> ";
        }
        return t+result;
    }
    
    public String installedPersistErrorLoadingResource(java.lang.String value) {
        String t="";
        String r ="installedPersistErrorLoadingResource";
        String s="EJB Text";
        Object[] arrayOfObject={value};
        String result=java.text.MessageFormat.format(l10n.get(r),arrayOfObject);
        if (getExtendedFormat()){
            DateFormat sdf= DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.LONG);
            t="<"+sdf.format(new Date())+"><"+s+"><"+r+"> ";
        }
        return t+result;
    }
    
    public String installedPersistNoXMLProcessor(java.lang.String value) {
        String t="";
        String r ="installedPersistNoXMLProcessor";
        String s="EJB Text";
        Object[] arrayOfObject={value};
        String result=java.text.MessageFormat.format(l10n.get(r),arrayOfObject);
        if (getExtendedFormat()){
            DateFormat sdf= DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.LONG);
            t="<"+sdf.format(new Date())+"><"+s+"><"+r+"> ";
        }
        return t+result;
    }
    
    /**
     * The key keeps this method's upper-case name exactly, since the lookup is by exact string.
     */
    public String INVALID_PUBLIC_ID(java.lang.String value) {
        String t="";
        String r ="INVALID_PUBLIC_ID";
        String s="EJB Text";
        Object[] arrayOfObject={value};
        String result=java.text.MessageFormat.format(l10n.get(r),arrayOfObject);
        if (getExtendedFormat()){
            DateFormat sdf= DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.LONG);
            t="<"+sdf.format(new Date())+"><"+s+"><"+r+"> ";
        }
        return t+result;
    }
    
    public String USE_VALID_ID(java.lang.String value) {
        String t="";
        String r ="USE_VALID_ID";
        String s="EJB Text";
        Object[] arrayOfObject={value};
        String result=java.text.MessageFormat.format(l10n.get(r),arrayOfObject);
        if (getExtendedFormat()){
            DateFormat sdf= DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.LONG);
            t="<"+sdf.format(new Date())+"><"+s+"><"+r+"> ";
        }
        return t+result;
    }
    
    public String noClassForEntry(java.lang.String value) {
        String t="";
        String r ="noClassForEntry";
        String s="EJB Text";
        Object[] arrayOfObject={value};
        String result=java.text.MessageFormat.format(l10n.get(r),arrayOfObject);
        if (getExtendedFormat()){
            DateFormat sdf= DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.LONG);
            t="<"+sdf.format(new Date())+"><"+s+"><"+r+"> ";
        }
        return t+result;
    }
    
    public String noMatchForEntry(java.lang.String value) {
        String t="";
        String r ="noMatchForEntry";
        String s="EJB Text";
        Object[] arrayOfObject={value};
        String result=java.text.MessageFormat.format(l10n.get(r),arrayOfObject);
        if (getExtendedFormat()){
            DateFormat sdf= DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.LONG);
            t="<"+sdf.format(new Date())+"><"+s+"><"+r+"> ";
        }
        return t+result;
    }
    
    /**
     * Fills {0} and {1} in the order first, second. Swapping the arguments swaps their places in
     * the message.
     */
    public String notMatchInterface(java.lang.String first, java.lang.String second) {
        String t="";
        String r ="notMatchInterface";
        String s="EJB Text";
        Object[] arrayOfObject={first,second};
        String result=java.text.MessageFormat.format(l10n.get(r),arrayOfObject);
        if (getExtendedFormat()){
            DateFormat sdf= DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.LONG);
            t="<"+sdf.format(new Date())+"><"+s+"><"+r+"> ";
        }
        return t+result;
    }
    
    
}
