/*
 * Answers SNMP get, get-next and set requests for a group of scalar objects under the root OID
 * 1.3.6.1.2.1.11, with each scalar named by one sub-identifier constant. The two protected getters
 * override SimpleRequestHandler methods and supply the root and the list of scalar
 * sub-identifiers. Each process method first passes the event's property registration listener to
 * the shared group object. It then checks the shape of the requested OID and switches on a node's
 * sub-identifier to read from, or write to, the one SnmpInstrument built in the constructor. Long
 * readings become SnmpCounter values and the single Integer reading becomes an SnmpInt; every
 * counter refuses writes.
 */
package com.adventnet.snmp.snmp2.agent;

import com.adventnet.snmp.snmp2.SnmpCounter;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.utils.btree.TreeCell;

/*
* SNMP Request Manager Skeleton
*/

class SnmpRequestHandler extends SimpleRequestHandler
{

/**
 * Root OID of the group, with seven sub-identifiers. A full scalar instance OID is this root plus
 * the scalar's sub-identifier plus one instance index, so it has exactly 9 sub-identifiers. The
 * get and set paths check for that length, and getScalarSnmpOID builds response OIDs from this
 * root.
 */
int [] snmpOidRep = {1,3,6,1,2,1,11};
/**
 * Group object shared with the instrument. Every process method overwrites its property
 * registration listener with the one carried by the current event before doing anything else.
 */
private  AgentSnmpGroup agentName;
/**
 * Source of every value read and the target of the only permitted write. It is created once per
 * handler in the constructor, so all requests through this handler share it.
 */
SnmpInstrument instrument;

//Scalar Constants
    static final int SNMPINPKTS                   = 1;
/**
 * Sub-identifier values under the root. The numbering has gaps: 7 and 23 are not defined, so a
 * node with either sub-identifier falls through to the default branch of every switch below.
 */
static final int SNMPOUTPKTS                   = 2;
static final int SNMPINBADVERSIONS             = 3;
static final int SNMPINBADCOMMUNITYNAMES       = 4;
static final int SNMPINBADCOMMUNITYUSES        = 5;
static final int SNMPINASNPARSEERRS            = 6;
/**
 * Value 7 is skipped between SNMPINASNPARSEERRS and this constant.
 */
static final int SNMPINTOOBIGS                 = 8;
static final int SNMPINNOSUCHNAMES             = 9;
static final int SNMPINBADVALUES               = 10;
static final int SNMPINREADONLYS               = 11;
static final int SNMPINGENERRS                 = 12;
static final int SNMPINTOTALREQVARS            = 13;
static final int SNMPINTOTALSETVARS            = 14;
static final int SNMPINGETREQUESTS             = 15;
static final int SNMPINGETNEXTS                = 16;
static final int SNMPINSETREQUESTS             = 17;
static final int SNMPINGETRESPONSES            = 18;
static final int SNMPINTRAPS                   = 19;
static final int SNMPOUTTOOBIGS                = 20;
static final int SNMPOUTNOSUCHNAMES            = 21;
static final int SNMPOUTBADVALUES              = 22;
/**
 * Value 23 is skipped between SNMPOUTBADVALUES and this constant.
 */
static final int SNMPOUTGENERRS                = 24;
static final int SNMPOUTGETREQUESTS            = 25;
static final int SNMPOUTGETNEXTS               = 26;
static final int SNMPOUTSETREQUESTS            = 27;
static final int SNMPOUTGETRESPONSES           = 28;
static final int SNMPOUTTRAPS                  = 29;
/**
 * This is the only scalar held as an Integer and returned as an SnmpInt, and the only one
 * processSetRequest accepts a value for.
 */
static final int SNMPENABLEAUTHENTRAPS         = 30;

/**
 * Returns the shared array itself rather than a copy, so a caller that changes it also changes the
 * root used by every check and response OID in this class.
 */
protected int[] getOidRep()
{
      return snmpOidRep;
}


/**
 * Builds a fresh array on each call listing the 28 defined sub-identifiers in ascending order,
 * from 1 to 30 without 7 and 23. A constant added above must also be added here and to each
 * switch, or its node is never listed or is answered as missing.
 */
protected int[] getSubidList()
{
    return new int[] {SNMPINPKTS,SNMPOUTPKTS,SNMPINBADVERSIONS,SNMPINBADCOMMUNITYNAMES,SNMPINBADCOMMUNITYUSES,SNMPINASNPARSEERRS,SNMPINTOOBIGS,SNMPINNOSUCHNAMES,SNMPINBADVALUES,SNMPINREADONLYS,SNMPINGENERRS,SNMPINTOTALREQVARS,SNMPINTOTALSETVARS,SNMPINGETREQUESTS,SNMPINGETNEXTS,SNMPINSETREQUESTS,SNMPINGETRESPONSES,SNMPINTRAPS,SNMPOUTTOOBIGS,SNMPOUTNOSUCHNAMES,SNMPOUTBADVALUES,SNMPOUTGENERRS,SNMPOUTGETREQUESTS,SNMPOUTGETNEXTS,SNMPOUTSETREQUESTS,SNMPOUTGETRESPONSES,SNMPOUTTRAPS,SNMPENABLEAUTHENTRAPS};
}

/**
 * Links the new instrument to the same group object that the process methods later update with
 * each event's listener, so both sides work on one shared group.
 */
public SnmpRequestHandler(AgentSnmpGroup agentName){
this.agentName=agentName;
instrument=new SnmpInstrument();
instrument.setAgentRef(this.agentName)  ;
}

/**
 * Fills in the value for an exact scalar instance. It throws no-such-instance if the node is null,
 * if the OID does not have exactly 9 sub-identifiers, if the instance check fails, if the
 * sub-identifier is unknown, or if the instrument returns null. On success the varbind's OID is
 * also rewritten to the canonical scalar OID.
 */
protected void processGetRequest(SnmpVarBind vb, AgentNode node, VarBindRequestEvent vbre) throws AgentSnmpException
      {
   Object val=null;
   // This runs before any validation, so the listener is updated even for requests that are then
   // rejected.
   this.agentName.setPropertyRegistrationListener( vbre.getPropertyRegistrationListener());
   // Each later step relies on the throw helpers ending the call. For example, node.getSubId() is
   // never reached with a null node, and a null Long is never unboxed into a counter.
   if(node == null){
     AgentUtil.throwNoSuchInstance(vbre.getVersion());
   }
   else {
     int [] objectId = vb.getObjectID().toValue();
     // Worked case: 1.3.6.1.2.1.11.4.0 has 9 sub-identifiers and passes, while 1.3.6.1.2.1.11.4
     // has only 8 and is rejected as no such instance.
     if (objectId.length != snmpOidRep.length + 2)
     {
       AgentUtil.throwNoSuchInstance(vbre.getVersion());
     }
     // Splits off the part of the OID after the root, using the root length of 7 as the offset.
     // Only the element at index 1 of the result is checked below.
     int[] instance = AgentUtil.getInstance(objectId, snmpOidRep.length);

     // A scalar has only one instance, so any non-zero value here means the request names an
     // instance that does not exist.
     if (instance[1] != 0)
     {
       AgentUtil.throwNoSuchInstance(vbre.getVersion());
     }
     // Dispatch uses the sub-identifier of the node passed in by the caller, not one parsed from
     // the OID, so node and OID are assumed to agree.
     switch(node.getSubId()) {
     case SNMPINPKTS:
       // Every counter case follows the same pattern: fetch a Long from the instrument, treat null
       // as a missing instance, otherwise wrap the value in an SnmpCounter.
       Long snmpInPkts=instrument.getSnmpInPkts();
       if(snmpInPkts==null)
         AgentUtil.throwNoSuchInstance(vbre.getVersion());
       vb.setVariable(new SnmpCounter(snmpInPkts));
       break;
     case SNMPOUTPKTS:
       Long snmpOutPkts=instrument.getSnmpOutPkts();
       if(snmpOutPkts==null)
         AgentUtil.throwNoSuchInstance(vbre.getVersion());
       vb.setVariable(new SnmpCounter(snmpOutPkts));
       break;
     case SNMPINBADVERSIONS:
       Long snmpInBadVersions=instrument.getSnmpInBadVersions();
       if(snmpInBadVersions==null)
         AgentUtil.throwNoSuchInstance(vbre.getVersion());
       vb.setVariable(new SnmpCounter(snmpInBadVersions));
       break;
     case SNMPINBADCOMMUNITYNAMES:
       Long snmpInBadCommunityNames=instrument.getSnmpInBadCommunityNames();
       if(snmpInBadCommunityNames==null)
         AgentUtil.throwNoSuchInstance(vbre.getVersion());
       vb.setVariable(new SnmpCounter(snmpInBadCommunityNames));
       break;
     case SNMPINBADCOMMUNITYUSES:
       Long snmpInBadCommunityUses=instrument.getSnmpInBadCommunityUses();
       if(snmpInBadCommunityUses==null)
         AgentUtil.throwNoSuchInstance(vbre.getVersion());
       vb.setVariable(new SnmpCounter(snmpInBadCommunityUses));
       break;
     case SNMPINASNPARSEERRS:
       Long snmpInASNParseErrs=instrument.getSnmpInASNParseErrs();
       if(snmpInASNParseErrs==null)
         AgentUtil.throwNoSuchInstance(vbre.getVersion());
       vb.setVariable(new SnmpCounter(snmpInASNParseErrs));
       break;
     case SNMPINTOOBIGS:
       Long snmpInTooBigs=instrument.getSnmpInTooBigs();
       if(snmpInTooBigs==null)
         AgentUtil.throwNoSuchInstance(vbre.getVersion());
       vb.setVariable(new SnmpCounter(snmpInTooBigs));
       break;
     case SNMPINNOSUCHNAMES:
       Long snmpInNoSuchNames=instrument.getSnmpInNoSuchNames();
       if(snmpInNoSuchNames==null)
         AgentUtil.throwNoSuchInstance(vbre.getVersion());
       vb.setVariable(new SnmpCounter(snmpInNoSuchNames));
       break;
     case SNMPINBADVALUES:
       Long snmpInBadValues=instrument.getSnmpInBadValues();
       if(snmpInBadValues==null)
         AgentUtil.throwNoSuchInstance(vbre.getVersion());
       vb.setVariable(new SnmpCounter(snmpInBadValues));
       break;
     case SNMPINREADONLYS:
       Long snmpInReadOnlys=instrument.getSnmpInReadOnlys();
       if(snmpInReadOnlys==null)
         AgentUtil.throwNoSuchInstance(vbre.getVersion());
       vb.setVariable(new SnmpCounter(snmpInReadOnlys));
       break;
     case SNMPINGENERRS:
       Long snmpInGenErrs=instrument.getSnmpInGenErrs();
       if(snmpInGenErrs==null)
         AgentUtil.throwNoSuchInstance(vbre.getVersion());
       vb.setVariable(new SnmpCounter(snmpInGenErrs));
       break;
     case SNMPINTOTALREQVARS:
       Long snmpInTotalReqVars=instrument.getSnmpInTotalReqVars();
       if(snmpInTotalReqVars==null)
         AgentUtil.throwNoSuchInstance(vbre.getVersion());
       vb.setVariable(new SnmpCounter(snmpInTotalReqVars));
       break;
     case SNMPINTOTALSETVARS:
       Long snmpInTotalSetVars=instrument.getSnmpInTotalSetVars();
       if(snmpInTotalSetVars==null)
         AgentUtil.throwNoSuchInstance(vbre.getVersion());
       vb.setVariable(new SnmpCounter(snmpInTotalSetVars));
       break;
     case SNMPINGETREQUESTS:
       Long snmpInGetRequests=instrument.getSnmpInGetRequests();
       if(snmpInGetRequests==null)
         AgentUtil.throwNoSuchInstance(vbre.getVersion());
       vb.setVariable(new SnmpCounter(snmpInGetRequests));
       break;
     case SNMPINGETNEXTS:
       Long snmpInGetNexts=instrument.getSnmpInGetNexts();
       if(snmpInGetNexts==null)
         AgentUtil.throwNoSuchInstance(vbre.getVersion());
       vb.setVariable(new SnmpCounter(snmpInGetNexts));
       break;
     case SNMPINSETREQUESTS:
       Long snmpInSetRequests=instrument.getSnmpInSetRequests();
       if(snmpInSetRequests==null)
         AgentUtil.throwNoSuchInstance(vbre.getVersion());
       vb.setVariable(new SnmpCounter(snmpInSetRequests));
       break;
     case SNMPINGETRESPONSES:
       Long snmpInGetResponses=instrument.getSnmpInGetResponses();
       if(snmpInGetResponses==null)
         AgentUtil.throwNoSuchInstance(vbre.getVersion());
       vb.setVariable(new SnmpCounter(snmpInGetResponses));
       break;
     case SNMPINTRAPS:
       Long snmpInTraps=instrument.getSnmpInTraps();
       if(snmpInTraps==null)
         AgentUtil.throwNoSuchInstance(vbre.getVersion());
       vb.setVariable(new SnmpCounter(snmpInTraps));
       break;
     case SNMPOUTTOOBIGS:
       Long snmpOutTooBigs=instrument.getSnmpOutTooBigs();
       if(snmpOutTooBigs==null)
         AgentUtil.throwNoSuchInstance(vbre.getVersion());
       vb.setVariable(new SnmpCounter(snmpOutTooBigs));
       break;
     case SNMPOUTNOSUCHNAMES:
       Long snmpOutNoSuchNames=instrument.getSnmpOutNoSuchNames();
       if(snmpOutNoSuchNames==null)
         AgentUtil.throwNoSuchInstance(vbre.getVersion());
       vb.setVariable(new SnmpCounter(snmpOutNoSuchNames));
       break;
     case SNMPOUTBADVALUES:
       Long snmpOutBadValues=instrument.getSnmpOutBadValues();
       if(snmpOutBadValues==null)
         AgentUtil.throwNoSuchInstance(vbre.getVersion());
       vb.setVariable(new SnmpCounter(snmpOutBadValues));
       break;
     case SNMPOUTGENERRS:
       Long snmpOutGenErrs=instrument.getSnmpOutGenErrs();
       if(snmpOutGenErrs==null)
         AgentUtil.throwNoSuchInstance(vbre.getVersion());
       vb.setVariable(new SnmpCounter(snmpOutGenErrs));
       break;
     case SNMPOUTGETREQUESTS:
       Long snmpOutGetRequests=instrument.getSnmpOutGetRequests();
       if(snmpOutGetRequests==null)
         AgentUtil.throwNoSuchInstance(vbre.getVersion());
       vb.setVariable(new SnmpCounter(snmpOutGetRequests));
       break;
     case SNMPOUTGETNEXTS:
       Long snmpOutGetNexts=instrument.getSnmpOutGetNexts();
       if(snmpOutGetNexts==null)
         AgentUtil.throwNoSuchInstance(vbre.getVersion());
       vb.setVariable(new SnmpCounter(snmpOutGetNexts));
       break;
     case SNMPOUTSETREQUESTS:
       Long snmpOutSetRequests=instrument.getSnmpOutSetRequests();
       if(snmpOutSetRequests==null)
         AgentUtil.throwNoSuchInstance(vbre.getVersion());
       vb.setVariable(new SnmpCounter(snmpOutSetRequests));
       break;
     case SNMPOUTGETRESPONSES:
       Long snmpOutGetResponses=instrument.getSnmpOutGetResponses();
       if(snmpOutGetResponses==null)
         AgentUtil.throwNoSuchInstance(vbre.getVersion());
       vb.setVariable(new SnmpCounter(snmpOutGetResponses));
       break;
     case SNMPOUTTRAPS:
       Long snmpOutTraps=instrument.getSnmpOutTraps();
       if(snmpOutTraps==null)
         AgentUtil.throwNoSuchInstance(vbre.getVersion());
       vb.setVariable(new SnmpCounter(snmpOutTraps));
       break;
     // Unlike the counters, this value is an Integer and is wrapped in an SnmpInt. A null value is
     // still treated as a missing instance.
     case SNMPENABLEAUTHENTRAPS:
       Integer snmpEnableAuthenTraps=instrument.getSnmpEnableAuthenTraps();
       if(snmpEnableAuthenTraps==null)
         AgentUtil.throwNoSuchInstance(vbre.getVersion());
       vb.setVariable(new SnmpInt(snmpEnableAuthenTraps));
       break;
     // Reached for sub-identifiers 7, 23 or any value not defined above.
     default:
       AgentUtil.throwNoSuchInstance(vbre.getVersion());
       break;
     }
     // Replaces the request OID with the one built from the root and the node's sub-identifier, so
     // the response carries the canonical scalar OID.
     vb.setObjectID(AgentUtil.getScalarSnmpOID(snmpOidRep, node.getSubId()));
   }
}

/**
 * Applies a set to an exact scalar instance after the same node, length and instance checks as the
 * get path. Every counter throws no-access, an undefined sub-identifier throws no-such-instance,
 * and only SNMPENABLEAUTHENTRAPS reaches the instrument. The varbind's OID is left unchanged here.
 */
protected void processSetRequest(SnmpVarBind vb, AgentNode node, VarBindRequestEvent vbre) throws AgentSnmpException
      {
   // As in the get path, the group takes this event's listener before validation, so a rejected
   // set still updates it.
   this.agentName.setPropertyRegistrationListener( vbre.getPropertyRegistrationListener());
   if(node == null){
AgentUtil.throwNoSuchInstance(vbre.getVersion());
}
   else {
     int [] objectId = vb.getObjectID().toValue();
     // Same rule as the get path: exactly the 7 root sub-identifiers plus a scalar sub-identifier
     // plus one instance index.
     if (objectId.length != snmpOidRep.length + 2)
     {
       AgentUtil.throwNoSuchInstance(vbre.getVersion());
     }
     int[] instance = AgentUtil.getInstance(objectId, snmpOidRep.length);

     if (instance[1] != 0)
     {
       AgentUtil.throwNoSuchInstance(vbre.getVersion());
     }
	// The new value is read once before the switch. Only the SNMPENABLEAUTHENTRAPS branch uses it;
	// the others reject the write regardless of the value.
	SnmpVar snmpVar = vb.getVariable();
     // All 27 counter cases throw no-access, because those scalars are read-only here.
     switch(node.getSubId()) {
     case SNMPINPKTS:
AgentUtil.throwNoAccess(vbre.getVersion());
break;
     case SNMPOUTPKTS:
AgentUtil.throwNoAccess(vbre.getVersion());
break;
     case SNMPINBADVERSIONS:
AgentUtil.throwNoAccess(vbre.getVersion());
break;
     case SNMPINBADCOMMUNITYNAMES:
AgentUtil.throwNoAccess(vbre.getVersion());
break;
     case SNMPINBADCOMMUNITYUSES:
AgentUtil.throwNoAccess(vbre.getVersion());
break;
     case SNMPINASNPARSEERRS:
AgentUtil.throwNoAccess(vbre.getVersion());
break;
     case SNMPINTOOBIGS:
AgentUtil.throwNoAccess(vbre.getVersion());
break;
     case SNMPINNOSUCHNAMES:
AgentUtil.throwNoAccess(vbre.getVersion());
break;
     case SNMPINBADVALUES:
AgentUtil.throwNoAccess(vbre.getVersion());
break;
     case SNMPINREADONLYS:
AgentUtil.throwNoAccess(vbre.getVersion());
break;
     case SNMPINGENERRS:
AgentUtil.throwNoAccess(vbre.getVersion());
break;
     case SNMPINTOTALREQVARS:
AgentUtil.throwNoAccess(vbre.getVersion());
break;
     case SNMPINTOTALSETVARS:
AgentUtil.throwNoAccess(vbre.getVersion());
break;
     case SNMPINGETREQUESTS:
AgentUtil.throwNoAccess(vbre.getVersion());
break;
     case SNMPINGETNEXTS:
AgentUtil.throwNoAccess(vbre.getVersion());
break;
     case SNMPINSETREQUESTS:
AgentUtil.throwNoAccess(vbre.getVersion());
break;
     case SNMPINGETRESPONSES:
AgentUtil.throwNoAccess(vbre.getVersion());
break;
     case SNMPINTRAPS:
AgentUtil.throwNoAccess(vbre.getVersion());
break;
     case SNMPOUTTOOBIGS:
AgentUtil.throwNoAccess(vbre.getVersion());
break;
     case SNMPOUTNOSUCHNAMES:
AgentUtil.throwNoAccess(vbre.getVersion());
break;
     case SNMPOUTBADVALUES:
AgentUtil.throwNoAccess(vbre.getVersion());
break;
     case SNMPOUTGENERRS:
AgentUtil.throwNoAccess(vbre.getVersion());
break;
     case SNMPOUTGETREQUESTS:
AgentUtil.throwNoAccess(vbre.getVersion());
break;
     case SNMPOUTGETNEXTS:
AgentUtil.throwNoAccess(vbre.getVersion());
break;
     case SNMPOUTSETREQUESTS:
AgentUtil.throwNoAccess(vbre.getVersion());
break;
     case SNMPOUTGETRESPONSES:
AgentUtil.throwNoAccess(vbre.getVersion());
break;
     case SNMPOUTTRAPS:
AgentUtil.throwNoAccess(vbre.getVersion());
break;
     case SNMPENABLEAUTHENTRAPS:
     // Passes the raw SnmpVar without checking its type or range here, so any validation or
     // conversion is up to the instrument.
     instrument.setSnmpEnableAuthenTraps(snmpVar);
     break;
     // Unknown sub-identifiers, including 7 and 23, are answered as no such instance rather than
     // no access.
     default:
AgentUtil.throwNoSuchInstance(vbre.getVersion());
break;
     }
}
}

/**
 * Finds the next scalar after a partial OID and answers with its value and OID. If the node is
 * null, the OID already has 9 or more sub-identifiers, the leaf is unknown, or the instrument
 * returns null, it throws no-next-object so the request is not answered from this node.
 */
protected void processGetNextRequest(SnmpVarBind vb, AgentNode node, VarBindRequestEvent vbre) throws AgentSnmpException
{
    Object val=null;
    // As in the other paths, the listener is set on the group before any check, including for
    // requests that end in no-next-object.
    this.agentName.setPropertyRegistrationListener( vbre.getPropertyRegistrationListener());
   if(node == null) {
      AgentUtil.throwNoNextObject();
   }
   int[] objectId = vb.getObjectID().toValue();

   // An OID that already names a full instance has no successor inside this scalar. For example,
   // 1.3.6.1.2.1.11.30.0 has 9 sub-identifiers and is refused, while 1.3.6.1.2.1.11.30 has 8 and
   // continues.
   if (objectId.length >= snmpOidRep.length + 2)
   {
     AgentUtil.throwNoNextObject();
   }
   // The leaf is looked up in the node's tree from the requested OID, and its sub-identifier, not
   // the node's, selects the value below. The code uses t without a null check, so the lookup is
   // expected to return a cell.
   TreeCell t = node.getNearestLeafCell(objectId) ;
     // Worked case: for 1.3.6.1.2.1.11.30, if the lookup returns the leaf with sub-identifier 30,
     // the SNMPENABLEAUTHENTRAPS branch below answers with an SnmpInt.
     switch(t.getSubId()) {
    case SNMPINPKTS:
    //    process get_next method
    Long snmpInPkts=instrument.getSnmpInPkts();
    // In every get-next case a null reading ends the request with no-next-object instead of
    // no-such-instance. This lets the next lookup skip a scalar that has no value.
    if(snmpInPkts==null)
      AgentUtil.throwNoNextObject();
    vb.setVariable(new SnmpCounter(snmpInPkts));
    break;
    case SNMPOUTPKTS:
    //    process get_next method
    Long snmpOutPkts=instrument.getSnmpOutPkts();
    if(snmpOutPkts==null)
      AgentUtil.throwNoNextObject();
    vb.setVariable(new SnmpCounter(snmpOutPkts));
    break;
    case SNMPINBADVERSIONS:
    //    process get_next method
    Long snmpInBadVersions=instrument.getSnmpInBadVersions();
    if(snmpInBadVersions==null)
      AgentUtil.throwNoNextObject();
    vb.setVariable(new SnmpCounter(snmpInBadVersions));
    break;
    case SNMPINBADCOMMUNITYNAMES:
    //    process get_next method
    Long snmpInBadCommunityNames=instrument.getSnmpInBadCommunityNames();
    if(snmpInBadCommunityNames==null)
      AgentUtil.throwNoNextObject();
    vb.setVariable(new SnmpCounter(snmpInBadCommunityNames));
    break;
    case SNMPINBADCOMMUNITYUSES:
    //    process get_next method
    Long snmpInBadCommunityUses=instrument.getSnmpInBadCommunityUses();
    if(snmpInBadCommunityUses==null)
      AgentUtil.throwNoNextObject();
    vb.setVariable(new SnmpCounter(snmpInBadCommunityUses));
    break;
    case SNMPINASNPARSEERRS:
    //    process get_next method
    Long snmpInASNParseErrs=instrument.getSnmpInASNParseErrs();
    if(snmpInASNParseErrs==null)
      AgentUtil.throwNoNextObject();
    vb.setVariable(new SnmpCounter(snmpInASNParseErrs));
    break;
    case SNMPINTOOBIGS:
    //    process get_next method
    Long snmpInTooBigs=instrument.getSnmpInTooBigs();
    if(snmpInTooBigs==null)
      AgentUtil.throwNoNextObject();
    vb.setVariable(new SnmpCounter(snmpInTooBigs));
    break;
    case SNMPINNOSUCHNAMES:
    //    process get_next method
    Long snmpInNoSuchNames=instrument.getSnmpInNoSuchNames();
    if(snmpInNoSuchNames==null)
      AgentUtil.throwNoNextObject();
    vb.setVariable(new SnmpCounter(snmpInNoSuchNames));
    break;
    case SNMPINBADVALUES:
    //    process get_next method
    Long snmpInBadValues=instrument.getSnmpInBadValues();
    if(snmpInBadValues==null)
      AgentUtil.throwNoNextObject();
    vb.setVariable(new SnmpCounter(snmpInBadValues));
    break;
    case SNMPINREADONLYS:
    //    process get_next method
    Long snmpInReadOnlys=instrument.getSnmpInReadOnlys();
    if(snmpInReadOnlys==null)
      AgentUtil.throwNoNextObject();
    vb.setVariable(new SnmpCounter(snmpInReadOnlys));
    break;
    case SNMPINGENERRS:
    //    process get_next method
    Long snmpInGenErrs=instrument.getSnmpInGenErrs();
    if(snmpInGenErrs==null)
      AgentUtil.throwNoNextObject();
    vb.setVariable(new SnmpCounter(snmpInGenErrs));
    break;
    case SNMPINTOTALREQVARS:
    //    process get_next method
    Long snmpInTotalReqVars=instrument.getSnmpInTotalReqVars();
    if(snmpInTotalReqVars==null)
      AgentUtil.throwNoNextObject();
    vb.setVariable(new SnmpCounter(snmpInTotalReqVars));
    break;
    case SNMPINTOTALSETVARS:
    //    process get_next method
    Long snmpInTotalSetVars=instrument.getSnmpInTotalSetVars();
    if(snmpInTotalSetVars==null)
      AgentUtil.throwNoNextObject();
    vb.setVariable(new SnmpCounter(snmpInTotalSetVars));
    break;
    case SNMPINGETREQUESTS:
    //    process get_next method
    Long snmpInGetRequests=instrument.getSnmpInGetRequests();
    if(snmpInGetRequests==null)
      AgentUtil.throwNoNextObject();
    vb.setVariable(new SnmpCounter(snmpInGetRequests));
    break;
    case SNMPINGETNEXTS:
    //    process get_next method
    Long snmpInGetNexts=instrument.getSnmpInGetNexts();
    if(snmpInGetNexts==null)
      AgentUtil.throwNoNextObject();
    vb.setVariable(new SnmpCounter(snmpInGetNexts));
    break;
    case SNMPINSETREQUESTS:
    //    process get_next method
    Long snmpInSetRequests=instrument.getSnmpInSetRequests();
    if(snmpInSetRequests==null)
      AgentUtil.throwNoNextObject();
    vb.setVariable(new SnmpCounter(snmpInSetRequests));
    break;
    case SNMPINGETRESPONSES:
    //    process get_next method
    Long snmpInGetResponses=instrument.getSnmpInGetResponses();
    if(snmpInGetResponses==null)
      AgentUtil.throwNoNextObject();
    vb.setVariable(new SnmpCounter(snmpInGetResponses));
    break;
    case SNMPINTRAPS:
    //    process get_next method
    Long snmpInTraps=instrument.getSnmpInTraps();
    if(snmpInTraps==null)
      AgentUtil.throwNoNextObject();
    vb.setVariable(new SnmpCounter(snmpInTraps));
    break;
    case SNMPOUTTOOBIGS:
    //    process get_next method
    Long snmpOutTooBigs=instrument.getSnmpOutTooBigs();
    if(snmpOutTooBigs==null)
      AgentUtil.throwNoNextObject();
    vb.setVariable(new SnmpCounter(snmpOutTooBigs));
    break;
    case SNMPOUTNOSUCHNAMES:
    //    process get_next method
    Long snmpOutNoSuchNames=instrument.getSnmpOutNoSuchNames();
    if(snmpOutNoSuchNames==null)
      AgentUtil.throwNoNextObject();
    vb.setVariable(new SnmpCounter(snmpOutNoSuchNames));
    break;
    case SNMPOUTBADVALUES:
    //    process get_next method
    Long snmpOutBadValues=instrument.getSnmpOutBadValues();
    if(snmpOutBadValues==null)
      AgentUtil.throwNoNextObject();
    vb.setVariable(new SnmpCounter(snmpOutBadValues));
    break;
    case SNMPOUTGENERRS:
    //    process get_next method
    Long snmpOutGenErrs=instrument.getSnmpOutGenErrs();
    if(snmpOutGenErrs==null)
      AgentUtil.throwNoNextObject();
    vb.setVariable(new SnmpCounter(snmpOutGenErrs));
    break;
    case SNMPOUTGETREQUESTS:
    //    process get_next method
    Long snmpOutGetRequests=instrument.getSnmpOutGetRequests();
    if(snmpOutGetRequests==null)
      AgentUtil.throwNoNextObject();
    vb.setVariable(new SnmpCounter(snmpOutGetRequests));
    break;
    case SNMPOUTGETNEXTS:
    //    process get_next method
    Long snmpOutGetNexts=instrument.getSnmpOutGetNexts();
    if(snmpOutGetNexts==null)
      AgentUtil.throwNoNextObject();
    vb.setVariable(new SnmpCounter(snmpOutGetNexts));
    break;
    case SNMPOUTSETREQUESTS:
    //    process get_next method
    Long snmpOutSetRequests=instrument.getSnmpOutSetRequests();
    if(snmpOutSetRequests==null)
      AgentUtil.throwNoNextObject();
    vb.setVariable(new SnmpCounter(snmpOutSetRequests));
    break;
    case SNMPOUTGETRESPONSES:
    //    process get_next method
    Long snmpOutGetResponses=instrument.getSnmpOutGetResponses();
    if(snmpOutGetResponses==null)
      AgentUtil.throwNoNextObject();
    vb.setVariable(new SnmpCounter(snmpOutGetResponses));
    break;
    case SNMPOUTTRAPS:
    //    process get_next method
    Long snmpOutTraps=instrument.getSnmpOutTraps();
    if(snmpOutTraps==null)
      AgentUtil.throwNoNextObject();
    vb.setVariable(new SnmpCounter(snmpOutTraps));
    break;
    // The one Integer-valued scalar, returned as an SnmpInt as in the get path.
    case SNMPENABLEAUTHENTRAPS:
    //    process get_next method
    Integer snmpEnableAuthenTraps=instrument.getSnmpEnableAuthenTraps();
    if(snmpEnableAuthenTraps==null)
      AgentUtil.throwNoNextObject();
    vb.setVariable(new SnmpInt(snmpEnableAuthenTraps));
    break;
   // The default branch here has no break, but it is the last label, so control still reaches the
   // OID rewrite only if the throw helper returns.
   default:
   AgentUtil.throwNoNextObject();
   }
   // Rewrites the varbind to the OID of the leaf actually answered, built from the root and the
   // leaf's sub-identifier. The caller sees which scalar followed the requested OID.
   vb.setObjectID(AgentUtil.getScalarSnmpOID(snmpOidRep,
                                               t.getSubId()));
}

}
