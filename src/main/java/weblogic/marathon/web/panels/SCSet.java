/*
 * A property set for a security constraint, whose second set edits the constraint itself and whose
 * first set edits its user data constraint. setBean binds both, creating and attaching an empty
 * UserDataConstraint when the constraint has none, so the first set never receives a null bean.
 */
package weblogic.marathon.web.panels;

import weblogic.management.descriptors.webapp.SecurityConstraintMBean;
import weblogic.management.descriptors.webapp.UserDataConstraintMBean;
import weblogic.servlet.internal.dd.UserDataConstraint;
import weblogic.tools.ui.MultiBeanPropertySet;
import weblogic.tools.ui.PropertySet;

class SCSet extends MultiBeanPropertySet
{
  SecurityConstraintMBean bean;

  SCSet(Class beanClass, PropertySet[] sets)
  {
    super(beanClass, sets);
  }

  public void setBean(Object o) {
    this.bean = ((SecurityConstraintMBean)o);
    this.ps[1].setBean(this.bean);
    UserDataConstraintMBean userDataConstraint = this.bean.getUserDataConstraint();
    if (userDataConstraint == null) {
      userDataConstraint = new UserDataConstraint();
      this.bean.setUserDataConstraint(userDataConstraint);
    }
    this.ps[0].setBean(userDataConstraint);
  }
}
