/*
 * Joins several attributes, named with "+", into one read-only string value. Every token resolves
 * against the same declared bean class. All tokens but the last are kept in a list, and the last
 * one also supplies most metadata. doGet reads each piece from the same MBean and joins the
 * non-null string forms with "."; set always throws. The type is String, it is never settable or
 * changeable, and it always reports itself as a display name. Each instance registers with
 * AttributeRegistry on construction.
 */
package weblogic.management.console.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import weblogic.management.console.utils.Helpable;
import weblogic.utils.StringUtils;

/**
 * <p>This class represents an Attribute that is a concatenation of other Attributes. These Attributes are separated
 * by a <code>+</code>.</p>
 */
public final class ConcatenatedAttribute implements Attribute, Serializable, Helpable {

    // Attributes and the types they're declared upon:
    private List    mAttributes;
    private String  mDeclaredBeanClass;
    private String  mDeclaredName;
    /**
     * Last "+" token, held apart from mAttributes; it supplies most metadata and the final piece
     * of the value.
     */
    private Attribute  mLastAttribute;
    /**
     * Joins the pieces of the read value; the "+" delimiter is used only to split the declared
     * name.
     */
    private static final String COMPOSITE_ELEMENT_DELIMITER = ".";
    private static final String CONCATENATED_ELEMENT_DELIMITER = "+";

    /**
     * Unlike CompositeAttribute, every token resolves against the same bean class, so all pieces
     * are read from one MBean. For "Name+Port", Name goes into mAttributes and Port becomes
     * mLastAttribute. A name with no "+" leaves the list empty.
     */
    ConcatenatedAttribute(String beanClassName, String name) throws Exception {

        if (beanClassName == null) {

            throw new IllegalArgumentException("beanClass cannot be null.");
        }

        if (name == null) {

            throw new IllegalArgumentException("fullName cannot be null.");
        }

        if (StringUtils.isEmptyString(name)) {

            throw new IllegalArgumentException("fullName cannot be empty.");
        }

        mDeclaredName      = name;
        mDeclaredBeanClass = beanClassName;

        mAttributes = new ArrayList();
        final StringTokenizer tokenizer = new StringTokenizer(name, CONCATENATED_ELEMENT_DELIMITER);
        while (tokenizer.hasMoreElements()) {

            final String token = tokenizer.nextToken();
            mLastAttribute = Attribute.Factory.getInstance(beanClassName, token);
            if (tokenizer.hasMoreElements()) {

                mAttributes.add(mLastAttribute);
            }
        }


        // Register with the registry:
        AttributeRegistry.getInstance().register(this);
    }

    /**
     * Reads the listed pieces and then the last piece from the same MBean. Example: Name "srv" and
     * Port 7001 give "srv.7001". If Name is null the result is "7001", and if every piece is null
     * the result is null.
     */
    public Object doGet(Object mbean) throws Exception {
        String valueStr = null;
        for (int i = 0; i < mAttributes.size(); i++) {

            final Attribute attribute = (Attribute) mAttributes.get(i);
            final Object object = attribute.doGet(mbean);

            if (object != null) {

                // if there is a value
                if (valueStr == null) {

                    // avoid null pointers
                    valueStr = object.toString();
                } else {
                    valueStr = valueStr + COMPOSITE_ELEMENT_DELIMITER + object.toString();
                }
            }
        }

        // docall to last concatenated sub-attribute
        final Object object = mLastAttribute.doGet(mbean);

        if (object != null) {

            // if there is a value
            if (valueStr == null) {

                // avoid null pointers
                valueStr = object.toString();
            } else {
                valueStr = valueStr + COMPOSITE_ELEMENT_DELIMITER + object.toString();
            }
        }

        return valueStr;
    }

    /**
     * Always throws, consistent with isSettable and isChangeable returning false.
     */
    public void doSet(Object mbean, Object value) throws Exception {
        throw new Exception("Cannot do set on Concatenated Attribute.");
    }

    /**
     * Same rule as CompositeAttribute: equal when the other is the same class with an equal name
     * and bean class; a null argument is printed and gives false.
     */
    public boolean equals(Object object) {
        try {

            return (object.getClass().equals(getClass())
                    && ((Attribute) object).getName().equals(getName())
                    && ((Attribute) object).getBeanClass().equals(getBeanClass()));

        } catch (Exception exception) {

            // null pointer etc..
            exception.printStackTrace();;
        }

        return false;
    }

    public String getBeanClass() {
        return mDeclaredBeanClass;
    }

    public Object getDefault() {
        return mLastAttribute.getDefault();
    }

    public String getDescription() {
        return mLastAttribute.getDescription();
    }

    /**
     * When the last piece is an MBeanAttribute, the path is built from the declared bean class and
     * the last piece's name, not from the full "+" name. Otherwise help is delegated to the last
     * piece, or there is none.
     */
    public String getHelpPath() {



        // Is MBeanAttribute => Build help context id from bean and attribute:
        // Return "popup/..._bean_attribute.html"
        if (mLastAttribute instanceof MBeanAttribute) {

            final StringBuffer result = new StringBuffer("popup/");

            final String beanClass = getBeanClass();
            // Example: bean class weblogic.management.configuration.ServerMBean with last name
            // ListenPort gives popup/configuration_ServerMBean_ListenPort.html, while a.b.C gives
            // popup/a_b_C_ListenPort.html.
            if (beanClass.startsWith("weblogic.management.")) {

                result.append(beanClass.substring("weblogic.management.".length()).replace('.', '_'));

            } else {

                result.append(beanClass.replace('.', '_'));
            }

            result.append("_");
            result.append(mLastAttribute.getName());
            result.append(".html");
            return result.toString();
        }

        // Delegate help to the last attribute:
        if (mLastAttribute instanceof Helpable) {

            return ((Helpable) mLastAttribute).getHelpPath();
        }

        // No help
        return null;
    }

    public String getId() {
        return getBeanClass() + "." + getName();
    }

    public String getLabelId() {
        return mLastAttribute.getLabelId();
    }

    public Number getMax() {
        return mLastAttribute.getMax();
    }

    public Number getMin() {
        return mLastAttribute.getMin();
    }

    public String getName() {
        return mDeclaredName;
    }

    /**
     * Cache for the String class, resolved on the first getType call. The joined value is a String
     * or null whatever the pieces' types are.
     */
    static Class stringClass;
    static Class classForName(String className) {
        try { return Class.forName(className); }
        catch (ClassNotFoundException x) { throw new NoClassDefFoundError(x.getMessage()); }
    }
    public Class getType() {
        return (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
    }

    public String getUnits() {
        return mLastAttribute.getUnits();
    }

    public boolean isChangeable() {
        return false;
    }

    /**
     * Always true, so the joined value can stand as a display name.
     */
    public boolean isDisplayName() {
        return true;
    }

    public boolean isDynamic() {
        return mLastAttribute.isDynamic();
    }

    public boolean isEncrypted() {
        return mLastAttribute.isEncrypted();
    }

    public boolean isInternal() {
        return mLastAttribute.isInternal();
    }

    public boolean isOrdered() {
        return mLastAttribute.isOrdered();
    }

    public boolean isRequired() {
        return mLastAttribute.isRequired();
    }

    public boolean isSettable() {
        return false;
    }

    public boolean isValids() {
        return mLastAttribute.isValids();
    }

    public Valid[] getValids(Object mbean) throws Exception {

        // return the valid for the last attribute
        return mLastAttribute.getValids(mbean);
    }
}
