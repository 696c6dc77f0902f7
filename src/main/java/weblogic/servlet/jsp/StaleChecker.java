package weblogic.servlet.jsp;

/**
 * Answers for a compiled page whether a resource it was built from has changed since: the
 * resource's path within the web application, the time the page recorded for it, the release
 * build the page was compiled by, and the time zone id of the machine that compiled it.
 */
public interface StaleChecker {
   boolean isResourceStale(String resource, long lastModified, String buildVersion, String timeZone);
}
