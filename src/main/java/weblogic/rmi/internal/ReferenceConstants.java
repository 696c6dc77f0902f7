package weblogic.rmi.internal;

/**
 * The object ids that references use: the well-known initial ones.
 */
public interface ReferenceConstants extends InitialReferenceConstants {
}
