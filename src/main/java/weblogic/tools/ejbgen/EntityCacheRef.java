/*
 * Holds an entity cache reference and writes it as an entity-cache-ref XML element at an indent
 * the caller chooses.
 */
package weblogic.tools.ejbgen;

public class EntityCacheRef {

	/**
	 * All four values are kept as strings exactly as given.
	 */
	private String m_name;
	private String m_concurrencyStrategy;
	private String m_cacheBetweenTransactions;
	private String m_estimatedBeanSize;
    
    public EntityCacheRef(String name, String concurrencyStrategy, 
     String cacheBetweenTransactions, String estimatedBeanSize) {
        m_name = name;
        m_concurrencyStrategy = concurrencyStrategy;
        m_cacheBetweenTransactions = cacheBetweenTransactions;
        m_estimatedBeanSize = estimatedBeanSize;
    }
    
    /**
     * Name and concurrency strategy are always written; cache-between-transactions and
     * estimated-bean-size are written only when non-null. Children sit two spaces deeper than the
     * spaces argument, e.g. four spaces in gives six for the children.
     */
    public String toXML(String spaces) {
        StringBuffer buf = new StringBuffer();
        String sp1 = spaces;
        String sp2 = sp1 + "  ";
        buf.append(sp1).append("<entity-cache-ref>\n");
        buf.append(Utils.xml(sp2, "entity-cache-name", m_name));    
        buf.append(Utils.xml(sp2, "concurrency-strategy", 
         m_concurrencyStrategy));            
        if (m_cacheBetweenTransactions != null) {       
            buf.append(Utils.xml(sp2, "cache-between-transactions", 
             m_cacheBetweenTransactions));        
        }
        if (m_estimatedBeanSize != null) {       
            buf.append(Utils.xml(sp2, "estimated-bean-size", 
             m_estimatedBeanSize));
        }
        buf.append(sp1).append("</entity-cache-ref>\n");
        return buf.toString();
    }
    
}
