package weblogic.management.descriptors;

import weblogic.management.descriptors.application.J2EEApplicationDescriptorMBean;
import weblogic.management.descriptors.application.weblogic.WeblogicApplicationMBean;

public interface ApplicationDescriptorMBean extends TopLevelDescriptorMBean {
  J2EEApplicationDescriptorMBean getJ2EEApplicationDescriptor();

  void setJ2EEApplicationDescriptor(J2EEApplicationDescriptorMBean value);

  WeblogicApplicationMBean getWeblogicApplicationDescriptor();

  void setWeblogicApplicationDescriptor(WeblogicApplicationMBean value);

  void usePersistenceDestination(String value);
}
