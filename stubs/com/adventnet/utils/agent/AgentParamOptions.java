// Stand-in for the SNMP toolkit's AgentParamOptions: the agent's command-line flags
// (-p port, -c community, -d debug level, -v version, -a local address,
// -f file of local addresses).
package com.adventnet.utils.agent;

public class AgentParamOptions
{
    private int port = 8001;
    private String community = "public";
    private int debugLevel = 0;
    private String version = "v1";
    private String[] localAddresses;

    public AgentParamOptions()
    {
    }

    public AgentParamOptions(String[] args)
    {
        for (int i = 0; args != null && i + 1 < args.length; i += 2) {
            String f = args[i];
            String v = args[i + 1];
            if (f.equals("-p")) port = Integer.parseInt(v);
            else if (f.equals("-c")) community = v;
            else if (f.equals("-d")) debugLevel = Integer.parseInt(v);
            else if (f.equals("-v")) version = v;
            else if (f.equals("-a")) localAddresses = new String[] {v};
            else if (f.equals("-f")) localAddresses = readAddresses(v);
            else throw new IllegalArgumentException("Usage: [-p port] [-c community] [-d debugLevel] [-v v1|v2c] [-a localAddress]; unknown " + f);
        }
    }

    /** The addresses listed in the file (separated by blanks or lines); null if it cannot be read. */
    private static String[] readAddresses(String file)
    {
        try {
            String s = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(file))).trim();
            return s.length() == 0 ? null : s.split("\\s+");
        } catch (java.io.IOException e) {
            return null;
        }
    }

    public int getPort() { return port; }
    public String getCommunity() { return community; }
    public int getDebugLevel() { return debugLevel; }
    public String getVersion() { return version; }
    public String[] getLocalAddresses() { return localAddresses; }
}
