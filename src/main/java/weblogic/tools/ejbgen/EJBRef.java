/*
 * Remote-interface variant of an EJB reference, adding the remote interface name to the fields
 * kept by BaseEJBRef.
 */
package weblogic.tools.ejbgen;

public class EJBRef extends BaseEJBRef {
    
    private String m_remote = null;
    
    public EJBRef(String name, String type, String home, String remote, 
        String jndiName, String link) {
        super(name, type, home, jndiName, link);
        m_remote = remote;
    }
    
    public String getEJBRefRemote() {
        return m_remote;
    }
    
    /**
     * Requires name, type, home and remote to be non-null; the JNDI name and link may be missing.
     */
    public boolean isComplete() {
        return (getEJBRefName() != null) && (getEJBRefType() != null) &&
         (getEJBRefHome() != null) && (getEJBRefRemote() != null);
    }

	/**
	 * Sets the remote.
	 * @param string The remote to set
	 */
	public void setEJBRefRemote(String string) {
		m_remote = string;
	}
	
	public String toString() {
	    return "[ejb-ref name=" + getEJBRefName() + " link=" +
	     getEJBRefLink() + "]";
	}
    
}
