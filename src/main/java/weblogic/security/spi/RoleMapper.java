package weblogic.security.spi;

import java.util.Map;

import javax.security.auth.Subject;

import weblogic.security.service.ContextHandler;

/** Gives the roles, by name, that a subject holds on a resource. */
public interface RoleMapper {
    Map getRoles(Subject subject, Resource resource, ContextHandler handler);
}
