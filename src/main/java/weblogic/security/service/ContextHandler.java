package weblogic.security.service;

/**
 * Named values of the request being checked (its parameters, the EJB arguments, ...), that
 * authorizers and role mappers may read.
 */
public interface ContextHandler {
    int size();

    String[] getNames();

    Object getValue(String name);
}
