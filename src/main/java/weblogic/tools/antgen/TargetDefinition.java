package weblogic.tools.antgen;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.TreeMap;

/**
 * An Ant target built in code: its name and its tasks, each a task name with its attributes,
 * written out as the target's XML.
 */
public class TargetDefinition {

    private String m_name;
    private List m_tasks = new ArrayList();

    public TargetDefinition(String name) {
        m_name = name;
    }

    /** Adds a task; its attributes are written in name order. */
    public void addTask(String taskName, Properties attributes) {
        m_tasks.add(new Object[] {taskName, new TreeMap(attributes)});
    }

    /** The target element, indented by the given number of spaces. */
    public String toXML(int spaces) {
        StringBuffer indent = new StringBuffer();
        for (int i = 0; i < spaces; i++) indent.append(' ');
        StringBuffer buf = new StringBuffer();
        buf.append(indent).append("<target name=\"").append(escape(m_name)).append("\">\n");
        for (Iterator t = m_tasks.iterator(); t.hasNext();) {
            Object[] task = (Object[]) t.next();
            buf.append(indent).append("  <").append(task[0]);
            TreeMap attributes = (TreeMap) task[1];
            for (Iterator a = attributes.keySet().iterator(); a.hasNext();) {
                Object name = a.next();
                buf.append("\n").append(indent).append("    ").append(name).append("=\"")
                   .append(escape(String.valueOf(attributes.get(name)))).append("\"");
            }
            buf.append("/>\n");
        }
        buf.append(indent).append("</target>\n");
        return buf.toString();
    }

    private static String escape(String s) {
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
            case '<': buf.append("&lt;"); break;
            case '>': buf.append("&gt;"); break;
            case '&': buf.append("&amp;"); break;
            case '"': buf.append("&quot;"); break;
            default: buf.append(c);
            }
        }
        return buf.toString();
    }
}
