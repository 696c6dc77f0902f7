package weblogic.management.console.info;

import weblogic.management.console.utils.MBeans;
import weblogic.management.console.utils.Security;
import weblogic.utils.StringUtils;

/**
* The schema interface describing an object's property and the
* members necessary to maintain that property's state.
*/
public interface Attribute
{
    /**
     * Unit names an attribute may return from getUnits.
     */
    public String MILLISECONDS = "milliseconds";
    public String SECONDS      = "seconds";
    public String MINUTES      = "minutes";
    public String HOURS        = "hours";
    public String PERCENT      = "percent";
    public String BYTES        = "bytes";
    public String KILOBYTES    = "kilobytes";
    public String MEGABYTES    = "megabytes";

    /**
     * Get the value of the attribute.
     */
    public Object doGet(Object object) throws Exception;

    /**
     * Set the attribute's value.
     */
    public void doSet(Object object, Object value) throws Exception;

    /**
     * @return the object's class on which this attribute is operating.
     */
    public String getBeanClass();

    /**
     * Get the attribute's default value.
     * The default may differ for an individual attribute, but may
     * also return the low ordered attribute of a potential Valid.
     */
    public Object getDefault();

    /**
     * @return the description of this attribute if possible, or null if
     * no description is available.
     */
    public String getDescription();

    /**
     * A unique identifier for the attribute.
     */
    public String getId();

    /**
     * @return the key reference to the console catalog containing the human-readable
     * label text.
     */
    public String getLabelId();

    /**
     * Get the attribute's max value.
     */
    public Number getMax();

    /**
     * Get the attribute's min value.
     */
    public Number getMin();

    /**
     * Get the name of the attribute.
     */
    public String getName();

    /**
     * Get the attribute's type.
     */
    public Class getType();

    /**
     * @return the units of measurment that this attributes values represent (e.g. seconds,
     * hexidecimal, octal, kilobytes, etc...
     */
    public String getUnits();

    /**
     * Get all valid values of the attribute, if limited.
     */
    public Valid[] getValids(Object object) throws Exception;

    /**
     * @return true if the attribute value may be changed in the UI,
     * otherwise return false.
     */
    public boolean isChangeable();

    /**
     * @return get the value for the displayName attribute for
     * this attribute's object instance.
     */
    public boolean isDisplayName();

    /**
     * @return true if the attribute value can only be changed
     * at startup, not from the UI -- this usually coincides with
     * the MBean's 'dynamic' property, but not always.
     */
    public boolean isDynamic();

    /**
     * @return true if the attribute value is encrypted, false otherwise.
     */
    public boolean isEncrypted();

    /**
     * @return true if the attribute is an internal implementation detail, false otherwise
     */
    public boolean isInternal();

    /**
     * @return true should the values order be maintained, otherwise false.
     * For example [Orange,Apple,Banana] maintains its order, but
     * [Orange,Banana,Apple] is corrected/reordered.
     */
    public boolean isOrdered();

    /**
     * @return true if a value must be entered by the user, otherwise false.
     */
    public boolean isRequired();

    /**
     * @return true if the attribute's value can be changed, otherwise false.
     */
    public boolean isSettable();

    /**
     * @return true when all the possible values (also known as validValues) can be
     * obtained from the Attribute.
     */
    public boolean isValids();

    /**
     * Factory class to build the right type of attribute.
     */
    public static class Factory {
        private static final boolean VERBOSE = false;

        /**
         * Markers parsed out of an attribute name by getInstance. The first matching form wins, in
         * the order getInstance tests them.
         */
        public static final String COMPOSITE_ELEMENT_DELIMITER = ".";
        public static final String CONCATENATED_ELEMENT_DELIMITER = "+";
        public static final String FILTER_SEPARATOR = "-";
        public static final String REFERENCE_SEPARATOR = "@";
        public static final String PARENT_FLAG = "$Parent";
        public static final String CHILD_FLAG = "$Child";
        public static final String CHILDREN_FLAG = "$Children";

        static Class classForName(String className) {
            try {
                return Class.forName(className);
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
        }

        /**
         * Returns the attribute already registered under "beanClass.attributeName" if there is
         * one. Otherwise it builds one from the form of the name. Construction registers the new
         * attribute (see BaseAttribute), so the next call for the same id takes the fast path.
         */
        public static Attribute getInstance(String beanClass, String attributeName) throws Exception {
            if (beanClass == null) {
                throw new IllegalArgumentException("beanClass cannot be null");
            }
            if (attributeName == null) {
                throw new IllegalArgumentException("attributeName cannot be null");
            } else {
                if (StringUtils.isEmptyString(attributeName)) {
                    throw new IllegalArgumentException("attributeName cannot be empty");
                }
            }

            // The id is built from the untrimmed name, while the constructors below receive the
            // trimmed one.
            String id = beanClass + "." + attributeName;
            // try by attribute[class, name]
            Attribute attribute = AttributeRegistry.getInstance().getAttribute(id);
            if (attribute != null) {
                return attribute;
            }

            // try constructing the attribute the long way.
            attributeName = attributeName.trim();
            // "." is tested first, so any name containing a dot (e.g. "A.B-C" or "A+B.C") is
            // composite and never reaches the later forms.
            if (attributeName.indexOf(Factory.COMPOSITE_ELEMENT_DELIMITER) != -1) {
                attribute = new CompositeAttribute(beanClass, attributeName);
            } else if (attributeName.indexOf(Factory.CONCATENATED_ELEMENT_DELIMITER) != -1) {
                attribute = new ConcatenatedAttribute(beanClass, attributeName);
            } else if (attributeName.indexOf(Factory.FILTER_SEPARATOR) != -1) {
                // "Targets-Server" gives attributeName "Targets", filter type
                // weblogic.management.configuration.ServerMBean, and a path that keeps the full
                // "Targets-Server". Only the first "-" splits the name. An unknown filter type
                // throws ClassNotFoundException.
                String path = attributeName;
                int delimitorIndex = attributeName.indexOf(Factory.FILTER_SEPARATOR);
                String filterName = attributeName.substring(delimitorIndex + 1);
                attributeName = attributeName.substring(0, delimitorIndex);
                Class type = Class.forName("weblogic.management.configuration." + filterName + "MBean");
                attribute = new FilteredMBeanAttribute(beanClass, attributeName, path, type);
            } else if (attributeName.endsWith(Factory.PARENT_FLAG)) {
                // These attributes are keyed on the class MBeans.getMBeanClassFor returns for the
                // prefix, not on beanClass. For example, "Domain$Parent" uses the class looked up
                // for "Domain".
                String parentBeanName = attributeName.substring(0, attributeName.indexOf(Factory.PARENT_FLAG));
                Class parentBeanClass = MBeans.getMBeanClassFor(parentBeanName);
                attribute = new MBeanParentAttribute(parentBeanClass.getName(), attributeName);
            } else if (attributeName.endsWith(Factory.CHILD_FLAG)) {
                String childBeanName = attributeName.substring(0, attributeName.indexOf(Factory.CHILD_FLAG));
                Class childBeanClass = MBeans.getMBeanClassFor(childBeanName);
                attribute = new MBeanChildAttribute(childBeanClass.getName(), attributeName);
            } else if (attributeName.endsWith(Factory.CHILDREN_FLAG)) {
                String childrenBeanName = attributeName.substring(0, attributeName.indexOf(Factory.CHILDREN_FLAG));
                Class childrenBeanClass = MBeans.getMBeanClassFor(childrenBeanName);
                attribute = new MBeanChildrenAttribute(childrenBeanClass.getName(), attributeName);
            } else {
                // try to construct a valid
                int separatorIndex = attributeName.indexOf(Factory.REFERENCE_SEPARATOR);
                if (separatorIndex != -1) {
                    String referenceBeanName = makeSingular(attributeName.substring(0, separatorIndex));
                    String referenceAttributeName = attributeName.substring(separatorIndex + 1);
                    Class referenceBeanClass = Class.forName("weblogic.management.configuration." + referenceBeanName + "MBean");
                    attribute = new MBeanReferenceAttribute(beanClass, attributeName, referenceBeanClass, referenceAttributeName);
                } else {
                    // last ditch, is this beanClass a webLogic MBean?
                    try {
                        // WebLogic MBeans and classes that are not Commo MBean classes return here
                        // and skip the Name and Authenticator handling below. Only Commo classes
                        // and classes that cannot be loaded continue.
                        Class objectClass = Class.forName(beanClass);
                        if (classForName("weblogic.management.WebLogicMBean").isAssignableFrom(objectClass)) {
                            // this is a weblogic MBean
                            return new MBeanAttribute(beanClass, attributeName);
                        } else if (!MBeans.isCommoMBeanClass(beanClass)) {
                            // not Weblogic or CommoMbean, try introspecting
                            return new ReflectingAttribute(beanClass, attributeName);
                        }
                    } catch (ClassNotFoundException e) { /* ignore, attribute must not exist yet */ }

                    // "Name" is tested before the Authenticator check, so an Authenticator's Name
                    // becomes a DisplayNameAttribute.
                    if (attributeName.equals("Name")) {
                      attribute = new DisplayNameAttribute(beanClass);
                    } else if (Security.isAuthenticator(beanClass)) {
                      // We need a special attribute for all Authenticators, since
                      // all Authenticator subtypes should display the same set of
                      // constraint values, despite the differences in their schemas.
                      attribute = new AuthenticatorMBeanAttribute(beanClass, attributeName);
                    } else {
                      // Brute force attempt.
                      attribute = new IntrospectAttribute(beanClass, attributeName);
                    }
                }
            }
            return attribute;
        }

        /**
        * Transform a plural property name to singular.
        */
        private static String makeSingular(String name) {
            // Turns a trailing "ies" into "y", strips "es" after "ss" or "x", else strips a final "s".
            // For example, "Servers" gives "Server" and "Classes" gives "Class". Other names are
            // returned unchanged.
            String singular = null;
            if (name.endsWith("ies")) {
                singular = name.substring(0, name.length() - 3) + "y";
            } else if (name.endsWith("sses") || name.endsWith("xes")) {
                singular = name.substring(0, name.length() - 2);
            } else if (name.endsWith("s")) {
                singular = name.substring(0, name.length() - 1);
            } else {
                // leave the name unchanged
                singular = name;
            }
            return singular;
        }
    }
}
