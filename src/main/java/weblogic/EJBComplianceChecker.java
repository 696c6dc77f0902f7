/*
 * Entry point that passes its arguments unchanged to the ejb20 compliance checker's main.
 */
package weblogic;

public final class EJBComplianceChecker {
	public static void main(String[] args) {
	weblogic.ejb20.compliance.EJBComplianceChecker.main(args);
	}
}
