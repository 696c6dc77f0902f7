/*
 * Carries a connect request: two Properties sets, a ConnectionState, and the user name, password
 * and server strings, serialized by hand. executeClassName names DriverProxy as the handler class.
 * writeExternal and readExternal must keep one field order.
 */
package weblogic.jdbc.common.internal;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Properties;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.internal.ExtraInput;
import weblogic.common.internal.ExtraOutput;

/**
 * Message sent to the server to connect using a driver.
 */
public final class DriverMsg implements Msg, Externalizable {

	// Serialized version
	//
	private static final long serialVersionUID = -6422259410867953989L;

	public Properties dbprops, t3props;
	public ConnectionState state;
	public String username, password, server;

	public DriverMsg() {
		dbprops = null;
		t3props = null;
		state = null;
		username = null;
		password = null;
		server = null;
	}

	/**
	 * Clears only the three object fields; username, password and server keep their values.
	 */
	public void initialize() {
		dbprops = null;
		t3props = null;
		state = null;
	}

	public String executeClassName() {
		return "weblogic.jdbc.common.internal.DriverProxy";
	}

	public void destroy() {
		dbprops = null;
		t3props = null;
		state = null;
	}

	/**
	 * The stream must implement both WLObjectOutput and ExtraOutput or a cast fails; the three
	 * objects are written before the three strings.
	 */
	public void writeExternal(ObjectOutput out) throws IOException {
		final WLObjectOutput o = (WLObjectOutput) out;
		o.writeObjectWL(dbprops);  
		o.writeObjectWL(t3props);  
		o.writeObjectWL(state); 

		// encoded strings
		//
		((ExtraOutput) out).writeEncodedString(username);
		((ExtraOutput) out).writeEncodedString(password);
		((ExtraOutput) out).writeEncodedString(server);
	}

	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		final WLObjectInput i = (WLObjectInput) in;
		dbprops = (Properties) i.readObjectWL();
		t3props = (Properties) i.readObjectWL();
		state = (ConnectionState) i.readObjectWL();

		// encoded strings
		//
		username = ((ExtraInput) in).readEncodedString();
		// Reads the strings in the order writeExternal wrote them, so reordering either side would
		// put values in the wrong fields.
		password = ((ExtraInput) in).readEncodedString();
		server = ((ExtraInput) in).readEncodedString();
	}

	public String toString() {
		return "DriverMsg";
	}
}
