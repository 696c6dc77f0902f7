package weblogic.marathon.old.model;

import java.util.StringTokenizer;
import java.util.Vector;

import weblogic.management.descriptors.ejb11.ContainerTransactionMBean;
import weblogic.management.descriptors.ejb11.ContainerTransactionMBeanImpl;
import weblogic.management.descriptors.ejb11.MethodMBean;
import weblogic.management.descriptors.ejb11.MethodMBeanImpl;
import weblogic.management.descriptors.ejb11.MethodParamsMBean;
import weblogic.management.descriptors.ejb11.MethodParamsMBeanImpl;

public class BeanMethod
{
    // TODO: m_returnType and m_exceptions should be removed.  Return value is transient
    //       and complicated exceptions should be replaced by the standard "throws Exception".
    //       Also, Method signatures and the Java code should be generated jointly.


    /**
     * Method information.
     */
    private String    m_ejbName     = null;   // EJB name: link to Deployment Descriptor
    private String   m_returnType  = null;
    private String   m_name        = null;     // method
    private Parameter[] m_parameters = null;   // method
    private String[] m_exceptions = null;
    private String   m_transactionAttribute = null;
    private String   m_isolationLevel = null;

    private boolean m_isLocal = false;
    private boolean m_isLocalHome = false;
    private boolean m_isRemote = false;
    private boolean m_isRemoteHome = false;


    /** Constructor
     */
    public BeanMethod() {}


    /** Constructor with signature
     */
    public BeanMethod( String ejbName, String signature, String attribute, String levelIsolation )
    {
        // The fields are cleared first, then parsed from the signature. Any return type the caller
        // knows is lost.
        this( ejbName, null, null, null, null, attribute, levelIsolation );
        setSignature( signature );
    }


    /** Constructor
     */
    public BeanMethod( String ejbName,
                       String returnType,
                       String name,
                       Parameter[] parameters,
                       String[] exceptions,
                       String attribute )
    {
        this( ejbName, returnType, name, parameters, exceptions, attribute, null );
    }


    /** Constructor
     */
    public BeanMethod( String ejbName,
                       String returnType,
                       String name,
                       Parameter[] parameters,
                       String[] exceptions,
                       String attribute,
                       String levelIsolation )
    {
        m_ejbName               = ejbName;
        m_returnType            = returnType;
        m_name                  = name;
        m_parameters            = parameters;
        m_exceptions            = exceptions;
        m_transactionAttribute  = attribute;
        m_isolationLevel        = levelIsolation;
    }


    /** Constructor
     */
    public BeanMethod( MethodMBean method )
    {
        // Start from an all-null method, then copy the name, EJB name and parameter types from the
        // descriptor. Parameter names stay null.
        this(null, null, null, null, null, null, null);
        setName(method.getMethodName());
        setEJBName(method.getEJBName());

        // Params that are absent give an empty array, not null, so later loops run zero times.
        int numParams = 0;
        if( method.getMethodParams() != null )
        {
            numParams = method.getMethodParams().getMethodParams().length;
        }
        Parameter[] arrParams = new Parameter[numParams];
        for( int index=0; index<numParams; index++ )
        {
            arrParams[index] = new Parameter(method.getMethodParams().getMethodParams()[index],null);
        }

        setParameters( arrParams );
    }


    /** Constructor
     */
    public BeanMethod( BeanMethod rhs )
    {
        // The parameter and exception arrays are shared with rhs, not copied. The isolation level
        // is copied from rhs.
        this(rhs.getEJBName(),
             rhs.getReturnType(),
             rhs.getName(),
             rhs.getParameters(),
             rhs.getExceptions(),
             rhs.getTransactionAttribute(),
             rhs.getIsolationLevel());
    }


    /** Get EJB name (link to Deployment Descriptor)
     */
    public String getEJBName()
    {
        return m_ejbName;
    }

    /** Get exceptions
     */
    public String[] getExceptions()
    {
        return m_exceptions;
    }


    /** Get Isolation Level
     */
    public String getIsolationLevel()
    {
        return m_isolationLevel;
    }

    /** Extract the "local" or "home" element for this method */

    private String getMethodIntf()
    {
        String value = null;

        // The branch is skipped only when all four flags are true, and then null is returned. With
        // no flag set, null is returned too, so no interface is named.
        if ((m_isLocal == false) ||
            (m_isRemote == false) ||
            (m_isLocalHome == false) ||
            (m_isRemoteHome == false))
        {
            // Not all the interface flags are set.  Check each flag until
            // we find the one that is currently set

            if (m_isLocal == true)
                value = "Local";
            else if (m_isRemote == true)
                value = "LocalHome";
            else if (m_isLocalHome == true)
                value = "Remote";
            else if (m_isRemoteHome == true)
                value = "RemoteHome";
        }

        return value;
    }

    /** Get method name
     */
    public String getName()
    {
        return m_name;
    }


    /** Get parameters
     */
    public Parameter[] getParameters()
    {
        return m_parameters;
    }


    /** Get return type
     */
    public String getReturnType()
    {
        return m_returnType;
    }


    /** Get Short signature
     */
    public String getShortSignature()
    {
        // Gives types only, for example "find(int,String)". If there are no parameters, the result
        // is "find()".
        StringBuffer buf = new StringBuffer(getName()+"(");

        // add the parameter types
        if (m_parameters != null)
        {
            for (int i = 0; i < m_parameters.length; i++)
            {
                if (i > 0) buf.append(",");
                buf.append(m_parameters[i].getType().toString());
            }
        }
        buf.append(")");

        return buf.toString();
    }


    /** Get signature
     */
    private String getSignature()
    {
        StringBuffer buf = new StringBuffer();
        // Unlike getShortSignature, this has no null check, so it throws when no parameters are
        // set.
        for (int i = 0; i < m_parameters.length; i++)
        {
            if (i > 0) buf.append(",");
            buf.append(m_parameters[i].toString());
        }
        return buf.toString();
    }


    /** Get transaction attribute
     */
    public String getTransactionAttribute()
    {
        return m_transactionAttribute;
    }


    /** Parse a signature. The return type is not known here.
     */
    private void parseSignature( String signature )
    {
        m_returnType = null;

        // Splitting on both parentheses turns "find(int a, String b)" into the tokens "find" and
        // "int a, String b". With "find()" only "find" remains, so the parameters keep their
        // earlier value.
        StringTokenizer topParser = new StringTokenizer(signature, "()");

        // method name
        m_name = topParser.nextToken();

        // parameters, if any
        if (topParser.hasMoreTokens()) {
            String parameterList = topParser.nextToken();
            // The tokenizer drops delimiters, so this test is always true. An empty list is
            // handled by hasMoreTokens above.
            if (! parameterList.equals(")")) {
                StringTokenizer parmsParser = new StringTokenizer(parameterList, ",");
                Vector parmsTokens = new Vector();
                while (parmsParser.hasMoreTokens()) {
                    String param = parmsParser.nextToken();
                    // Splits on whitespace, so "int a" becomes type "int" and name "a". A
                    // parameter given as a bare type gets a null name.
                    StringTokenizer paramParser = new StringTokenizer(param);
                    String type = paramParser.nextToken();
                    String name = null;
                    if (paramParser.hasMoreTokens())
                        name = paramParser.nextToken();
                    parmsTokens.add(new Parameter(type, name));
                }
                m_parameters = new Parameter[parmsTokens.size()];
                parmsTokens.copyInto(m_parameters);
            }
        }
    }



    /** log a message  */
    private static void logMessage(String s)
    {
        System.out.println("[BeanMethod] " + s);
    }


    /** Set EJB name (link to Deployment Descriptor)
     */
    public void setEJBName( String ejbName )
    {
        m_ejbName = ejbName;
    }


    /** Set exceptions
     */
    public void setExceptions( String[] args )
    {
        m_exceptions = args;
    }


    /** Set Isolation Level
     */
    public void setIsolationLevel( String levelIsolation )
    {
        m_isolationLevel = levelIsolation;
    }


    /** Set method name
     */
    public void setName( String name )
    {
        m_name = name;
    }


    /** Set parameters
     */
    public void setParameters( Parameter[] parameters )
    {
        m_parameters = parameters;
    }

    /** Set signature; parses the method name and parameters.
     */
    public void setSignature (String signature)
    {
        parseSignature(signature);
    }

    /** Set transaction attribute
     */
    public void setTransactionAttribute( String attribute )
    {
        m_transactionAttribute = attribute;
    }


    /** Create a container transaction associated with this method. */
    public ContainerTransactionMBean toContainerTransaction( String ejbName )
    {
        ContainerTransactionMBean ct = new ContainerTransactionMBeanImpl();
        MethodMBean m = toMethodMBean( ejbName );
        ct.addMethod(m);
        // The method and the transaction attribute both come from this object, but the EJB name
        // comes from the argument, not from m_ejbName.
        ct.setTransAttribute(getTransactionAttribute());
        return ct;
    }


    /** Get Java source code for this method
     */
    public String toJava() {
        // TODO: is "m_returnType" really needed?  See two above TODOs.
        StringBuffer buf = new StringBuffer("  public " +
            Utils.rewriteType(m_returnType) + " " + m_name);

        // add the parameter types
        buf.append("(");
        // Null parameters give an empty list. The line ends without a body or semicolon, and
        // subclasses such as LocalMethod add the ending.
        for (int i = 0; m_parameters != null && i < m_parameters.length; i++) {
            if (i > 0) buf.append(", ");
            buf.append(m_parameters[i].toJava());
        }
        buf.append(")\n");

        return buf.toString();
    }


    /** Create a MethodMBean instance associated with this method. */
    public MethodMBean toMethodMBean(String ejbName)
    {
        MethodMBean m = new MethodMBeanImpl();

        m.setEJBName(ejbName);
        m.setMethodIntf(getMethodIntf());
        m.setMethodName(getName());
        // When the parameters are null, no method-params element is set. This is different from an
        // empty array, which sets an empty one.
        if (m_parameters!=null)
        {
            MethodParamsMBean mp = new MethodParamsMBeanImpl();
            for( int index=0; index<m_parameters.length; index++ )
            {
                // Only the parameter types go into the descriptor; the names are left out.
                mp.addMethodParam(m_parameters[index].getType());
            }
            m.setMethodParams(mp);
        }

        return m;
    }


    /** Overriding Object: Return a String representation */
    public String toString()
    {
        String str = "[" + "BeanMethod" + " " + m_name + "(";

        // Each parameter is followed by a space, for example "[BeanMethod find(int a ) tx:Required
        // iso:null]".
        if (m_parameters != null && m_parameters.length > 0)
        {
            for (int i=0; i<m_parameters.length; i++)
            {
                str += m_parameters[i].toString() + " ";
            }
        }
        str += ") tx:"+m_transactionAttribute+" iso:"+m_isolationLevel;
        str += "]";

        return str;
    }

}// EOF class
