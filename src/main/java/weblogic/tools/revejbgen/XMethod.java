package weblogic.tools.revejbgen;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;

/**
 * A method signature plus its tags, rendered as an abstract Java method. Equality and hashing use
 * only the name and the parameter types.
 */
public class XMethod {
    private String m_returnType = null;
    private String m_methodName = null;
    private String[] m_parameterTypes = null;
    private String[] m_exceptions = null;

    private String m_tagName = null;

    /**
     * Keyed by the key passed to addTag, so one tag name can appear several times under different
     * keys.
     */
    private HashMap m_tags = new HashMap();

    /**
     *  Constructor
     *
     * @param rt   return type
     * @param name method name
     * @param pt   parameter types
     * @param ex   exception types
     * @param tn   tag name
     */

    public XMethod(String rt, String name, String[] pt, String[] ex,
                   String tn) {
        init(rt, name, pt, ex, tn);
    }

    /**
     *  Constructor
     *
     * @param method  JAVA Reflection Method
     * @param type    tag name
     */
    public XMethod(Method method, String type) {
        this(method, method.getName(), type);
    }

    /**
     *  Constructor
     *
     * @param method JAVA Reflection Method
     * @param name   method name
     * @param type   tag name
     */
    public XMethod(Method method, String name, String type) {
        // Return, parameter and exception types become source-style names through getJavaTypeName.
        init(getJavaTypeName(method.getReturnType()),
        name,
        convertToStrings(method.getParameterTypes()),
        convertToStrings(method.getExceptionTypes()),
                type);
    }


    /**
     * A tag must already have been added under tagKey.
     */
    public void addAttribute(String tagKey, String attributeName, String value) {

        Tag tag = (Tag) m_tags.get(tagKey);

        Debug.assertion(tag != null, "Couldn't find tag '" + tagKey + "'" +
                " for method:" + m_methodName);

        tag.addProperty(attributeName, value);
    }

    public void addAttributes(String[] tagKeys, String attributeName, String value) {
        for (int i = 0; i < tagKeys.length; i++) {
            addAttribute(tagKeys[i], attributeName, value);
        }
    }


    public void addTag(String tag) {
        // Replaces any tag already stored under the same key, discarding its attributes.
        m_tags.put(tag, new Tag(tag));
    }

    public void addTag(String tag,String value) {
        // Keyed by value rather than by tag name, so tags with the same name can coexist.
        m_tags.put(value, new Tag(tag));
    }

    // Convert an array of JAVA classes to an array of type strings
    private String[] convertToStrings(Class[] args) {
        String[] argsString = new String[args.length];

        for (int i = 0; i < args.length; i++) {
            argsString[i] = getJavaTypeName(args[i]);
        }

        return argsString;
    }


    /**
     * Equality check for XMethod This method is regarded equal if method-name
     * and parameters is equal - return value is NOT including
     *
     * @param other The object to compare with
     * @return        True if name and parameter types are equal
     */
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }

        try {
            // An argument that is not an XMethod fails the cast and compares unequal. Return type,
            // exceptions and tags are ignored.
            XMethod meth = (XMethod) other;

            if (!meth.getMethodName().equals(m_methodName)) {
                return false;
            }

            if (m_parameterTypes.length != meth.getParameterTypes().length) {
                return false;
            }

            for (int i = 0; i < m_parameterTypes.length; i++) {
                if (!meth.getParameterTypes()[i].equals(
                        m_parameterTypes[i])) {
                    return false;
                }
            }
        } catch (ClassCastException e) {
            return false;
        }

        return true;
    }


    /**
     * Gets the java type name for the given class
     *
     * @param type  The class
     * @return      The javaTypeName value
     */
    public String getJavaTypeName(Class type) {
        // a null class is rendered as void
        if (type == null) return "void";

        int dimension = 0;

        // Unwraps arrays so they print in source form. For example, int[][] gives "int[][]"
        // instead of Class.getName's "[[I", and String[] gives "java.lang.String[]". Nested
        // classes keep getName's '$' form.
        while (type.isArray()) {
            dimension++;
            type = type.getComponentType();
        }

        String name = type.getName();

        for (int i = 0; i < dimension; i++) {
            name = name + "[]";
        }

        return name;
    }


    /**
     * Method name
     *
     * @return    The methodName value
     */
    public String getMethodName() {

        return m_methodName;
    }


    /**
     * Parameter types
     *
     * @return    The parameterTypes value
     */
    public String[] getParameterTypes() {

        return m_parameterTypes;
    }


    /**
     * Gets the realName value
     *
     * @return  The realName value
     */
    public String getRealName() {
        return m_methodName;
    }


    /**
     * Return type
     *
     * @return    The returnType value
     */
    public String getReturnType() {

        return m_returnType;
    }


    /**
     * Gets the tagName value
     *
     * @return  The tagName value
     */
    public String getTagName() {
        return m_tagName;
    }

    public Iterator getTags()
    {
        return m_tags.values().iterator();
    }

    // Implemented for equals
    public int hashCode() {
        // XOR ignores parameter order, so methods with swapped parameters share a hash. equals
        // still tells them apart, and equal methods always hash alike.
        int value = m_methodName.hashCode();

        for (int i = 0; i < m_parameterTypes.length; i++) {
            value ^= m_parameterTypes[i].hashCode();
        }

        return value;
    }

    // initialize method
    private void init(String rt, String name, String[] pt, String[] ex,
                      String tn) {
        m_returnType = rt;
        m_methodName = name;
        // The parameter array must be non-null for equals, hashCode, toJava and toString; the
        // reflection constructors always supply one.
        m_parameterTypes = pt;
        m_exceptions = ex;
        m_tagName = tn;
    }

    /**
     * True if this method is a true bean method (ie, ejbFind methods are not
     * bean methods)
     *
     * @return  True unless the method name starts with ejbFind
     */
    public boolean isBeanMethod() {

        return !m_methodName.startsWith("ejbFind");
    }


    /**
     * Log a message
     *
     * @param message  The message to print
     */
    private static void logXMethodMessage(String message) {
        System.out.println("[XMethod] " + message);
    }

    /**
     * Sets the tagName value
     *
     * @param tagName  The new tagName value
     */
    public void setTagName(String tagName) {
        m_tagName = tagName;
    }

    public String toJava()
    {
        StringBuffer buf = new StringBuffer();

        Iterator iter = getTags();
        buf.append("/**\n");
        // Tags come out in HashMap order, not in the order they were added.
        while (iter.hasNext())
        {
            Tag t = (Tag)iter.next();
            buf.append(t.toJava());
        }
        buf.append(" */\n");

        buf.append("  public abstract ").append(m_returnType).append(" ").
        append(m_methodName).append("(");

        for (int i=0; i<m_parameterTypes.length; i++)
        {
            if (i > 0)
            {
                buf.append(", ");
            }
            String type = m_parameterTypes[i];
            // Parameters are named n0, n1, and so on by position, because only their types are
            // known.
            buf.append(type).append(" n").append(i);
        }
        buf.append(")");

        // Exceptions are joined with commas after "throws"; a null or empty list adds no throws
        // clause.
        if (m_exceptions != null) {
            for (int i = 0; i < m_exceptions.length; i++)
            {
                if (i == 0)
                {
                    buf.append("throws ");
                }

                if (i > 0)
                {
                    buf.append(",");
                }
                buf.append(m_exceptions[i]);
            }
        }
        buf.append(";\n");


        return buf.toString();
    }

    public String toString()
    {
        String str = "[XMethod "+m_methodName+"(";
        for (int i=0; i<m_parameterTypes.length; i++)
        {
            if (i>0)
            {
                str = str+", ";
            }
            str = str+m_parameterTypes[i];
        }

        str = str+") "+m_tagName+" ]";

        return str;
    }

}
