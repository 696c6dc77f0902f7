package weblogic.management.mbeans.custom;

/**
 * The UnixMachine MBean: a Machine, whose node manager it finds the same way.
 */
public class UnixMachine extends Machine {

  public UnixMachine(String type) {
    super(type);
  }
}
