/*
 * Serves SNMP Get, GetNext and Set requests for a table of time service runtime rows kept in the
 * table model tModelComplete, under the prefix held in timeServiceRuntimeTableOidRep. Get and
 * GetNext first fire a change event. While holding this handler's lock, they then ask ServerInfo
 * for the current vector of TimeServiceRuntimeEntry rows and load it into the table model when it
 * is a different object from preVector. Both answer NoSuchInstance while the server is down, and
 * read values through the four-argument processGetRequest, which maps a column number to one entry
 * getter and sets the varbind's OID. Set calls throwNoAccess for every listed column, and deletes
 * any row it created for the request when an AgentSnmpException escapes.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.agent.AgentNode;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;
import com.adventnet.snmp.snmp2.agent.VarBindRequestEvent;
import com.adventnet.utils.agent.AgentTableModel;
import com.adventnet.utils.agent.utils_2;

import java.util.Vector;

/**
 * This represents the aggregate of all the all the Time service
 * @see TimeServiceRuntimeEntry
 */
public final class TimeServiceRuntimeTableRequestHandler extends BaseTableRequestHandler {

  /* Timeservice runtime table */
  static final int TIMESERVICERUNTIMEINDEX=1;
  /**
   * Column sub-identifiers. Get reads the column at index 10 of the request OID, which is the
   * prefix length; GetNext and Set take it from node.getSubId(). getSubidList lists all nine.
   */
  static final int TIMESERVICERUNTIMEOBJECTNAME=5;
  static final int TIMESERVICERUNTIMETYPE=10;
  static final int TIMESERVICERUNTIMENAME=15;
  static final int TIMESERVICERUNTIMEPARENT=20;
  static final int TIMESERVICERUNTIMESCHEDULEDTRIGGERCOUNT=25;
  static final int TIMESERVICERUNTIMEEXECUTIONSPERMINUTE=30;
  static final int TIMESERVICERUNTIMEEXECUTIONCOUNT=35;
  static final int TIMESERVICERUNTIMEEXCEPTIONCOUNT=40;

  /**
   * Table prefix of ten sub-identifiers. Its length places the column at reqOid[10] and the
   * instance from offset 11, so an OID naming one cell has at least 12 sub-identifiers.
   */
  private static final int[] timeServiceRuntimeTableOidRep = {1,3,6,1,4,1,140,625,400,1};

  /**
   * A Get for a missing row puts this value into the varbind before failing. A Set whose integer
   * value equals it is answered with NoAccess.
   */
  private static final int REMOVE_ENTRY = -1;

  /**
   * The vector last passed to setTableVector, compared by identity, so the table model is reloaded
   * only when ServerInfo hands back a different Vector object; starting as null, the first
   * non-null vector is always loaded.
   */
  private Vector preVector = null;


  /*
   *
*
   * Constructor takes agent as the argument
   * 	@param agent Reference to he agent
   * 	
*
   */
  public TimeServiceRuntimeTableRequestHandler( BEA_WEBLOGIC_MIB agent ) {
      // The model starts empty; rows arrive when a Get or GetNext loads a vector, or when a Set
      // creates one.
      tModelComplete = new AgentTableModel();
      agentName = agent;  
  }

  /**
   * Returns the same array that every prefix-length check in this class uses.
   */
  public int[] getOidRep() {
      return timeServiceRuntimeTableOidRep;
  }

  /**
   * Builds a new array on each call, with the nine columns in ascending order.
   */
  protected int[] getSubidList() {
      return new int[] { TIMESERVICERUNTIMEINDEX, TIMESERVICERUNTIMEOBJECTNAME, TIMESERVICERUNTIMETYPE, TIMESERVICERUNTIMENAME, TIMESERVICERUNTIMEPARENT, TIMESERVICERUNTIMESCHEDULEDTRIGGERCOUNT, TIMESERVICERUNTIMEEXECUTIONSPERMINUTE, TIMESERVICERUNTIMEEXECUTIONCOUNT, TIMESERVICERUNTIMEEXCEPTIONCOUNT};
  }

  public static int[] getTimeServiceRuntimeTableOidRep() {
      return timeServiceRuntimeTableOidRep;
  }
    
  /**
   * GetNext for column node.getSubId(): starting at the first row when the OID has no instance, or
   * at the row after the given instance otherwise, it answers with the first row whose column
   * value resolves. Example: an OID of prefix plus column has 11 sub-identifiers, fewer than 12,
   * so the walk starts at getFirstEntry().
   */
  protected void processGetNextRequest( SnmpVarBind sVb,
                                        AgentNode node,
                                        VarBindRequestEvent vbre )
      throws AgentSnmpException  {
        int[]  reqOid =  null;
    utils_2.debugPrintLow("TimeServiceRuntimeTableRequestHandler : processGetNextRequest ");

    /* Set the propertyRegistrationListener */
    agentName.setPropertyRegistrationListener(vbre.getPropertyRegistrationListener());

    reqOid = sVb.getObjectID().toValue(); 
    /* Create the changeEvent (GetNext request PDU) */   
    fireChangeEvent(createChangeEvent((byte) -95, node.getSubId(),sVb,reqOid ));
    utils_2.debugPrintLow("TimeServiceRuntimeTableRequestHandler : processGetNextRequest : oid = " + utils_2.intArrayToString(reqOid));
    // Concurrent Get and GetNext calls on this handler cannot interleave the refresh of
    // tModelComplete and preVector with a table lookup.
    synchronized(this){
            ServerInfo sInfo = super.setTableVectorForServer(vbre);
      // The stored vector is passed in and replaced by the result; when the same object comes
      // back, the reload below is skipped.
      sInfo.timeServiceRuntimeVector = sInfo.getRuntimeMBeansVector(sInfo.timeServiceRuntimeVector,
            ServerInfo.timeServiceRuntime,
            "TimeServiceRuntime", 
            "weblogic.management.snmp.agent.TimeServiceRuntimeEntry",
            "timeServiceRuntime");
      if(preVector != sInfo.timeServiceRuntimeVector) {
        this.setTableVector(sInfo.timeServiceRuntimeVector);
        this.preVector =  sInfo.timeServiceRuntimeVector;
      }
      // Checked after the refresh, so the model is already updated even when the request then
      // fails.
      if (!sInfo.isServerUp()) {
          utils_2.debugPrintLow("TimeServiceRuntimeTableRequestHandler : processGetNextRequest : Throwing NoSuchInstance -> server is down");
          AgentUtil.throwNoSuchInstance(vbre.getVersion());
      }
      TimeServiceRuntimeEntry tsre = null;
      /* To store the OID of the instance part */
      int[] instOid= null;
      if( reqOid.length < timeServiceRuntimeTableOidRep.length + 2 ) {
          tsre = ( TimeServiceRuntimeEntry ) tModelComplete.getFirstEntry();
      }
      else {
          // The instance starts at offset 11, just past the column sub-identifier; getNext returns
          // the row that follows it, not the row itself.
          instOid= AgentUtil.getInstance( reqOid, timeServiceRuntimeTableOidRep.length + 1 );
          tsre = ( TimeServiceRuntimeEntry ) tModelComplete.getNext( instOid );
      }
      // A failed lookup on one row moves on to the next row instead of failing the request, so
      // rows whose getter yields null are skipped during a walk.
      for(;tsre!= null;){
                try{
                    utils_2.debugPrintLow("TimeServiceRuntimeTableRequestHandler : processGetNextRequest : entry is not null");
                    // On success the varbind holds the value and this row's cell OID, which the
                    // manager uses for its next GetNext.
                    processGetRequest( sVb, node.getSubId(), vbre, tsre );
                    return;
                }catch(AgentSnmpException e) {
                    // Advances in the model's order from the row that failed.
                    tsre = ( TimeServiceRuntimeEntry ) tModelComplete.getNextEntry( tsre );
            }
            }
    // tsre is null whenever the loop ends without returning, so running past the last row is
    // reported as no next object.
    if (tsre == null) {
        utils_2.debugPrintLow("TimeServiceRuntimeTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
         AgentUtil.throwNoNextObject();
    }
    }
    return;
  }

  /**
   * Fills the varbind from one entry. req picks the column and the matching getter supplies the
   * value: the five text columns become SnmpString and the four count columns SnmpInt. A null
   * value or an unknown column raises NoSuchInstance. The OID is then built from the prefix, the
   * column and the entry's own instance OID.
   */
  protected void processGetRequest( SnmpVarBind sVb,
                                    int req,
                                    VarBindRequestEvent vbre,
                                    TimeServiceRuntimeEntry tsre )
      throws AgentSnmpException  {
    String temp =  null;
    int[]  reqOid =  null;
    utils_2.debugPrintLow("TimeServiceRuntimeTableRequestHandler : processGetRequest : req = " + req);

    switch( req ) {
            case TIMESERVICERUNTIMEINDEX:

                temp = tsre.getTimeServiceRuntimeIndex();
                if ( temp  == null ) {
                    AgentUtil.throwNoSuchInstance(vbre.getVersion());
                }
                sVb.setVariable( new SnmpString ( temp ) );
                break;
            case TIMESERVICERUNTIMEOBJECTNAME:

          temp = tsre.getTimeServiceRuntimeObjectName();
                if ( temp  == null ) {
                    AgentUtil.throwNoSuchInstance(vbre.getVersion());
                }
                sVb.setVariable( new SnmpString ( temp ) );
                break;
            case TIMESERVICERUNTIMETYPE:

          temp = tsre.getTimeServiceRuntimeType();
                if ( temp  == null ) {
                    AgentUtil.throwNoSuchInstance(vbre.getVersion());
                }
                sVb.setVariable( new SnmpString ( temp ) );
                break;
            case TIMESERVICERUNTIMENAME:

          temp = tsre.getTimeServiceRuntimeName();
                if ( temp  == null ) {
                    AgentUtil.throwNoSuchInstance(vbre.getVersion());
                }
                sVb.setVariable( new SnmpString ( temp ) );
                break;
            case TIMESERVICERUNTIMEPARENT:

          temp = tsre.getTimeServiceRuntimeParent();
                if ( temp  == null ) {
                    AgentUtil.throwNoSuchInstance(vbre.getVersion());
                }
                sVb.setVariable( new SnmpString ( temp ) );
  	            break;
            case TIMESERVICERUNTIMESCHEDULEDTRIGGERCOUNT:

          // trigCount is declared in this case and reused by the three later count cases, which
          // share the switch's scope.
          Integer trigCount = tsre.getTimeServiceRuntimeScheduledTriggerCount();
                if ( trigCount  == null ) {
                    AgentUtil.throwNoSuchInstance(vbre.getVersion());
                }
                sVb.setVariable( new SnmpInt ( trigCount ) );
                break;
            case TIMESERVICERUNTIMEEXECUTIONSPERMINUTE:

          trigCount = tsre.getTimeServiceRuntimeExecutionsPerMinute();
                if ( trigCount  == null ) {
                    AgentUtil.throwNoSuchInstance(vbre.getVersion());
                }
                sVb.setVariable( new SnmpInt ( trigCount ) );
                break;
            case TIMESERVICERUNTIMEEXECUTIONCOUNT:

          trigCount = tsre.getTimeServiceRuntimeExecutionCount();
                if ( trigCount  == null ) {
                    AgentUtil.throwNoSuchInstance(vbre.getVersion());
                }
                sVb.setVariable( new SnmpInt ( trigCount ) );
  	        break;
            case TIMESERVICERUNTIMEEXCEPTIONCOUNT:

          trigCount = tsre.getTimeServiceRuntimeExceptionCount();
                if ( trigCount  == null ) {
                    AgentUtil.throwNoSuchInstance(vbre.getVersion());
                }
                sVb.setVariable( new SnmpInt ( trigCount ) );
                break;
            default:
                utils_2.debugPrintLow("TimeServiceRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
                AgentUtil.throwNoSuchInstance(vbre.getVersion());
          
    }
    // Takes the entry's stored instance, not the request's, which is what gives GetNext the OID of
    // the row it actually found.
    sVb.setObjectID(AgentUtil.getColumnarOid(timeServiceRuntimeTableOidRep, req, tsre.getInstanceOID()));

    return;
  }

  /* This method is attached to the listener, which gets called for the every change in
     the mib. Since this is a Table , all the sub requests gets called here.So using
     switch statement appropiate actions are performed.
   */
  protected void processGetRequest( SnmpVarBind sVb,
                                    AgentNode node,
                                    VarBindRequestEvent vbre )
      throws AgentSnmpException  {

    /* Set the propertyRegistrationListener */
    agentName.setPropertyRegistrationListener(vbre.getPropertyRegistrationListener());

    // Exact Get: unlike GetNext, the column is read from reqOid[10] rather than from
    // node.getSubId().
    int[] reqOid = sVb.getObjectID().toValue(); 
    utils_2.debugPrintLow("TimeServiceRuntimeTableRequestHandler : processGetRequest ");
    /* Create the changeEvent (Get request PDU), which will be used by the TableEvent to notify the listeners */
    fireChangeEvent(createChangeEvent((byte) -96, node.getSubId(),sVb,reqOid ));

    utils_2.debugPrintLow("TimeServiceRuntimeTableRequestHandler : processGetRequest : oid = " + utils_2.intArrayToString(reqOid));
    synchronized(this){
            ServerInfo sInfo = super.setTableVectorForServer(vbre);
      sInfo.timeServiceRuntimeVector = sInfo.getRuntimeMBeansVector(sInfo.timeServiceRuntimeVector,
            ServerInfo.timeServiceRuntime,
            "TimeServiceRuntime", 
            "weblogic.management.snmp.agent.TimeServiceRuntimeEntry",
            "timeServiceRuntime");
      if(preVector != sInfo.timeServiceRuntimeVector) {
        this.setTableVector(sInfo.timeServiceRuntimeVector);
        this.preVector =  sInfo.timeServiceRuntimeVector;
      }
      // As in GetNext, the server check follows the table refresh.
      if (!sInfo.isServerUp()) {
          utils_2.debugPrintLow("TimeServiceRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> server is down");
          AgentUtil.throwNoSuchInstance(vbre.getVersion());
      }
      /* To store the bytes of the instance part */
      int[] instance = null;
      /* table model contains only the instance part of the mib, so it need to be constructed */
      
      if( reqOid.length < timeServiceRuntimeTableOidRep.length + 2 ) {
          // An OID with no instance part (under 12 sub-identifiers) names no cell.
          AgentUtil.throwNoSuchInstance(vbre.getVersion());
      }
      // The instance must match a row exactly; unlike GetNext, there is no move to a neighbouring
      // row.
      instance = AgentUtil.getInstance( reqOid, timeServiceRuntimeTableOidRep.length + 1 );
      TimeServiceRuntimeEntry tsre = (TimeServiceRuntimeEntry)tModelComplete.get( instance );
      /* Get the column Number, from the request OID */
      int req = reqOid[ timeServiceRuntimeTableOidRep.length ]; 

      // For a missing row the varbind carries REMOVE_ENTRY (-1) as NoSuchInstance is raised.
      if( tsre == null ) {
          /* If entry is null, set the value as -1 for the variable and return appropriate error code. */
          sVb.setVariable( new SnmpInt( REMOVE_ENTRY ) );
          utils_2.debugPrintLow("TimeServiceRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
          AgentUtil.throwNoSuchInstance( vbre.getVersion() );
      }

      // The value lookup is delegated; the OID it sets is then replaced using the request's own
      // instance array.
      processGetRequest(sVb, req, vbre, tsre);

      sVb.setObjectID(AgentUtil.getColumnarOid(timeServiceRuntimeTableOidRep, req, instance));
    }
    return;
  }

  /**
   * Set finds the row by instance as Get does, but does not refresh the model from ServerInfo
   * first, so it sees only the rows the model holds now.
   */
  protected void processSetRequest(SnmpVarBind sVb,
                   AgentNode node,
                   VarBindRequestEvent vbre) throws AgentSnmpException  {

    /* Set the propertyRegistrationListener */
    agentName.setPropertyRegistrationListener(vbre.getPropertyRegistrationListener());

    int[] reqOid = sVb.getObjectID().toValue(); 
    utils_2.debugPrintLow("TimeServiceRuntimeTableRequestHandler : processSetRequest ");
    /* hardcode the fireChangeEvent (Set request PDU) */
    fireChangeEvent(createChangeEvent((byte) -93, node.getSubId(), sVb, reqOid));

    utils_2.debugPrintLow("TimeServiceRuntimeTableRequestHandler : processSetRequest : oid = " + utils_2.intArrayToString(reqOid));


    /* To store the bytes of the instance part */
    int[] instance = null;     
      
    if( reqOid.length < timeServiceRuntimeTableOidRep.length + 2 ) {
        AgentUtil.throwNoSuchInstance( vbre.getVersion() );
    }
    instance = AgentUtil.getInstance(reqOid, timeServiceRuntimeTableOidRep.length + 1);
    TimeServiceRuntimeEntry tsre = (TimeServiceRuntimeEntry)tModelComplete.get( instance );

    SnmpVar sVar= sVb.getVariable();
    // An integer value equal to REMOVE_ENTRY is answered with NoAccess.
    if ( sVar instanceof SnmpInt ) {
          if(( (Integer) sVar.getVarObject()).intValue() == REMOVE_ENTRY) {
            AgentUtil.throwNoAccess(vbre.getVersion());
            if(tsre != null ) {
              this.remove(tsre);
            }
             return;
          }
    }
     
    SnmpVar[] indexValues = new SnmpVar[ 1 ];
    // The instance must resolve against the single index type given in the byte array; if it does
    // not, the error is reported as a bad value.
    SnmpVar[] indexVar = AgentUtil.resolveIndex( instance, new byte[] { 4 } );
    if( indexVar == null ) {  
       utils_2.debugPrintLow("TimeServiceRuntimeTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
       AgentUtil.throwBadValue( "Rowstatus" );
    }

    boolean added = false;
    // A missing row is created first, tied to the agent and keyed by the instance; added records
    // this so the catch below can undo it.
    if( tsre == null ) {
        tsre = new TimeServiceRuntimeEntry();
        tsre.setAgentRef(agentName);
        tsre.setInstanceOID( instance );
        tModelComplete.addRow( tsre );
        added = true;
    }
    int req = node.getSubId();
    utils_2.debugPrintLow("TimeServiceRuntimeTableRequestHandler : processSetRequest : req = " + req);
    try {
    // Each of the nine columns calls throwNoAccess; any other column calls throwNoSuchInstance.
    switch ( req ) {
      case TIMESERVICERUNTIMEINDEX:
               utils_2.debugPrintLow("TimeServiceRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(vbre.getVersion());
                break;
      case TIMESERVICERUNTIMEOBJECTNAME:
               utils_2.debugPrintLow("TimeServiceRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(vbre.getVersion());
                break;
      case TIMESERVICERUNTIMETYPE:
               utils_2.debugPrintLow("TimeServiceRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(vbre.getVersion());
                break;
      case TIMESERVICERUNTIMENAME:
               utils_2.debugPrintLow("TimeServiceRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(vbre.getVersion());
                break;
      case TIMESERVICERUNTIMEPARENT:
               utils_2.debugPrintLow("TimeServiceRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(vbre.getVersion());
                break;
      case TIMESERVICERUNTIMESCHEDULEDTRIGGERCOUNT:
               utils_2.debugPrintLow("TimeServiceRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(vbre.getVersion());
                break;
      case TIMESERVICERUNTIMEEXECUTIONSPERMINUTE:
               utils_2.debugPrintLow("TimeServiceRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(vbre.getVersion());
                break;
      case TIMESERVICERUNTIMEEXECUTIONCOUNT:
               utils_2.debugPrintLow("TimeServiceRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(vbre.getVersion());
                break;
      case TIMESERVICERUNTIMEEXCEPTIONCOUNT:
               utils_2.debugPrintLow("TimeServiceRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(vbre.getVersion());
                break;
      default :
        utils_2.debugPrintLow("TimeServiceRuntimeTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
        AgentUtil.throwNoSuchInstance( vbre.getVersion() );
    }
    } catch(AgentSnmpException e) {
      // Only a row made by this request is deleted, so an existing row survives a refused Set, and
      // the original exception is rethrown.
      if( added ) {
        this.remove(tsre);
      }
      throw e;
    }
  }

  /**
   * Any exception from deleteRow is discarded, so the caller carries on to rethrow its own error.
   */
  private void remove(TimeServiceRuntimeEntry tse) {
    try {
        tModelComplete.deleteRow(tse);
    } catch(Exception e) { }
  }

}
