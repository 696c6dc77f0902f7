/*
 * Records security roles, principals and which principals are mapped to each role, all in memory.
 * Adding a role-principal pair registers both names and appends the principal to that role's list.
 * The getters copy map values into fresh String arrays, and dump prints all three views.
 */
package weblogic.marathon.old.model;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

public class Security {
	/**
	 * Each role is stored as both key and value, so values() yields the distinct role names in
	 * HashMap order.
	 */
	HashMap /* Strings */ m_roles;
	HashMap /* Principals */ m_principals;
	HashMap /* Roles/Principals */ m_rolesPrincipals;
	public Security() {
		
		m_roles = new HashMap();
		m_principals = new HashMap();
		m_rolesPrincipals = new HashMap();
	}
	public void addPrincipal(String p_principal) {
		if (m_principals.get(p_principal) == null)
			m_principals.put(p_principal,p_principal);
	}

	/**
	 * Duplicate pairs are not filtered: adding the same role and principal twice lists the
	 * principal twice under that role.
	 */
	public void addPrincipal(String p_role,String p_principal) {
		addRole(p_role);
		addPrincipal(p_principal);
			
		Collection rolePrincipals = (Collection) m_rolesPrincipals.get(p_role);
		if (rolePrincipals == null) {
			rolePrincipals = new LinkedList();
			m_rolesPrincipals.put(p_role,rolePrincipals);
		}	
		rolePrincipals.add(p_principal);
	}
	public void addRole(String p_role) {
		if (m_roles.get(p_role) == null)
			m_roles.put(p_role,p_role);
			iteratorToStrings(m_roles.size(),m_roles.values().iterator());
	}
	
	public void dump() {
		System.out.println("Roles:");
		for (int i = 0; i < getRoles().length; i++) {
			System.out.println("  " + getRoles()[i]);			
		}
		System.out.println("Principals:");
		for (int i = 0; i < getPrincipals().length; i++) {
			System.out.println("  " + getPrincipals()[i]);			
		}
		
		System.out.println("Map:");
		for (int i = 0; i < getRoles().length; i++) {
			String[] principals = getPrincipalsMappedTo(getRoles()[i]);
			System.out.println("  Role:" + getRoles()[i] + " (mapped:" + principals.length + ")");
			for (int j = 0; j < principals.length; j++) {
				System.out.println("    " + principals[j]);			
			}
		}
			
	}
	public String[] getPrincipals() {
		return iteratorToStrings(m_principals.size(),m_principals.values().iterator());
	}
	/**
	 * Empty array for a role with no mappings; otherwise the principals in the order they were
	 * added.
	 */
	public String[] getPrincipalsMappedTo(String p_role) {
		String[] result = new String[0];
			
		Collection rolePrincipals = (Collection) m_rolesPrincipals.get(p_role);
		if (rolePrincipals != null)
			result = iteratorToStrings(rolePrincipals.size(),rolePrincipals.iterator());
			
		return result;
	}
	
	
	/**
	 * Returns the roles.
	 * @return String[]
	 */
	public String[] getRoles() {
		return iteratorToStrings(m_roles.size(),m_roles.values().iterator());
	}
	
	/**
	 * p_size must equal the number of elements the iterator yields: fewer leaves null slots, and
	 * more overruns the array.
	 */
	private static String[] iteratorToStrings(int p_size,Iterator iter) {
		String[] result = new String[p_size];
		int i = 0;
		for (; iter.hasNext();) {
			result[i++] = (String) iter.next();
		}
		return result;
	}

	/**
	 * Sample run: three distinct principals and three roles, with the developer role mapped to two
	 * principals and QA to three.
	 */
	public static void main(String[] args) {
		Security security = new Security();
		security.addPrincipal("Administrator","Alice");
		security.addPrincipal("Developer","Bob");
		security.addPrincipal("Developer","Carol");
		security.addPrincipal("QA","Bob");
		security.addPrincipal("QA","Carol");
		security.addPrincipal("QA","Alice");
		
		
		security.dump();	
	}
	
	private static void logMessage(String p_message) {
		System.out.println("[Security] " + p_message);
	}
}
