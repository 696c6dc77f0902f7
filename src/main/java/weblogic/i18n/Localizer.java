package weblogic.i18n;

import java.text.DecimalFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * This class acts as an intermediate between the commands and the
 * ResourceBundle.
 * <p>
 * The <tt>getObject()</tt> and <tt>getString()</tt> methods are expected
 * to throw a <tt>MissingResourceException</tt> when a resource is missing
 * from the <tt>ResourceBundle</tt>, but this class also defines
 * <tt>getAction()</tt>, <tt>getBody()</tt>, <tt>getCause()</tt>, and
 * <tt>getDetail()</tt>, which all return a blank <tt>String</tt> instead.
 * The severity and stack trace methods return <tt>0</tt> and <tt>false</tt>,
 * respectively.
 */
public final class Localizer {
    /**
     * The version key.
     */
    public static final String VERSION = "version";

    /**
     * The L10N package key.
     */
    public static final String L10N_PACKAGE = "L10nPackage";
    /**
     * The I18N package key.
     */
    public static final String I18N_PACKAGE = "I18nPackage";
    /**
     * The subsystem key.
     */
    public static final String SUBSYSTEM = "subsystem";

    /**
     * The severity key.
     */
    public static final String SEVERITY = "severity";
    /**
     * The message body key.
     */
    public static final String MESSAGE_BODY = "messagebody";
    /**
     * The message detail key.
     */
    public static final String MESSAGE_DETAIL = "messagedetail";
    /**
     * The cause key.
     */
    public static final String CAUSE = "cause";
    /**
     * The action key.
     */
    public static final String ACTION = "action";
    /**
     * The stacktrace key.
     */
    public static final String STACKTRACE = "stack";

    /**
     * All of the severities.
     */
    public static final String[] SERVER_SEVERITIES = {
        "Emergency".toLowerCase(),
        "Alert".toLowerCase(),
        "Critical".toLowerCase(),
        "Notice".toLowerCase(),
        "Error".toLowerCase(),
        "Warning".toLowerCase(),
        "Info".toLowerCase(),
        "Debug".toLowerCase()
    };

    /**
     * Only the last four server severities, in the same order, so an index here does not match the
     * same name's index in SERVER_SEVERITIES.
     */
    public static final String[] NON_SERVER_SEVERITIES = {
        "Error".toLowerCase(),
        "Warning".toLowerCase(),
        "Info".toLowerCase(),
        "Debug".toLowerCase()
    };

    /**
     * The <tt>ResourceBundle</tt> for this Localizer.
     */
    private ResourceBundle bundle;

    /**
     * Creates a new <tt>Localizer</tt>.
     *
     * @param resourceBundle the <tt>ResourceBundle</tt>.
     */
    public Localizer(ResourceBundle resourceBundle) {
        // The bundle is stored as passed; every lookup goes through it, so a null bundle fails on
        // first use.
        bundle = resourceBundle;
    }

    /**
     * Looks up the key as given, with no prefix; a missing key throws MissingResourceException
     * instead of returning a blank.
     */
    public String get(String key) {
        return (getString("", key));
    }

    /**
     * Returns the action for the message indexed in the
     * <tt>ResourceBundle</tt> by <tt>id</tt> (the message ID). If the
     * action is unable to be found, a blank <tt>String</tt> is returned.
     * <p>
     * The action is the same as the text in the &lt;action&gt; element in
     * the XML message file.
     *
     * @param    id        the ID of the action (if any).
     * @return    the action if found, or a blank <tt>String</tt> if not.
     */
    public String getAction(String id) {
        // A missing action key yields an empty string; a value that is not a String still throws
        // ClassCastException.
        String result = null;
        try {
            result = (String)getObject(Localizer.ACTION, id);
        } catch (MissingResourceException ex) {
            result = new String();
        }
        return(result);
    }

    /**
     * Returns the body for the message indexed in the
     * <tt>ResourceBundle</tt> by <tt>id</tt> (the message ID). If the body is
     * unable to be found, a blank <tt>String</tt> is returned.
     * <p>
     * The body is the same as the text in the &lt;body&gt; element in the
     * XML message file.
     *
     * @param    id        the ID of the body (if any).
     * @return    the body if found, or a blank <tt>String</tt> if not.
     */
    public String getBody(String id) {
        // A missing body key yields an empty string, so callers cannot tell an absent body from an
        // empty one.
        String result = null;
        try {
            result = (String)getObject(Localizer.MESSAGE_BODY, id);
        } catch (MissingResourceException ex) {
            result = new String();
        }
      return(result);
    }

    /**
     * Returns the cause the message indexed in the
     * <tt>ResourceBundle</tt> by <tt>id</tt> (the message ID). If the cause is
     * unable to be found, a blank <tt>String</tt> is returned.
     * <p>
     * The cause is the same as the text in the &lt;cause&gt; element in the
     * XML message file.
     *
     * @param    id        the ID of the cause (if any).
     * @return    the cause if found, or a blank <tt>String</tt> if not.
     */
    public String getCause(String id) {
        // A missing cause key yields an empty string rather than an exception.
        String result = null;
        try {
            result = (String)getObject(Localizer.CAUSE, id);
        } catch (MissingResourceException ex) {
            result = new String();
        }
        return(result);
    }

    /**
     * Returns the detail for the message indexed in the
     * <tt>ResourceBundle</tt> by <tt>id</tt> (the message ID). If the detail
     * is unable to be found, a blank <tt>String</tt> is returned.
     * <p>
     * The detail is the same as the text in the &lt;detail&gt; element in
     * the XML message file.
     *
     * @param    id        the ID of the detail (if any).
     * @return    the detail if found, or a blank <tt>String</tt> if not.
     */
    public String getDetail(String id) {
        // A missing detail key yields an empty string rather than an exception.
        String result = null;
        try {
            result = (String)getObject(Localizer.MESSAGE_DETAIL, id);
        } catch (MissingResourceException ex) {
            result = new String();
        }
        return(result);
    }

    /**
     * Returns the I18N package. If it is unable to be found, a
     * <tt>MissingResourceException</tt> is thrown.
     *
     * @return    the I18N package.
     * @exception MissingResourceException
     */
    public String getI18nPackage() throws MissingResourceException {
        // Unlike the message getters, a missing package key is not caught and reaches the caller.
        return (String) bundle.getObject(Localizer.I18N_PACKAGE);
    }

    /**
     * Returns the L10N package. If it is unable to be found, a
     * <tt>MissingResourceException</tt> is thrown.
     *
     * @return    the L10N package.
     * @exception MissingResourceException
     */
    public String getL10nPackage() throws MissingResourceException {
        return (String) bundle.getObject(Localizer.L10N_PACKAGE);
    }
    /**
     * Returns the object of the type indicated by <tt>sp</tt> (Subject Prefix),
     * referenced by the key <tt>id</tt>, formatted as a six digit number.
     * This is the equivalent of <tt>bundle.getObject(sp + id)</tt>, where
     * <tt>sp</tt> is the subject prefix. Object can be <tt>Integer</tt>,
     * <tt>String</tt>, or any other object based upon the subject prefix
     * being used.  Subject prefixes include, for example:
     * CAUSE = "cause"
     * MESSAGE_BODY = "messagebody"
     * MESSAGE_DETAIL = "messagedetail"
     * ACTION = "action"
     *
     * @param    sp    the resource type prefix
     * @param    id    the ID of the resource.
     * @return    the resource
     * @exception MissingResourceException
     */
    public Object getObject(String sp, int id)
        throws MissingResourceException {
        Object result = null;
        // The ID is zero-padded to six digits, so 42 becomes "000042" and the key is, for example,
        // "cause000042". IDs above 999999 keep all their digits.
        result = getObject(sp, new DecimalFormat("000000").format(id));
        return(result);
    }

    /**
     * Returns the object of the type indicated by <tt>sp</tt> (Subject Prefix),
     * referenced by the key <tt>id</tt>.  This is the equivalent of
     * <tt>bundle.getObject(sp + id)</tt>, where <tt>sp</tt> is the subject
     * prefix. Object can be <tt>Integer</tt>, <tt>String</tt>, or any other
     * object based upon the subject prefix being used.
     *
     * @param    sp    the resource type prefix
     * @param    id    the ID of the resource.
     * @return    the resource
     * @exception MissingResourceException
     */
    public Object getObject(String sp, String id)
        throws MissingResourceException {
        Object result = null;
        // The key is the plain concatenation with no separator, so the ID string must already be
        // in the padded form stored in the bundle.
        result = bundle.getObject(sp + id);
        return(result);
    }

    /**
     * Returns the severity for the message indexed in the
     * <tt>ResourceBundle</tt> by <tt>id</tt> (the message ID). If the
     * severity is unable to be found, a <tt>0</tt> is returned.
     *
     * @param    id        the ID of the severity (if any).
     * @return    the severity if found, or <tt>0</tt> if not.
     */
    public int getSeverity(String id) {
        int result = 0;
        try {
            // The stored severity must be a String holding a decimal integer; anything unparsable
            // counts as 0, the same as a missing entry.
            result = (new Integer((String)getObject(Localizer.SEVERITY, id))
                .intValue());
        } catch (MissingResourceException ex) {
            result = 0;
        } catch (NumberFormatException ex) {
            result = 0;
        }
        return(result);
    }

    /**
     * Returns whether or not the message indexed in the
     * <tt>ResourceBundle</tt> by <tt>id</tt> (the message ID) should include
     * a stack trace.  If the stack trace information is unable to be found,
     * <tt>false</tt> is returned.
     *
     * @param    id        the ID of the message (if any).
     * @return    <tt>true</tt> if the message should include a stack trace
     *         or <tt>false</tt> if not (or if unable to be found).
     */
    public boolean getStackTrace(String id) {
        boolean result = false;
        try {
            // Only the exact lowercase text "true" counts; "TRUE" or " true" give false.
            result = ((String)getObject(Localizer.STACKTRACE, id)).equals(
                "true");
        } catch (MissingResourceException ex) {
            result = false;
        }
        return(result);
    }

    /**
     * Returns the string resource for the message indexed in the
     * <tt>ResourceBundle</tt> by <tt>id</tt> (the message ID).  If the string
     * is unable to be found, a {@link MissingResourceException} is thrown.
     *
     * @param    sp    the resource type prefix
     * @param    id      the ID of the string.
     * @return    the string
     * @exception MissingResourceException
     */
    public String getString(String sp, int id) throws MissingResourceException {
        String result;

        // Same six-digit padding as getObject(String, int), so the int and String forms find the
        // same key only when the String is already padded.
        result = getString(sp, new DecimalFormat("000000").format(id));

        return(result);
    }

    /**
     * Returns the object of the type indicate by <tt>sp</tt> (Subject Prefix),
     * referenced by the key <tt>id</tt>. This is the equivalent of
     * <tt>getObject(sp, id).toString()</tt>.
     *
     * @param    sp    the resource type prefix
     * @param    id      the ID of the object.
     * @return    the string
     * @exception MissingResourceException
     */
    public String getString(String sp, String id)
        throws MissingResourceException {
        String result;

        // toString() is applied to whatever object the bundle holds, so non-String resources such
        // as Integer are also accepted here.
        result = getObject(sp, id).toString();

        return(result);
    }

    /**
     * Returns the subsystem of the <tt>ResourceBundle</tt>. If the
     * subsystem is unable to be found, a <tt>MissingResourceException</tt>
     * is thrown.
     *
     * @return    the subsystem.
     * @exception MissingResourceException
     */
    public String getSubSystem() throws MissingResourceException {
        // A missing subsystem key is not caught and reaches the caller.
        return (String) bundle.getObject(Localizer.SUBSYSTEM);
    }

    /**
     * Returns the version of the <tt>ResourceBundle</tt>. If the
     * version is unable to be found, a <tt>MissingResourceException</tt>
     * is thrown.
     *
     * @return    the version.
     * @exception MissingResourceException
     */
    public String getVersion() throws MissingResourceException {
        // A missing version key is not caught and reaches the caller.
        return (String) bundle.getObject(Localizer.VERSION);
    }
}
