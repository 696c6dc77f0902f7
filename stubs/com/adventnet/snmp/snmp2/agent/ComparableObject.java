// Stand-in for the SNMP toolkit's ComparableObject: something ordered by an OID key.
package com.adventnet.snmp.snmp2.agent;

interface ComparableObject
{
    Object getKey();

    int compareTo(Object other);
}
