// Stand-in for the SNMP toolkit's Sorter: sorts keys (OIDs in dotted form compare by number) and
// reorders the columns of each row of values the same way.
package com.adventnet.utils.agent;

public class Sorter
{
    public void sort(String[] keys, Object[][] rows)
    {
        for (int i = 1; i < keys.length; i++) {
            for (int j = i; j > 0 && compare(keys[j - 1], keys[j]) > 0; j--) {
                String k = keys[j]; keys[j] = keys[j - 1]; keys[j - 1] = k;
                for (int r = 0; rows != null && r < rows.length; r++) {
                    Object o = rows[r][j]; rows[r][j] = rows[r][j - 1]; rows[r][j - 1] = o;
                }
            }
        }
    }

    static int compare(String a, String b)
    {
        int[] x = utils_2.stringToIntArray(a);
        int[] y = utils_2.stringToIntArray(b);
        if (x == null || y == null) return a.compareTo(b);
        return com.adventnet.snmp.snmp2.agent.AgentUtil.compareTo(x, y);
    }
}
