package weblogic.management.console.tags.deprecated;

import javax.servlet.jsp.tagext.Tag;

/**
 * Maintains a base API for the various Tag context types.
 *
 */
public interface ContextTag extends Tag {}
