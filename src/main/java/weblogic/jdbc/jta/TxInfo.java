package weblogic.jdbc.jta;

import java.util.Properties;

/**
 *  A TxInfo is an xa connection enlisted in a transaction.
 */
final class TxInfo {

    /**
     *  the xa connection enlisted in this transaction
     */
    XAConnection xaConn;

    /**
     *  whether {@link javax.transaction.xa.XAResource#end} was called on this connection
     */
    boolean ended;

    /**
     * Per-transaction properties for this enlisted connection; starts empty.
     */
    public Properties props;

    TxInfo(XAConnection xaConn) {
	this.xaConn = xaConn; 
	this.ended  = false; 
	this.props =  new Properties(); 
    }

}
