/*
 * Builds a realm's chain of role mappers from provider MBeans and answers role queries by asking
 * every mapper and merging the answers. initialize turns each RoleMapperMBean into a RoleProvider
 * and keeps all of them in one list. Providers whose MBean has role deployment enabled also go
 * into a second list, and the RoleMapper of every provider is cached in an array. getRoles seals
 * the caller's subject, audits before and after, and delegates to collectRoles, which substitutes
 * an empty map for any mapper that throws. deployRole, undeployRole and the application lifecycle
 * callbacks reach only the deployable list, shutdown releases providers through cleanup, and
 * initialize must succeed before getRoles will answer.
 */
package weblogic.security.service;

import java.security.AccessController;
import java.util.Map;
import java.util.Vector;

import javax.security.auth.Subject;

import weblogic.common.internal.LogOutputStream;
import weblogic.management.Admin;
import weblogic.management.security.ProviderMBean;
import weblogic.management.security.RealmMBean;
import weblogic.management.security.authorization.DeployableRoleMapperMBean;
import weblogic.management.security.authorization.RoleMapperMBean;
import weblogic.security.SecurityLogger;
import weblogic.security.SubjectUtils;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.spi.ApplicationLifecycleProviderMixin;
import weblogic.security.spi.AuditSeverity;
import weblogic.security.spi.DeployableRoleProvider;
import weblogic.security.spi.Resource;
import weblogic.security.spi.RoleMapper;
import weblogic.security.spi.RoleProvider;
import weblogic.utils.collections.CombinedMap;

public class RoleManager implements SecurityService {
    /**
     * Kernel identity obtained once under doPrivileged; it is the privileged token passed to seal
     * and getCurrentSubject whenever a subject must be sealed or looked up.
     */
    private static final AuthenticatedSubject kernelId =
            (AuthenticatedSubject) AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());

    private String realmName = null;
    private Auditor auditor = null;
    /**
     * Set true only as the very last step of a successful initialize; getRoles throws until then.
     */
    private boolean initialized;

    /**
     * Every provider created by initialize, in the order of the MBean array; cleanup shuts each
     * one down and then nulls this field.
     */
    private Vector roleProviderVector = null;
    /**
     * Subset of roleProviderVector whose MBean is a DeployableRoleMapperMBean with role deployment
     * enabled; the only target of deploy, undeploy and lifecycle calls.
     */
    private Vector deployableRoleProviderVector = null;
    private boolean deployRoleIsIgnored = false;

    /**
     * RoleMapper of each provider, in the same order as roleProviderVector, filled at the end of
     * initialize so getRoles reads an array instead of casting Vector elements.
     */
    private RoleMapper[] mappers;
    private boolean debug = false;
    private LogOutputStream log = null;

    /**
     * Realm taken from the provider MBeans; its isDeployRoleIgnored flag gates deploy and
     * undeploy, and its display name appears in the "unable to deploy" log messages.
     */
    private RealmMBean realmMBean = null;

    /**
     * Leaves every field unset, including debug as false; initialize must be called before any
     * other method is used.
     */
    public RoleManager() {

    }

    /**
     * The debug flag and log are set before initialize runs so that initialize's own debug
     * messages are written; realmName is assigned only here.
     */
    public RoleManager(String name, ProviderMBean[] providers) {

        debug = Admin.getInstance().getLocalServer().getServerDebug()
                .getDebugSecurityRoleMap();

        if (debug)
            this.log = SecurityServiceManager.getSecurityDebugLog();

        this.realmName = name;
        this.initialize(name, providers);

    }

    /**
     * Forwards the deletion to each deployable provider that also implements
     * ApplicationLifecycleProviderMixin; an exception from one provider is swallowed, logged only
     * under debug, so the remaining providers still get the call. Unlike the two deploy callbacks,
     * this one does not consult isDeployRoleIgnored.
     */
    public void applicationDeleted(String appName, int version, String baseDir) {
        for (int i = 0; i < this.deployableRoleProviderVector.size(); i++) {

            DeployableRoleProvider drp = (DeployableRoleProvider) this.deployableRoleProviderVector
                    .elementAt(i);

            if (drp instanceof ApplicationLifecycleProviderMixin) {
                try {
                    ((ApplicationLifecycleProviderMixin) drp)
                            .applicationDeleted(appName, version, baseDir);
                }
                catch (Exception e) {
                    if (this.debug) {
                        this.log
                                .debug("RoleManager.applicationDeleted got an exception: "
                                        + e);
                    }
                }
            }
        }
    }

    /**
     * Does nothing when the realm ignores role deployment; otherwise uses the same per-provider
     * forwarding and exception swallowing as applicationDeleted.
     */
    public void applicationDeployBegun(String appName, int version,
            String baseDir) {
        if (isDeployRoleIgnored()) {
            return;
        }
        for (int i = 0; i < this.deployableRoleProviderVector.size(); i++) {

            DeployableRoleProvider drp = (DeployableRoleProvider) this.deployableRoleProviderVector
                    .elementAt(i);

            if (drp instanceof ApplicationLifecycleProviderMixin) {
                try {
                    ((ApplicationLifecycleProviderMixin) drp)
                            .applicationDeployBegun(appName, version, baseDir);
                }
                catch (Exception e) {
                    if (this.debug) {
                        this.log
                                .debug("RoleManager.applicationDeployBegun got an exception: "
                                        + e);
                    }
                }
            }
        }
    }

    /**
     * Same gating and per-provider handling as applicationDeployBegun, sent at the end of an
     * application's deployment.
     */
    public void applicationDeployEnded(String appName, int version,
            String baseDir) {
        if (isDeployRoleIgnored()) {
            return;
        }
        for (int i = 0; i < this.deployableRoleProviderVector.size(); i++) {

            DeployableRoleProvider drp = (DeployableRoleProvider) this.deployableRoleProviderVector
                    .elementAt(i);

            if (drp instanceof ApplicationLifecycleProviderMixin) {
                try {
                    ((ApplicationLifecycleProviderMixin) drp)
                            .applicationDeployEnded(appName, version, baseDir);
                }
                catch (Exception e) {
                    if (this.debug) {
                        this.log
                                .debug("RoleManager.applicationDeployEnded got an exception: "
                                        + e);
                    }
                }
            }
        }
    }

    /**
     * Returns at once when no provider was ever added, leaving both vectors in place; otherwise
     * shuts down each provider in order, nulls the provider list, and clears and nulls the
     * deployable list. Used by shutdown and by the failure paths of initialize.
     */
    private void cleanup() {
        if (this.roleProviderVector.size() == 0) {
            return;
        }

        for (int i = 0; i < this.roleProviderVector.size(); i++) {
            ((RoleProvider) this.roleProviderVector.elementAt(i)).shutdown();
        }

        this.roleProviderVector = null;

        if (this.deployableRoleProviderVector != null) {
            this.deployableRoleProviderVector.clear();
            this.deployableRoleProviderVector = null;
        }
    }

    /**
     * Mappers receive the plain Subject, or null when no authenticated subject is given. With
     * several mappers, each result fills its slot in an array wrapped by CombinedMap; for three
     * mappers where the second throws, the combined view is built from map 0, an empty map and map
     * 2.
     */
    private Map collectRoles(AuthenticatedSubject s, Resource r,
            ContextHandler ch) {
        Subject subject = (s == null ? null : s.getSubject());

        // A single mapper's map is returned as is, without a CombinedMap wrapper.
        if (this.mappers.length == 1) {
            try {
                return this.mappers[0].getRoles(subject, r, ch);
            }
            catch (Exception e) {
                /* RoleMapper drops the ball */
                return collectRolesProblem(this.mappers[0], s, r, ch, e);
            }
        }

        /* Multiple role mappers, use a CombinedMap to collect the results. */
        Map[] maps = new Map[this.mappers.length];

        for (int i = 0; i < this.mappers.length; i++) {
            try {
                maps[i] = this.mappers[i].getRoles(subject, r, ch);
            }
            catch (Exception e) {
                /* RoleMapper drops the ball */
                maps[i] = collectRolesProblem(this.mappers[i], s, r, ch, e);
            }
        }

        return new CombinedMap(maps);
    }

    /* Centralized common error handling code for use on collection roles. */
    private Map collectRolesProblem(RoleMapper mapper, AuthenticatedSubject user,
            Resource r, ContextHandler ch, Exception re) {
        // Logs the mapper class and exception, writes an ERROR role audit event with no role map
        // when an auditor exists, and returns an empty CombinedMap so one failing mapper does not
        // fail the whole query.
        SecurityLogger.logRoleMapperError(mapper.getClass().getName(), re);

        if (this.auditor != null) {
            auditor.writeEvent(new AuditRoleEventImpl(AuditSeverity.ERROR,
                    user, r, ch, null, re));
        }

        if (this.debug) {
            this.log.debug("RoleManager.getRoles got an exception: "
                    + re);
        }

        /* An empty map stands in for the failed mapper's roles. */
        return new CombinedMap(new Map[] {});
    }

    /**
     * When the realm ignores role deployment, only a debug message is written. Otherwise the role
     * goes to each deployable provider in order, with a SUCCESS or FAILURE deploy audit event
     * carrying the current subject for each. An SPI RoleCreationException is rethrown wrapped,
     * ending the loop so later providers are skipped; any other exception is logged, audited and
     * the loop moves on.
     */
    public void deployRole(Resource r, String role, String[] entries)
            throws RoleCreationException {

        /* check if undeployRole/deployRole are disabled */
        if (!this.realmMBean.isDeployRoleIgnored()) {
            // With no deployable providers the request is logged as undeployable and dropped
            // without throwing.
            if (this.deployableRoleProviderVector == null
                    || this.deployableRoleProviderVector.isEmpty()) {
                /* There are no deployable role mappers, so only log it. */
                SecurityLogger.logUnableToDeploySecurityInformation(
                        this.realmMBean.wls_getDisplayName(),
                        DeployableRoleProvider.class.getSimpleName());

                return;
            }

            for (int i = 0; i < this.deployableRoleProviderVector.size(); i++) {

                DeployableRoleProvider drp = (DeployableRoleProvider) this.deployableRoleProviderVector
                        .elementAt(i);

                try {
                    drp.deployRole(r, role, entries);

                    if (this.auditor != null) {
                        AuthenticatedSubject subject = SecurityServiceManager.getCurrentSubject(kernelId);

                        this.auditor.writeEvent(new AuditRoleDeployEventImpl(
                                AuditSeverity.SUCCESS, subject, r, role, entries,
                                null));
                    }
                }
                catch (Exception re) {
                    if (this.debug) {
                        this.log.debug("RoleManager.deployRole got an exception: "
                                + re);
                    }

                    SecurityLogger.logDeployableRoleProviderError(drp.getClass().getName(), re);

                    if (this.auditor != null) {
                        AuthenticatedSubject subject = SecurityServiceManager.getCurrentSubject(kernelId);

                        this.auditor.writeEvent(new AuditRoleDeployEventImpl(
                                AuditSeverity.FAILURE, subject, r, role, entries, re));
                    }

                    // Only the SPI RoleCreationException propagates; other provider exceptions
                    // stop here after being logged and audited.
                    if (re instanceof weblogic.security.spi.RoleCreationException)
                        throw new RoleCreationException(re);
                }
            }
        }
        else {
            if (this.debug) {
                this.log.debug("RoleManager will not deploy role, isDeployRoleIgnored is true.");
            }
        }
    }

    /**
     * Throws NotYetInitializedException until initialize has completed; otherwise returns the
     * roles collected from every mapper.
     */
    public Map getRoles(AuthenticatedSubject subject, Resource r,
            ContextHandler ch) {
        if (!this.initialized) {
            throw new NotYetInitializedException("RoleManager not yet initialized");
        }

        // The sealed subject, not the one passed in, is what gets logged, audited and handed to
        // the mappers.
        AuthenticatedSubject subject2Use = SecurityServiceManager.seal(kernelId, subject);
        if (this.debug) {
            this.log.debug("RoleManager.getRoles subject: " +
                           SubjectUtils.displaySubject(subject2Use) +
                           " Resource: " + r);
        }

        // Two INFORMATION audit events bracket the lookup: the first carries no role map, the
        // second carries the result.
        if (this.auditor != null) {
            this.auditor.writeEvent(new AuditRoleEventImpl(AuditSeverity.INFORMATION, subject2Use, r, ch, null, null));
        }

        Map result = collectRoles(subject2Use, r, ch);

        if (this.auditor != null) {
            this.auditor.writeEvent(new AuditRoleEventImpl(AuditSeverity.INFORMATION, subject2Use, r, ch, result, null));
        }

        if (this.debug) {
            this.log.debug("RoleManager.getRoles  Subject: " +
                           SubjectUtils.displaySubject(subject2Use) +
                           " Resource: " + r.getType() + " " + r + " " +
                           result + " roles.");
        }

        return result;
    }

    /**
     * Rejects a null or empty provider array, then for each MBean in order requires a
     * RoleMapperMBean, creates its provider with the realm's auditor, and requires a non-null
     * RoleMapper; a failure on either check runs cleanup and throws. After the loop it requires a
     * RealmMBean, builds the mappers array and only then sets initialized.
     */
    public void initialize(String realm, ProviderMBean[] providers) {
        if (providers == null || providers.length == 0) {
            throw new InvalidParameterException("No Provider MBeans");
        }

        if (this.debug) {
            this.log.debug("RoleManager initializing for realm: " + realm);
        }

        // Fetched before the loop because each provider is created with it; it may be null, and
        // every audit write in this class checks for that.
        this.auditor = (Auditor) SecurityServiceManager.getSecurityServiceInternal(
                realm, ServiceType.AUDIT);

        this.roleProviderVector = new Vector(providers.length);
        this.deployableRoleProviderVector = new Vector(providers.length);

        for (int i = 0; i < providers.length; i++) {
            if (!(providers[i] instanceof RoleMapperMBean)) {
                // If the very first MBean is rejected, the vectors are still empty and cleanup
                // returns without doing anything.
                cleanup();
                throw new InvalidParameterException(
                        "Non-RoleMapperMBean passed.");
            }

            RoleMapperMBean pmb = (RoleMapperMBean) providers[i];
            // Asks each MBean for its realm until one returns non-null; later MBeans are not asked
            // once it is set.
            if (this.realmMBean == null) {
                /* Get the RealmMBean through this ProviderMBean */
                this.realmMBean = pmb.getRealm();
            }

            RoleProvider cprovider;

            cprovider = (RoleProvider) SecurityServiceManager.createSecurityProvider(
                    pmb, this.auditor);

            // The rejected provider is not yet in roleProviderVector, so it is shut down here
            // directly; cleanup then shuts down the ones added earlier.
            if (cprovider.getRoleMapper() == null) {
                cprovider.shutdown();
                cleanup();
                throw new ProviderException(
                        "Problem getting the RoleMapper");
            }

            this.roleProviderVector.add(cprovider);

            boolean roleDeploymentEnabled = false;
            boolean isDeployableRoleProvider = false;
            // A DeployableRoleMapperMBean with role deployment disabled still serves getRoles as a
            // plain mapper but never receives deploy, undeploy or lifecycle calls.
            if (pmb instanceof DeployableRoleMapperMBean) {
                DeployableRoleMapperMBean dpmb = (DeployableRoleMapperMBean) pmb;

                isDeployableRoleProvider = true;

                /* check for enabled RoleDeployment */
                if (dpmb.isRoleDeploymentEnabled()) {
                    roleDeploymentEnabled = true;

                    this.deployableRoleProviderVector.add(cprovider);

                    if (this.debug) {
                        this.log.debug("RoleManager initialize added DeployableRoleProvider: "
                                + cprovider.getRoleMapper().getClass().getName());
                    }
                } else {
                    if (this.debug) {
                        this.log.debug("RoleManager initialize found DeployableRoleProvider: "
                                + cprovider.getRoleMapper().getClass().getName()
                                + " but isRoleDeploymentEnabled is false");
                    }
                }
            } else {
                if (this.debug) {
                    this.log.debug("RoleManager initialize added RoleMapper: "
                            + cprovider.getRoleMapper().getClass().getName());
                }
            }
        }

        if (this.deployableRoleProviderVector.isEmpty()) {
            if (this.debug) {
                this.log.debug("RoleManager initialize found no DeployableRoleProviders with RoleDeploymentEnabled set to true");
            }
        }

        // Fires only when every MBean returned no realm.
        if (this.realmMBean == null) {
            cleanup();
            if (this.debug) {
                this.log.debug("RoleManager initialize did not find a RealmMBean on the provider MBeans passed in");
            }
            throw new InvalidParameterException(
                    "No back pointer to the RealmMBean from the ProviderMBean");
        }

        if (this.debug) {
            this.log.debug("RoleManager.initialize found " + this.roleProviderVector.size()
                    + " Role Mappers of which " + this.deployableRoleProviderVector.size() + " were deployable");
        }

        /* Cache mappers for getRoles() */
        this.mappers = new RoleMapper[this.roleProviderVector.size()];
        for (int i = 0; i < this.roleProviderVector.size(); i++) {
            this.mappers[i] = ((RoleProvider) this.roleProviderVector.elementAt(i)).getRoleMapper();
        }

        // Set last, so any throw above leaves getRoles refusing calls.
        this.initialized = true;
    }

    /**
     * Reads the flag from the realm MBean on every call rather than caching it.
     */
    public boolean isDeployRoleIgnored() {
        return this.realmMBean.isDeployRoleIgnored();
    }

    public void shutdown() {
        cleanup();
    }

    /**
     * Nothing to do on start; the manager is ready once initialize returns.
     */
    public void start() {
    }

    public void suspend() {
    }

    /**
     * Follows the same rules as deployRole: a debug message only when deployment is ignored, a
     * logged drop when no deployable provider exists, and per-provider SUCCESS or FAILURE undeploy
     * audits. An SPI RoleRemovalException is rethrown wrapped and ends the loop, while other
     * exceptions are absorbed.
     */
    public void undeployRole(Resource r, String role)
            throws RoleRemovalException {

        /* check if undeployRole/deployRole are disabled */
        if (!this.realmMBean.isDeployRoleIgnored()) {
            if (this.deployableRoleProviderVector == null
                    || this.deployableRoleProviderVector.isEmpty()) {
                /* There are no deployable role mappers, so only log it. */
                SecurityLogger.logUnableToUndeploySecurityInformation(
                        this.realmMBean.wls_getDisplayName(),
                        DeployableRoleProvider.class.getSimpleName());

                return;
            }

            for (int i = 0; i < this.deployableRoleProviderVector.size(); i++) {
                try {
                    DeployableRoleProvider drp = (DeployableRoleProvider) this.deployableRoleProviderVector
                            .elementAt(i);

                    drp.undeployRole(r, role);

                    if (this.auditor != null) {
                        final AuthenticatedSubject subject = SecurityServiceManager.getCurrentSubject(kernelId);

                        this.auditor.writeEvent(new AuditRoleUndeployEventImpl(
                                AuditSeverity.SUCCESS, subject, r, role, null));
                    }
                }
                catch (Exception re) {
                    if (this.debug) {
                        this.log.debug("RoleManager.undeployRole got an exception: "
                                + re);
                    }

                    // The class name is taken from the vector again because drp is declared inside
                    // the try block and is out of scope here.
                    SecurityLogger.logDeployableRoleProviderError(
                            new String(((DeployableRoleProvider) this.deployableRoleProviderVector
                                    .elementAt(i)).getClass().getName()), re);

                    if (this.auditor != null) {
                        final AuthenticatedSubject subject = SecurityServiceManager.getCurrentSubject(kernelId);

                        this.auditor
                                .writeEvent(new AuditRoleUndeployEventImpl(
                                        AuditSeverity.FAILURE, subject, r, role,
                                        re));
                    }

                    if (re instanceof weblogic.security.spi.RoleRemovalException)
                        throw new RoleRemovalException(re);
                }
            }
        }
        else {
            if (this.debug) {
                this.log.debug("RoleManager will not undeploy role, isDeployRoleIgnored is true.");
            }
        }
    }
}
