package weblogic.servlet.internal;

/**
 * Marks a response wrapper that only lives for an include: a forward made through it goes to the
 * response it wraps.
 */
public interface RemoveWrapperOnForward {
}
