/*
 * Carries out pool administration requests on the server. execute takes a JdbcMsg, looks up
 * JdbcServices in JNDI, checks that the named pool exists, and then resets or shrinks it,
 * returning null. A missing pool or an unknown command ends in an exception. executeLazy accepts
 * no command at all, so every lazy request fails.
 */
package weblogic.jdbc.common.internal;

import javax.naming.InitialContext;

import weblogic.common.T3Exception;
import weblogic.common.T3Executable;
import weblogic.common.T3ExecutableLazy;
import weblogic.jdbc.common.JdbcServices;
import weblogic.t3.srvr.ExecutionContext;

public final class JdbcProxy implements T3Executable, T3ExecutableLazy {
    public void destroy() { }
    public void initialize() { }

    // normal execute

    public Object execute( ExecutionContext ec, Object request  )
      throws Exception
    {
        JdbcMsg msg = (JdbcMsg)request;

        // JdbcProxy doesn't do a thing to check/care what the environment
        // is, so no security here.

        String poolName = msg.poolName;
        // Only CMD_CONPOOL_RESET and CMD_CONPOOL_SHRINK are handled. poolName is used as sent, and
        // a name JdbcServices does not know throws rather than being ignored.
        switch (msg.cmd) {
        case JdbcMsg.CMD_CONPOOL_RESET:
            {
                InitialContext ic = new InitialContext();
                JdbcServices js  = (JdbcServices) ic.lookup("weblogic.jdbc.JdbcServices");
                if (js.poolExists(poolName)) {
                    js.getPool(poolName).reset();
                } else {
                    throw new Exception( "There is no pool named '" + poolName + "'");
                }
                return null;
            }
        case JdbcMsg.CMD_CONPOOL_SHRINK:
            {
                InitialContext ic = new InitialContext();
                JdbcServices js  = (JdbcServices) ic.lookup("weblogic.jdbc.JdbcServices");
                if (js.poolExists(poolName)) {
                    js.getPool(poolName).shrink();
                } else {
                    throw new Exception( "There is no pool named '" + poolName + "'");
                }
                break;
            }
        default:
            throw new T3Exception( "Unknown JdbcMsg Command: " + msg.cmd + " for non-lazy proxy." );
        }
        return null;
    }

    // lazy execute

    public void executeLazy( ExecutionContext ec, Object request )
      throws Exception
    {
        JdbcMsg msg = (JdbcMsg)request;

        // With no case labels, every command reaches the default and throws, including the two
        // that execute handles.
        switch (msg.cmd) {
        // No fast-path commands yet, but the mechanism is here for them
        default:
            throw new T3Exception( "Unknown JdbcMsg Command: " + msg.cmd + " for lazy proxy." );
        }
    }
}
