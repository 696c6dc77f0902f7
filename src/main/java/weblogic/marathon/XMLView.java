/*
 * Shows a module's descriptors as tabs of read-only Viewers, one per entry in the module's XML
 * map, in sorted key order. The views list is kept parallel to the tabs, so tab i is always shown
 * by views.get(i); buildTabs and cleanup clear both together to keep this true. setModule moves
 * this panel's property-change listener from the old module to the new one, and any change event
 * rerenders every viewer from its MBean. Copy, find, focus and select-all all act on the viewer in
 * the selected tab.
 */
package weblogic.marathon;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.text.JTextComponent;

import weblogic.management.descriptors.XMLElementMBean;
import weblogic.marathon.model.ModuleCMBean;

/**
 *  XMLView is the pane that displays the descriptors in Marathon.  It holds
 *  a JTabbedPane so it can display multiple views at once.
 */
public class XMLView extends JPanel implements PropertyChangeListener {
    private ArrayList views;

    private JTabbedPane tabbedPane;

    private ModuleCMBean module;

    public XMLView() {
        super(new BorderLayout());
        views = new ArrayList();
        add(tabbedPane = new JTabbedPane());
        setSize(new java.awt.Dimension(600, 400));
        tabbedPane.setBorder(new EmptyBorder(6, 6, 6, 6));
    }

    public XMLView(ModuleCMBean m) {
        this();
        setModule(m);
    }

    private void buildTabs(ModuleCMBean moduleCM) {
        Map xmlMap = moduleCM.getXMLMap();
        // The TreeSet orders the keys by their natural String order, which fixes the order of the
        // tabs.
        final TreeSet list = new TreeSet(xmlMap.keySet());
        // Both views and the tabs are emptied before rebuilding, so the indexes in the two stay
        // aligned.
        views.clear();
        list.addAll(xmlMap.keySet());

        Iterator iter = list.iterator();
        tabbedPane.removeAll();

        while (iter.hasNext()) {
            String s = (String) iter.next();
            XMLElementMBean mbean = (XMLElementMBean) xmlMap.get(s);

	        Viewer v = new Viewer(mbean);
			String toshow = s;
			// Because of the startsWith check, pindex is always 0 here. A key such as
			// "WEB-INF/web.xml" shows as "web.xml", and other keys show unchanged.
			if (toshow.startsWith("WEB-INF/")) {
				int pindex =s.indexOf("WEB-INF/");
				toshow = s.substring(pindex+"WEB-INF/".length() );
			}
	
            JScrollPane scrollPane;
            tabbedPane.addTab(toshow, scrollPane = new JScrollPane(v));
            scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
            scrollPane.setPreferredSize(new Dimension(600, 400));
            scrollPane.setMinimumSize(new Dimension(10, 10));
            LineBorder ln = new LineBorder(Color.black, 1);
            javax.swing.border.Border empty = new EmptyBorder(10, 10, 10, 10);
            // Gives 10 pixels of empty space outside a 1-pixel black line around each scroll pane.
            scrollPane.setBorder(new CompoundBorder(empty, ln));
            views.add(v);
        }
    }

    public void cleanup() {
        // Each Viewer's reference to its MBean is cleared before the viewers are dropped.
        for (int i = 0; i < views.size(); i++) {
            getViewerAt(i).mbean = null;
        }
        views.clear();
        tabbedPane.removeAll();
    }

    public void copy() {
        JTextComponent viewer = getSelectedViewer();
        if (viewer != null) {
            viewer.copy();
        }
    }

    /**
     * Set caret to the next occurrence of the target text after the caret.
     * @param target The target text
     * @param direction Either "up" or "down"
     * @param matchCase If true, do not ignore the case
     * @param wholeWord If true, do not match a substring
     */
    public void findWord(String target,
        String direction,
        boolean matchCase,
        boolean wholeWord) {
        Viewer viewer = getSelectedViewer();
        if (viewer != null) {
            viewer.requestFocus();
            viewer.findWord(target, direction, matchCase, wholeWord);
        }
    }

    public void focusViewer() {
        JComponent viewer = getSelectedViewer();
        if (viewer != null) {
            viewer.requestFocus();
        }
    }

    public Viewer getSelectedViewer() {
        int index = tabbedPane.getSelectedIndex();
        // no tab selected when there are no descriptors
        return index < 0 ? null : getViewerAt(index);
    }

    public Viewer getViewerAt(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0..views.size()-1.
        return (Viewer) views.get(index);
    }

    public static void main(String[] args) {
        // Builds a sample descriptor fragment and prints it both raw and after Viewer.filterXML,
        // as a manual check of the HTML conversion.
        String text = new StringBuffer("<ejb-jar>\n").append("  <enterprise-beans>\n").append("    <entity>\n").append("      <ejb-name>ArtistBean</ejb-name>\n").append("      <local-home>examples.ejb20.bands.ArtistBean_sdyoay_LocalHomeImpl</local-home>\n").append("      <local>examples.ejb20.bands.ArtistLocal</local>\n").append("      <ejb-class>examples.ejb20.bands.ArtistBean</ejb-class>\n").toString();
        String filteredText = Viewer.filterXML(text);
        logMessage(new StringBuffer("\n").append(text).toString());
        logMessage(filteredText);
    }

    static void logError(String msg) {
        // Goes to standard error, unlike logMessage, which goes to standard output.
        System.err.println(new StringBuffer("[XMLView]: ").append(msg).toString());
    }

    private static void logMessage(String message) {
        System.out.println(new StringBuffer("[XMLView] ").append(message).toString());
    }

    
    public void propertyChange(java.beans.PropertyChangeEvent evt) {
        // The event's property name is ignored, so any change on the module refreshes all the
        // tabs.
        XMLView.this.update();
    }

    public void selectAll() {
        Viewer viewer = getSelectedViewer();
        if (viewer != null) {
            String text = viewer.getText();
            viewer.selectAll();
        }
    }

    public void setModule(ModuleCMBean newModule) {
        // Comparing by identity skips passing the same module again, which would otherwise rebuild
        // the tabs and register this listener twice.
        if (newModule == module) {
            return;
        }

        if (module != null) {
            module.removePropertyChangeListener(this);
        }
        this.module = newModule;
        if (module != null) {
            // The listener is added only after the tabs are built, so update never runs on a
            // half-built views list.
            buildTabs(module);
            module.addPropertyChangeListener(this);
        } else {
            cleanup();
        }
    }

    /**
     * Each Viewer resets its text from its own MBean and keeps its caret where it can, clamping it
     * when the new text is shorter.
     */
    public void update() {
        // Kind of heavyhanded implementation but it works

        for (int i = 0; i < views.size(); i++) {
            ((Viewer) views.get(i)).update();
        }
    }
}
