package weblogic.management;

/**
 * The management of a managed server whose admin server can't be reached at boot: it runs as
 * its own admin server on the configuration it keeps (managed server independence), and
 * AdminServerAdmin checks isLocalAdminServer() where this mode differs.
 */
public final class LocalAdminServerAdmin extends AdminServerAdmin {
}
