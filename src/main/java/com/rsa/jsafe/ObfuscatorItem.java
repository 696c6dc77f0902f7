package com.rsa.jsafe;

import java.io.Serializable;

/**
 * An item in the obfuscating list.
 *
 */
final class ObfuscatorItem implements Serializable {

    // Obfuscated sensitive data
    private Object data;

    // Power indicator - if this data needs protection
    private boolean power = false;

    // Array obfuscation state indicator
    private boolean obfuscated = false;

    // Deobfuscation information
    private ObfuscatorItemFunction itemFunction;
    
    // Data type; 4 marks an item without data
    private int dataType;

    /**
     * Create a new obfuscated item. 
     *
     * @param data The sensitive data item
     * @param dataType The data type
     * @param power The power indicator
     */
    ObfuscatorItem(Object data, int dataType, boolean power) {
        this.dataType = dataType;
        // Type 4 marks an item without data, so data stays null, power stays false and no item
        // function is made.
        if ((this.dataType) == 4)
        	return;
        this.data = data;
        this.power = power;
        if (this.power) {
            itemFunction = new ObfuscatorItemFunction(dataType);
            obfuscate();
        }
    }

    /**
     * Get the power indicator.
     *
     * @return The power indicator
     */
    boolean getPower() {
        return power;
    }
    
    /**
     * Get the obfuscation state.
     *
     * @return The obfuscation state
     */
    boolean getObfuscationState() {
        return obfuscated;
    }    
    
    /**
     * Obfuscate the sensitive data.
     */
    void obfuscate() {
        if ((obfuscated) || (!power) || (itemFunction == null))
            return;
        itemFunction.performXOR(data);
        obfuscated = true;
    }

    /**
     * Deobfuscate the sensitive data.
     */
    void deobfuscate() {
        if ((! obfuscated) || (!power) || (itemFunction == null))
            return;
        itemFunction.performXOR(data);
        obfuscated = false;
    }    
      
    /**
     * Overwrite the data item.  
     *
     */
    void overwrite() {
        JSAFE_Obfuscator.overwrite(data);
        obfuscated = false;
    }

    /**
     * Apply this item's XOR to a copy of the data if the item is obfuscated.
     *
     * @param copy Copy of the data item
     */
    synchronized void copy(Object copy) {
        if (!obfuscated) {
            return;
        }else {
            itemFunction.performXOR(copy);
            return;
        }
    }
    

    protected void destroy() {
        if (data != null)
            JSAFE_Obfuscator.overwrite(data);
        if (itemFunction != null)
            itemFunction.destroy();
        data = null;
        // Resetting to 4, the no-data marker, makes the item read as empty after destroy.
        dataType = 4;
        itemFunction = null;
        obfuscated = false;
    }
}
