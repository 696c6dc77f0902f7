package com.adventnet.snmp.snmp2.agent;

import java.util.EventListener;

/**
 * Receives the request and the response of a proxied exchange as separate events.
 */
public interface ProxyPduListener extends EventListener {
    /**
     * Sets the request
     */
    public void setRequest(ProxyPduEvent e );
    /**
     * sets the response 
     */
    public void setResponse(ProxyPduEvent e );
}
