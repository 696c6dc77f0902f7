package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * Configuration MBean ServerStart: its attributes and operations, as its caching stub serves them.
 */
public interface ServerStartMBean extends ConfigurationMBean
{
  /** Equals the serialVersionUID of ServerStartMBean_CachingStub. */
  long CACHING_STUB_SVUID = -4545093774104449496L;

  String getArguments();
  String getBeaHome();
  String getClassPath();
  String getJavaHome();
  int getMaxRestartCount();
  String getOutputFile();
  String getPassword();
  String getRootDirectory();
  String getSecurityPolicyFile();
  String getUsername();
  void setArguments(String arguments) throws InvalidAttributeValueException;
  void setBeaHome(String beaHome) throws InvalidAttributeValueException;
  void setClassPath(String classPath) throws InvalidAttributeValueException;
  void setJavaHome(String javaHome) throws InvalidAttributeValueException;
  void setMaxRestartCount(int maxRestartCount) throws InvalidAttributeValueException;
  void setOutputFile(String outputFile);
  void setPassword(String password) throws InvalidAttributeValueException;
  void setRootDirectory(String rootDirectory) throws InvalidAttributeValueException;
  void setSecurityPolicyFile(String securityPolicyFile) throws InvalidAttributeValueException;
  void setUsername(String username) throws InvalidAttributeValueException;
}
