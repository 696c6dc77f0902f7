package weblogic.jms;

import weblogic.management.configuration.JMSTemplateMBean;

/**
 * A JMS template: the configuration that destinations made from it (the members of a
 * distributed destination, temporary destinations) share.
 */
public final class Template {
  private final JMSTemplateMBean mbean;

  Template(JMSTemplateMBean mbean) {
    this.mbean = mbean;
  }

  public String getName() {
    return mbean.getName();
  }
}
