/*
 * Pairs a javadoc Tag with the qualified name of the class it was read from, and expands ${name}
 * references in the tag text. getTagText substitutes values from Utils.getProperties() only when a
 * property file option is set. main runs the expansion on a command-line string using one sample
 * property.
 */
package weblogic.tools.ejbgen;

import com.sun.javadoc.Tag;

import java.util.Properties;

public class XTag {

  private Tag    m_tag       = null;
  private String m_className = null;

  public XTag(Tag aTag, String aClassName) {
    m_tag       = aTag;
    m_className = aClassName;
  }

  public String getClassName()  { return m_className; }

  /**
   * The text is expanded again on every call rather than cached.
   */
  public String getTagText() {
    String resultText = m_tag.text();

    if (Options.getPropertyFile() != null) {
      resultText = substituteValues(resultText, Utils.getProperties());
    }
    return resultText;
  }

  public static void main(String[] argv) {
    String tagText = argv[0];
    Properties props = new Properties();

    props.setProperty("developer.name", "Pat");
    System.out.println(tagText);
    System.out.println(substituteValues(tagText, props));
  }

  static void printXTagMessage(String msg) {
    System.out.println("[XTag] " + msg);
  }

  /**
   * Copies text up to each "${", looks up the name before the next "}" in props, appends its
   * value, then continues after that "}". Example: "a ${x} b" with x=1 gives "a 1 b", and "a ${x"
   * gives "a ${x". An unknown name is reported via Utils.error after props is listed, and nothing
   * is appended for it.
   */
  public static String substituteValues(String text, Properties props) {
    final StringBuffer resultText = new StringBuffer();
    final String RIGHT_VAL = "${";
    final String LEFT_VAL  = "}";

    String originalText = text;

    int leftIndex = 0;
    while ((leftIndex = originalText.indexOf(RIGHT_VAL)) != -1) {
      resultText.append( originalText.substring(0, leftIndex) );
      originalText = originalText.substring(leftIndex+RIGHT_VAL.length());
      // A "${" with no later "}" is kept as literal text.
      if (originalText.indexOf(LEFT_VAL) == -1) {
        resultText.append(RIGHT_VAL);
        break;
      }
      final String variable = originalText.substring(0, originalText.indexOf(LEFT_VAL));
      final String property = props.getProperty(variable);
      if (property == null) {
        printXTagMessage("AVAILABLE PROPERTIES:");
        props.list(System.out);
        Utils.error( (String) null, "Uknown variable:" + variable);
      } else {
        resultText.append( property );
      }
      originalText = originalText.substring(originalText.indexOf(LEFT_VAL)+1);
    }
    resultText.append(originalText);
    return resultText.toString();
  }

  /**
   * Returns the javadoc tag name, which is what XJavadoc's error messages print for an XTag.
   */
  public String toString() {
      return m_tag.name();
  }
}
