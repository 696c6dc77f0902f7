/*
 * Serializable contract that checks a version and remote host, and supplies a community and a
 * vector of managers.
 */
package com.adventnet.snmp.snmp2.agent;

import java.io.Serializable;
import java.util.Vector;

public interface TrapPolicy extends Serializable{
    public boolean checkPolicy(int version, String remoteHost);
    public String getCommunity();
    public Vector getManagers();
}
