package weblogic.tools.ui.config;

import java.awt.Dimension;
import java.io.File;

import weblogic.utils.StringUtils;

/**
 * displays a file path, local or remote, and resolves path separator characters
 */
public class FileTextField extends PropertyTextField {
  /**
   * Constructor
   *
   * @param property Name of the property for the filetextfield.
   */
  public FileTextField(String property) {
    super(property);
  }

  /**
   * Set the preferred size
   *
   * @return Preferred size of the FileTextField
   */
  public Dimension getPreferredSize() {
    Dimension d = super.getPreferredSize();
    // A floor of 100 pixels keeps a short path field usable.
    if (d.width < 100) {
      d.width = 100;
    }
    return d;
  }

  /**
   * convert platform specific path delimiters to platform independant value
   * @return String representing path value of filetextfield
   * @see java.io.File
   */
  public String getValue() {
    String value = super.getValue();
    // Values read out always use '/', whatever the platform.
    return value.replace(File.separatorChar, '/');
  }

  /**
   * Set the File path from the String value supplied
   *
   * @param value String File path for to file.
   */
  public void setValue(String value) {
    if ((value != null) && (value.indexOf('\\') != -1)) {
      String[] tokens = StringUtils.split(value, '\\');
      StringBuffer buffer = new StringBuffer();
      int lead = 0;
      while (lead < value.length() && value.charAt(lead) == '\\') {
        lead++;
      }
      for (int i = 0; i < tokens.length; i++) {
        // Empty pieces from repeated or trailing backslashes are dropped, so "a\\\\b\\" becomes
        // "a/b"; leading backslashes are kept, each as one separator.
        if (tokens[i] != null && tokens[i].length() > 0) {
          if (buffer.length() > 0) {
            buffer.append('/');
          }
          buffer.append(tokens[i]);
        }
      }
      // After joining, '/' becomes the local separator, so on Windows "a/b" shows as "a\b".
      value = (value.substring(0, lead).replace('\\', '/') + buffer.toString()).replace('/', File.separatorChar);
    }
    super.setText(value);
  }
}
