package weblogic.management.descriptors;

/**
 * The root element of a descriptor file (or of the set of files of one module): it can be
 * checked as a whole and written back to where it was read from.
 */
public interface TopLevelDescriptorMBean extends XMLElementMBean {
  void validate() throws DescriptorValidationException;

  void persist() throws java.io.IOException;
}
