/*
 * Reacts to a selection in a list of SmartCompError entries by moving the component tree to a
 * place where that error can be handled. For an error with a key, it first finds the node whose
 * key equals it and searches that node's subtree. With no key, or no such node, it searches the
 * whole tree. The search looks for the first node whose Swing component contains a
 * SmartCompErrorHandler that accepts the error. That node is selected through the selection model,
 * and the handler is brought forward when it sits directly in a tabbed pane. Two caches remember
 * which node and which handler component served each error object; changeTree clears both.
 */
package weblogic.marathon;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JTabbedPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import weblogic.tools.ui.ComponentTreeNode;
import weblogic.utils.Debug;

public class SmartCompDispatcher implements ListSelectionListener {

// ===== PRIVATE MEMBERS ======================================================================

    private SmartCompError errors[];
    private ComponentTreeNode root;
    private TreeSelectionModel model;
    private SmartCompError error;
    private boolean debug = MainApp.isDebugMode();
    /**
     * Maps an error to the tree node that handled it. SmartCompError does not override equals or
     * hashCode, so only the very same error object hits this cache.
     */
    private HashMap m_errorCache = new HashMap();
    /**
     * Maps a tree node to the handler component found inside that node's component; the value may
     * be null after a failed re-search.
     */
    private HashMap m_errorHandlerCache = new HashMap();

// ===== PUBLIC CLASS RULES ===================================================================

    /** Creates a new instance of SmartCompDispatcher */
    public SmartCompDispatcher( ComponentTreeNode root, TreeSelectionModel model ) {
      this.root = root;
      this.model = model;
    }
    
    /**
     * Must be called whenever the tree is replaced, because both caches hold nodes of the old
     * tree.
     */
    public void changeTree( ComponentTreeNode root, TreeSelectionModel model ) {
      this.root = root;
      this.model = model;
      m_errorCache.clear();
      m_errorHandlerCache.clear();
    }
    /**
     * Acts only when the handler's direct parent is a JTabbedPane; a handler nested deeper, or in
     * a plain panel, is not brought forward.
     */
    private void displayHandlerPanel( JComponent component ) {
      if ( component != null ) {
        Container parent = component.getParent();
        if ( parent != null ) {      
    	  if ( parent instanceof JTabbedPane ) {
    	    ((JTabbedPane)parent).setSelectedComponent( component );
          }
        }
      }
    }
// ===== PRIVATE CLASS RULES ==================================================================
    private ComponentTreeNode findNodeForKey( ComponentTreeNode root, Object key ) {
      ComponentTreeNode node = null;
      if ( key.equals( root.getKey() ) ) {
        node = root;
      }
      Enumeration childNodes = root.children();
      while (childNodes.hasMoreElements() && node == null ) {
        node = findNodeForKey( (ComponentTreeNode)childNodes.nextElement(), key );
      }
      
      return node;
    }

    /**
     * Depth-first search of the Swing hierarchy, checking the component before its children in
     * order. Returns the first component that implements SmartCompErrorHandler and accepts the
     * error, or null when there is none or object is null. Non-JComponent children are skipped
     * together with their descendants.
     */
    private JComponent findSmartCompErrorHandler( JComponent object, SmartCompError error ) {
      JComponent c = null;
      boolean found = false;
     
      new ArrayList();
    
      if ( object != null ) { //first look at myself
        if ( object instanceof SmartCompErrorHandler &&
             ((SmartCompErrorHandler)object).canHandleError( error ) ) {
             
          if ( debug )
            Debug.say( object.getClass() + " can handle error ");
            
          c = object;    
          found = true;
        }
      
	
        if ( !found && object.getComponentCount() > 0 ) {
          Component[] children = object.getComponents();
          for( int i=0; i<children.length && !found; i++ ) {
            if ( children[i] instanceof JComponent ) { //unless type casting => exception
              c = findSmartCompErrorHandler( (JComponent)children[i], error );
              found = (c != null);
            }
          }
        }
      }
      
      return c;
    }

    /**
     * Checks the cache first. When both a cached node and a cached handler exist, that node is
     * returned even if it lies outside the subtree of object. If the cached handler no longer
     * accepts the error, the node's component is searched again and the result, possibly null,
     * replaces the cache entry. Otherwise this node's component is searched, and on a hit both
     * caches are filled.
     */
    private ComponentTreeNode getNodeToHandleError( ComponentTreeNode object, SmartCompError error ) {
      ComponentTreeNode node = (ComponentTreeNode)m_errorCache.get( error );
      JComponent c = (JComponent)m_errorHandlerCache.get( node );
      if ( node != null && c != null ) {
        // Cached components come only from findSmartCompErrorHandler, and null entries fail the
        // test above, so this cast holds.
        if ( !((SmartCompErrorHandler)c).canHandleError( error ) ) {
          m_errorHandlerCache.put( node, findSmartCompErrorHandler( node.getComponent(), error ) );
        }
        return node;
      }
      c = findSmartCompErrorHandler( object.getComponent(), error );
      if ( c != null ) {
 	node = object;
 	if ( debug ) Debug.say( "found handler in node: " + node );
 	m_errorCache.put( error, node );
 	m_errorHandlerCache.put( node, c );
      } else {
        // Children are searched only when this node's own component has no handler; the first
        // child subtree that yields a node ends the loop.
        Enumeration childNodes = object.children();
        while (childNodes.hasMoreElements() && node == null ) {
          node = getNodeToHandleError( (ComponentTreeNode)childNodes.nextElement(), error );
        }
      }      

      return node;
    }


    /**
     * With a key that matches a node, the search is limited to that node's subtree. If no handler
     * is found there, the keyed node itself is selected and its component shown. Without a key, or
     * with an unmatched key, the whole tree is searched from the root, and nothing is selected if
     * no handler exists.
     */
    private void processSelectedError( SmartCompError error ) {
      ComponentTreeNode oldRoot = root;
      Object key = error.getKey();
      
      boolean foundNodeKey = false;
      
      if ( key != null ) {
	ComponentTreeNode nodeForKey = findNodeForKey( oldRoot, key );
	foundNodeKey = nodeForKey != null;
	if ( foundNodeKey ) {
	  if ( debug ) Debug.say( "found node for key: " + key );
	  DefaultMutableTreeNode nodeToHandleError = getNodeToHandleError( nodeForKey, error );
	  if ( nodeToHandleError != null  ) {
	    if ( debug ) Debug.say( "found node to handle error, making tree selection" );
	    model.setSelectionPath( new TreePath( nodeToHandleError.getPath() ) );
	    displayHandlerPanel( (JComponent)m_errorHandlerCache.get( nodeToHandleError ) );
	  } else {
	    if ( debug ) Debug.say( "no matching node found to handle error with error key: " );
	    model.setSelectionPath( new TreePath( nodeForKey.getPath() ) );
	    displayHandlerPanel( nodeForKey.getComponent() );
	  }		  
	}	
      }
      if ( !foundNodeKey ) {
	DefaultMutableTreeNode nodeToHandleError = getNodeToHandleError( oldRoot, error );
	if ( nodeToHandleError != null  ) {
	  if ( debug ) Debug.say( "found node to handle error, making tree selection" );
	  model.setSelectionPath( new TreePath( nodeToHandleError.getPath() ) );
	  displayHandlerPanel( (JComponent)m_errorHandlerCache.get( nodeToHandleError ) );
        }
      }
    }

    /**
     * The event source must be a JList whose items are SmartCompError objects. Clearing the
     * selection lets the same entry be clicked again to repeat the navigation. Any event that
     * clearing fires sees no selected value and is ignored by the null check.
     */
    public void valueChanged(ListSelectionEvent event) {
        JList l = (JList)event.getSource();
	
	SmartCompError nextError = (SmartCompError)l.getSelectedValue();
	
	l.getSelectionModel().clearSelection();

        if(nextError != null ) {
          error = nextError;
          if (debug) {
            Debug.say( "processing error with key: " + nextError.getKey() + " and element(s): " );
	    String[] elements = nextError.getElementTypes();
	    for ( int i=0; i<elements.length; i++ ) {
              Debug.say( elements[i] );
            }
          }
	  processSelectedError( nextError );
	  
        }
    
    }

}
