package weblogic.ejb20.dd;

/**
 * An error found in a deployment descriptor that may tell where in the descriptor it lies.
 */
public interface IDescriptorError {

    boolean hasErrorInfo();

    DescriptorErrorInfo getErrorInfo();
}
