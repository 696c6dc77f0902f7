package com.adventnet.snmp.snmp2;

import java.io.ByteArrayInputStream;
import java.io.Serializable;

public class VacmFamilyEntry implements Serializable
{
    
    byte [] familyViewName;
    
    int[] familySubTree;
    
    byte[] familyMask ;
    
    int familyType ;
//    Types//
    public final static int INCLUDED = 1;
    public final static int EXCLUDED = 2;
    
    int familyStatus;
    
    
    public byte[] getFamilyViewName()
    {
        return familyViewName;
    }
    
    
    public int[] getFamilySubTree()
    {
        return familySubTree;
    }
    
    
    public byte[] getFamilyMask()
    {
        return familyMask;
    }
    
    
    public void setFamilyMask(byte[] familyMask) 
    {
        this.familyMask =familyMask;
    }
    
    
    public int getFamilyType()
    {
        return familyType;
    }
    
    
    public void setFamilyType(int familyType) 
    {
        
        // Any value other than INCLUDED or EXCLUDED is stored as EXCLUDED, so a bad type never
        // grants access.
        if (familyType == INCLUDED || familyType == EXCLUDED)     
            this.familyType = familyType;           
        else
            this.familyType =  EXCLUDED;
    }
    
    
    public int getFamilyStatus()
    {
        return familyStatus;
    }
    
    
    public void setFamilyStatus(int familyStatus) 
    {
        
        // Row status values range from active(1) to destroy(6); anything else becomes notInService(2)
        if (familyStatus < 1  || familyStatus >  6 )     
            this.familyStatus =2;         
        else
            this.familyStatus = familyStatus;
    }
    
    
    /**
     * This Constructor sets the familyViewName and familySubTree Fields.
     */
    public VacmFamilyEntry(byte[] viewName, int[] subTree)
    {
        // Both arrays are copied, so later changes to the caller's arrays do not alter this entry.
        // Null arguments throw NullPointerException.
        familyViewName = new byte[viewName.length];
        familySubTree = new int[subTree.length];
        System.arraycopy(viewName,0,familyViewName,0,viewName.length);
        System.arraycopy(subTree,0,familySubTree,0,subTree.length);
        
    }
    
    
    /**
     * This overloads equals(Object) rather than overriding it. It is used only where the
     * argument's static type is VacmFamilyEntry. The status field is not compared.
     */
    public boolean equals(VacmFamilyEntry family)
    {
        if (	(new String(familyViewName).equals(new String (family.familyViewName))) &&
        (SnmpAPI.compare(familySubTree,family.familySubTree)) &&
        (new String(familyMask).equals(new String (family.familyMask))) &&
        (familyType == family.familyType) )
        {
            return true;
        }
        
        return false;
    }
    
    
    boolean viewStatus(int[] oid)
    {
        
        // Reset first so the flag reflects only this call. It is set when the subtree matches,
        // even for an EXCLUDED entry that returns false.
        subTreeCheck = false;
        // only active(1) rows take part
        if (familyStatus != 1)
            return false;
        
        if (checkOIDSubTree(oid) && familyType == INCLUDED)
            return true;
        else
            return false;
    }
    
    /**
     * This variable is set to true, if OID & subtree match
     * for defined mask (used internal)
     */
    boolean subTreeCheck =false;
    
    /** This utility method checks wether the given oid forms part of
     *  the subtree of this node or not
     *
     *  @return true if <CODE>oid</CODE> forms a part of the subtree,
     *  false otherwise.
     */
    private boolean checkOIDSubTree(int[] oid)
    {
        
        // An OID shorter than the subtree can never fall inside it.
        if ( oid.length < familySubTree.length )
            return false;
        
        backup : {
            
            byte[] mask;
            // An absent mask is treated as empty, so every sub-identifier must match.
            byte[] familyMask = (this.familyMask == null) ? new byte[0] : this.familyMask;
            // One mask bit per sub-identifier, rounded up to whole bytes. For example, a 9
            // sub-identifier subtree needs 2 bytes.
            int len = (familySubTree.length % 8 == 0 ) ? (familySubTree.length / 8) : ((familySubTree.length / 8) + 1);
            
            // Missing mask bytes are padded with 0xff, so absent bits mean "must match". For
            // example, mask {0xC0} with a 10 sub-identifier subtree becomes {0xC0, 0xff}.
            if (familyMask.length < len)
            {
                
                
                mask = new byte[len];
                
                new ByteArrayInputStream(familyMask,0,familyMask.length).read(mask,0,familyMask.length);
                
                for (int i=familyMask.length; i < len; i++)
                    mask[i] = new Integer(Integer.parseInt("ff", 16)).byteValue();
                
            }
            else
            {
                mask = familyMask.clone();
            }
            
            for (int i=0; i< familySubTree.length; i++)
            {
                // A 0 bit makes that position a wildcard. Sub-identifiers of the OID beyond the
                // subtree length are never checked.
                if (mask(i, mask) > 0)
                {
                    if (oid[i] != familySubTree[i])
                        return false;
                }
            }
            
            subTreeCheck = true;
            return true;
        }
    }
    
    /** Returns the mask bit for the given sub-identifier position,
     *  taking the higher order bits of each byte first.
     */
    private int mask(int pos, byte[] mask)
    {
        // Position 0 maps to bit 0x80 of byte 0, and position 9 maps to bit 0x40 of byte 1.
        return (mask[pos/8] & (0x80 >>> (pos%8)));
    }
    
    /**
     * Returns -1 if this subtree sorts before oid and 1 if it sorts after. The first differing
     * sub-identifier decides; with equal prefixes the shorter sorts first. For example, {1,3}
     * against {1,3,6} gives -1.
     */
    int compareLexicographically(int[] oid)
    { 
        int one =familySubTree.length;
        int two =oid.length;
        for (int i=0; i< Math.min(familySubTree.length,oid.length); i++ )
        {
            if (familySubTree[i] < oid[i])
                return -1;
            
            if (familySubTree[i] > oid[i])
                return 1;
        }
        
        if(one < two)
            return -1;
        else if(one > two)
            return 1;
        else
            return 0;
    }
    
}
