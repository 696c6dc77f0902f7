/*
 * Treats a dotted path such as "A.B.C" as a single Attribute. The constructor resolves each
 * segment against the type returned by the previous one. All segments but the last form a chain of
 * getters, and the last segment supplies the value and all delegated metadata. doGet and doSet
 * walk the chain from the given MBean to the final target: get returns null and set does nothing
 * if any intermediate value is null. Identity is the declared bean class plus the full dotted
 * name, and each instance registers itself with AttributeRegistry as it is built.
 */
package weblogic.management.console.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import weblogic.management.console.utils.Helpable;
import weblogic.utils.StringUtils;

/**
 * <p>This class represents an Attribute that is a composite of other Attributes. These Attributes are separated
 * by a <code>.</code>.</p>
 */
public final class CompositeAttribute implements Attribute, Serializable, Helpable {

    // Attributes and the types they're declared upon:
    private List    mAttributes;
    /**
     * The class and full dotted name exactly as passed in; these, not the resolved segments, make
     * up getId and equality.
     */
    private String  mDeclaredBeanClass;
    private String  mDeclaredName;
    /**
     * The final segment; every delegated getter and the final get or set go through it.
     */
    private Attribute  mLastAttribute;
    private static final String DELIMITER = ".";

    /**
     * Example: for class X and name "A.B", "A" is resolved on X and added to mAttributes, then "B"
     * is resolved on A's type and becomes mLastAttribute. A name with no dot leaves mAttributes
     * empty.
     */
    CompositeAttribute(String beanClassName, String name) throws Exception {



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
        final StringTokenizer tokenizer = new StringTokenizer(name, DELIMITER);
        while (tokenizer.hasMoreElements()) {

            final String token = tokenizer.nextToken();
            mLastAttribute = Attribute.Factory.getInstance(beanClassName, token);
            // Switching to this segment's type lets the next token resolve against the object this
            // segment returns.
            beanClassName = mLastAttribute.getType().getName();

            if (tokenizer.hasMoreElements()) {

                mAttributes.add(mLastAttribute);
            }
        }

        // Register with the registry:
        AttributeRegistry.getInstance().register(this);
    }

    public Object doGet(Object mbean) throws Exception {


        // Resolve real target:
        final Object target = getRealTarget(mbean);
        if (target != null) {

            // Perform get():
            return mLastAttribute.doGet(target);
        }

        // Null => null
        return null;
    }

    public void doSet(Object mbean, Object value) throws Exception {


        // Resolve real target:
        final Object target = getRealTarget(mbean);
        if (target != null) {

            // Perform set():
            mLastAttribute.doSet(target, value);
        }
    }

    /**
     * Two attributes are equal when the other is the same class with an equal name and bean class.
     * A null argument throws inside the try, is printed, and gives false.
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

    public String getHelpPath() {

        // Delegate help to the last attribute:
        if (mLastAttribute instanceof Helpable) {

            return ((Helpable) mLastAttribute).getHelpPath();
        }

        // No help
        return null;
    }

    /**
     * For bean class Foo and name A.B this gives Foo.A.B.
     */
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

    public Class getType() {
        return mLastAttribute.getType();
    }

    public String getUnits() {
        return mLastAttribute.getUnits();
    }

    public boolean isChangeable() {
        return mLastAttribute.isChangeable();
    }

    /**
     * Always false, whatever the last segment reports.
     */
    public boolean isDisplayName() {
        return false;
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
        return mLastAttribute.isSettable();
    }

    public boolean isValids() {
        return mLastAttribute.isValids();
    }

    /**
     * Applies the getters in order, each to the previous result. For A.B.C on m it returns m's A,
     * then that object's B, ready for C. A null at A or B stops the walk with null. With a
     * single-segment name the loop does not run and m itself is returned.
     */
    private final Object getRealTarget(Object mbean) throws Exception {

        for (int i = 0; i < mAttributes.size(); ++i) {

            final Attribute attribute = (Attribute) mAttributes.get(i);
            final Object object = attribute.doGet(mbean);
            if (object == null) {

                return null;
            }

            mbean = object;
        }

        return mbean;
    }

    public Valid[] getValids(Object mbean) throws Exception {

        // return the valid for the last attribute void of composite
        return mLastAttribute.getValids(mbean);
    }
}
