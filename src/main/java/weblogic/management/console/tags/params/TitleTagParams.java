/*
 * Supplies a title tag with its class string, its MBean and its text.
 */
package weblogic.management.console.tags.params;

import javax.management.DynamicMBean;

public interface TitleTagParams {

  public String getTitleClass();
  public DynamicMBean getTitleMBean();
  public String getTitleText();
}
