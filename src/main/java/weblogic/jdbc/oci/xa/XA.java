/*
 * Wraps native XA resource-manager calls (open, close, start, end, prepare, commit, rollback,
 * forget and recover), plus one call that binds a database's OCI transaction context to an
 * OciConnection, and adds optional enter and leave tracing around each. Every traced wrapper works
 * out a debug flag once from the XADataSource, logs its arguments, calls its private native method
 * with that same flag, logs the decoded result and returns the raw result. Only assocTxCtx turns a
 * failing code into an exception. The other int-returning wrappers hand the XA code back
 * unchanged, so callers must test it against XA_OK themselves. Private helpers render flags,
 * return codes and transaction ids as text for the trace.
 */
package weblogic.jdbc.oci.xa;

import java.sql.SQLException;

import javax.transaction.xa.XAException;

import weblogic.db.oci.OciConnection;

/**
 * XA contains the native calls to make the Distributed
 * Transaction calls. The following represent the state of the
 * XA machine.
 */
public final class XA {

  /**
   * This is the state of the XA machine before the
   * <code>xa_open</code> method is called.
   */
  static final int XA_INIT = 1;

  /**
   * This is the state of the XA machine after the
   * <code>xa_open</code> method is called.
   */
  static final int XA_OPENED = 2;

  /**
   * This is the state of the XA machine while in the middle
   * of a transaction.
   *
   */
  static final int XA_STARTED = 3;

  /**
   * Associates the OCI transaction context of the named database
   * with the given connection; throws if the native call fails.
   */
  public static int assocTxCtx(XADataSource x, OciConnection con, String str)
  throws SQLException
  {
    // The static Debug.debug field is checked first, so the per-source Debug.debug(x, 10) call is
    // skipped entirely when tracing is off. The result is kept in dbg so that the enter trace, the
    // leave trace and the native call all see one setting.
    boolean dbg = Debug.debug && Debug.debug( x, 10 );

    if( dbg )
      Debug.enter( x, "XA.assocTxCtx(lda:"+con.ldanum+", dbName:"+str+")" );

    // The name passed as str goes to the native layer as the key, together with the connection and
    // its ldanum. A result of zero means success.
    int val = native_ociCtx(str, con,con.ldanum, dbg);

    // Any nonzero code is a failure: the connection turns the code into text, the failure is
    // traced, and a SQLException carrying that text is thrown. A normal return therefore always
    // yields 0.
    if(val != 0) {
      String errMsg = con.getError( val );

      if( dbg )
        Debug.leave( x, "XA.assocTxCtx(lda:"+con.ldanum+", dbName:"+str+") returns "+val+", "+errMsg );

      throw new SQLException(errMsg);
    }

    if( dbg )
      Debug.leave( x, "XA.assocTxCtx(lda:"+con.ldanum+", dbName:"+str+") returns "+val );

    return val;
  }

  /**
   * Renders each byte as exactly two lowercase hex digits, high nibble first, so the text is twice
   * as long as the array. For example, {0x0A, (byte)0xFF} gives "0aff". An empty array gives "",
   * and a null array throws NullPointerException when its length is read.
   */
  private static String byteArrayToString( byte []barray )
  {
    StringBuffer sb = new StringBuffer();

    for( int i = 0; i < barray.length; i++ )
    {
      // The byte is promoted to int, and masking with 0xf0 drops the sign-extended bits. A
      // negative byte such as 0xFF therefore yields 15 here, not a negative value that toHexString
      // would print as eight digits.
      sb.append( Integer.toHexString( (barray[i] & 0xf0) >>> 4 ) );
      sb.append( Integer.toHexString( barray[i] & 0x0f ) );
    }

    return( sb.toString() );
  }

  /**
   * Native call to OCI to close a resource.
   */
  public static int close(XADataSource x, String closeinfo, int rmid, int flags)
  {
    boolean dbg = Debug.debug && Debug.debug( x, 10 );

    if( dbg )
      Debug.enter( x, "XA.close(closeinfo:"+closeinfo+", rmid:"+rmid+", flags:"+flagsToString( flags )+")" );

    // closeinfo, rmid and flags go to the native layer unchanged. The returned XA code is not
    // checked here, so a failed close is visible to the caller only through val.
    int val = native_close(closeinfo, rmid, flags, dbg);

    if( dbg )
      Debug.leave( x, "XA.close(closeinfo:"+closeinfo+", rmid:"+rmid+", flags:"+flagsToString( flags )+") returns "+ errToMsg(val));

    return val;
  }

  /**
   * Native call to OCI to commit a transaction.
   */
  public static int commit( XADataSource x, int formatID, byte[] gtrid, byte[] bqual, int rmid, int flags )
  {
    boolean dbg = Debug.debug && Debug.debug( x, 10 );

    if( dbg )
      Debug.enter( x, "XA.commit(xid:"+xidToString( formatID, gtrid, bqual )+ ", rmid:"+rmid+", flags:"+ flagsToString( flags )+")" );

    // The xid travels as its three parts, not as an Xid object. The formatted xid string is built
    // only inside the dbg branches, so a call without tracing does no string work.
    int val = native_commit(formatID, gtrid, bqual, rmid, flags, dbg);

    if( dbg )
      Debug.leave( x, "XA.commit(xid:"+xidToString( formatID, gtrid, bqual )+ ", rmid:"+rmid+", flags:"+ flagsToString( flags )+") returns "+errToMsg(val));


    return val;
  }


  /**
   * Builds an XAException from a message and stores the given XA code in its public errorCode
   * field, which the message-only constructor leaves at 0. Handlers that switch on errorCode then
   * see the real code; for example, passing XAException.XAER_NOTA makes errorCode equal XAER_NOTA.
   */
  static XAException createException( String msg, int errno )
  {
    XAException xae = new XAException( msg );
    xae.errorCode = errno;
    return xae;
  }

  /**
   * Native call to OCI to end a transaction.
   * @see #start
   */
  public static int end( XADataSource x, int formatId, byte []gtrid, byte []bqual, int rmid, int flags )
  {
    boolean dbg = Debug.debug && Debug.debug( x, 10 );

    if( dbg )
      Debug.enter( x, "XA.end(xid:"+xidToString( formatId, gtrid, bqual )+", rmid:"+rmid+", flags:"+flagsToString( flags )+")" );

    int val = native_end( formatId, gtrid, bqual, rmid, flags, dbg );

    if( dbg )
      Debug.leave( x, "XA.end(xid:"+xidToString( formatId, gtrid, bqual )+", rmid:"+rmid+", flags:"+flagsToString( flags )+") returns "+errToMsg( val ));

    return( val );
  }

  /**
   * Native call to OCI to forget a heuristically completed transaction branch.
   * @see #end
   * @see #start
   */
  public static int forget( XADataSource x, int formatId, byte []gtrid, byte []bqual, int rmid, int flags )
  {
    boolean dbg = Debug.debug && Debug.debug( x, 10 );

    if( dbg )
      Debug.enter( x, "XA.forget(xid:"+xidToString( formatId, gtrid, bqual )+", rmid:"+rmid+", flags:"+flagsToString( flags )+")" );

    // Like the other branch calls, forget receives the xid as a format id plus two byte arrays. A
    // null array fails in xidToString only when tracing is on, because the native call receives
    // the arrays as they are.
    int val = native_forget(formatId, gtrid, bqual, rmid, flags, dbg);

    if( dbg )
      Debug.leave( x, "XA.forget(xid:"+xidToString( formatId, gtrid, bqual )+", rmid:"+rmid+", flags:"+flagsToString( flags )+") returns "+errToMsg( val ));

    return( val );
  }

  /**
   * Translates an xa return value to its String equivalent.
   */
  static String errToMsg( int val )
  {
    // Each known code maps to fixed text. XA_OK, the positive warning and rollback codes, and the
    // negative XAER errors each get a name and a description. For example, XAException.XAER_RMFAIL
    // returns "XAER_RMFAIL : Resource manager is unavailable".
    switch( val ) {
      case javax.transaction.xa.XAResource.XA_OK :
        return( "XA_OK" );

      case javax.transaction.xa.XAException.XA_RDONLY :
        return( "XA_RBONLY : The transaction branch has been read-only and has been committed" );

      case javax.transaction.xa.XAException.XA_RETRY :
        return( "XA_RETRY : Routine returned with no effect and may be reissued" );

      case javax.transaction.xa.XAException.XA_HEURMIX :
        return( "XA_HEURMIX : The transaction branch has been heuristically committed and rolled back" );


      case javax.transaction.xa.XAException.XA_HEURRB :
        return( "XA_HEURRB : The transaction branch has been heuristically rolled back" );


      case javax.transaction.xa.XAException.XA_HEURCOM :
        return( "XA_HEURCOM : The transaction branch has been heuristically committed" );


      case javax.transaction.xa.XAException.XA_HEURHAZ :
        return( "XA_HEURHAZ : The transaction branch may have been heuristically completed" );


      case javax.transaction.xa.XAException.XA_NOMIGRATE :
        return( "XA_NOMIGRATE : Resumption must occur where suspension occured" );


      case javax.transaction.xa.XAException.XA_RBROLLBACK :
        return( "XA_RBROLLBACK : Rollback was caused by unspecified reason" );


      case javax.transaction.xa.XAException.XA_RBCOMMFAIL :
        return( "XA_RBCOMMFAIL : Rollback was caused by communication failure" );


      case javax.transaction.xa.XAException.XA_RBDEADLOCK :
        return( "XA_RBDEADLOCK : A deadlock was detected" );


      case javax.transaction.xa.XAException.XA_RBINTEGRITY :
        return( "XA_RBINTEGRITY : A condition that violates the integrity of the resource was detected" );


      case javax.transaction.xa.XAException.XA_RBOTHER :
        return( "XA_RBEND : The resource manager rolled back the transaction branch for a reason not on this list" );


      case javax.transaction.xa.XAException.XA_RBPROTO :
        return( "XA_RBPROTO : A protocol error occured in the resource manager" );


      case javax.transaction.xa.XAException.XA_RBTIMEOUT :
        return( "XA_RBTIMEOUT : A transaction branch took too long" );


      case javax.transaction.xa.XAException.XA_RBTRANSIENT :
        return( "XA_RBTRANSIENT : May retry the transaction branch" );


        // Errors XAER_ASYNC, XAER_RMFAIL, XAER_NOTA, XAER_INVAL, XAER_PROTO
      case javax.transaction.xa.XAException.XAER_ASYNC :
        return( "XAER_ASYNC : Asynchronous operation already outstanding" );
      case javax.transaction.xa.XAException.XAER_RMFAIL :
        return( "XAER_RMFAIL : Resource manager is unavailable" );
      case javax.transaction.xa.XAException.XAER_NOTA : // unknown xid
        return( "XAER_NOTA : The XID is not valid" );
      case javax.transaction.xa.XAException.XAER_INVAL :
        return( "XAER_INVAL : Invalid arguments were given" );
      case javax.transaction.xa.XAException.XAER_PROTO :
        return( "XAER_PROTO : Routine was invoked in an inproper context" );
      case javax.transaction.xa.XAException.XAER_RMERR :
        return( "XAER_RMERR : A resource manager error has occured in the transaction branch" );
      case javax.transaction.xa.XAException.XAER_DUPID :
        return( "XAER_DUPID : The XID already exists" );
      case javax.transaction.xa.XAException.XAER_OUTSIDE :
        return( "XAER_OUTSIDE : The resource manager is doing work outside global transaction" );


      // Any code not listed falls back to its decimal value, for example -1 becomes "-1", so the
      // trace still shows what the native layer returned.
      default :
        return( String.valueOf( val ) );
    }
  }

  /**
   * Produces one name for the trace, not a full decode. The checks run in a fixed order, and the
   * first single flag that matches returns at once, so TMJOIN combined with TMONEPHASE prints only
   * "TMJOIN". Only the two scan flags build up together, joined by "|".
   */
  private static String flagsToString( int flags )
  {
    String res = "";

    // TMNOFLAGS is zero, so it must be compared for equality; a bitwise test against zero would
    // match every value.
    if( flags == javax.transaction.xa.XAResource.TMNOFLAGS) {
      return("TMNOFLAGS");

    }
    if( (flags & javax.transaction.xa.XAResource.TMRESUME) == javax.transaction.xa.XAResource.TMRESUME) {
      return("TMRESUME");
    }
    if( (flags & javax.transaction.xa.XAResource.TMJOIN) == javax.transaction.xa.XAResource.TMJOIN) {
      return("TMJOIN");
    }
    if( (flags & javax.transaction.xa.XAResource.TMSUSPEND) == javax.transaction.xa.XAResource.TMSUSPEND) {
      return("TMSUSPEND");
    }
    if( (flags & javax.transaction.xa.XAResource.TMSUCCESS) == javax.transaction.xa.XAResource.TMSUCCESS) {
      return("TMSUCCESS");
    }
    if( (flags & javax.transaction.xa.XAResource.TMFAIL) == javax.transaction.xa.XAResource.TMFAIL) {
      return("TMFAIL");
    }
    if( (flags & javax.transaction.xa.XAResource.TMONEPHASE) == javax.transaction.xa.XAResource.TMONEPHASE) {
      return("TMONEPHASE");
    }
    // With both scan bits set, the result is "TMSTARTRSCAN|TMENDRSCAN"; the conditional adds the
    // separator only when res already holds a name. If no known bit is set, the empty string is
    // returned.
    if( (flags & javax.transaction.xa.XAResource.TMSTARTRSCAN) == javax.transaction.xa.XAResource.TMSTARTRSCAN) {
      res = res + ((res.equals( "" )) ? "TMSTARTRSCAN" : "|TMSTARTRSCAN");
    }
    if( (flags & javax.transaction.xa.XAResource.TMENDRSCAN) == javax.transaction.xa.XAResource.TMENDRSCAN) {
      res = res + ((res.equals( "" )) ? "TMENDRSCAN" : "|TMENDRSCAN");
    }

    return( res );
  }

  /**
   * Native call to OCI to close a resource.
   */
  static native private int native_close( String closeinfo, int rmid, int flags, boolean dbg );

  /**
   * Native call to OCI to commit a transaction.
   */
  static native private int native_commit( int formatID, byte[] gtrid, byte[] bqual, int rmid, int flags, boolean dbg );

  /**
   * Native call to OCI to end a transaction.
   * @see #native_start
   */
  static native private int native_end( int formatId, byte [] gtrid, byte [] bqual, int rmid, int flags, boolean dbg );

  /**
   * Native call to OCI to forget a transaction branch.
   * @see #native_end
   * @see #native_start
   */
  static native private int native_forget( int formatId, byte [] gtrid, byte [] bqual, int rmid, int flags, boolean dbg );

  /**
   * Native call to OCI to associate an ocictx with a connection.
   */
  static native private int native_ociCtx( String key,OciConnection con ,int ldanum, boolean dbg );

  /**
   * Native call to OCI to open a Distributed transaction.
   * @see #open
   */
  static native private int native_open( String openInfo, int rmid, int flags, boolean dbg );

  /**
   * Native call to OCI to prepare a Distributed transaction.
   */
  static native private int native_prepare( int formatID, byte[] gtrid, byte[] bqual, int rmid, int flags, boolean dbg );

  /**
   * Unlike the int-returning calls, this one reports its outcome as a boolean, so errToMsg is
   * never applied to its result.
   */
  static native private boolean native_recover( int[] formatIDs, int[] gtrid_lengths, int[] bqual_lengths, byte[] gtrids, int[] countp, byte[] bquals, int rmid, int flags, boolean dbg );

  /**
   * Native call to OCI to rollback a transaction.
   */
  static native private int native_rollback( int formatId, byte [] gtrid, byte [] bqual, int rmid, int flags, boolean dbg );

  /**
   * Native call to OCI to start a Distributed transaction.
   * @see #native_end
   */
  static native private int native_start( int formatId, byte [] gtrid, byte [] bqual, int rmid, int flags, boolean dbg );

  /**
   * Takes no debug flag and no resource-manager id, so this query is neither traced nor tied to an
   * rmid.
   */
  static native private boolean native_supportLocal();

  /**
   * Open a Distributed transaction.
   */
  public static int open(XADataSource x, String openinfo, int rmid, int flags)
  {
    // Nothing is recorded on the Java side. The returned code alone tells the caller whether the
    // open worked, and openinfo appears word for word in the trace.
    boolean dbg = Debug.debug && Debug.debug( x, 10 );

    if( dbg )
      Debug.enter( x, "XA.open(openStr:"+openinfo+", rmid:"+rmid+", flags:"+flagsToString( flags )+")" );

    int val = native_open(openinfo, rmid, flags, dbg);

    if( dbg )
      Debug.leave( x, "XA.open(openStr:"+openinfo+", rmid:"+rmid+", flags:"+flagsToString( flags )+") returns "+errToMsg( val ));

    return( val );
  }

  /**
   * Native call to OCI to prepare a Distributed transaction.
   */
  public static int prepare( XADataSource x, int formatID, byte[] gtrid, byte[] bqual, int rmid, int flags )
  {
    boolean dbg = Debug.debug && Debug.debug( x, 10 );

    if( dbg )
      Debug.enter( x, "XA.prepare(xid:"+xidToString( formatID, gtrid, bqual )+", rmid:"+rmid+", flags:"+flagsToString( flags )+")" );

    // The code is returned uninterpreted; errToMsg is applied only for the trace.
    int val = native_prepare(formatID, gtrid, bqual, rmid, flags, dbg);

    if( dbg )
      Debug.leave( x, "XA.prepare(xid:"+xidToString( formatID, gtrid, bqual )+", rmid:"+rmid+", flags:"+flagsToString( flags )+") returns "+errToMsg( val ));

    return( val );
  }

  /**
   * Fills the given arrays with the transaction branches to recover.
   */
  public static boolean recover( XADataSource x, int[] formatIDs, int[] gtrid_lengths, int[] bqual_lengths, byte[] gtrids, int[] countp, byte[] bquals, int rmid, int flags )
  {
    boolean dbg = Debug.debug && Debug.debug( x, 10 );

    if( dbg )
      Debug.enter( x, "XA.recover(rmid:"+rmid+", flags:"+flagsToString( flags )+")" );

    // The caller's arrays are passed straight through; this wrapper neither sizes nor reads them.
    boolean val = native_recover( formatIDs, gtrid_lengths, bqual_lengths, gtrids, countp, bquals, rmid, flags, dbg );

    // The leave trace prints only the boolean, so the recovered ids never appear in the log.
    if( dbg )
      Debug.leave( x, "XA.recover(rmid:"+rmid+", flags:"+flagsToString( flags )+") returns "+val );

    return( val );
  }

  /**
   * Native call to OCI to rollback a transaction.
   */
  public static int rollback( XADataSource x, int formatId, byte [] gtrid, byte [] bqual, int rmid, int flags )
  {
    boolean dbg = Debug.debug && Debug.debug( x, 10 );

    if( dbg )
      Debug.enter( x, "XA.rollback(xid:"+xidToString( formatId, gtrid, bqual )+", rmid:"+rmid+", flags:"+flagsToString( flags )+")" );

    int val = native_rollback(formatId, gtrid, bqual, rmid, flags, dbg);

    if( dbg )
      Debug.leave( x, "XA.rollback(xid:"+xidToString( formatId, gtrid, bqual )+", rmid:"+rmid+", flags:"+flagsToString( flags )+") returns "+errToMsg( val ));

    return( val );
  }

  /**
   * Start a Distributed transaction.
   */
  public static int start(XADataSource x, int formatId, byte [] gtrid, byte [] bqual, int rmid, int flags )
  {
    boolean dbg = Debug.debug && Debug.debug( x, 10 );

    if( dbg )
      Debug.enter( x, "XA.start(xid:"+xidToString( formatId, gtrid, bqual )+", rmid:"+rmid+", flags:"+flagsToString( flags )+")" );

    // flags are forwarded whole, but the trace shows only the first name flagsToString matches, so
    // a combined value is logged partly.
    int val = native_start(formatId, gtrid, bqual, rmid, flags, dbg);

    if( dbg )
      Debug.leave( x, "XA.start(xid:"+xidToString( formatId, gtrid, bqual )+", rmid:"+rmid+", flags:"+flagsToString( flags )+") returns "+errToMsg( val ));

    return( val );
  }

  /**
   * Tells whether the native layer supports local transactions.
   */
  public static boolean supportLocal()
  {
    // Nothing is traced here, and the answer is fetched from the native layer on every call, not
    // cached.
    return( native_supportLocal() );
  }

  /**
   * Joins the format id, in hex without padding, and the two byte arrays, as hex, with dashes
   * between them. For example, format 0x1234, gtrid {0x01, 0xAB} and an empty bqual give
   * "1234-01ab-", where the trailing dash marks the empty qualifier.
   */
  static String xidToString( int format, byte []gtrid, byte []bqual )
  {
    StringBuffer sb = new StringBuffer();

    sb.append( Integer.toHexString( format ) );
    sb.append( "-" );
    sb.append( byteArrayToString( gtrid ) );
    sb.append( "-" );
    sb.append( byteArrayToString( bqual ) );

    return( sb.toString() );
  }

}
