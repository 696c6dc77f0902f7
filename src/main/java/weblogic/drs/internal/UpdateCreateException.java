/*
 * Checked exception that findOrCreateUpdate throws when building slave states fails.
 */
package weblogic.drs.internal;

class UpdateCreateException extends Exception {
	
	public UpdateCreateException() {
  		super();
	}
  	public UpdateCreateException(String msg) {
  	  	super(msg);
	}
}
