// Stand-in for the SNMP toolkit's MibTC: a textual convention of a MIB module.
package com.adventnet.snmp.mibs;

public class MibTC
{
    public String label;
    public LeafSyntax syntax;
    public String displayHint;
    public String status;
    public String description;
    public String reference;
    public String moduleName;

    public String getLabel() { return label; }
    public LeafSyntax getSyntax() { return syntax; }
}
