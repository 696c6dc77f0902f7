/*
 * Holds the form settings for one console control bound to an attribute: HTML name, enabled state,
 * tab index, height, width and dependencies. Each setting is optional and falls back to a value
 * derived from the attribute. Width is looked up in a static table keyed both by unit strings and
 * by Class objects, and the computed width is stored back so it is worked out once.
 */
package weblogic.management.console.info;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <code>ControlInfo</code>
 */
public final class ControlInfo implements Serializable {

    private String mHtmlName              = null;
    private Attribute mAttribute             = null;
    private List    mDependencies         = null;
    private Boolean mEnabled              = null;
    private Number  mTabIndex             = null;
    private Number  mHeight               = null;
    private Number  mWidth                = null;

    /**
     * Fallback width used when neither the units nor the type match the table, and when no
     * attribute is set.
     */
    private static final Integer UNKNOWN_WIDTH = new Integer(16);
    public static final int DEFAULT_PROPERTIES_WIDTH  = 30;
    public static final int DEFAULT_PROPERTIES_HEIGHT = 4;
    static Class fileClass;
    static Class stringClass;
    static Class integerClass;
    static Class byteClass;
    static Class shortClass;
    static Class longClass;
    static Class floatClass;
    static Class doubleClass;
    /**
     * The keys mix unit strings and Class objects. getWidth tries the attribute's units first and
     * then its type, and the classes are resolved once in the static block.
     */
    private static final Map DEFAULT_WIDTHS = new HashMap();
    static {

        DEFAULT_WIDTHS.put("milliseconds", new Integer(6));
        DEFAULT_WIDTHS.put("seconds",      new Integer(4));
        DEFAULT_WIDTHS.put("minutes",      new Integer(4));
        DEFAULT_WIDTHS.put("hours",        new Integer(4));

        DEFAULT_WIDTHS.put("percent",      new Integer(4));

        DEFAULT_WIDTHS.put("bytes",        new Integer(6));
        DEFAULT_WIDTHS.put("kilobytes",    new Integer(6));
        DEFAULT_WIDTHS.put("megabytes",    new Integer(6));

        DEFAULT_WIDTHS.put((fileClass    != null ? fileClass    : (fileClass    = classForName("java.io.File"))), new Integer(60));
        DEFAULT_WIDTHS.put((stringClass  != null ? stringClass  : (stringClass  = classForName("java.lang.String"))), new Integer(30));
        DEFAULT_WIDTHS.put((integerClass != null ? integerClass : (integerClass = classForName("java.lang.Integer"))), new Integer(4));
        DEFAULT_WIDTHS.put((byteClass  != null ? byteClass  : (byteClass  = classForName("java.lang.Byte"))), new Integer(4));
        DEFAULT_WIDTHS.put((shortClass  != null ? shortClass  : (shortClass  = classForName("java.lang.Short"))), new Integer(4));
        DEFAULT_WIDTHS.put((longClass    != null ? longClass    : (longClass    = classForName("java.lang.Long"))), new Integer(8));
        DEFAULT_WIDTHS.put((floatClass   != null ? floatClass   : (floatClass   = classForName("java.lang.Float"))), new Integer(16));
        DEFAULT_WIDTHS.put((doubleClass  != null ? doubleClass  : (doubleClass  = classForName("java.lang.Double"))), new Integer(16));

    }

    public ControlInfo() {
    }

    /**
     * Resolves the attribute through the factory; any failure propagates to the caller.
     */
    public ControlInfo(String className, String attributeName) throws Exception {



        setAttribute(Attribute.Factory.getInstance(className, attributeName));
    }

    public Attribute getAttribute() {
        return mAttribute;
    }
    /**
     * Returns a new array copied from the list, or null when no list exists.
     */
    public Dependency[] getDependencies() {



        if (mDependencies == null) {

            return null;
        }

        final Dependency[] dependencies = new Dependency[mDependencies.size()];
        mDependencies.toArray(dependencies);
        return dependencies;
    }

    public int getHeight() {
        // Without an explicit height, array-typed attributes get 6 rows; everything else,
        // including a missing attribute, gets 1.
        return (mHeight == null ? (mAttribute != null && mAttribute.getType().isArray() ? 6 : 1) : mHeight.intValue());
    }

    /**
     * An explicit name wins. Otherwise the attribute id gets a prefix, so id Foo.Bar gives
     * wl_control_Foo.Bar.
     */
    public String getHtmlName() {



        if (mHtmlName != null) {
            return mHtmlName;
        }

        if (mAttribute == null) {

            return "???";
        }

        // Create default name:
        return "wl_control_" + getAttribute().getId();
    }

    public int getTabIndex() {

        return (mTabIndex == null ? 1 : mTabIndex.intValue());
    }

    /**
     * Width is taken from, in order: an explicit value, the units, the type, then 16. The result
     * is stored in mWidth, so after the first call it behaves as explicit and a later setAttribute
     * no longer changes it. Example: units "seconds" give 4, and unlisted units on a Long
     * attribute give 8.
     */
    public int getWidth() throws Exception {

        // Explicit width?
        if (mWidth != null) {
            return mWidth.intValue();
        }

        if (mAttribute != null) {

            // Units?
            final String units = mAttribute.getUnits();
            if (units != null) {

                // Get default width from units?
                final Integer defaultWidth = (Integer) DEFAULT_WIDTHS.get(units);
                if (defaultWidth != null) {

                    mWidth = defaultWidth;
                    return mWidth.intValue();
                }
            }

            // Get default width from type?
            final Integer defaultWidth = (Integer) DEFAULT_WIDTHS.get(mAttribute.getType());
            if (defaultWidth != null) {

                mWidth = defaultWidth;
                return mWidth.intValue();
            }
        }

        mWidth = UNKNOWN_WIDTH;
        return mWidth.intValue();
    }

    /**
     * Without an attribute, only an explicit setEnabled(true) enables the control. With one, the
     * attribute must be settable and the control not explicitly disabled, so setEnabled(true)
     * cannot enable a non-settable attribute.
     */
    public boolean isEnabled() {



        // Explicit status?

        if (mAttribute == null) {
            return (mEnabled == null ? false : mEnabled.booleanValue());
        }
        return mAttribute.isSettable() && (mEnabled == null || mEnabled.booleanValue());
    }

    public void setAttribute(Attribute attribute) {
        mAttribute = attribute;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = new Boolean(enabled);
    }

    public void setHeight(int height) {
        mHeight = new Integer(height);
    }

    public void setHtmlName(String htmlName) {
        mHtmlName = htmlName;
    }
    public void setTabIndex(int tabIndex) {
        mTabIndex = new Integer(tabIndex);
    }
    public void setWidth(int width) {
        mWidth = new Integer(width);
    }
    /**
     * Converts a missing class into NoClassDefFoundError; because the static block calls this,
     * such a failure would stop class initialization.
     */
    static Class classForName(String className) {
        try { return Class.forName(className); }
        catch (ClassNotFoundException x) { throw new NoClassDefFoundError(x.getMessage()); }
    }
}
