package com.adventnet.snmp.mibs;

import java.io.Serializable;
import java.util.Vector;

/**
 * Holds the parsed fields of one AGENT-CAPABILITIES variation. There are no setters; the fields
 * are package-private, so only classes in this package can fill them.
 */
public class AgentCapabilitiesModule implements Serializable
{

	 /**
	  * Package-private, so instances can only be created inside this package.
	  */
	 AgentCapabilitiesModule()
	 {
	 }

	 /**
	  * Stays null when no value was assigned.
	  */
	 String supports;
	 /**
	  * Returns the OBJECT IDENTIFIER value of SupportsModule
	  */
	 public  String getSupports(){
	 	return supports;
	 }

	 String includes;
	 /**
	  * Returns the OBJECT IDENTIFIER value in the groups field of VariationPart.
	  */
	 public  String getIncludes(){
	  	return includes;
	 }


     /**
      * Each getter returns the live Vector rather than a copy, so a caller that changes it changes
      * this object.
      */
     Vector variation = new Vector();
     /**
      * Returns a list of VariationPart values for this MODULE. This returns
      * a Vector of VariationPart Objects in the order in which they occur in the string.
      */
	 public Vector getVariation(){
             return variation;
	}

     Vector acSyntax = new Vector();
     /**
      * Returns a list of Syntax Objects in the SYNTAX field as given
      * by the agent.
      */
	 public Vector getSyntax(){
             return acSyntax;
	}

    Vector acWriteSyntax = new Vector();
    /**
     * Returns a list of Objects in the WRITESYNTAX field as given
     * by the agent.
     */
	public  Vector getWriteSyntax(){
        return acWriteSyntax;
	}

    Vector acAccess = new Vector();
    /**
     * Returns the value of the ACCESS field as given
     * by the agent.
     */
	 public Vector getAccess(){
        return acAccess;
    }

    Vector creationRequires = new Vector();
    /**
     * Returns the value of the CREATION-REQUIRES field as given
     * by the agent.
     */
	 public Vector getCreationRequires(){
      return creationRequires;
    }


    Vector acDefval = new Vector();
    /**
     * Returns the value of the Defval field as given
     * by the agent.
     */
	 public Vector getDefval(){
      return acDefval;
    }

    Vector variationDescription = new Vector();
    /**
     * Returns the value of the variationDescription field as given
     * by the agent.
     */
	 public Vector getVariationDescription(){
      return variationDescription;
    }

}
