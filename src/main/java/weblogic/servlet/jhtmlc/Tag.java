package weblogic.servlet.jhtmlc;

import java.util.Vector;

/**
* A Tag holds start and end positions in a char[] buffer
* and the list of java code 'backticks' found in it.
*/
class Tag {
	int start, end;
    /**
     * Backticks keep insertion order; valid indexes run from 0 to numBackticks()-1, and others
     * throw.
     */
    private Vector backticks = new Vector();

    Tag(int start) { this.start = start; }
    
    void addBacktick(Backtick bt) { backticks.addElement(bt); }
    Backtick getBacktick(int i) { return (Backtick)backticks.elementAt(i); }
	int numBackticks() { return backticks.size(); }
}
