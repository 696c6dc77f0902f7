/*
 * Models one method of a generated bean: its signature, transaction and isolation settings,
 * interface, tags, roles and comment. It renders the method as a Java declaration or as an XML
 * method reference. Every constructor ends in init, which stores the values and, when roles are
 * present, builds a MethodPermission that points back at this object. equals and hashCode rest on
 * name, parameters and exceptions only, while Compare sorts by ordering number or name. toJava
 * emits the javadoc and the signature up to the closing parenthesis, leaving the throws clause and
 * terminator to subclasses such as BusinessMethod.
 */
package weblogic.tools.ejbgen;

import com.sun.javadoc.Tag;

import java.util.Arrays;
import java.util.Comparator;

public class BeanMethod
{
    /**
     * Owning bean; getEJBName and toXML dereference it, so they need it non-null.
     */
    private Bean        m_ejb;
    /**
     * Passed through Utils.rewriteType when toJava writes the declaration.
     */
    private String      m_returnType;
    private String      m_name;
    /**
     * toJava and toString loop over this array without a null check, so they need it non-null,
     * although hashCode tolerates null.
     */
    private Parameter[] m_parameters;
    private String[]    m_exceptions;
    private String      m_transactionAttribute;
    private String      m_isolationLevel;
    /**
     * Null when built by a constructor that takes no interface, until setMethodIntf sets it; toXML
     * passes it on to identify the method.
     */
    private String      m_intf;
    private String      m_resultTypeMapping;
    private Tag[]       m_tags;

    private String[]           m_roles;
    /**
     * Built in init only when roles are non-null, so it stays null otherwise.
     */
    private MethodPermission   m_methodPermission;

    private String             m_comment;
    
    // ordering number, null when none was specified
    private String    m_orderingNumber; 
    
    /**
     * Orders methods by name, unless both carry an ordering number other than -1, in which case
     * the numbers alone decide. A method with such a number precedes one without.
     */
    public static Comparator Compare = new Comparator() {
	    public int compare(Object obj1, Object obj2) {
		BeanMethod f1 = (BeanMethod)obj1;
		BeanMethod f2 = (BeanMethod)obj2;
		// compare names first
		int c = f1.getName().compareTo(f2.getName());
		// then order number
		// note, order == null means no order number was specified
		{
		    // parseInt throws NumberFormatException on a non-numeric ordering string, and an
		    // explicit "-1" counts the same as no number. The name comparison made above survives
		    // only when neither side has a number. Example: "b" with number 1 against "a" with
		    // none gives order1 = 1 and order2 = -1, so c = -1 and "b" sorts first despite its
		    // name.
		    int order1 = f1.getOrderingNumber() != null ? Integer.parseInt(f1.getOrderingNumber()) : -1;
		    int order2 = f2.getOrderingNumber() != null ? Integer.parseInt(f2.getOrderingNumber()) : -1;
		    if (order1 != -1 && order2 != -1) {
			// Compare without subtraction so extreme values cannot wrap around.
			c = order1 < order2 ? -1 : (order1 == order2 ? 0 : 1);
		    } else if (order1 != -1) {
			c = -1;
		    } else if (order2 != -1) {
			c = 1;
		    }
		}
		return c;
	    }
	};
    
    //
    // constructors
    //

    public BeanMethod(Bean ejb, String returnType, String ejbMethodName,
                      Parameter[] parameters, String[] exceptions, 
		      String transactionAttribute, String isolationLevel,
                      String methodIntf, String resultTypeMapping, Tag[] tags,
                      String m_roles, String comment, 
		      String orderingNumber)
    {
        // The roles arrive as one string here and are split by Utils.parseMultiValueString before
        // they reach init.
        init(ejb, returnType, ejbMethodName, parameters, exceptions, 
	     transactionAttribute, isolationLevel, methodIntf, 
	     resultTypeMapping, tags, Utils.parseMultiValueString(m_roles),
	     comment, orderingNumber);
    }

    /**
     * Takes the roles already split and stores the array as given.
     */
    public BeanMethod(Bean ejb, String returnType, String ejbMethodName,
                      Parameter[] parameters, String[] exceptions, 
		      String transactionAttribute, String isolationLevel,
                      String methodIntf, String resultTypeMapping, Tag[] tags,
                      String[] m_roles, String comment,
		      String orderingNumber)
    {
        init(ejb, returnType, ejbMethodName, parameters, exceptions, 
	     transactionAttribute, isolationLevel, methodIntf, 
	     resultTypeMapping, tags, m_roles, comment, orderingNumber);
    }

    /**
     * Like the first constructor but with no interface argument, so the interface stays null.
     */
    public BeanMethod(Bean ejb, String returnType, String ejbMethodName,
                      Parameter[] parameters, String[] exceptions, 
		      String transactionAttribute, String isolationLevel,
		      String resultTypeMapping, Tag[] tags, String m_roles, 
		      String comment, String orderingNumber)
    {
        init(ejb, returnType, ejbMethodName, parameters, exceptions, 
	     transactionAttribute, isolationLevel, null,
	     resultTypeMapping, tags, Utils.parseMultiValueString(m_roles), 
	     comment, orderingNumber);
    }


    /**
     * Leaves isolation level, interface and ordering number null, so under Compare this method
     * sorts by name among methods without numbers and after any that have one.
     */
    public BeanMethod(Bean ejb, String returnType, String ejbMethodName,
                      Parameter[] parameters, String[] exceptions, 
		      String transactionAttribute, String resultTypeMapping,
                      Tag[] tags, String roles, String comment)
    {
        init(ejb, returnType, ejbMethodName, parameters, exceptions, 
	     transactionAttribute, null, null, 
	     resultTypeMapping, tags, Utils.parseMultiValueString(roles),
	     comment, null);
    }

    /**
     * The source's parameter, exception, tag and role arrays are passed by reference, so both
     * objects share them. init builds a fresh MethodPermission for the copy when roles are
     * non-null.
     */
    public BeanMethod(BeanMethod m)
    {
        this(m.getEJB(), m.getReturnType(), m.getName(), m.getParameters(),
             m.getExceptions(), m.getTransactionAttribute(), m.getIsolationLevel(), 
	     m.getIntf(), m.getResultTypeMapping(), m.getTags(), 
	     m.getRoles(), m.getComment(), m.getOrderingNumber());
    }

    //
    // methods
    //

    public boolean equals(Object o)
    {
    	// Two methods are equal when name, parameters and exceptions match; return type,
    	// interface, transaction settings and roles are ignored. hashCode uses the same fields, so
    	// comparing codes first turns away most mismatches before any array is walked.
    	if (o == null)
    	{
    		return false;
    	}
    	else if (this == o)
		{
			return true;
		}
        else if (o.hashCode() != hashCode())
        {
            return false;
        }
		
		// An object of another class whose hash code happens to match fails the cast and yields
		// false.
		try
		{
			BeanMethod m = (BeanMethod) o;
			// Arrays.equals compares element by element with each element's equals, and treats two
			// null arrays as equal.
			return (m.getName().equals(this.getName()) &&
					Arrays.equals(m.getParameters(), this.getParameters()) &&
					Arrays.equals(m.getExceptions(), this.getExceptions()));
		
		}
		catch (ClassCastException e)
		{
			return false;
		}
    }

    public String getComment()
    {
        return m_comment;
    }

    public Bean getEJB()
    {
        return m_ejb;
    }

    public String getEJBName()
    {
        return m_ejb.getEJBName();
    }

    public String[] getExceptions()
    {
        return m_exceptions;
    }

    public String getIntf()
    {
        return m_intf;
    }

    public String getIsolationLevel() {
        return m_isolationLevel;
    }

    
    public MethodPermission getMethodPermission() {
	return m_methodPermission;
    }

    public String getName()
    {
        return m_name;
    }
  
    private String getOrderingNumber() {
	return m_orderingNumber;
    }

    public Parameter[] getParameters()
    {
        return m_parameters;
    }

    public String getResultTypeMapping()
    {
        return m_resultTypeMapping;
    }

    public String getReturnType()
    {
        return m_returnType;
    }

    public String[] getRoles()
    {
	return m_roles;
    }

    public Tag[] getTags()
    {
        return m_tags;
    }

    public String getTransactionAttribute()
    {
        return m_transactionAttribute;
    }

    public int hashCode()
    {
        // m_name must be non-null, as must every element of both arrays. The element hashes are
        // folded in with XOR, which ignores order, so the same parameters in another order give
        // the same code while equals still tells them apart.
        int code = m_name.hashCode();
        if (m_parameters != null)
        {
            for (int i = 0; i < m_parameters.length; i++)
            {
                code = code ^ m_parameters[i].hashCode();
            }
        }
        if (m_exceptions != null)
        {
            for (int i = 0; i < m_exceptions.length; i++)
            {
                code = code ^ m_exceptions[i].hashCode();
            }
        }
        return code;
    }

    private void init(Bean ejb, String returnType, String ejbMethodName,
                      Parameter[] parameters, String[] exceptions, 
		      String transactionAttribute, String isolationLevel,
                      String methodIntf, String resultTypeMapping, Tag[] tags,
                      String[] methodRoles, String comment,
		      String orderingNumber)
    {
        m_ejb = ejb;
        m_returnType = returnType;
        m_name = ejbMethodName;
        m_parameters = parameters;
        m_exceptions = exceptions;
        m_transactionAttribute = transactionAttribute;
        m_isolationLevel = isolationLevel;
        m_intf = methodIntf;
        m_tags = tags;
        m_resultTypeMapping = resultTypeMapping;
        m_roles = methodRoles;
        m_comment = comment;

        // Without roles no MethodPermission is created, and getMethodPermission returns null.
        if (m_roles != null) 
        {
            m_methodPermission = new MethodPermission(this, m_roles, ejb);
        }
	m_orderingNumber = orderingNumber;
    }

    private static void ppp(String msg)
    {
        System.out.println("[BeanMethod] " + msg);
    }

    public void setComment(String comment)
    {
        m_comment = comment;
    }

    public void setExceptions(String[] exceptions)
    {
        // Changes the result of equals and hashCode, so call it only while the object is not held
        // in a hash-based collection.
        m_exceptions = exceptions;
    }

    public void setMethodIntf(String methodIntf)
    {
        m_intf = methodIntf;
    }

    public String toJava()
    {
        StringBuffer sb = new StringBuffer();

        // A javadoc block is written only if something lands in sb2: a non-empty comment, or at
        // least one tag whose name lacks "@ejbgen:". Tags that are all ejbgen tags leave sb2 null,
        // and no block is written.
        if (m_tags != null || Utils.isNonEmptyString(getComment()))
        {
            StringBuffer sb2 = null;
            if (Utils.isNonEmptyString(getComment()))
            {
                if (sb2 == null) sb2 = new StringBuffer();
                sb2.append("   * " + getComment() + "\n");

            }
            if (m_tags != null)
            {
                for (int i = 0 ; i < m_tags.length; i++)
                {
                    String tagName = m_tags[i].name();
                    // ejbgen's own tags are not copied into the javadoc
                    if (tagName.indexOf("@ejbgen:") == -1)
                    {
                        String text = m_tags[i].text();
                        if (sb2 == null) sb2 = new StringBuffer();
                        sb2.append("   * " + tagName + " " + text + "\n");
                    }
                }

            }
            if (sb2 != null) 
                sb.append("\n  /**\n" + sb2.toString() + "   */\n");
        }
        // Parameters are joined with ", " and the text ends with ") " and a trailing space. For
        // name foo and two parameters it reads "  public <type> foo(<p1>, <p2>) ", and subclasses
        // append their throws clause after it.
        sb.append("  public " + Utils.rewriteType(m_returnType) 
		  + " " + m_name);
        sb.append("(");
        for (int i = 0; i < m_parameters.length; i++)
        {
            if (i > 0) sb.append(", ");
            sb.append(m_parameters[i].toJava());
        }
        sb.append(") ");
        return sb.toString();
    }

    public String toString()
    {
        String str = "[BeanMethod " + m_name + "(";
        // Each parameter type is followed by a space: types int and String give "[BeanMethod
        // foo(int String )]", and no parameters give "[BeanMethod foo()]".
        if (m_parameters.length > 0)
        {
            for (int i = 0; i < m_parameters.length; i++) 
                str += m_parameters[i].getType() + " ";
        }
        str += ")]";
        return str;
    }

    public String toXML(String indent)
    {
        // Identifies the method by EJB name, interface, name and parameters; getEJBName needs a
        // non-null bean.
        return Utils.methodToXML(indent, getEJBName(), getIntf(), getName(),
				 getParameters()).toString();
    }
}
