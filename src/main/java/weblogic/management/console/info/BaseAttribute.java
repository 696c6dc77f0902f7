package weblogic.management.console.info;

import java.io.Serializable;

import weblogic.management.console.utils.ConsoleUtils;
import weblogic.management.console.utils.Helpable;
import weblogic.management.console.utils.Preformatted;
import weblogic.utils.StringUtils;

/**
* The root Attribute object that all other Attributes are derived from. It
* encapsulates the most common attributes across all attributes.
*/
public abstract class BaseAttribute implements Attribute, Helpable, Preformatted, java.io.Serializable {
    // Attribute name.
    private String mName = null;
    // Class name of object that this attribute belongs to.
    private String mBeanClass = null;
    // Type of the attribute.
    private Class mType = null;
    // used to indicate whether this attribute represents the displayName.
    protected boolean mIsDisplayName = false;

    /**
     * All four arguments are required, and the name must be non-empty. Registration happens inside
     * this constructor, so a subclass is registered before its own constructor body runs. A later
     * attribute with the same "class.name" id replaces this one.
     */
    public BaseAttribute(String beanClass, String attributeName, Class type) {
        if (beanClass == null) {
            throw new IllegalArgumentException("beanClass cannot be null.");
        }
        if (attributeName == null) {
            throw new IllegalArgumentException("attributeName cannot be null.");
        }
        if (StringUtils.isEmptyString(attributeName)) {
            throw new IllegalArgumentException("attributeName cannot be empty.");
        }
        if (type == null) {
            throw new IllegalArgumentException("type cannot be null.");
        }
        mName = attributeName;
        mType = type;
        mBeanClass = beanClass;

        AttributeRegistry.getInstance().register(this);
    }

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public abstract Object doGet(Object object) throws Exception;

    /**
     * The default does nothing, matching isSettable returning false unless a subclass overrides
     * both.
     */
    public void doSet(Object obj, Object val) throws Exception {
    }

    /**
    * We define equality as the attribute class + the attribute name + the object class name.
    */
    public boolean equals(Object object) {
        // Equal only for the same runtime class, name and bean class. A null argument throws
        // inside the try, the trace is printed, and the result is false.
        try {
            return object.getClass().equals(this.getClass())
                && ((Attribute)object).getName().equals(this.getName())
                && ((Attribute)object).getBeanClass().equals(this.getBeanClass());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
    * Return the object's bean's class on which this attribute is operating
    */
    public final String getBeanClass() {
        return mBeanClass;
    }

    /**
    * Get the default value of the attribute. The default may differ for an
    * individual attribute, but may also return the low ordered attribute of a potential
    * valid. This value may return null.
    */
    public Object getDefault() {
        return null;
    }

    /**
    * @return the local of description of this attribute if possible, or null if
    * no description is available.
    */
    public String getDescription() {
        return null;
    }

    /**
    * Get the path to the help document.
    */
    public String getHelpPath() {
        return null;
    }

    /**
    * @return a key to retrieve the unique identifier for the object [class, name].
    */
    public String getId() {
        // Example: bean class "weblogic.management.configuration.ServerMBean" with name
        // "ListenPort" gives "weblogic.management.configuration.ServerMBean.ListenPort". This is
        // the same form Attribute.Factory looks up.
        return getBeanClass() + "." + getName();
    }

    /**
     * @return the key reference to the console catalog containing the
     * human-readable label text.
     */
    public String getLabelId() {
        // Built as the text key for the bean class, then ".label.", then the attribute name.
        return ConsoleUtils.getTextKeyFor(getBeanClass()) + ".label." + getName();
    }

    /**
    * Get the attribute's maximum value. This value may return null.
    */
    public Number getMax() {
        // Primitive and wrapper types share bounds; int and Integer both give 2147483647. Other
        // types, including float and double, give null. The wrapper Class objects are cached in
        // the static fields at the end of the class.
        Class thisType = getType();

        // Max value of int.
        if (thisType.equals(int.class)
                || thisType.equals(integerClass != null ? integerClass : (integerClass = loadClass("java.lang.Integer")))) {
            return new Integer(Integer.MAX_VALUE);
        }
        // Max value of long.
        if (thisType.equals(long.class)
                || thisType.equals(longClass != null ? longClass : (longClass = loadClass("java.lang.Long")))) {
            return new Long(Long.MAX_VALUE);
        }
        // Max value of short.
        if (thisType.equals(short.class)
                || thisType.equals(shortClass != null ? shortClass : (shortClass = loadClass("java.lang.Short")))) {
            return new Short(Short.MAX_VALUE);
        }
        // Max value of byte.
        if (thisType.equals(byte.class)
                || thisType.equals(byteClass != null ? byteClass : (byteClass = loadClass("java.lang.Byte")))) {
            return new Byte(Byte.MAX_VALUE);
        }

        return null;
    }

    /**
    * Get the attribute's minimum value. This value may return null.
    */
    public Number getMin() {
        // Same type rules as getMax: int gives -2147483648 and byte gives -128.
        Class thisType = getType();

        // Min value of int.
        if (thisType.equals(int.class)
                || thisType.equals(integerClass != null ? integerClass : (integerClass = loadClass("java.lang.Integer")))) {
            return new Integer(Integer.MIN_VALUE);
        }
        // Min value of long.
        if (thisType.equals(long.class)
                || thisType.equals(longClass != null ? longClass : (longClass = loadClass("java.lang.Long")))) {
            return new Long(Long.MIN_VALUE);
        }
        // Min value of short.
        if (thisType.equals(short.class)
                || thisType.equals(shortClass != null ? shortClass : (shortClass = loadClass("java.lang.Short")))) {
            return new Short(Short.MIN_VALUE);
        }
        // Min value of byte.
        if (thisType.equals(byte.class)
                || thisType.equals(byteClass != null ? byteClass : (byteClass = loadClass("java.lang.Byte")))) {
            return new Byte(Byte.MIN_VALUE);
        }

        return null;
    }

    /**
    * @return the attribute's name.
    */
    public final String getName() {
        return mName;
    }

    /**
    * @return the attribute's type.
    */
    public final Class getType() {
        return mType;
    }

    /**
    * @return the units of measurment that this attributes values represent (e.g. seconds,
    * hexidecimal, octal, kilobytes, etc...
    */
    public String getUnits() {
        return null;
    }

    /**
     * Get all valid values of the attribute, if limited.
     */
    public Valid[] getValids(Object object) throws Exception {
        return null;
    }

    /**
     * @return true if the attribute value may be changed in the UI,
     * otherwise return false.
     */
    public boolean isChangeable() {
        // Changeable follows settable, so a subclass that overrides only isSettable changes both.
        return isSettable();
    }

    /**
    * @return get the value for the displayName attribute for
    * this attribute's object instance.
    */
    public boolean isDisplayName() {
        return mIsDisplayName;
    }

    /**
    * @return true if the attribute value can only be changed
    * at startup, not from the UI -- this usually coincides with
    * the MBean's 'dynamic' property, but not always.
    */
    public boolean isDynamic() {
        return true;
    }

    /**
    * @return true if the attribute value is encrypted, false otherwise.
    */
    public boolean isEncrypted() {
        return false;
    }

    /**
     * @return true if the attribute is an internal implementation detail, false otherwise
     */
    public boolean isInternal() {
        return false;
    }

    /**
    * @return true should the values order be maintained, otherwise false.
    * For example [Orange,Apple,Banana] maintains its order, but
    * [Orange,Banana,Apple] is corrected/reordered.
    */
    public boolean isOrdered() {
        return false;
    }

    /**
     * @return true if this attribute's values should be pre-formatted at catalog build time,
     * otherwise false.
     */
    public boolean isPreformatted() {
        return false;
    }

    /**
     * @return true if a property must have a user entered value, otherwise false.
     */
    public boolean isRequired() {
        return false;
    }

    /**
     * @return true if the attribute's value can be changed, otherwise false.
     */
    public boolean isSettable() {
        return false;
    }

    /**
     * A derived class may use this method to indicate whether the
     * attribute has additional, custom, values to display.
     * @return true when all the possible values (also known as validValues) can be
     * obtained from the Attribute.
     */
    public boolean isValids() {
        return false;
    }

    /**
     * indicate whether this attribute represents the displayName
     * value or not.
     *
     * @param isDisplayName true if the attribute represents the value
     * to be used to for this object's displayName, otherwise false.
     */
    public void setIsDisplayName(boolean isDisplayName) {
        mIsDisplayName = isDisplayName;
    }

    /**
     * Filled lazily by getMax and getMin through loadClass.
     */
    private static Class integerClass = null;
    private static Class longClass = null;
    private static Class shortClass = null;
    private static Class byteClass = null;

}
