/*
 * Accepts only file names ending in .template; cdg uses it to find its default templates.
 */
package weblogic.management.tools.docs;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts template file names.
 */ 
class TemplateFilter 
  implements FilenameFilter 
{
  public boolean accept(File dir, String s) {
    return (s.endsWith(".template"));
  }
}
