/*
 * Holds one command-line option: its command-line text, cardinality, property name, Ant name,
 * documentation and argument, with COMPARATOR ordering options by command-line text.
 */
package weblogic.tools.ejbgen;

import java.util.Comparator;

/**
 * <p>Value object for an Ejbgen Ant command-line option.</p>
 * 
 */
public class Option
{
  private String m_commandLine = null;
  /**
   * The only constructor overwrites this value, so 2 matters only if a subclass or reflection
   * bypasses it.
   */
  private int    m_cardinality = 2;
  private String m_propertyName = null;
  private String m_antName      = null;
  private String m_documentation= null;
  private String m_argument     = null;

  /**
   * Sorts options by the natural String order of their command-line text; an option with a null
   * command line makes compare throw NullPointerException. equals is identity, so only this
   * comparator instance counts as equal.
   */
  public static final Comparator COMPARATOR = new Comparator() {
    public int compare(Object o1, Object o2) {
      Option l = (Option)o1;
      Option r = (Option)o2;
      return (l.getCommandLine().compareTo(r.getCommandLine()));
    }
    public boolean equals(Object o) {
      return o == this;
    }
  };

  /**
   * Stores all six values as given; documentation and argument have no setters, so they can be set
   * only here.
   */
  public Option(String commandLine,
                int cardinality,
                String propertyName,
                String antName,
                String documentation,
                String argument)
  {
    m_commandLine  = commandLine;
    m_cardinality  = cardinality;
    m_propertyName = propertyName;
    m_antName      = antName;
    m_documentation= documentation;
    m_argument     = argument;
  }


  public String getAntName() {
    return m_antName;
  }

  public String getArgument() {
    return m_argument;
  }

  public int getCardinality() {
    return m_cardinality;
  }

  public String getCommandLine() {
    return m_commandLine;
  }

  public String getDocumentation() {
    return m_documentation;
  }

  public String getPropertyName() {
    return m_propertyName;
  }

  public static void main(String[] args) {
  }

  public void setAntName(String antName) {
    m_antName = antName;
  }

  public void setCardinality(int cardinality) {
    m_cardinality = cardinality;
  }

  public void setCommandLine(String commandLine) {
    m_commandLine = commandLine;
  }

  public void setPropertyName(String propertyName) {
    m_propertyName = propertyName;
  }
}
