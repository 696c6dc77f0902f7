/*
 * Keeps a list of byte arrays as private copies. Both constructors copy the caller's whole arrays,
 * or chosen ranges of them, into a new outer array, and both getters return fresh copies. So later
 * changes to the input or to returned arrays never reach the stored data. Null entries stay null
 * slots.
 */
package com.zalmerix.ecc.spec;

/**
 *         This class holds copies of the shared info byte arrays.
 */

public class SharedInfoParameterSpec {

    private byte[][] sharedInfo = null;

    /** ctor */
    public SharedInfoParameterSpec( byte[][] input ) {
        if ( input == null ) {
            throw new IllegalArgumentException( "sharedInfo is null." );
        }
        // A null element keeps its slot. For example, {a, null} gives two slots, the second one
        // null.
        sharedInfo = new byte[input.length][]; // clone
        for ( int i = 0; i < input.length; i++ ) {
            if ( input[i] != null ) {
                sharedInfo[i] = new byte[input[i].length];
                System.arraycopy( input[i], 0, sharedInfo[i], 0, input[i].length );
            }
        }
    }

    public SharedInfoParameterSpec( byte[][] q, int[] offset, int[] len ) {
        if ( (q == null) || (offset == null) || (len == null) ) {
            throw new IllegalArgumentException( "sharedInfo is null." );
        }
        // Index i pairs q[i] with offset[i] and len[i], so all three arrays must be the same
        // length.
        if ( (q.length != offset.length) || (offset.length != len.length) ) {
            throw new IllegalArgumentException( "different length arguments" );
        }
        sharedInfo = new byte[q.length][]; // copy the given ranges
        for ( int i = 0; i < q.length; i++ ) {
            if ( q[i] != null ) {
                // This range check runs only for non-null entries. Example: q[i] of length 10 with
                // offset 4 and len 6 passes; len 7 throws.
                if ( offset[i]+len[i] > q[i].length ) {
                    throw new IllegalArgumentException( "wrong length arguments." );
                }
                sharedInfo[i] = new byte[len[i]];
                System.arraycopy( q[i], offset[i], sharedInfo[i], 0, len[i] );
            }
        }
    }

    public byte[][] getSharedInfo() {
        // The copy is deep, so each inner array is duplicated too.
        byte[][] temp = new byte[sharedInfo.length][];
        for ( int j = 0; j< sharedInfo.length; j++ ) {
            if ( sharedInfo[j] != null ) {
                temp[j] = new byte[sharedInfo[j].length];
                System.arraycopy( sharedInfo[j], 0, temp[j], 0, temp[j].length );
            }
        }
        return temp;
    }

    public byte[] getSharedInfo( int index ) {
        if ( (index < 0) || (index >= sharedInfo.length) ) {
            throw new IllegalArgumentException( "index incorrect." );
        }
        // An empty slot returns null rather than throwing.
        if ( sharedInfo[index] == null ) {
            return null;
        }
        byte[] temp = new byte[sharedInfo[index].length];
        System.arraycopy( sharedInfo[index], 0, temp, 0, temp.length );
        return temp;
    }

}
