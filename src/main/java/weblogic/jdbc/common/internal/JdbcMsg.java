package weblogic.jdbc.common.internal;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;

/** A remote message for performing JDBC administration tasks, as follows:
 *
 * <dl>
 *  <dt> CMD_CONPOOL_RESET <dd> This command causes the Connection Pool to be reset.
 *  <dt> CMD_CONPOOL_SHRINK <dd> This command causes the Connection Pool to be shrunk
 *                               down to it's minimal size.
 * </dl>
 */
public final class JdbcMsg implements Externalizable
{
    // ==== CLASS VARIABLES ================================================
    private static final long serialVersionUID = 4352973280319194703L;
    static boolean verbose = false;
    // proxy class that executes these messages
    public static final String PROXYCLASS = "weblogic.jdbc.common.internal.JdbcProxy";

    public static final String PROXYLAZYCLASS = "weblogic.jdbc.common.internal.JdbcProxy";

    public static final byte CMD_CONPOOL_RESET = 0;
    public static final byte CMD_CONPOOL_SHRINK= 1;
    // -- bring in above constant descriptions to this comment if you add any others

    // ==== DATA MEMBERS ===================================================
    byte cmd;
    String poolName;

    // ==== CONSTRUCTORS ===================================================
    /** Constructs a new JdbcMsg with the given command.
     @param cmd The given command; must be one of the CMD_* constants.
     */
    public JdbcMsg(byte cmd) {
        this.cmd = cmd;
    }

    /** Constructs a new JdbcMsg with no command set. */
    public JdbcMsg() {
    }


    // ==== PUBLIC INSTANCE MEMBERS ========================================
    /** Initializes the Jdbc Msg. */
    public void initialize() { }

    /** Destroys anything that may be held by this Jdbc Msg. */
    public void destroy() { }


    // ==== EXTERNALIZABLE IMPLEMENTATION ==================================

    public void readExternal(ObjectInput i)throws IOException, ClassNotFoundException {
        WLObjectInput in = (WLObjectInput) i;
        cmd = in.readByte();
        poolName = in.readString();
    }

    public JdbcMsg setPoolName( String poolName ) {
        this.poolName = poolName;
        return this;
    }

    public void writeExternal(ObjectOutput o) throws IOException {
        WLObjectOutput out = (WLObjectOutput) o;
        out.writeByte(cmd);
        out.writeString(poolName);
    }
}
