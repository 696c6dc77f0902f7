/*
 * Produces localized EJB diagnostic and exception text. Each public method names a fixed message
 * key and fetches that key's pattern from the localizer chosen when the formatter was built. It
 * fills the pattern's numbered placeholders from its own arguments with java.text.MessageFormat
 * and returns the string. When the extended-format flag is on, a header of the form <current date
 * and time><EJB Text><key> plus one space is put in front of the text. The localizer and the flag
 * are the only instance state. The localizer is fixed at construction, while the flag can be
 * flipped at any time and each call reads it fresh.
 */
package weblogic.ejb20;

import java.text.DateFormat;
import java.util.Date;

import weblogic.i18n.Localizer;
import weblogic.i18ntools.L10nLookup;
import java.text.MessageFormat;

/**
 * Keeps no static state, so formatters for different locales can exist side by side. Each one
 * carries its own localizer and its own extended-format flag.
 */
public class EJBTextTextFormatter {
    
    
    /**
     * Returns a new formatter on every call, not a shared one. A flag set on one instance is
     * therefore not seen by instances obtained later, and each starts with the flag off.
     */
    public static EJBTextTextFormatter getInstance() 
    {
        return new EJBTextTextFormatter();
    }
    
    /**
     * Binds the given locale once, in the constructor. The returned instance offers no way to
     * switch locale later.
     */
    public static EJBTextTextFormatter getInstance(java.util.Locale locale) 
    {
        return new EJBTextTextFormatter(locale);
    }
    
    /**
     * Captures the JVM default locale when the object is built. A later change of the default
     * locale does not affect this instance, because l10n is assigned only in the constructors. The
     * second argument names the bundle that every lookup below reads from.
     */
    public  EJBTextTextFormatter() 
    {
        this.l10n = L10nLookup.getLocalizer(java.util.Locale.getDefault(),"weblogic.ejb20.EJBTextTextLocalizer");
    }
    
    /**
     * Binds the supplied locale instead of the default, so the translated pattern follows that
     * locale. Numbers and dates inside messages are still formatted by the static
     * MessageFormat.format and by DateFormat, both of which use the JVM default locale.
     */
    public  EJBTextTextFormatter(java.util.Locale locale) 
    {
        this.l10n = L10nLookup.getLocalizer(locale,"weblogic.ejb20.EJBTextTextLocalizer");
    }
    
    /**
     * A change takes effect on the next message call, since each method reads the flag through
     * getExtendedFormat when it runs. Strings already returned keep whatever header they had.
     */
    public void setExtendedFormat(boolean format) {
        this.format = format;
    }
    
    /**
     * Read by every message method to decide whether to build the date, subsystem and key header.
     */
    public boolean getExtendedFormat() {
        return format;
    }
    
    /**
     * Resolves message keys to patterns for one locale and one bundle. It is set once by a
     * constructor and only read afterwards.
     */
    private Localizer l10n;
    
    // when set, messages are prefixed with "<date><subsystem><key> "
    private boolean format = false;
    
    /**
     * first and second fill {0} and {1} as plain Objects, so MessageFormat formats them by runtime
     * type. A Number goes through the locale number format, a Date becomes a short date and time,
     * null becomes the word null, and anything else goes through toString.
     */
    public String manyToManyError(java.lang.Object first, java.lang.Object second, int number, java.lang.String text) {
        // t holds the optional header. Starting it empty makes the result exactly the formatted
        // pattern when the flag is off.
        String t="";
        // r is both the bundle key and the key shown in the header, so renaming it changes the
        // lookup and the log label together.
        String r ="manyToManyCreationError";
        String s="EJB Text";
        // number is boxed so it fits the Object array. As {2} it gets locale grouping unless the
        // pattern sets a style: 12500 prints as 12,500 in an English locale.
        Object[] arrayOfObject={first,second,new Integer(number),text};
        // The static MessageFormat.format parses the pattern anew on each call. A malformed
        // pattern, such as an unmatched brace, throws IllegalArgumentException here, before any
        // header is built.
        String result=java.text.MessageFormat.format(l10n.get(r),arrayOfObject);
        if (getExtendedFormat()){
            // MEDIUM date style with LONG time style, in the default locale. The long time style
            // includes the time zone, so the header records both the moment and its zone.
            DateFormat sdf= DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.LONG);
            // Gives <date and time><EJB Text><manyToManyCreationError> followed by one space. With
            // the flag on, a reader sees the key before the localized text.
            t="<"+sdf.format(new Date())+"><"+s+"><"+r+"> ";
        }
        return t+result;
    }
    
    /**
     * first fills {0} and second fills {1}. If a translation references only {0}, the second
     * string is silently dropped, because MessageFormat ignores unused arguments.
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
    
    /**
     * value fills {0}. A null value prints as the four letters null instead of causing a failure.
     */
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
    
    /**
     * value goes to {0}. Any {1} or higher placeholder stays in the output literally, braces
     * included, because the array has only one element.
     */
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
    
    /**
     * first fills {0} and second fills {1}. For example, ("x", "a.x") with the flag off returns
     * the pattern with those two strings substituted and nothing in front.
     */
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
    
    /**
     * first becomes {0} and second becomes {1}. A single quote inside an argument is copied as is,
     * because quoting rules apply to the pattern, not to substituted values.
     */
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
    
    /**
     * first and second fill {0} and {1}. Apostrophes in the pattern act as quote marks, so a
     * translation needs two of them to print one.
     */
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
    
    /**
     * value fills {0}. Braces inside value are not parsed again, so an argument such as "{1}"
     * appears verbatim.
     */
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
    
    /**
     * value fills {0}. Passing null still yields a string, because MessageFormat renders a null
     * argument as null.
     */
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
    
    /**
     * value fills {0}. An empty string leaves that spot blank, so the text on either side closes
     * up.
     */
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
    
    /**
     * value is the only argument, bound to {0}. When the header is on, it carries the key
     * invalidNamePrefix so log lines can be searched for it.
     */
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
    
    /**
     * value fills {0}. The body is formatted before the flag is checked, so the formatting cost is
     * paid whether or not a header is wanted.
     */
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
    
    /**
     * value arrives as a String. A pattern element such as {0,number} would therefore throw
     * IllegalArgumentException, while a plain {0} prints it unchanged.
     */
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
    
    /**
     * value fills {0}. With the flag on, the result starts with "<", so a caller that tests the
     * first character sees the header, not the text.
     */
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
    
    /**
     * value goes into {0}. The DateFormat is created inside the branch, so nothing is allocated
     * for it when the flag is off.
     */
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
    
    /**
     * value fills {0}. Long values are inserted whole, because MessageFormat does not truncate
     * string arguments.
     */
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
    
    /**
     * value fills {0}. The key noLocalResource selects both the pattern and the header label.
     */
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
     * Takes no arguments, so the array is empty. Any {n} in the pattern is left literal, and the
     * rest is only unquoted and returned.
     */
    public String twoInstalledSameIds() {
        String t="";
        String r ="twoInstalledSameIds";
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
     * value fills {0}. secondLoadedFrom below takes the same argument shape under its own key.
     */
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
    
    /**
     * value fills {0}. With the flag on, the header names secondLoadedFrom, which tells this line
     * apart from the firstLoadedFrom line in a log.
     */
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
     * Takes no arguments. The result is the translated pattern after MessageFormat's quote
     * handling: it''s in the pattern prints as it's.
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
     * Takes no arguments, but the text still goes through MessageFormat. A pattern containing a
     * stray "{" raises IllegalArgumentException instead of printing.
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
     * Takes no arguments, like invalidPersistenceType, but has a separate key, so the two can
     * carry different translations.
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
    
    /**
     * value fills {0}. Because value is a String, any digits in it are printed exactly as given,
     * without the grouping a Number argument would receive.
     */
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
    
    /**
     * value fills {0}. Path separators, including backslashes, pass through unchanged, because
     * substituted strings are not escaped.
     */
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
    
    /**
     * value goes into {0}. The flow matches the neighbouring installedPersist methods, and only
     * the key differs.
     */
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
    
    /**
     * value fills {0}. With the flag off and value "x.xml", the return is the pattern with x.xml
     * in place of {0}.
     */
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
    
    /**
     * value fills {0}. A null resource name prints as null, so the message still comes out
     * complete.
     */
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
    
    /**
     * value goes into {0}. The returned string is built anew on each call and is not cached.
     */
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
     * value fills {0}. The upper-case key INVALID_PUBLIC_ID is passed to the localizer exactly as
     * written and echoed in the header.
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
    
    /**
     * value fills {0}. A pattern may use {0} more than once, and every occurrence receives the
     * same value.
     */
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
    
    /**
     * value fills {0}. MessageFormat puts it wherever {0} sits, so a translation can move the name
     * to any position in its sentence.
     */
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
    
    /**
     * value goes into {0}. Binding by array index lets translations reorder words without any
     * change to this code.
     */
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
     * first fills {0} and second fills {1}. Swapping the two arguments at a call site swaps them
     * in the text, since the binding is purely by array position.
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

  /**
   * Takes no arguments. The locals are laid out differently, but the steps and the result match
   * the methods above: format, optionally build a header, concatenate.
   */
  public String contactVendor()
  {
    String extendedString = "";
    String id = "contactVendor";
    String subsystem = "EJB Text";
    Object args[] = {
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    // The check comes after baseString is built, so a failing lookup or pattern stops the call
    // before any date work.
    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  /**
   * beanName fills {0} and beanType fills {1}. The trailing comma in the array initializer is
   * legal Java and adds no third element.
   */
  public String ejbDeploymentError(String beanName, String beanType)
  {
    String extendedString = "";
    String id = "ejbDeploymentError";
    String subsystem = "EJB Text";
    Object args[] = {
      beanName, beanType, 
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  /**
   * name fills {0}. A value such as "FooBean_impl" is inserted as is; no class name is resolved
   * here.
   */
  public String cmpGeneratedBeanClassNotFound(String name)
  {
    String extendedString = "";
    String id = "cmpGeneratedBeanClassNotFound";
    String subsystem = "EJB Text";
    Object args[] = {
      name, 
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  /**
   * name fills {0} and exception fills {1}. exception arrives already as a String, so only that
   * text reaches the message, not a stack trace.
   */
  public String statelessEOJNDIBindError(String name, String exception)
  {
    String extendedString = "";
    String id = "statelessEOJNDIBindError";
    String subsystem = "EJB Text";
    Object args[] = {
      name, exception, 
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  /**
   * beanName fills {0}. When the flag is on, the header shows persistenceManagerSetupError between
   * angle brackets.
   */
  public String persistenceManagerSetupError(String beanName)
  {
    String extendedString = "";
    String id = "persistenceManagerSetupError";
    String subsystem = "EJB Text";
    Object args[] = {
      beanName, 
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  /**
   * localName fills {0} and exception fills {1}. Both are Strings, so the caller decides how much
   * of an exception's text to include.
   */
  public String homeJNDIRebindFailed(String localName, String exception)
  {
    String extendedString = "";
    String id = "homeJNDIRebindFailed";
    String subsystem = "EJB Text";
    Object args[] = {
      localName, exception, 
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  /**
   * name fills {0}. The text is formatted even when name is empty, giving a gap where the name
   * would go.
   */
  public String failedJNDIContextToJMSProvider(String name)
  {
    String extendedString = "";
    String id = "failedJNDIContextToJMSProvider";
    String subsystem = "EJB Text";
    Object args[] = {
      name, 
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  /**
   * jndiName fills {0}. Slashes and dots in the name mean nothing to MessageFormat and print
   * unchanged.
   */
  public String jmsDestinationNotFound(String jndiName)
  {
    String extendedString = "";
    String id = "jmsDestinationNotFound";
    String subsystem = "EJB Text";
    Object args[] = {
      jndiName, 
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  /**
   * jndiName fills {0}. The argument matches jmsDestinationNotFound, but the key differs, so the
   * two texts stay distinct.
   */
  public String jndiNameWasNotAJMSDestination(String jndiName)
  {
    String extendedString = "";
    String id = "jndiNameWasNotAJMSDestination";
    String subsystem = "EJB Text";
    Object args[] = {
      jndiName, 
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  /**
   * jndiName fills {0}. The result is a plain String; the caller decides whether to log it or wrap
   * it in an exception.
   */
  public String jmsConnectionFactoryNotFound(String jndiName)
  {
    String extendedString = "";
    String id = "jmsConnectionFactoryNotFound";
    String subsystem = "EJB Text";
    Object args[] = {
      jndiName, 
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  /**
   * uri fills {0}. Braces in the URI are kept, because only the pattern is parsed, never the
   * arguments.
   */
  public String errorGettingForeignCredentials(String uri)
  {
    String extendedString = "";
    String id = "errorGettingForeignCredentials";
    String subsystem = "EJB Text";
    Object args[] = {
      uri, 
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  /**
   * jndiName goes into {0}. This method formats first and then adds the optional header, like its
   * neighbours.
   */
  public String jndiNameWasNotAJMSConnectionFactory(String jndiName)
  {
    String extendedString = "";
    String id = "jndiNameWasNotAJMSConnectionFactory";
    String subsystem = "EJB Text";
    Object args[] = {
      jndiName, 
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  /**
   * exception fills {0}. A multi-line exception string keeps its line breaks, so any header
   * precedes only the first line.
   */
  public String jmsExceptionWhileCreatingConnection(String exception)
  {
    String extendedString = "";
    String id = "jmsExceptionWhileCreatingConnection";
    String subsystem = "EJB Text";
    Object args[] = {
      exception, 
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  /**
   * error fills {0}. Apart from what MessageFormat or DateFormat may raise, this method throws
   * nothing.
   */
  public String errorCreatingMDBRuntimeMBean(String error)
  {
    String extendedString = "";
    String id = "errorCreatingMDBRuntimeMBean";
    String subsystem = "EJB Text";
    Object args[] = {
      error, 
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  /**
   * The argument array is empty. With the flag off, the result is the bare translated sentence.
   */
  public String noDestinationJNDINameSpecified()
  {
    String extendedString = "";
    String id = "noDestinationJNDINameSpecified";
    String subsystem = "EJB Text";
    Object args[] = {
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  /**
   * exception fills {0}. A null argument puts null into the text instead of raising a
   * NullPointerException.
   */
  public String unexpectedJMSErrorDuringDeployment(String exception)
  {
    String extendedString = "";
    String id = "unexpectedJMSErrorDuringDeployment";
    String subsystem = "EJB Text";
    Object args[] = {
      exception, 
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  /**
   * beanName fills {0}. The key noHalCMP11 is passed to the localizer as written.
   */
  public String noHalCMP11(String beanName)
  {
    String extendedString = "";
    String id = "noHalCMP11";
    String subsystem = "EJB Text";
    Object args[] = {
      beanName, 
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  /**
   * persistenceType fills {0}. persistenceTypeSetupErrorWithFileName adds a second placeholder for
   * an exception string.
   */
  public String persistenceTypeSetupError(String persistenceType)
  {
    String extendedString = "";
    String id = "persistenceTypeSetupError";
    String subsystem = "EJB Text";
    Object args[] = {
      persistenceType, 
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  /**
   * persType fills {0} and exceptionString fills {1}. Another variant further down also carries an
   * int as {2}.
   */
  public String persistenceTypeSetupErrorWithFileName(String persType, String exceptionString)
  {
    String extendedString = "";
    String id = "persistenceTypeSetupErrorWithFileName";
    String subsystem = "EJB Text";
    Object args[] = {
      persType, exceptionString, 
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  /**
   * beanName fills {0}. Only the value comes from here; the wording around it comes from the
   * pattern.
   */
  public String dataSourceDoesNotExist(String beanName)
  {
    String extendedString = "";
    String id = "dataSourceDoesNotExist";
    String subsystem = "EJB Text";
    Object args[] = {
      beanName, 
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  /**
   * tableName fills {0} and columnName fills {1}. Several columns must be joined into one String
   * by the caller, since only one slot holds them.
   */
  public String cmpTableMissingColumns(String tableName, String columnName)
  {
    String extendedString = "";
    String id = "cmpTableMissingColumns";
    String subsystem = "EJB Text";
    Object args[] = {
      tableName, columnName, 
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  /**
   * name fills {0}. The header is built only when the flag is set, and only after the body, so a
   * failing body leaves no partial header.
   */
  public String cmpInitializationError(String name)
  {
    String extendedString = "";
    String id = "cmpInitializationError";
    String subsystem = "EJB Text";
    Object args[] = {
      name, 
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  /**
   * tableName fills {0}. tableDoesNotExist later has the same shape under another key.
   */
  public String cmpTableDoesNotExist(String tableName)
  {
    String extendedString = "";
    String id = "cmpTableDoesNotExist";
    String subsystem = "EJB Text";
    Object args[] = {
      tableName, 
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  /**
   * fname fills {0}. A path with backslashes prints unchanged, because backslash has no meaning to
   * MessageFormat.
   */
  public String unableToCreateTempDir(String fname)
  {
    String extendedString = "";
    String id = "unableToCreateTempDir";
    String subsystem = "EJB Text";
    Object args[] = {
      fname, 
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  /**
   * areadloc fills {0} exactly as the caller passes it.
   */
  public String errorReadingDD(String areadloc)
  {
    String extendedString = "";
    String id = "errorReadingDD";
    String subsystem = "EJB Text";
    Object args[] = {
      areadloc, 
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  /**
   * xmlFile fills {0}. xmlProcessingError below takes the same argument under its own key.
   */
  public String xmlParsingError(String xmlFile)
  {
    String extendedString = "";
    String id = "xmlParsingError";
    String subsystem = "EJB Text";
    Object args[] = {
      xmlFile, 
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  /**
   * xmlFile goes into {0}. Angle brackets in the file name are not escaped, so with the flag on
   * they may look like the header's brackets.
   */
  public String xmlProcessingError(String xmlFile)
  {
    String extendedString = "";
    String id = "xmlProcessingError";
    String subsystem = "EJB Text";
    Object args[] = {
      xmlFile, 
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  /**
   * exception fills {0}. Nothing in it is parsed or shortened.
   */
  public String failureWhileCreatingCompEnv(String exception)
  {
    String extendedString = "";
    String id = "failureWhileCreatingCompEnv";
    String subsystem = "EJB Text";
    Object args[] = {
      exception, 
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  /**
   * driver fills {0} and prints verbatim.
   */
  public String unableToLoadJTSDriver(String driver)
  {
    String extendedString = "";
    String id = "unableToLoadJTSDriver";
    String subsystem = "EJB Text";
    Object args[] = {
      driver, 
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  /**
   * errString fills {0}, so the whole error text becomes part of the sentence.
   */
  public String dataSourceNotFound(String errString)
  {
    String extendedString = "";
    String id = "dataSourceNotFound";
    String subsystem = "EJB Text";
    Object args[] = {
      errString, 
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  /**
   * exceptionString fills {0}. couldNotGetConnectionFrom, right after, takes the same argument
   * under a different key.
   */
  public String couldNotGetConnectionFromDataSource(String exceptionString)
  {
    String extendedString = "";
    String id = "couldNotGetConnectionFromDataSource";
    String subsystem = "EJB Text";
    Object args[] = {
      exceptionString, 
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  /**
   * exceptionString fills {0}. The localized body is built first, then the optional header.
   */
  public String couldNotGetConnectionFrom(String exceptionString)
  {
    String extendedString = "";
    String id = "couldNotGetConnectionFrom";
    String subsystem = "EJB Text";
    Object args[] = {
      exceptionString, 
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  /**
   * table fills {0}. Quoted or schema-qualified table names print as given.
   */
  public String tableDoesNotExist(String table)
  {
    String extendedString = "";
    String id = "tableDoesNotExist";
    String subsystem = "EJB Text";
    Object args[] = {
      table, 
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  /**
   * typeString fills {0}. The returned text is the only output; nothing is logged here.
   */
  public String rdbmsDescriptorNotFoundInJar(String typeString)
  {
    String extendedString = "";
    String id = "rdbmsDescriptorNotFoundInJar";
    String subsystem = "EJB Text";
    Object args[] = {
      typeString, 
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  /**
   * Takes no arguments. MessageFormat is still applied, so doubled apostrophes in the pattern
   * collapse to one.
   */
  public String couldNotInitializeFieldSQLTypeMap()
  {
    String extendedString = "";
    String id = "couldNotInitializeFieldSQLTypeMap";
    String subsystem = "EJB Text";
    Object args[] = {
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

    /**
     * arg1 fills {0}, and the three ints are boxed into {1}, {2} and {3} as numbers in the default
     * locale. For example, 1000000 appears as 1,000,000 in an English locale unless the pattern
     * sets another number style.
     */
    public String nextGenKeyError(String arg1, int arg2, int arg3, int arg4) {
        String prefix = "";
        String messageID = "nextGenKeyError";
        String moduleName = "EJB Text";
        Object[] args = {arg1, new Integer(arg2), new Integer(arg3), new Integer(arg4)};
        String messageFormat = l10n.get(messageID);
        String message = MessageFormat.format(messageFormat, args);
        // Same decision as elsewhere: the header exists only when getExtendedFormat returns true
        // when the method runs.
        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            prefix = "<" + df.format(new Date()) + "><" + moduleName + "><" + messageID + "> ";
        }
        return prefix + message;
    }

    /**
     * arg1 fills {0}. This is a single String argument, with the same header logic as
     * nextGenKeyError.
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

    /**
     * arg1 fills {0}. The header ends with "> ", so the body starts after exactly one space.
     */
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

    /**
     * arg1 fills {0}. An empty arg1 leaves a gap in the sentence, not placeholder text.
     */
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

    /**
     * arg1 fills {0}. The time in the header is read when the header is built, just after the
     * body.
     */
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
     * arg1 fills {0} and arg2 fills {1}. The order of the array, not the parameter names, decides
     * which slot each takes.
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
     * arg1 becomes {0} and arg2 becomes {1}. The shape matches the update-failure message, with
     * its own key.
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

    /**
     * arg1 goes into {0} and arg2 into {1}. A null arg2 shows as null in place of {1}.
     */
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
     * arg1 fills {0} and arg2 fills {1}. If a translation leaves one out, the unused argument is
     * dropped without error.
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

    /**
     * arg1 fills {0} and arg2 fills {1}. Both are Strings, so any type names passed in print as
     * text.
     */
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
     * Takes no arguments. The result is the translated text, with the date, EJB Text and key
     * header in front when the flag is on.
     */
    public String noConcurrentSFSB() {
        String prefix = "";
        String messageID = "noConcurrentSFSB";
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
     * Takes no arguments. For a given locale the body never changes; only the time in the header
     * does.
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
     * arg1 fills {0} and arg2 fills {1}. For example, ("A", "B") with the flag off returns the
     * pattern with A and B in those spots.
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

    /**
     * arg1 fills {0}. When the flag is on, the key poolDoesNotExist appears in the header.
     */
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

    /**
     * arg1 fills {0} and is inserted as text, with no further formatting.
     */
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

    /**
     * arg1 fills {0}. The method has no side effects beyond building and returning the string.
     */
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
     * arg1 fills {0}, arg2 fills {1}, and the int arg3 is boxed as {2}. As a Number it gets locale
     * grouping, so 1234 prints as 1,234 in an English locale unless the pattern uses a style such
     * as {2,number,#}.
     */
    public String persistenceTypeSetupErrorWithFileNameAndLineNumber(String arg1, String arg2, int arg3) {
        String prefix = "";
        String messageID = "persistenceTypeSetupErrorWithFileNameAndLineNumber";
        String moduleName = "EJB Text";
        Object[] args = {arg1, arg2, new Integer(arg3)};
        String messageFormat = l10n.get(messageID);
        String message = MessageFormat.format(messageFormat, args);
        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            prefix = "<" + df.format(new Date()) + "><" + moduleName + "><" + messageID + "> ";
        }
        return prefix + message;
    }

    /**
     * arg1 fills {0}. The string is returned, not thrown; the caller decides how to report it.
     */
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

    /**
     * arg1 fills {0}. No check of arg1's content happens here.
     */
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

    /**
     * arg1 fills {0}. If the same name is reported twice, the two results differ only in the
     * header time.
     */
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
     * Takes no arguments. A literal {0} in the pattern survives unchanged, since the array is
     * empty.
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

    /**
     * arg1 fills {0} and arg2 fills {1}. The one-argument variant below uses a separate key.
     */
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
     * arg1 fills {0}. This form is kept apart from the two-argument form so each has its own
     * pattern.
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

    /**
     * arg1 fills {0}. If arg1 is itself null, the message shows null there.
     */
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
     * Takes no arguments. When the header is present, it is the only part that changes between
     * calls.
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

    /**
     * arg1 becomes {0} and arg2 becomes {1}. A translation may use each placeholder several times
     * or not at all.
     */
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

    /**
     * arg1 fills {0} and arg2 fills {1}. Method signatures with parentheses or commas print
     * unchanged.
     */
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

    /**
     * arg1 fills {0} and arg2 fills {1}. unknownAutoKeyGeneratorName carries only the single name.
     */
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

    /**
     * arg1 fills {0}, which is the only slot in this message.
     */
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
     * Takes no arguments, so the output depends only on the locale's pattern and the flag.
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
     * arg1 fills {0} and arg2 fills {1}. A nested class name containing a dollar sign prints as
     * given, since $ is not special to MessageFormat.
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

    /**
     * arg1 fills {0} and arg2 fills {1}. Both are inserted without quoting or escaping.
     */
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

    /**
     * arg1 fills {0} and arg2 fills {1}. fieldNotFound further down takes fieldName and ejbName
     * under another key.
     */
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

    /**
     * arg1 fills {0} and arg2 fills {1}. With the flag off, the result is exactly the formatted
     * pattern.
     */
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

  /**
   * ==================================================
   * E J B T e x t  T e x t  M e t h o d s
   * ==================================================
   */

  public String finderReturnsBeanOfWrongType (String p1, String p2,
					      String p3)
{
     // p1, p2 and p3 fill {0}, {1} and {2} in that order. ms stays empty unless the flag is set,
     // which makes the result msgTxt alone.
     String ms = "";
     String id = "finderReturnsBeanOfWrongType";
     String subsystem = "EJB Text";
     Object[] args = { p1, p2, p3 };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 // The header is assembled from several string pieces. The result is the same <date><EJB
	 // Text><key> form with its trailing space as in the earlier methods.
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  /**
   * p1 fills {0} and p2 fills {1}. Any placeholder from {2} upward would print literally.
   */
  public String ejbQueryMissingSelectClause (String p1, String p2)
{
     String ms = "";
     String id = "ejbQueryMissingSelectClause";
     String subsystem = "EJB Text";
     Object[] args = { p1, p2 };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  /**
   * p1, p2 and p3 go to {0}, {1} and {2}. For example, ("a", "b", "c") puts a, b and c into those
   * slots wherever the translation places them.
   */
  public String couldNotGenerateFinder (String p1, String p2,
					String p3)
{
     String ms = "";
     String id = "couldNotGenerateFinder";
     String subsystem = "EJB Text";
     Object[] args = { p1, p2, p3 };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  /**
   * p1 fills {0}. A null p1 still yields text, showing null.
   */
  public String nullFinder (String p1)
{
     String ms = "";
     String id = "nullFinder";
     String subsystem = "EJB Text";
     Object[] args = { p1 };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  /**
   * p1 fills {0}. The header, when on, names noCMRFieldForRemoteRelationship.
   */
  public String noCMRFieldForRemoteRelationship (String p1)
{
     String ms = "";
     String id = "noCMRFieldForRemoteRelationship";
     String subsystem = "EJB Text";
     Object[] args = { p1 };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  /**
   * p1 fills {0}. It is inserted whole and not trimmed.
   */
  public String noHomeClassForFinderExpression (String p1)
{
     String ms = "";
     String id = "noHomeClassForFinderExpression";
     String subsystem = "EJB Text";
     Object[] args = { p1 };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  /**
   * p1 fills {0}. With the flag off, this returns only the localized sentence.
   */
  public String noRemoteFinderNode (String p1)
{
     String ms = "";
     String id = "noRemoteFinderNode";
     String subsystem = "EJB Text";
     Object[] args = { p1 };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  /**
   * p1 fills {0}. Whitespace at either end of p1 is kept.
   */
  public String noRemoteHome (String p1)
{
     String ms = "";
     String id = "noRemoteHome";
     String subsystem = "EJB Text";
     Object[] args = { p1 };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  /**
   * p1, p2 and p3 fill {0}, {1} and {2}. Any count passed in arrives as a String, so it prints
   * without number grouping.
   */
  public String methodHasWrongParamCount (String p1, String p2,
					  String p3)
{
     String ms = "";
     String id = "methodHasWrongParamCount";
     String subsystem = "EJB Text";
     Object[] args = { p1, p2, p3 };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  /**
   * p1 fills {0}. The same one-slot form as nullFinder, under a different key.
   */
  public String remoteFinderNameNull (String p1)
{
     String ms = "";
     String id = "remoteFinderNameNull";
     String subsystem = "EJB Text";
     Object[] args = { p1 };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  /**
   * p1 fills {0} and p2 fills {1}. Passing them in reverse order reverses them in the message.
   */
  public String gotNullXForFinder (String p1, String p2)
{
     String ms = "";
     String id = "gotNullXForFinder";
     String subsystem = "EJB Text";
     Object[] args = { p1, p2 };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  /**
   * p1 fills {0}. The result is built fresh, so two calls with equal input give equal bodies.
   */
  public String gotNullBeanFromBeanMap (String p1)
{
     String ms = "";
     String id = "gotNullBeanFromBeanMap";
     String subsystem = "EJB Text";
     Object[] args = { p1 };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  /**
   * p1 fills {0}. Long generator output passed here is inserted in full.
   */
  public String errorWhileGenerating (String p1)
{
     String ms = "";
     String id = "errorWhileGenerating";
     String subsystem = "EJB Text";
     Object[] args = { p1 };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  /**
   * p1 fills {0}. Characters such as quotes in the command text appear as given.
   */
  public String unknownRemoteFinderCommand (String p1)
{
     String ms = "";
     String id = "unknownRemoteFinderCommand";
     String subsystem = "EJB Text";
     Object[] args = { p1 };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  /**
   * p1 fills {0}. The header, if present, carries couldNotProduceProductionRule.
   */
  public String couldNotProduceProductionRule (String p1)
{
     String ms = "";
     String id = "couldNotProduceProductionRule";
     String subsystem = "EJB Text";
     Object[] args = { p1 };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  /**
   * p1 fills {0} and p2 fills {1}. Both are Strings, so no class object is consulted here.
   */
  public String couldNotGetClassForParam (String p1, String p2)
{
     String ms = "";
     String id = "couldNotGetClassForParam";
     String subsystem = "EJB Text";
     Object[] args = { p1, p2 };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  /**
   * p1 fills {0} and p2 fills {1}. A String holding a number prints as is and would fail a
   * {1,number} element.
   */
  public String expressionWrongNumberOfTerms (String p1, String p2)
{
     String ms = "";
     String id = "expressionWrongNumberOfTerms";
     String subsystem = "EJB Text";
     Object[] args = { p1, p2 };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  /**
   * p1 fills {0} and p2 fills {1}. A null in either slot prints as null.
   */
  public String expressionNullTerm (String p1, String p2)
{
     String ms = "";
     String id = "expressionNullTerm";
     String subsystem = "EJB Text";
     Object[] args = { p1, p2 };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  /**
   * p1 fills {0} and p2 fills {1}. Their order in the array fixes which slot each gets.
   */
  public String expressionRequiresX (String p1, String p2)
{
     String ms = "";
     String id = "expressionRequiresX";
     String subsystem = "EJB Text";
     Object[] args = { p1, p2 };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  /**
   * p1 fills {0} and p2 fills {1}. A String argument is printed verbatim, with no comparison or
   * range check.
   */
  public String finderParamsMustBeGTOne (String p1, String p2)
{
     String ms = "";
     String id = "finderParamsMustBeGTOne";
     String subsystem = "EJB Text";
     Object[] args = { p1, p2 };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  /**
   * p1 fills {0} and p2 fills {1}. If a translation omits {1}, p2 is ignored.
   */
  public String finderParamMissing (String p1, String p2)
{
     String ms = "";
     String id = "finderParamMissing";
     String subsystem = "EJB Text";
     Object[] args = { p1, p2 };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  /**
   * p1 fills {0}. idExpectedToBeCmpField2 below has the same shape under its own key.
   */
  public String idExpectedToBeCmpField (String p1)
{
     String ms = "";
     String id = "idExpectedToBeCmpField";
     String subsystem = "EJB Text";
     Object[] args = { p1 };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  /**
   * p1 fills {0}. The separate key lets this text differ from idExpectedToBeCmpField.
   */
  public String idExpectedToBeCmpField2 (String p1)
{
     String ms = "";
     String id = "idExpectedToBeCmpField2";
     String subsystem = "EJB Text";
     Object[] args = { p1 };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  /**
   * p1 fills {0}. Dotted path text prints unchanged.
   */
  public String finderSelectNoPathExpr (String p1)
{
     String ms = "";
     String id = "finderSelectNoPathExpr";
     String subsystem = "EJB Text";
     Object[] args = { p1 };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  /**
   * The four Strings p1 to p4 fill {0} to {3} in order. For example, ("m", "x", "B", "T") puts m,
   * x, B and T into those slots.
   */
  public String finderCouldNotGetClassForIdBean (String p1, String p2,
						 String p3, String p4)
{
     String ms = "";
     String id = "finderCouldNotGetClassForIdBean";
     String subsystem = "EJB Text";
     Object[] args = { p1, p2, p3, p4 };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  /**
   * p1, p2 and p3 fill {0}, {1} and {2}, strictly by array position.
   */
  public String finderCouldNotGetXForY (String p1, String p2,
					String p3)
{
     String ms = "";
     String id = "finderCouldNotGetXForY";
     String subsystem = "EJB Text";
     Object[] args = { p1, p2, p3 };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  /**
   * p1, p2 and p3 fill {0}, {1} and {2}. With the flag on, finderSelectWrongBean appears in the
   * header.
   */
  public String finderSelectWrongBean (String p1, String p2,
				       String p3)
{
     String ms = "";
     String id = "finderSelectWrongBean";
     String subsystem = "EJB Text";
     Object[] args = { p1, p2, p3 };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  /**
   * p1 fills {0}. The body is formatted before the header, so it never depends on the flag.
   */
  public String finderSelectTargetNoRVD (String p1)
{
     String ms = "";
     String id = "finderSelectTargetNoRVD";
     String subsystem = "EJB Text";
     Object[] args = { p1 };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  /**
   * p1 fills {0}. It is inserted as a plain string value.
   */
  public String finderSelectTargetNoJoinNode (String p1)
{
     String ms = "";
     String id = "finderSelectTargetNoJoinNode";
     String subsystem = "EJB Text";
     Object[] args = { p1 };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  /**
   * Takes no arguments. The result is the translated sentence, optionally preceded by the header.
   */
  public String selectClauseRequired ()
{
     String ms = "";
     String id = "selectClauseRequired";
     String subsystem = "EJB Text";
     Object[] args = {  };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  /**
   * Takes no arguments. It pairs with selectClauseRequired above, each with its own key.
   */
  public String fromClauseRequired ()
{
     String ms = "";
     String id = "fromClauseRequired";
     String subsystem = "EJB Text";
     Object[] args = {  };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  /**
   * p1 fills {0}. Dots in p1 are not special to MessageFormat.
   */
  public String finderRVDCannotBePathExpression (String p1)
{
     String ms = "";
     String id = "finderRVDCannotBePathExpression";
     String subsystem = "EJB Text";
     Object[] args = { p1 };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  /**
   * p1 fills {0}. The result is returned; nothing is thrown or recorded here.
   */
  public String finderCouldNotGetAbstractSchemaNameForRVD (String p1)
{
     String ms = "";
     String id = "finderCouldNotGetAbstractSchemaNameForRVD";
     String subsystem = "EJB Text";
     Object[] args = { p1 };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  /**
   * p1 fills {0} and is inserted unchanged.
   */
  public String finderCouldNotGetAbstractSchemaNameForBean (String p1)
{
     String ms = "";
     String id = "finderCouldNotGetAbstractSchemaNameForBean ";
     String subsystem = "EJB Text";
     Object[] args = { p1 };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

    public String finderCouldNotGetRDBMSBeanForAbstractSchemaName(String abstractSchemaName
    ) {
	
	// l10n_0 is the header slot, empty unless the flag is on. It is a local String and shares only
	// its name with the l10n field.
	String l10n_0 = "";
	
	String key = "finderCouldNotGetRDBMSBeanForAbstractSchemaName";
	String component = "EJB Text";
	
	
	
		
	
		// The single argument abstractSchemaName becomes {0}.
		Object[] arguments = new Object[]{abstractSchemaName};

	
	// l10n.get(key) gives the pattern. The static format call parses it and substitutes
	// abstractSchemaName, raising IllegalArgumentException on a malformed pattern.
	String retVal = MessageFormat.format(l10n.get(key), arguments);
	
    if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
	    // Adds <date><EJB Text><finderCouldNotGetRDBMSBeanForAbstractSchemaName> and a space in
	    // front of the body.
	    l10n_0 = "<" + df.format(new java.util.Date()) + "><" + component + "><" + key + "> ";
	}
    return l10n_0 + retVal;
    }

    /**
     * argnum fills {0} and expected fills {1}. argnum is a String, so "3" prints as 3 with no
     * locale formatting, and {0,number} would throw.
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

    /**
     * existingArg fills {0} and subBranch fills {1}. Both are inserted verbatim.
     */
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

    /**
     * expr fills {0}. The expression text keeps its original spacing.
     */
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
     * key1, key2 and key3 fill {0}, {1} and {2}. They are ordinary arguments, unrelated to the
     * message key held in the local key.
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
     * methodName fills {0}, fkVariableName fills {1} and gotVarName fills {2}. For example,
     * ("findX", "a", "b") gives findX, a and b in those slots.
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
     * Takes no arguments, so the array is empty and the body depends only on the locale's pattern.
     */
    public String finderRemoteNotNullOnWrongType(
    ) {
	
	String l10n_0 = "";
	
	String key = "finderRemoteNotNullOnWrongType";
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
     * methodName fills {0}, table fills {1} and column fills {2}. A null table shows as null.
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

    /**
     * path fills {0}. Path text is inserted without escaping.
     */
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
     * methodName fills {0} and className fills {1}. A fully qualified class name prints with its
     * dots.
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
     * type fills {0}, table1 fills {1}, colName fills {2} and table2 fills {3}. Swapping the two
     * table arguments at a call site swaps them in the output.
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
     * ejb fills {0}, finder fills {1} and prop fills {2}, in the order they appear in the array.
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
     * finderName fills {0}, table fills {1} and table2 fills {2}. Any unused argument is ignored.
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

    /**
     * argnum fills {0}. As a String it prints exactly as passed, with no grouping.
     */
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
     * Takes no arguments. The output is the translated text plus the optional header.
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
     * Takes no arguments. It has the same structure as finderCouldNotGetJoinTable, with a
     * different key.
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
     * Takes no arguments. A placeholder in the pattern would print literally.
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

    /**
     * Takes no arguments. It pairs with finderBadMemberLHS under its own key.
     */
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

    /**
     * fieldName fills {0}. A null field name shows as null.
     */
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
     * argnum fills {0} and field fills {1}. argnum is text here, not a number.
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

    /**
     * Takes no arguments. The header time is the only variable part.
     */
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

    /**
     * Takes no arguments. Quote handling still applies to the pattern.
     */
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

    /**
     * type fills {0}. It is inserted as given.
     */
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

    /**
     * Takes no arguments. finderInvalidArithExpression below has the same shape.
     */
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

    /**
     * Takes no arguments. Apart from the key, it matches finderInvalidStringExpression.
     */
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
     * ejbName fills {0} and fullPath fills {1}. The path prints unchanged.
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
     * path fills {0} and finalTerminal fills {1}. The two keep their array order regardless of
     * where a translation places them.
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
     * beanName fills {0} and arg fills {1}. Both are plain Strings.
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

    /**
     * id fills {0}. It is the only slot in this message.
     */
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
     * s fills {0}. Any special characters in s print literally.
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

    /**
     * id fills {0}. Duplicate reports of the same id give identical bodies.
     */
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

    /**
     * id fills {0}. With the flag on, the key ejbqlCanOnlyTestBeanVsSameBeanType heads the text.
     */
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
     * Takes no arguments. The arguments array is empty.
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

    /**
     * Takes no arguments. The output is the bare pattern when the flag is off.
     */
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

	/**
	 * arg0 fills {0}. Here the header is written into result first and the body is appended with
	 * +=, which gives the same order as header + body.
	 */
	public String ejbqlSubQueryBeansCanOnlyHaveSimplePKs(String arg0) {
    	String result = "";
    	String key = "ejbqlSubQueryBeansCanOnlyHaveSimplePKs";
    	String module = "EJB Text";
		Object[] args = { arg0 };
    	
    	String msgText = MessageFormat.format( l10n.get( key ), args );
    	if (getExtendedFormat()) {
    		DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
    		result = "<" + df.format(new Date()) + "><" + module + "><" + key + "> ";
    	}
    	// Runs whether or not a header was added. With the flag off, result was "" and becomes
    	// just msgText.
    	result += msgText;
    	return result;
    }
		

	/**
	 * Takes no arguments. The result is built by appending msgText to the possibly empty header.
	 */
	public String ejbqlSubQueryBeansCannotTestVariables() {
    	String result = "";
    	String key = "ejbqlSubQueryBeansCannotTestVariables";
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
		

	/**
	 * arg0 to arg3 fill {0} to {3}. For example, ("a", "b", "c", "d") puts each letter into the
	 * slot of its array index.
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
		

	/**
	 * arg0 fills {0}. A clause name passed here prints as given.
	 */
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
		

	/**
	 * arg0 fills {0}. ejbqlMissingRangeVariableDeclaration below has the same shape.
	 */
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
		

	/**
	 * arg0 fills {0}. The separate key keeps this text apart from ejbqlMissingRangeVariable.
	 */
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
	 * arg0 fills {0} and arg1 fills {1}. Both are Strings, so numbers passed here keep their exact
	 * digits.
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
		

	/**
	 * arg0 fills {0}. The clause text is inserted as is.
	 */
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
		

	/**
	 * arg0 fills {0} and arg1 fills {1}. With the flag off, the result is msgText alone.
	 */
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
	 * Takes no arguments. The translated pattern is returned, optionally behind the header.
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
		

	/**
	 * arg0 fills {0}. A null argument prints as null.
	 */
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
		

	/**
	 * arg0 fills {0}. It is inserted without escaping.
	 */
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
		

	/**
	 * arg0 fills {0}. This is a single-slot message like its neighbours.
	 */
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
		

	/**
	 * arg0 fills {0}. Case in arg0 is kept.
	 */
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
		

	/**
	 * arg0 fills {0}. The header label matches the key ejbqlSELECTmustUseOBJECTargument.
	 */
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
	 * arg0 fills {0} and arg1 fills {1}. The result is returned, not logged, despite the method's
	 * name.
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
		

	/**
	 * arg0 fills {0} and arg1 fills {1}. Any exception text passed in is used whole.
	 */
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
		

	/**
	 * arg0 fills {0}. It is inserted verbatim.
	 */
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
	 * Takes no arguments. For a given locale the body is constant.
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
		

	/**
	 * arg0 fills {0} and arg1 fills {1}. Their order follows the array.
	 */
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
	 * arg0 fills {0}. arg1 and arg2 are Objects formatted by type as {1} and {2}, and arg3 is
	 * boxed as a Long for {3}. For example, 30000 prints as 30,000 in an English locale unless the
	 * pattern sets a style.
	 */
	public String lockRequestTimeOut(String arg0, Object arg1, Object arg2, long arg3) {
    	String result = "";
    	String key = "lockRequestTimeOut";
    	String module = "EJB Text";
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
	 * arg0 fills {0}. The Objects arg1 and arg2 go to {1} and {2}, so a Number among them gets
	 * locale number formatting and other objects use toString.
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
	 * Takes no arguments. With the flag on, the header shows the key string exactly as held in
	 * key.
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
		

	/**
	 * arg0 fills {0}. It is inserted as the caller passes it.
	 */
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
		

	/**
	 * arg0 fills {0}. As a String, any count in it prints without grouping.
	 */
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
		

	/**
	 * arg0 fills {0}. The body comes first, then the optional header.
	 */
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
		

	/**
	 * arg0 fills {0} and arg1 fills {1}. A translation may omit either one.
	 */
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
		

	/**
	 * Takes no arguments. The result is the translated sentence.
	 */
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
		

	/**
	 * arg0 fills {0} and arg1 fills {1}. Mapping names with dots print unchanged.
	 */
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
		

	/**
	 * arg0 fills {0} and arg1 fills {1}. The related collection and iterator messages below use
	 * the same two-argument shape.
	 */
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
		

	/**
	 * arg0 fills {0} and arg1 fills {1}. This message differs from the outside-transaction one
	 * only by key.
	 */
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
		

	/**
	 * arg0 fills {0} and arg1 fills {1}. It follows the same append-to-header pattern as its
	 * neighbours.
	 */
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

	/**
	 * cmrField fills {0} and beans fills {1}. Here msg first holds the body and is then rebuilt
	 * with the header in front, giving the same final string as the other layouts.
	 */
	public String accessedCmrIteratorInDifferentTransaction(String cmrField, String beans) {

        String MsgID = "accessedCmrIteratorInDifferentTransaction";
        String componentName = "EJB Text";

        Object args[] = new Object[] {
            cmrField,
            beans,
        };

        // The initial empty value is overwritten on the next step. The later reassignment keeps
        // the body at the end of the string.
        String msg = "";

        msg = MessageFormat.format(l10n.get(MsgID), args);

        if (getExtendedFormat()) {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            // Concatenates header and msg in one expression, so the body follows the header's
            // trailing space.
            msg = "<" + df.format(new Date())+ "><" + componentName + "><"
                    + MsgID + "> " + msg;
        }

        return msg;
    }



	/**
	 * ejbName fills {0} and fileName fills {1}. Swapping them at a call site swaps them in the
	 * text.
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
	 * ejbName fills {0}. A null name prints as null.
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



	/**
	 * ejbName fills {0} and methodName fills {1}. Both are inserted as given.
	 */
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
	 * ejbName fills {0}, methodName fills {1}, and argValue is boxed to an Integer for {2}. It
	 * prints as a locale-formatted number: 5 as 5, 12000 as 12,000 in an English locale.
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
	 * cmpType fills {0} and ejbName fills {1}. The slot order follows the array, not the words of
	 * the key.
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



	/**
	 * fieldName fills {0}. The key MemberOfLHSisM2N is used exactly as written.
	 */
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



	/**
	 * bean fills {0}. It is inserted verbatim.
	 */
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
	 * The argument array is empty. With the flag off, the body is the whole result.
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
	 * dbName fills {0}, dbKindName fills {1} and dbProductVersion fills {2}. A version String such
	 * as "9.2" prints exactly as given.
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



	/**
	 * Takes the same three arguments in the same slots as CannotDoOuterJoinForDB, under its own
	 * key.
	 */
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
	 * dbOJSteps is boxed to an Integer for {0} and formatted as a number, and dbName fills {1}.
	 * Unlike most methods here, the first slot is the numeric one.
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



	/**
	 * dbProductVersion fills {0}. As a String it is not reformatted.
	 */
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
	 * destination fills {0} and exception fills {1}. Both are Strings inserted whole.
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



	/**
	 * application fills {0} and beanName fills {1}. notAnExclusiveCache and notAMultiVersionCache
	 * use the same order.
	 */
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



	/**
	 * applicationName fills {0} and ejbName fills {1}. The header, when on, carries
	 * notAnExclusiveCache.
	 */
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



	/**
	 * applicationName fills {0} and ejbName fills {1}. Only the key differs from
	 * notAnExclusiveCache.
	 */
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



	/**
	 * msg1 fills {0} and msg2 fills {1}. The local msg is separate from these arguments and holds
	 * the result.
	 */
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
	 * ejbName fills {0}, methodSignature fills {1} and primaryKeyType fills {2}. Parentheses and
	 * commas in the signature print unchanged.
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



	/**
	 * cmrFieldName fills {0} and sqlTableName fills {1}. It is returned as text, not thrown.
	 */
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



	/**
	 * databaseName fills {0}. It is inserted as given.
	 */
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



	/**
	 * table fills {0}. A schema-qualified name keeps its dot.
	 */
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



	/**
	 * cmrFieldName fills {0}. A null name shows as null.
	 */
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
	 * fileName fills {0} and beanName fills {1}. duplicateRelationshipName below puts the file
	 * name second instead.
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



	/**
	 * name fills {0} and fileName fills {1}, the reverse of duplicateRDBMSBean's order.
	 */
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
	 * Takes no arguments. The body is constant for a locale.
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



	/**
	 * Takes no arguments. It pairs with paramInteger under its own key.
	 */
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



	/**
	 * cmrFieldName fills {0}. It is inserted whole.
	 */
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

        // finderName fills {0}. From here on the methods build exception text in the same
        // format-then-header way as above.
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


	/**
	 * primaryKey fills {0}. It arrives as a String, so the caller chooses how the key is rendered.
	 */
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


	/**
	 * primaryKey fills {0}. An empty key leaves a gap in the sentence.
	 */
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
     * cmrField, pk1, pk1Type and pk2 fill {0} to {3} in that order. For example, ("f", "1",
     * "Long", "2") places f, 1, Long and 2 in those slots.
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
	 * value fills {0} and primaryKey fills {1}. A null in either slot prints as null.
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
     * ejb fills {0} and pk fills {1}. With the flag on, the header key is optimisticUpdateFailed.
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

/**
 * Here a MessageFormat object is built explicitly and then asked to format. It yields the same
 * text as the static call, and a malformed pattern throws IllegalArgumentException from the
 * constructor.
 */
public String cannotCallSetOnPk() {
    String extension ="";
    String subsystem = "EJB Text";
    Object[] oo = { };
    String messageId = "cannotCallSetOnPk";
    // Parses the pattern for the default locale. The instance is local, so it is not shared across
    // calls.
    MessageFormat mf = new MessageFormat(l10n.get(messageId));
    String body = mf.format(oo);
    if(getExtendedFormat()){
    DateFormat df = DateFormat.getDateTimeInstance
       ( DateFormat.MEDIUM, DateFormat.LONG );    
    String date = df.format( new java.util.Date() );
    // The date is formatted into its own variable first, and the header has the usual <date><EJB
    // Text><key> shape with a trailing space.
    extension = "<" + date +  "><" + subsystem+ "><" + messageId + "> " ;
    }
    // With the flag off, extension is still "", so message equals body.
    String message = extension + body;
    return message;
}

/**
 * Takes no arguments, so the empty array oo is passed to the format.
 */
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

/**
 * Takes no arguments. A {0} in the pattern would stay literal.
 */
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

/**
 * Takes no arguments. The body is fixed for a given locale.
 */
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

/**
 * fieldName fills {0} and ejbName fills {1}. fieldNotFound below uses the same order.
 */
public String pkNotSet(java.lang.String fieldName, java.lang.String ejbName) {
    String extension ="";
    String subsystem = "EJB Text";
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

/**
 * Takes no arguments. The header, when present, carries nullAssignedToCmrField.
 */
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

/**
 * fieldName fills {0} and ejbName fills {1}. A null ejbName shows as null.
 */
public String fieldNotFound(java.lang.String fieldName, java.lang.String ejbName) {
    String extension ="";
    String subsystem = "EJB Text";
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

/**
 * Takes no arguments. The result is the localized text, optionally with the header.
 */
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

/**
 * strategy fills {0}. The strategy name prints as passed.
 */
public String illegalConcurrencyStrategy(java.lang.String strategy) {
    String extension ="";
    String subsystem = "EJB Text";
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

/**
 * ejbName fills {0}, typeIdentifier fills {1} and typeVersion fills {2}. A version String keeps
 * its exact form, with no number formatting.
 */
public String persistentTypeMissing(java.lang.String ejbName, java.lang.String typeIdentifier, java.lang.String typeVersion) {
    String extension ="";
    String subsystem = "EJB Text";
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

/**
 * ejbName fills {0}. The three mismatch variants that follow take the same argument under separate
 * keys.
 */
public String mismatchBetweenEJBNames(java.lang.String ejbName) {
    String extension ="";
    String subsystem = "EJB Text";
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

/**
 * ejbName fills {0}. The key differs from mismatchBetweenEJBNames, so it has its own pattern.
 */
public String mismatchBetweenslsbEJBNames(java.lang.String ejbName) {
    String extension ="";
    String subsystem = "EJB Text";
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

/**
 * ejbName fills {0}. The structure matches the neighbouring mismatch methods.
 */
public String mismatchBetweensfsbEJBNames(java.lang.String ejbName) {
    String extension ="";
    String subsystem = "EJB Text";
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

/**
 * ejbName fills {0}. The header, when on, names mismatchBetweenmdbEJBNames.
 */
public String mismatchBetweenmdbEJBNames(java.lang.String ejbName) {
    String extension ="";
    String subsystem = "EJB Text";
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

/**
 * Takes no arguments. The body depends only on the locale's pattern.
 */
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

/**
 * Takes no arguments. Quote handling in the pattern still applies.
 */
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

/**
 * Takes no arguments. It pairs with onlyLocalCanInvokeGetEJBObject below.
 */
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

/**
 * Takes no arguments. Only the key differs from onlyRemoteCanInvokeGetEJBObject.
 */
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

/**
 * Takes no arguments. The set-rollback counterpart appears two methods below.
 */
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

/**
 * Takes no arguments. The output is the bare pattern when the flag is off.
 */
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

/**
 * Takes no arguments. It mirrors onlyCMTBeanCanInvokeGetRollbackOnly under its own key.
 */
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

/**
 * Takes no arguments. Its structure matches illegalCallToGetRollbackOnly.
 */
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

/**
 * ejbName fills {0}. It is inserted unchanged.
 */
public String needJNDINameForHomeHandles(java.lang.String ejbName) {
    String extension ="";
    String subsystem = "EJB Text";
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

/**
 * Takes no arguments. The result is built anew on each call.
 */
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

/**
 * Takes no arguments. The header time is the only thing that varies.
 */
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

/**
 * Takes no arguments. With the flag on, the key homeWasNull heads the text.
 */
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

/**
 * Takes no arguments. A placeholder in the pattern would print literally.
 */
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

/**
 * Takes no arguments. The body comes from the localized pattern alone.
 */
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
 * error fills {0}. Here date is declared before the branch, but it is only filled and used when
 * the flag is on.
 */
public String errorStartingMDBTx(java.lang.String error) {
    String subsystem = "EJB Text";
    Object[] oo = { error };
    String extension ="";
    String date = "";
    String messageId = "errorStartingMDBTx";
    MessageFormat mf = new MessageFormat(l10n.get(messageId));
    String body = mf.format(oo);
     if(getExtendedFormat()){
    DateFormat df = DateFormat.getDateTimeInstance
       ( DateFormat.MEDIUM, DateFormat.LONG );    
    // Stores the formatted current time. It stays "" when the flag is off and is then unused.
    date = df.format( new java.util.Date() );
    extension = "<" + date +  "><" + subsystem+ "><" + messageId + "> " ;
    }
    String message = extension + body;
    return message;
}

/**
 * methodName fills {0}. It is inserted verbatim.
 */
public String mdbCannotInvokeThisMethod(java.lang.String methodName) {
    String extension ="";
    String subsystem = "EJB Text";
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

/**
 * detail fills {0}. Long detail text is kept whole.
 */
public String accessException(java.lang.String detail) {
    String extension ="";
    String subsystem = "EJB Text";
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

/**
 * detail fills {0}. insufficientPermissionToUser below adds the user as {0} and moves detail to
 * {1}.
 */
public String insufficientPermission(java.lang.String detail) {
    String extension ="";
    String subsystem = "EJB Text";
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

/**
 * roleName fills {0}. A null role name prints as null.
 */
public String roleNotMappedToPrincipal(java.lang.String roleName) {
    String extension ="";
    String subsystem = "EJB Text";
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

/**
 * Takes no arguments. localSessionBeanCannotCallGetPrimaryKey later uses a separate key.
 */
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

/**
 * user fills {0} and detail fills {1}. Reversing them at a call site reverses them in the text.
 */
public String insufficientPermissionToUser(java.lang.String user, java.lang.String detail) {
    String extension ="";
    String subsystem = "EJB Text";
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

    /**
     * Takes no arguments. The double-underscore locals play the same roles as in the other
     * methods: header, key, subsystem label, arguments.
     */
    public String invalidRemoveCall() {
        String __prefix = "";
		String __messageKey = "invalidRemoveCall";
		String __subsystem = "EJB Text";
		Object[] __args = {  };
        
        // Formats the body first, so any IllegalArgumentException from the pattern leaves the call
        // before a header is built.
        String __message = MessageFormat.format(l10n.get(__messageKey), __args);

        if (getExtendedFormat()) {
            DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            // Builds <date><EJB Text><invalidRemoveCall> plus a space. With the flag off, __prefix
            // stays "" and the return is __message alone.
            __prefix = "<" + dateFormat.format(new Date()) + "><" 
                + __subsystem + "><" 
                + __messageKey + "> ";
        }    
		
		return __prefix + __message;
	}

    /**
     * Takes no arguments. The body is the localized pattern after quote handling.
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
     * arg1 fills {0}. The env-ref and EJB-ref variants below share this one-argument shape.
     */
    public String noJNDIForResourceRef(String arg1) {
        String __prefix = "";
		String __messageKey = "noJNDIForResourceRef";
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
     * arg1 fills {0}. It is inserted as given.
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
     * arg1 fills {0}. The key differs from noJNDIForResourceRef.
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
     * arg1 fills {0}. Two related variants for entity and local refs follow.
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
     * arg1 fills {0}. The header, when on, shows noJNDIForEJBEntityRef.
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
     * arg1 fills {0}. The structure matches the other noJNDIFor methods.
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
     * arg1 fills {0}. Any exception text passed in is used whole.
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
     * arg1 fills {0}. Link text containing "#" or "/" prints unchanged.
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
     * Takes no arguments. It is distinct from sessionBeanCannotCallGetPrimaryKey by key.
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
     * arg1 fills {0} and arg2 fills {1}. They are bound by array position.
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
     * arg1 fills {0} and arg2 fills {1}. finderReturnedNull below has the same shape.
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
     * arg1 fills {0} and arg2 fills {1}. A null in either slot prints as null.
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
     * Takes no arguments. The body is constant for a locale.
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
     * arg1 fills {0}. Signature punctuation prints as given.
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
     * arg1 fills {0}. It pairs with beanNotFound below.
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
     * arg1 fills {0}. The key beanNotFound selects both pattern and header label.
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
     * arg1, arg2 and arg3 fill {0}, {1} and {2}. Version strings are inserted exactly, without
     * number formatting.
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
     * arg1 fills {0} and arg2 fills {1}. Document type text containing quotes is copied as is.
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
     * arg1 fills {0}. Repeated calls with the same name give the same body.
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
     * arg1 fills {0}. Only the key separates this from duplicateAsDefinition.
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
     * arg1 fills {0} and arg2 fills {1}. If a translation omits {1}, arg2 is ignored.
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
     * arg1 fills {0}. It is inserted verbatim.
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
     * arg1 fills {0}. The header, when on, carries correlationVarDefinedMultipleTimes.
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
     * arg1 fills {0} and arg2 fills {1}. Both are plain Strings.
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
     * arg1 fills {0} and arg2 fills {1}. Path text keeps its dots and spacing.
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
     * arg1 fills {0} and arg2 fills {1}. errorAlteringDefaultDBMSTable below uses the same order.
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
     * arg1 fills {0} and arg2 fills {1}. Only the key differs from the dropping variant.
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
     * arg1 fills {0}. A null shows as null.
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
     * arg1 fills {0} and arg2 fills {1}. The result is text for the caller to raise or record.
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
     * arg1 fills {0} and arg2 fills {1}. Their order follows the array.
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
     * arg1 to arg5 fill {0} to {4}. Any numbers arrive as Strings, so large values print with
     * their exact digits and no grouping.
     */
    public String finderDetectedIntegerOverflow(String arg1, String arg2, String arg3, String arg4, String arg5) {
        String __prefix = "";
		String __messageKey = "finderDetectedIntegerOverflow";
		String __subsystem = "EJB Text";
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
     * arg1 fills {0} and arg2 fills {1}. With the flag off, the return is the formatted body
     * alone.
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
