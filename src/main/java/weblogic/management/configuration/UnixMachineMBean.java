package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * Adds post-bind Unix user and group ID settings to MachineMBean. Each ID has its own enabled
 * flag, so a value can be stored without being applied. Only the two ID setters declare
 * InvalidAttributeValueException; the enabled setters declare no checked exception.
 */
public interface UnixMachineMBean extends MachineMBean {
  /**
   * Interface fields are implicitly public, static and final, so all implementers share this one
   * value. It follows the naming of TargetMBean.CACHING_STUB_SVUID.
   */
  final static long CACHING_STUB_SVUID = -1230644534591788963L;

  /**
   * Gets the Unix Group ID value that this MBean uses to
   * set this Unix machine's Group ID during the post-bind
   * activity after binding a Managed Server using
   * the Node Manager.
   */
  public  java.lang.String getPostBindGID();

  /**
   * Gets the Unix User ID value that this MBean uses to
   * set this Unix machine's User ID during the post-bind
   * activity after binding a Managed Server using
   * the Node Manager.
   */
  public  java.lang.String getPostBindUID();

  /**
   * Returns true if the Unix Group ID value will be set
   * during binding a Managed Server using the Node Manager
   * and false otherwise.
   */
  public  boolean isPostBindGIDEnabled();

  /**
   * Returns true if the Unix User ID value will be set
   * during binding a Managed Server using the Node Manager
   * and false otherwise.
   */
  public  boolean isPostBindUIDEnabled();

  /**
   * Sets the unix Group Id value that this MBean uses to
   * set this Unix machine's Group ID during the post-bind
   * activity after binding a Managed Server using the
   * Node Manager, if the value is supplied.
   * @param val
   * @throws InvalidAttributeValueException
   */
  public  void setPostBindGID(java.lang.String val)
    throws javax.management.InvalidAttributeValueException;

  /**
   * Set to true to have the Unix Group ID value be used after
   * binding a Managed Server using the Node Manager on this
   * machine.
   * @param val
   */
  public  void setPostBindGIDEnabled(boolean val);

  /**
   * Sets the unix User Id value that this MBean uses to
   * set this Unix machine's User ID during the post-bind
   * activity after binding a Managed Server using the
   * Node Manager, if the value is supplied.
   * @param val
   * @throws InvalidAttributeValueException
   */
  public  void setPostBindUID(java.lang.String val)
    throws javax.management.InvalidAttributeValueException;

  /**
   * Set to true to have the Unix User ID value be used after
   * binding a Managed Server using the Node Manager on this
   * machine.
   * @param val
   */
  public  void setPostBindUIDEnabled(boolean val);

}
