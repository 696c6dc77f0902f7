/*
 * Builds simulated SNMP answers for a MIB node whose agent clause names a simulate type. A GET
 * returns the node's first stored instance value when there is one; otherwise it makes a value
 * from the leaf syntax: a rising counter, a clamped random gauge, an integer from the clock or the
 * previous value, or a fixed string. A SET echoes the first index element back. parseCommand sets
 * type, and type must be set before an integer node without an instance value is read.
 */
package com.adventnet.snmp.mibs.agent;

import com.adventnet.snmp.mibs.AgentMibNode;
import com.adventnet.snmp.mibs.LeafSyntax;
import com.adventnet.snmp.mibs.MibException;
import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.mibs.MibOperations;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.utils.agent.utils_2;

import java.util.Date;
import java.util.Random;
import java.util.StringTokenizer;
import java.util.Vector;

public class SimulateCommand extends AgentClauseCommand 
{

	/**
	 * Divisor for the constant mode (min plus half the range), and the step count in continuous
	 * mode.
	 */
	int CONSTANT=2;
    public String type;
    /**
     * Static, so counters on every SimulateCommand advance one shared sequence.
     */
    private static int lastCount = 1;
	private static int intervalCount =1;
    private Date startDate = new Date();
    private Random random = new Random();
    /**
     * Previous continuous integer, boxed as a Long; null until the first continuous read.
     */
    private Object lastValue;

	/**
	 * Both overloads ignore the request type and varbind and answer for this command's own node.
	 */
	String getReqMesg(byte requestType) throws AgentSnmpException 
	{
 		return getReqMesgString(node);
	}

	String getReqMesg(SnmpVarBind varBind,byte requestType) 
			throws AgentSnmpException
	{
		return getReqMesgString(node);
	}

	/**
	 * Varbinds for nodes without an indexed parent are left untouched. Each index adds a sub-id
	 * suffix chosen by its syntax type; an INTEGER index alone gives ".1". With more than one
	 * index, type 4 and 6 indexes get ".3" before their three sub-ids. Index names that
	 * mibOperations cannot resolve, or that have no syntax, add nothing.
	 */
	public static void setVarbindForNode(MibNode node 
			, SnmpVarBind varbind,MibOperations mibOperations)
	{
		if(node.getParent() != null && node.getParent().getIndexNames()!=null)
		{
			StringBuffer extStr = new StringBuffer ();
			MibNode parentNode = node.getParent();

			int indexLen = parentNode.getIndexNames().size();
			// Build a sample instance suffix from the syntax of each index
			for(int i=0;i<indexLen;i++)
			{
				MibNode indexNode = mibOperations.getMibNode(
					(String)parentNode.getIndexNames().elementAt(i));

				if(indexNode != null && indexNode.getSyntax()!=null)
				{
					switch(indexNode.getSyntax().getType())
					{
					case 2 :
						extStr.append(".1");	
						break;
					case 4 :
						if(indexLen>1)
						{
							extStr.append(".3");
						}
						extStr.append(".97.98.99");
						break;
					case 6 :
						if(indexLen>1)
						{
							extStr.append(".3");
						}
						extStr.append(".1.3.6");
						break;
					case 65 :
					case 66 :
						extStr.append(".999");
						break;
					case 64 :
						extStr.append(".127.0.0.1");
						break;
					default :
						break;
					}
				}
			}
			varbind.setObjectID(new SnmpOID(node.getNumberedOIDString()+extStr));
		}
	}
	private String getReqMesgString(MibNode node)
	{
		int min=1;
		int max=100;
		if(node instanceof AgentMibNode )
		{
		    InstanceType it = ((AgentMibNode)node).getFirstInstance();
		    if(it != null && it.value != null) {
			return (String)it.value;
		    }
		}
			
		// Syntax types not tested below fall through with retVal still 0 and yield "0".
		if(node.getSyntax() ==null )
		{
			return null;
		}
		int retVal=0;
		byte type= node.getSyntax().getType();
		if (type== 65 )
			retVal = count(min,max);
		else if(type== 66 )
			retVal = gauge(min,max);
		else if(type == 2)
			retVal = integer(node);
		else if(type == 4)
			return new String("SimulateString");
		else if(type == 64)
			return new String("127.0.0.1");
			
 		return new String(String.valueOf(retVal));
	}
	/**
	 * Vector.elementAt throws if the index vector is empty.
	 */
	String setReqMesg(Vector index) throws AgentSnmpException
	{

		utils_2.debugPrintLow("SimulateSetRequestData: "+index.elementAt(0));
 		return new String(index.elementAt(0).toString());
	}
	String setReqMesg(SnmpVarBind vb,Vector index) throws AgentSnmpException
	{
		return setReqMesg(index);
	}

	/**
	 * Never moves lastCount down, except by int overflow. With lastCount 1 and max 100, a draw of
	 * 50 gives 50; a draw equal to lastCount leaves it unchanged.
	 */
	private int count(int min,int max)
	{
		int newCount = ((int)(random.nextDouble()*10000))%(lastCount+max);
		if(newCount-lastCount<max+1 && newCount-lastCount>=min)
		{
			lastCount = newCount;
		}
		else if(newCount-lastCount>=max+1)
		{
			lastCount = lastCount + (newCount-lastCount)%(max+1);
		}
		else if(newCount-lastCount<min && newCount-lastCount>0 )
		{
			lastCount = lastCount + min;
		}
		else if(newCount-lastCount<0 )
		{
			lastCount = lastCount +(lastCount-newCount)%(max+1);
		}
		return lastCount;
	}
	private int gauge(int min,int max)
	{
		// A draw of 0 to 199 is clamped to [1, 100], so every draw above 100 returns 100.
		int retVal=((int)(random.nextDouble()*10000))%(max+100);
		if(retVal>max)
			retVal = max;
		if(retVal<min)
			retVal = min;
		return retVal;
	}
	private int integer(MibNode node)
	{
		LeafSyntax syntax = node.getSyntax();
		if(syntax.getEnumint() != null)
		{
			// Enumerated syntaxes pick a listed value by the current second.
			int val=(new Date()).getSeconds()*797;
			return syntax.getEnumint()[(val)%syntax.getEnumint().length];
		}
		// Between 1 and 10 steps, from the current second.
		long branches = (new Date()).getSeconds()%10+1;
		long min = syntax.getMin();
		
		
		// Integer.MIN_VALUE means no lower bound, so the range starts at 0.
		if(min == Integer.MIN_VALUE)
		{
			min = 0;
		}
		
		if(node != this.node || !type.trim().equals("constant"))
		{
			long val = min;
			if(node == this.node)
			{
				utils_2.debugPrintLow("type: "+type.trim());
			}
			// Continuous mode adds half the range to the previous value, wrapping past the maximum:
			// min 0, max 100, previous 25 gives 75.
			if(node == this.node&&type.trim().equals("continuous")&&lastValue!= null)
			{
				val=(Long)lastValue;
				branches=CONSTANT;
			}
			// Non-continuous example: min 0, max 100, second 4 gives 5 steps, so 0 + 100/5 = 20.
			val=val+((syntax.getMax()-min)/branches);
			if(val>syntax.getMax())
				val=min+(val-min)%(syntax.getMax()-min+1);
			// A value that turns negative after the int cast becomes 0 when the range starts at 0.
			if((int)val<0&&(min==0))
				val=0;
			if(node == this.node&&type.trim().equals("continuous"))
			{
				lastValue = new Long(val);
			}
			return (int)val;
		}
		else
		{
			return (int)(min+(syntax.getMax()-min)/CONSTANT);
		}
	}
	private long time()
	{
		return startDate.getTime()/10;
	}
	void parseCommand(StringTokenizer tk,String tmpToken)
			throws MibException
	{
		// Quotes become '\0'. Those at either end are removed by trim, because trim strips every
		// character up to a space.
		StringBuffer agentClauseString = new  StringBuffer( 
				tk.nextToken( "\n" ).replace('"', '\0').trim() );

		if(agentClauseString.charAt(0)==':')
		{
			agentClauseString.setCharAt(0,' ');	
		}
		command_string= agentClauseString.toString();

		// Without a SIMULATE-TYPE keyword, the type defaults to continuous.
		if(tmpToken.indexOf("SIMULATE-TYPE")==-1)
		{
			type = new  String("continuous").  
				toString();
			return ;
		}
		// Skips to the next colon, so the rest of that line becomes the type.
		tk.nextToken( ":" );
		agentClauseString = new  StringBuffer( 
				tk.nextToken( "\n" ).replace('"', '\0').trim() );
		if(agentClauseString.charAt(0)==':')
		{
			agentClauseString.setCharAt(0,' ');	
		}
		type = agentClauseString.toString();
	} 
    /**
     * Writes the clause back as comment lines prefixed by "--", with both the command and the
     * type.
     */
    public String getAgentClauseString ()
	{
		StringBuffer str = new StringBuffer ();
		str.append ("--\tAGENTCLAUSE\n");
		str.append ("--\t\t \"\n");
		str.append ("--\t\t SIMULATE-COMMAND: "+getCommandString ());
		str.append ("\n--\t\t SIMULATE-TYPE: "+type);
		str.append ("\"\n--\t END AGENTCLAUSE");
		return str.toString ();
	}
	/**
	 * One instance with sub-index 0, whose value is the node's DEFVAL, or null when there is none.
	 */
	public Vector makeInstances (AgentMibNode node) throws MibException
	 {
		 Vector instances = new Vector ();
			String val = null;
		 int [] subIndex = new int [1];
		 subIndex [0] = 0;
		 if(node.getDefval() != null)
		 {
			val = new String(node.getDefval());
		 }
		 instances.addElement (new InstanceType(subIndex, val));
 		return instances;
	 }
}
