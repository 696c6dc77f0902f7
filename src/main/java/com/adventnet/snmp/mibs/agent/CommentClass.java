package com.adventnet.snmp.mibs.agent;

/**
 * Stores attributes specified in the comment in a mibNode as Strings.
 */

public class CommentClass {

  /**
   * Every field is null unless the matching attribute was present.
   */
  public String objType; 
  public String units; 
  public String syntax;  
  public String access;  
  public String status;  
  public String description;  
  public String node;  
  public String index;  
  public String defval;	
  public String reference;
  public String agentclause; 	

}
