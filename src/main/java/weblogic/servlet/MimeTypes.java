package weblogic.servlet;

/** Marks a type that names the content of a response by its MIME type, as "text/html". */
public interface MimeTypes {
}
