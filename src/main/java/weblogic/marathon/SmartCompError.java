/*
 * Describes one validation error. It holds a key for locating a tree node, a list of element type
 * names, a list of element value keys, and a message that toString returns as the list text.
 * Handlers query it through containsElements, which needs any overlap, and
 * matchesElementValueKeys, which needs every stored key to be present.
 */
package weblogic.marathon;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Vector;

import weblogic.utils.Debug;

public final class SmartCompError {

// ===== PRIVATE MEMBERS ======================================================================

    private Object searchKey;
    private Vector elementTypes = new Vector();
    private Vector elementValueKeys = new Vector();       
    private String message;
    private boolean debug = MainApp.isDebugMode();
         
// ===== PUBLIC CLASS RULES ===================================================================


    public SmartCompError(Object key, String singleElement, Object anElementValueKey, String msg ) {
	this.elementTypes.add( singleElement );
	this.searchKey = key;
        this.message = msg;
	this.elementValueKeys.add( anElementValueKey );
    }

    /**
     * Both arrays are appended in order; a null array makes Arrays.asList throw
     * NullPointerException.
     */
    public SmartCompError(Object key, String elements[], Object elementValueKeys[], String msg ) {
	super();
	this.searchKey = key;
	this.elementTypes.addAll( Arrays.asList( elements ) );
	this.elementValueKeys.addAll( Arrays.asList( elementValueKeys ) );
        this.message = msg;
    }

    /**
     * Returns true at the first given element that is also a stored type; an empty input array
     * returns false.
     */
    public boolean containsElements( String elements[] ) {
      if ( debug ) {
        String internalElements[] = getElementTypes();
        for ( int i=0; i<internalElements.length; i++ ) {
          Debug.say( "internal error element: " + internalElements[i] );
        }
      }
      for ( int i=0; i<elements.length; i++ ) {
        if ( debug ) Debug.say( "input element: " + elements[i] );
        if ( elementTypes.contains( elements[i] ) )
 	 return true;
      }
      return false;
    }
    
    /**
     * Returns a copy, so callers cannot alter the stored element types.
     */
    public String[] getElementTypes() {
	String[] copy = new String[elementTypes.size()];
	elementTypes.copyInto(copy);
	return copy;
    }

    public Object getKey() {
      return searchKey;
    }

    public String getMessage() {
      return message;
    }
    
    /**
     * Counts how many given keys appear among the stored keys and requires that count to equal the
     * number of stored keys. Stored {a,b} with given {b,a,c} counts 2 and returns true; given {a}
     * counts 1 and returns false. With no stored keys, it returns true.
     */
    public boolean matchesElementValueKeys( Object keys[] ) {
      int matched = 0;
      if ( debug ) {
        Iterator savedKeys = elementValueKeys.iterator();
	while ( savedKeys.hasNext() )
	  Debug.say( "internal error key value: " + (String)savedKeys.next() );
      }
      for ( int i=0; i<keys.length; i++ ) {
        if ( debug ) Debug.say( "given error key value: " + keys[i] );	
        if ( elementValueKeys.contains( keys[i] ) )
	  matched++;
      }
      return matched == elementValueKeys.size();
    }

    public String toString() { return message; }

}
