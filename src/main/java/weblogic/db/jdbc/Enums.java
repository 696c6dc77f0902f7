package weblogic.db.jdbc;

/**
 * This class defines static constants for use with some routines that have
 * constant values as arguments.
 */
public final class Enums
{

    /**
     * These are compile-time constants that are copied into callers. Changing a value requires
     * recompiling every class that uses it.
     */
    static final public int ZOMBIE = 0;

    static final public int DELETE = 1;

    static final public int UPDATE = 2;

    static final public int INSERT = 3;

    static final public int BEFOREDELETE = 20;

    static final public int AFTERDELETE = 21;

    static final public int BEFOREINSERT = 22;

    static final public int AFTERINSERT = 23;

    static final public int BEFOREUPDATE = 24;

    static final public int AFTERUPDATE = 25;

    static final public int UNKNOWN = 29;

    static final public int ORACLE = 30;

    static final public int SYBASE = 32;

    static final public int SQLSERVER = 34;
}
