/*
 * Pairs a type name with a parameter name; toJava renders it with the type passed through
 * Utils.rewriteType, while toString keeps the raw type.
 */
package weblogic.marathon.old.model;

public class Parameter {
	private String m_type;
	private String m_name;
	public Parameter(String p_type,String p_name) {
		this.m_type = p_type;
		this.m_name = p_name;
	}
	public String getName() {
		return m_name;
	}
	public String getType() {
		return m_type;
	}	
	public String toJava() {
		return (Utils.rewriteType(m_type) + " " + m_name);
	}	
	public String toString() {
		return (m_type + " " + m_name);
	}
}
