/*
 * Performs the inherited native initialisation, then switches the agent into sub-agent mode,
 * initialises it as a sub-agent and sets debug level 3.
 */
package weblogic.management.snmp.agent;

public final class CompiledSubAgent  extends BEA_WEBLOGIC_MIB
{
   private static final long serialVersionUID = 1830126374760386837L;

   public void nativeInit(String oidRep, String dataFileName)
  {
     super.nativeInit(oidRep, dataFileName);
     setSubAgent(true);
     initSubAgent();
     setDebugLevel(3);
  }
    
}
