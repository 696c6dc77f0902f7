/*
 * Gives access to the module that an implementing object belongs to.
 */
package weblogic.marathon.model;

public interface ModuleNode {
  public ModuleCMBean getModule();
}
