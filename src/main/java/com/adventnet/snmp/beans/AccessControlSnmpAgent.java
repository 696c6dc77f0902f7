package com.adventnet.snmp.beans;

import com.adventnet.aclparser.ACLParser;
import com.adventnet.aclparser.ParseException;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.agent.AccessPolicy;
import com.adventnet.snmp.snmp2.agent.SnmpAgent;
import com.adventnet.snmp.snmp2.agent.SnmpTrapService;
import com.adventnet.snmp.snmp2.agent.TrapPolicy;
import com.adventnet.snmp.snmp2.agent.TrapRequestEvent;
import com.adventnet.snmp.snmp2.agent.TrapRequestListener;
import com.adventnet.utils.agent.utils_2;

import java.io.FileNotFoundException;
import java.net.InetAddress;
import java.util.Vector;

/**
 * An implementation of the {@link com.adventnet.snmp.snmp2.agent.SnmpAgent}, a
 * component modeling an SNMP Agent with simple Access Control, which may be used
 * in graphical beanbuilders.
 * 
 * <p>
 * 
 * Uses {@link com.adventnet.snmp.snmp2.agent.SnmpTrapService} for generating
 * traps.
 */
public class AccessControlSnmpAgent extends SnmpAgent implements TrapRequestListener {
    /**
     * Constructor for AccessControlSnmpAgent.
     */
    public AccessControlSnmpAgent() {
        super();
    }

    /**
     * Every trap, whether sent by an ACL policy or passed through as a default request, goes
     * through this one service, so its trap index, enterprise OID and version apply to both
     * routes.
     */
    SnmpTrapService trapService = new SnmpTrapService();

    String aclFile;

    ACLParser parser;

    Vector readCommunities;

    Vector writeCommunities;

    Vector trapVector;

    /**
     * Constructor for AccessControlSnmpAgent.
     */
    public AccessControlSnmpAgent(String aclFile) throws FileNotFoundException, ParseException {
        // Delegates to the no-arg constructor first, so the superclass agent exists before the ACL
        // is loaded.
        this();
        setAclFile(aclFile);
    }

    /**
     * Gets a handle to the internal SnmpTrapService which is used for sending
     * traps
     * 
     * @see com.adventnet.snmp.snmp2.agent.SnmpTrapService
     */
    public SnmpTrapService getTrapService() {
        return trapService;
    }

    /**
     * Sets the access control file to parse. The ACL file is parsed using the
     * {@link com.adventnet.aclparser.ACLParser}.
     * 
     * @param aclFile
     *            The access control file to parse
     */
    public void setAclFile(String aclFile) {
        // A null file name is logged and then ignored, which leaves any ACL loaded earlier in
        // force.
        utils_2.println(" ACL File is " + aclFile);
        if (aclFile == null) {
            return;
        }
        try {
            ACLParser parser = new ACLParser();
            // Read communities, write communities, trap policies and the file name are replaced
            // together under this object's lock. If parsing throws, all four keep their earlier
            // values.
            synchronized (this) {
                ACLParser.parseACLFile(aclFile);
                updateParms(parser);
                this.aclFile = aclFile;
            }
        } catch (Exception e) {
            // Parse failures are logged, not rethrown, so a bad file leaves the agent working with
            // its earlier policies.
            utils_2.printlnErr("Exception occured while parsing the file " + e);
            utils_2.printlnErr(e.getMessage());
            if (isDebug()) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A null from any of these getters makes the matching checks fall back to the superclass or
     * default behaviour.
     */
    void updateParms(ACLParser parser) {
        readCommunities = parser.getReadCommunities();
        writeCommunities = parser.getWriteCommunities();
        trapVector = parser.getTrapVector();
    }

    /**
     * Sets the Trap Index which is used in generating traps. Note that if
     * sending of traps is triggered through the access control file, the
     * trapIndex in the trap pdu is set to the value specified here.
     * 
     * @param trapIndex
     *            the trapIndex which to generate a trap.
     * @see #getTrapIndex
     */
    public void setTrapIndex(int trapIndex) {
        trapService.setTrapIndex(trapIndex);
    }

    /**
     * Gets the Trap Index which is used in generating traps. Note that if
     * sending of traps is triggered through the access control file, the
     * trapIndex in the trap pdu is set to the value specified as the trapIndex.
     * 
     * @return the Trap Index is used in generating traps.
     * @see #setTrapIndex
     */
    public int getTrapIndex() {
        return trapService.getTrapIndex();
    }

    /**
     * Sets the enterprise OID which is used to send traps.
     * 
     * @param enterpriseOID
     *            the enterprise OID which is used to generate traps.
     * @see #getEnterpriseOID
     */
    public void setEnterpriseOID(String enterpriseOID) {
        trapService.setEnterpriseOID(enterpriseOID);
    }

    /**
     * Gets the enterprise OID which is used to generate traps
     * 
     * @return the enterprise OID which is used to generate traps.
     * @see #setEnterpriseOID
     */
    public String getEnterpriseOID() {
        return trapService.getEnterpriseOID();
    }

    /**
     * Sets the version of the traps that is used to send traps
     * 
     * @param version
     *            the version of the traps that is used to send traps
     * @see #getVersion
     */
    public void setVersion(int version) {
        trapService.setVersion(version);
    }

    /**
     * Gets of the version of the trap that is generated
     * 
     * @return the version of the trap that is used to send traps
     * @see #setVersion
     */
    public int getVersion() {
        return trapService.getVersion();
    }

    public String getAclFile() {
        return aclFile;
    }

    public void addTrapRequest(TrapRequestEvent event) {
        // With no trap policies loaded, every request uses the service's default distribution,
        // whatever its source value.
        if (trapVector == null) {
            // no trap sending policy. So distribute traps using the default
            // method
            trapService.addTrapRequest(event);
            return;
        }
        // We have a set of traps sending policies
        if (event.getSourceForTrapInfo() == 2) {
            // in this case, traps must be sent as per the specifications in
            // the access control file only
            sendTrap(event.getVarBinds(), event.getTimeTicks());
            return;
        }

        // Source 0 prefers the ACL. The overload below always returns false, so these requests are
        // also passed to the default route.
        if (event.getSourceForTrapInfo() == 0) {
            if (!sendTrap(event.getVarBinds(), event.getTimeTicks())) {
                // the trap is being sent not as per the acl specification
                trapService.addTrapRequest(event);
            }
        } else {
            trapService.addTrapRequest(event);
        }
    }

    /**
     * Sends one trap per manager of every policy that matches the current trap index and
     * enterprise OID. The result is always false.
     */
    public boolean sendTrap(Vector varBinds, long timeTicks) {
        String enterpriseOID = getEnterpriseOID();
        int trapIndex = trapService.getTrapIndex();

        if (trapVector == null) {
            return false;
        }
        for (int i = 0; i < trapVector.size(); i++) {
            try {
                TrapPolicy policy = (TrapPolicy) trapVector.elementAt(i);
                // A policy that throws is logged and skipped, and the remaining policies are still
                // checked.
                boolean check = policy.checkPolicy(trapIndex, enterpriseOID);
                if (check) {
                    sendTrap(policy, varBinds, timeTicks);
                }
            } catch (Exception e) {
                utils_2.printlnErr("Exception while trying to retreive Trap Policy");
            }
        }
        return false;
    }

    public void sendTrap(TrapPolicy policy, Vector varBinds, long timeTicks) {
        getEnterpriseOID();
        trapService.getTrapIndex();
        Vector managers = policy.getManagers();
        int size = managers.size();
        // An entry that cannot be cast to InetAddress is logged and skipped, and the other
        // managers still receive the trap.
        for (int i = 0; i < size; i++) {
            InetAddress inetAddr = null;
            try {
                inetAddr = (InetAddress) managers.elementAt(i);
            } catch (Exception e) {
                utils_2.printlnErr(" Caught exception while trying to retrieve managers");
                continue;
            }

            // Port 162 is the standard SNMP trap port. Only the community comes from the policy;
            // OID, index and version come from the service.
            trapService.sendTrap(inetAddr.getHostName(), 162, new SnmpOID(trapService
                .getEnterpriseOID()), policy.getCommunity(), trapService.getTrapIndex(), timeTicks,
                varBinds, trapService.getVersion());
            // send traps with the same trapIndex as set in
            // AccessControlSnmpAgent, one trap for each manager
        }
    }

    /**
     * Authenticates the request using the read and write community present in
     * the access control file. If there are no read access policies and write
     * access policies it simply calls the super class's authenticate method.
     */
    public boolean authenticate(SnmpPDU pdu, String community) {
        utils_2.println(" In authenticate ");
        // -93 is the set-request command
        if (pdu.getCommand() != -93) {
            // get-req, get-next, get-bulk
            if (writeCommunities == null) {
                if (readCommunities == null) {
                    return super.authenticate(pdu, community);
                }
                return authenticate(pdu, readCommunities);
            } else if (readCommunities != null) {
                // there are community specific read policies
                return authenticate(pdu, readCommunities);
            }
            // there are no community specific read policies
            if (authenticate(pdu, writeCommunities)) {
                return (true);
            } else {
                return false;
            }
        }
        // set-req
        if (writeCommunities == null) {
            return super.authenticate(pdu, community);
        }
        return authenticate(pdu, writeCommunities);
    }

    /**
     * Access is granted if any policy accepts the PDU. An empty vector rejects it, and a policy
     * that throws counts as a non-match.
     */
    protected boolean authenticate(SnmpPDU pdu, Vector policies) {
        int size = policies.size();
        for (int i = 0; i < size; i++) {
            AccessPolicy policy;
            try {
                policy = (AccessPolicy) (policies.elementAt(i));
                boolean check = policy.authenticate(pdu);
                if (check) {
                    return true;
                }
            } catch (Exception e) {
                utils_2.printlnErr(" Caught exception trying to retreive AccessPolicy");
                utils_2.printlnErr(e);
            }
        }
        return false;
    }
}
