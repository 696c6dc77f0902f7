package weblogic.common.internal;

/**
 * <code>WLSQLWarning</code> is a warning that can be chained to further warnings.
 *
 */
public final class WLSQLWarning extends WLSQLException
{
	/**
	 * Fixed so that serialized instances stay readable after recompilation.
	 */
	private static final long serialVersionUID = 2906445857510675623L;

	/**
	 * Constructs a <code>WLSQLWarning</code> object; the message defaults to null;
	 * SQLState defaults to null; vendorCode defaults to 0.
	 *
	 */
	public WLSQLWarning()
	{
		super();
	}

	/**
	 * Constructs a <code>WLSQLWarning</code> object with the
	 * given <code>reason</code>;
	 * SQLState defaults to null and vendorCode defaults to 0.
	 *
	 * @param   reason 	a description of the warning
	 */
	public WLSQLWarning(String reason)
	{
		super(reason);
	}

	/**
	 * Constructs a <code>WLSQLWarning</code> object with the given
	 * <code>reason</code> and <code>SQLState</code>. vendorCode defaults to 0.
	 *
	 * @param   reason 	    a description of the exception
	 * @param   SQLState 	a code identifying the exception
	 */
	public WLSQLWarning(String reason, String SQLState)
	{
		super(reason, SQLState);
	}

	/**
	 * Constructs a <code>WLSQLWarning</code> object with the given <code>reason</code>,
	 * <code>SQLState</code> and <code>vendorCode</code>.
	 *
	 * @param   reason  	a description of the exception.
	 * @param   SQLState 	a code identifying the exception
	 * @param   vendorCode  a database vendor-specific exception code
	 */
	public WLSQLWarning(String reason, String SQLState, int vendorCode)
	{
		super(reason, SQLState, vendorCode);
	}

	/**
	 * Retrieves the warning chained to this <code>WLSQLWarning</code> object by
	 * the
	 * method <code>setNextWarning</code>. A <code>WLSQLWarning</code> object can
	 * have a chain of warnings; subsequent warnings in the
	 * chain can be obtained by calling the
	 * method <code>WLSQLWarning.getNextWarning</code> on warnings retrieved from
	 * this method.
	 * @return the next <code>WLSQLWarning</code> object in the chain;
	 *         <code>null</code> if there are none
	 * @see #setNextWarning
	 */
	public 	WLSQLWarning getNextWarning()
	{
	    // next is typed WLSQLException, and setNextException can still link a non-warning; the
	    // cast then fails and is turned into an Error. A null next casts without error, so the end
	    // of the chain returns null.
	    try
            {
                return (WLSQLWarning) next;
            }
            catch (ClassCastException ex)
            {
                // The chain is broken!
                throw new Error("WLSQLWarning chain holds value "
                                + "that is not a WLSQLWarning");
            }
	}

	/**
	 * Sets the <code>WLSQLWarning</code> object that follows this one in the chain.
	 * @param	warning the next <code>WLSQLWarning</code> object in the chain
	 */
	public void setNextWarning(WLSQLWarning warning)
	{
		// Stores into the inherited next field, so getNextException sees the same link.
		setNextException(warning);
	}

}
