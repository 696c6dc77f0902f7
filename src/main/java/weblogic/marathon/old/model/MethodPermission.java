/*
 * Pairs a BeanMethod with either role names or an unchecked flag; the constructor chosen sets one,
 * and the other keeps its default.
 */
package weblogic.marathon.old.model;

public class MethodPermission
{
    private BeanMethod m_beanMethod  = null;
    private String[]   m_roleNames   = null;
    private boolean    m_isUnchecked = false;


    /** Constructor */
    public MethodPermission( BeanMethod method, boolean isUnchecked )
    {
        // Role names stay null with this constructor.
        m_beanMethod  = method;
        m_isUnchecked = isUnchecked;
    }

    /** Constructor */
    public MethodPermission( BeanMethod method, String[] roleNames )
    {
        // The unchecked flag stays false with this constructor.
        m_beanMethod  = method;
        m_roleNames   = roleNames;
    }

    /**
     * Get the BeanMethod
     */
    public BeanMethod getBeanMethod()
    {
        return m_beanMethod;
    }

    /**
     * Get the EJB name
     */
    public String getEJBName()
    {
        // Throws NullPointerException if this permission was built with a null method.
        return getBeanMethod().getEJBName();
    }

}// EOF class
