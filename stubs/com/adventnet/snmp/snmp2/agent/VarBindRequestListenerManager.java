// Stand-in for the SNMP toolkit's VarBindRequestListenerManager: the registration tree a
// VarBindRequestListenerHolder belongs to, and its PduRequestHandler.
package com.adventnet.snmp.snmp2.agent;

class VarBindRequestListenerManager
{
    final AgentTree tree = new AgentTree();
    private final PduRequestHandler handler;

    VarBindRequestListenerManager(PduRequestHandler handler)
    {
        this.handler = handler;
    }

    PduRequestHandler getPduRequestHandler()
    {
        return handler;
    }
}
