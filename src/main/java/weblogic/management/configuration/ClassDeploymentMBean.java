package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * This extends the deployment mbean to specify a class to be deployed.
 */
public interface ClassDeploymentMBean 
  extends DeploymentMBean 
{

  /**
   * Arguments to pass to the class
   */
  public String getArguments();

  /**
   * Name of the class to be deployed
   */
  public String getClassName();

  /**
   * Arguments to pass to the class
   */
  public void setArguments( String arguments ) throws InvalidAttributeValueException;

  /**
   * Name of the class to be deployed
   */
  public void setClassName( String className ) throws InvalidAttributeValueException;

  /**
   * This is a compile-time constant, so classes that use it copy the value in when they are
   * compiled. A change here reaches them only after they are recompiled.
   */
  public static final long CACHING_STUB_SVUID = -2804701880766764997L;
}
