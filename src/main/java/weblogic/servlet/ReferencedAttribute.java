package weblogic.servlet;

/**
 * Marks an attribute value that holds references into the request it was made for (its page
 * context, response, writer): it lives only as long as that request, and is never to be kept in
 * a session beyond it, serialized or copied to another server.
 */
public interface ReferencedAttribute {
}
