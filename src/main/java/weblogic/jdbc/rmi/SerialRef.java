/*
 * Wraps a Ref in a serializable object that passes Oracle ref operations on to it. Each forwarding
 * method fetches the wrapped ref through getRealRef, casts it to OracleRef where the call needs
 * Oracle types, and rethrows any failure as a SQLException that keeps only the original
 * exception's text. makeSerialRefFromStub decides which refs get wrapped.
 */
package weblogic.jdbc.rmi;

import java.io.Serializable;
import java.sql.Ref;
import java.sql.SQLException;
import java.util.Map;

import oracle.jdbc.driver.OracleConnection;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;

import weblogic.jdbc.rmi.internal.RefStub;
import weblogic.jdbc.vendor.oracle.OracleRef;

public class SerialRef implements Serializable, Ref, OracleRef {

	private static final long serialVersionUID = 5037775703210750679L;
	/**
	 * Null after the no-argument constructor, in which case every forwarding method fails inside
	 * getRealRef.
	 */
	private Ref rmiRef = null;

	public SerialRef() throws SQLException {
		this(null);
	}

	public SerialRef(Ref rmiRef) throws SQLException {
		this.rmiRef = rmiRef;
	}

	public String getBaseTypeName() throws SQLException {
		try {
			return getRealRef().getBaseTypeName();
		} catch (Exception e) {
			throw new SQLException(e.toString());
		}
	}

	public OracleConnection getConnection() throws SQLException {
		try {
			// If the wrapped ref is not an OracleRef, the cast throws ClassCastException, which
			// the catch turns into a SQLException.
			return ((OracleRef) getRealRef()).getConnection();
		} catch (Exception e) {
			throw new SQLException(e.toString());
		}
	}

	public StructDescriptor getDescriptor() throws SQLException {
		try {
			return ((OracleRef) getRealRef()).getDescriptor();
		} catch (Exception e) {
			throw new SQLException(e.toString());
		}
	}

	public Object getObject() throws SQLException {
		// The getObject and setObject methods throw whatever the wrapped ref is.
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public Object getObject(Map map) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	/**
	 * Throws instead of returning null, so callers get a SQLException rather than a
	 * NullPointerException.
	 */
	public Ref getRealRef() throws SQLException {
		if (this.rmiRef != null) {
			return this.rmiRef;
		}
		throw new SQLException("RMI Ref stub is null.");
	}

	public STRUCT getSTRUCT() throws SQLException {
		try {
			return ((OracleRef) getRealRef()).getSTRUCT();
		} catch (Exception e) {
			throw new SQLException(e.toString());
		}
	}

	public Object getValue() throws SQLException {
		try {
			return ((OracleRef) getRealRef()).getValue();
		} catch (Exception e) {
			throw new SQLException(e.toString());
		}
	}

	public Object getValue(Map map) throws SQLException {
		try {
			return ((OracleRef) getRealRef())
					.getValue(map);
		} catch (Exception e) {
			throw new SQLException(e.toString());
		}
	}

	public static Ref makeSerialRefFromStub(Ref ref)
			throws SQLException {
		// Only RefStub instances are wrapped; null and any other Ref come back unchanged.
		if ((ref != null) && ((ref instanceof RefStub))) {
			return new SerialRef(ref);
		}
		return ref;
	}

	public void setObject(Object value) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public void setValue(Object value) throws SQLException {
		try {
			((OracleRef) getRealRef()).setValue(value);
		} catch (Exception e) {
			throw new SQLException(e.toString());
		}
	}
}
