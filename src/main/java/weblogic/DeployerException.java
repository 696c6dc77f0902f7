/*
 * Checked exception carrying only a message, thrown when a deployment command cannot proceed.
 */
package weblogic;

class DeployerException extends Exception {
	DeployerException(String message) {
		super(message);
	}
}
