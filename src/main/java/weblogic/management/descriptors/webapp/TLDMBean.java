package weblogic.management.descriptors.webapp;

public interface TLDMBean extends UIMBean {
  String getJspVersion();

  ListenerMBean[] getListeners();

  void setListeners(ListenerMBean[] value);

  TagMBean[] getTags();

  void setTags(TagMBean[] value);

  ValidatorMBean getValidator();

  void setValidator(ValidatorMBean value);
}
