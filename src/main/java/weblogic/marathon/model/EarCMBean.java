/*
 * Models an enterprise application archive as an editable unit. It loads application.xml and
 * weblogic-application.xml from the archive's file system and mounts each listed module as a
 * nested file system. The descriptor entries and the opened module models are kept in two parallel
 * arrays, where the same index refers to the same module. setup() must run after the standard
 * descriptor is loaded: it opens the modules, builds one class loader over the archive, module and
 * manifest Class-Path file systems, splits the models by type, and pairs each entry with its model
 * in ModuleMapper objects. addModule, removeModule and refresh keep the arrays, the mappings and
 * application.xml in step. save writes nested module descriptors before the application's own, and
 * close releases the modules and the mounted file systems.
 */
package weblogic.marathon.model;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.jar.Attributes;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;

import weblogic.apache.xerces.readers.MIME2Java;
import weblogic.j2ee.dd.EJBModuleDescriptor;
import weblogic.j2ee.dd.ResourceAdapterModuleDescriptor;
import weblogic.j2ee.dd.WebModuleDescriptor;
import weblogic.j2ee.dd.WeblogicDeploymentDescriptor;
import weblogic.j2ee.dd.xml.J2EEUtils;
import weblogic.j2ee.dd.xml.WADDUtils;
import weblogic.j2ee.descriptors.ApplicationDescriptorMBeanImpl;
import weblogic.management.descriptors.ApplicationDescriptorMBean;
import weblogic.management.descriptors.TopLevelDescriptorMBean;
import weblogic.management.descriptors.application.ConnectorModuleMBean;
import weblogic.management.descriptors.application.EJBModuleMBean;
import weblogic.management.descriptors.application.J2EEApplicationDescriptorMBean;
import weblogic.management.descriptors.application.ModuleMBean;
import weblogic.management.descriptors.application.WebModuleMBean;
import weblogic.management.descriptors.application.weblogic.WeblogicApplicationMBean;
import weblogic.management.descriptors.ejb11.EnterpriseBeanMBean;
import weblogic.marathon.I18N;
import weblogic.marathon.MainAppTree;
import weblogic.marathon.app.nodes.AppNode;
import weblogic.marathon.ddinit.EJBInit;
import weblogic.marathon.ddinit.EarInit;
import weblogic.marathon.ddinit.ModuleInit;
import weblogic.marathon.ddinit.WebInit;
import weblogic.marathon.fs.Entry;
import weblogic.marathon.fs.FS;
import weblogic.marathon.fs.FSFinder;
import weblogic.marathon.fs.FSVJF;
import weblogic.marathon.tasks.OpenModuleTask;
import weblogic.tools.PropStore;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.model.BaseModel;
import weblogic.tools.ui.ComponentTreeNode;
import weblogic.utils.Debug;
import weblogic.utils.StringUtils;
import weblogic.utils.classloaders.ClasspathClassFinder;
import weblogic.utils.classloaders.GenericClassLoader;
import weblogic.utils.classloaders.MultiClassFinder;
import weblogic.utils.jars.VirtualJarFile;

/**
 * Parent model for the modules inside an .ear; each opened child module gets this object as its
 * parent module and as a property change listener.
 */
public class EarCMBean
        extends ModuleCMBean
{
    /**
     * Formatter for the localized messages this class logs, such as the module inspection and
     * invalid manifest entry texts.
     */
    private MarathonTextFormatter m_fmt = I18N.getTextFormatter();

    /**
     * Holds both descriptors; m_stdDD and m_wlDD below are cached from its getters, so they must
     * be refreshed whenever this object or its parts are replaced.
     */
    ApplicationDescriptorMBean m_topLevelDD;
    J2EEApplicationDescriptorMBean m_stdDD;
    WeblogicApplicationMBean m_wlDD;
    public final static String ENABLE_PERFORMANCE_SETTINGS =
            "EnablePerformanceSettings";

    AppNode node;

    /**
     * Typed views of m_allCMBeanModules that sortModules rebuilds; null before setup() and after
     * close().
     */
    private EJBJarCMBean[] m_jars = null;
    private WebBean[] m_wars = null;
    private JCABean[] m_rars = null;

    /**
     * Parallel arrays: index i of m_allEarModules is the application.xml entry for the model at
     * index i of m_allCMBeanModules, and initAllModulesClassLoader and initModuleMappings rely on
     * that alignment.
     */
    private ModuleCMBean[] m_allCMBeanModules;
    private ModuleMBean[] m_allEarModules;

    /**
     * Pairs of descriptor entry and model, built by initModuleMappings and searched by URI in
     * removeModule.
     */
    private ModuleMapper[] m_moduleMappings;
    /**
     * Module URI to the nested file system mounted for it; entries are closed in close() and in
     * removeModule.
     */
    private Map m_moduleFSMap = new HashMap();
    /**
     * Manifest Class-Path entry to its mounted file system, so an entry named by several modules
     * is mounted only once.
     */
    private Map m_manifestFSMap = new HashMap();
    private boolean m_enablePerformanceSettings = false;

    public EarCMBean(FS fs)
    {
        super(fs);
    }

    /**
     * Builds the model from an already loaded descriptor and a map from descriptor entry (key) to
     * module model (value); both arrays come from the same unchanged map, whose keys and values
     * iterate in matching order, so index i pairs a key with its own value.
     */
    public EarCMBean(FS fs,
                     ApplicationDescriptorMBean ddB,
                     HashMap jarBeanToEARMBeanMap
                    )
            throws
            IOException
    {
        this(fs);

        m_topLevelDD = ddB;

        m_stdDD = m_topLevelDD.getJ2EEApplicationDescriptor();
        m_wlDD = m_topLevelDD.getWeblogicApplicationDescriptor();

        Collection c1 = jarBeanToEARMBeanMap.values();

        m_allCMBeanModules = new ModuleCMBean[c1.size()];
        c1.toArray(m_allCMBeanModules);

        c1 = jarBeanToEARMBeanMap.keySet();
        m_allEarModules = new ModuleMBean[c1.size()];
        c1.toArray(m_allEarModules);

        // Built at once because the per-EJB loaders are assigned from the aligned arrays filled
        // just above.
        initAllModulesClassLoader();
    }

    /**
     * adds a new module to this ear.
     * @param uri the uri name of the new module
     */
    public boolean addModule(String uri)
    {
        boolean addedModule = false;

        // Only a uri present in the archive is opened; otherwise false is returned and no state
        // changes.
        if (getFS().exists(uri))
        {
            // open module
            ModuleCMBean m = openModuleFromURI(uri);

            if (m != null)
            {
                // Listening lets changes inside the child module reach this ear model.
                m.addPropertyChangeListener(this);

                // create corresponding EARModule and add to
                // application descriptor
                ModuleMBean earModule = null;

                // The application.xml entry type follows the type of the opened model, so the
                // entry is added to the matching module list of the descriptor.
                if (m instanceof EJBJarCMBean)
                {
                    earModule = new EJBModuleDescriptor(uri);
                    m_stdDD.addEJBModule((EJBModuleDescriptor) earModule);
                }
                else if (m instanceof WebBean)
                {
                    earModule = new WebModuleDescriptor(uri, null);
                    m_stdDD.addWebModule((WebModuleDescriptor) earModule);
                }
                else if (m instanceof JCABean)
                {
                    earModule = new ResourceAdapterModuleDescriptor(uri);
                    m_stdDD.
                            addConnectorModule((ResourceAdapterModuleDescriptor)
                                    earModule);
                }
                else
                {
                    // Reached after the module was opened and its file system recorded in
                    // m_moduleFSMap by openModuleFromURI.
                    throw new RuntimeException("unsupported module type " +
                            m);
                }

                // The new model and entry are appended at the same position in both arrays,
                // keeping index i of one paired with index i of the other.
                Vector cmbeanVector = new Vector(Arrays.asList(m_allCMBeanModules));
                Vector earModulesVector = new Vector(Arrays.asList(m_allEarModules));

                cmbeanVector.add(m);
                earModulesVector.add(earModule);

                m_allEarModules = new ModuleMBean[earModulesVector.size()];
                earModulesVector.copyInto(m_allEarModules);

                m_allCMBeanModules = new ModuleCMBean[cmbeanVector.size()];
                cmbeanVector.copyInto(m_allCMBeanModules);

                // The loader is rebuilt so a new EJB module gets its own loader over its file
                // system, and sortModules puts the new model into the typed arrays.
                initAllModulesClassLoader();
                sortModules();

                m.setParentModule(this);

                // Needs m_moduleMappings to be non-null, which holds only after setup() has run
                // initModuleMappings.
                Vector moduleMappingsVector = new Vector(Arrays.asList(m_moduleMappings));
                moduleMappingsVector.add(new ModuleMapper(earModule, m));

                m_moduleMappings = new ModuleMapper[moduleMappingsVector.size()];
                moduleMappingsVector.copyInto(m_moduleMappings);

                addedModule = true;
            }
        }
        return addedModule;
    }

    /**
     * Combines the archive root, every module file system and their manifest Class-Path entries
     * into one class finder, then adds the user.classpath property and the temp directory; returns
     * the URI-to-file-system map including any EJB module mounted here.
     */
    public Map buildClassLoader(J2EEApplicationDescriptorMBean appDD)
            throws
            IOException
    {
        // Starts from a copy of m_moduleFSMap, so the caller can clear the old map without losing
        // mounted entries.
        HashMap fileSystemMap = new HashMap();

        if (m_moduleFSMap != null)
        {
            fileSystemMap.putAll(m_moduleFSMap);
        }

        // Each EJB module not already in the map is mounted here. For example, "a.jar", already in
        // the map from openModuleFromURI, keeps that FS.
        ModuleMBean[] modules = appDD.getEJBModules();

        // A descriptor with no EJB modules may return null here; an empty array keeps the loop
        // below simple.
        if (modules == null)
        {
            modules = new ModuleMBean[0];
        }

        for (int i = 0; i < modules.length; i++)
        {
            String moduleURI = modules[i].getModuleURI();
            if (!fileSystemMap.containsKey(moduleURI))
            {
                fileSystemMap.put(moduleURI, getFS().mountNested(moduleURI));
            }
        }

        // List order is the archive root first, then each module file system directly followed by
        // the file systems named in its manifest Class-Path.
        List fsList = new ArrayList();
        fsList.add(getFS());

        for (Iterator itr = fileSystemMap.values().iterator(); itr.hasNext(); )
        {
            FS fs = (FS) itr.next();
            fsList.add(fs);

            // A Class-Path entry named by two modules is added to the list twice but is mounted
            // once, because getManifestClasspath reuses m_manifestFSMap.
            getManifestClasspath(fs, fsList);
        }

        FS[] fileSystems = new FS[fsList.size()];
        fsList.toArray(fileSystems);

        FSFinder cf = new FSFinder(fileSystems);
        MultiClassFinder mcf = new MultiClassFinder(cf);

        String userClasspath = PropStore.get("user.classpath");

        if (userClasspath != null)
        {
            mcf.addFinder(new ClasspathClassFinder(userClasspath));
        }

        mcf.addFinder(new ClasspathClassFinder(getTempDir()));

        GenericClassLoader cl = new GenericClassLoader(mcf);
        // Stores the loader that getClassLoader returns; the EJB module loaders use it as their
        // parent.
        setClassLoader(cl);
        // The FS array passed to FSFinder was copied earlier, so clearing the list leaves the
        // finder intact.
        fsList.clear();

        return fileSystemMap;
    }

    public void close()
            throws
            IOException
    {
        // The ear itself closes first, then each child module is closed and detached from this
        // parent.
        super.close();

        if (m_allCMBeanModules != null)
        {
            for (int i = 0; i < m_allCMBeanModules.length; i++)
            {
                m_allCMBeanModules[i].close();
                m_allCMBeanModules[i].setParentModule(null);
            }
        }

        m_wars = null;
        m_jars = null;
        m_rars = null;

        // clean up the file systems.
        Iterator iter = m_moduleFSMap.values().iterator();

        // Every mounted module file system is closed and the map emptied, so a later open starts
        // with no stale entries.
        while (iter.hasNext())
        {
            ((FS) iter.next()).close();
        }

        m_moduleFSMap.clear();

        // Manifest Class-Path file systems are closed the same way; they are shared across
        // modules, so they are closed only here.
        iter = m_manifestFSMap.values().iterator();

        while (iter.hasNext())
        {
            ((FS) iter.next()).close();
        }

        m_manifestFSMap.clear();

        m_moduleMappings = null;

        m_allCMBeanModules = null;
    }

    /**
     * Replaces m_wlDD with a new empty weblogic-application descriptor and attaches it to the
     * top-level descriptor when one exists; true and a modified flag result only in that case.
     */
    public boolean createWLAppDesc()
    {
        boolean madeWLAppDesc = false;

        m_wlDD = new WeblogicDeploymentDescriptor();

        if (m_topLevelDD != null)
        {
            m_topLevelDD.setWeblogicApplicationDescriptor(m_wlDD);

            inform("created weblogic-application.xml descriptor");

            madeWLAppDesc = true;

            setModified(true);
        }

        return madeWLAppDesc;
    }

    /**
     * Returns web modules, then EJB jars, then connectors; a null typed array (before setup or
     * after close) contributes nothing.
     */
    protected List getChildModules(FS fs)
    {
        ArrayList al = new ArrayList();

        for (int i = 0; (m_wars != null) && (i < m_wars.length); i++)
        {
            al.add(m_wars[i]);
        }

        for (int i = 0; (m_jars != null) && (i < m_jars.length); i++)
        {
            al.add(m_jars[i]);
        }

        for (int i = 0; (m_rars != null) && (i < m_rars.length); i++)
        {
            al.add(m_rars[i]);
        }

        return al;
    }

    public ClassLoader getClassLoader()
    {
        // Builds the loader lazily; if building fails, the trace is printed and the result can
        // still be null.
        if (m_classloader == null)
        {
            //it might not be initialized.
            try
            {
                buildClassLoader(m_stdDD);
            }
            catch (IOException ex)
            {
                ex.printStackTrace();
            }
        }

        return m_classloader;
    }

    public TopLevelDescriptorMBean getDescriptor()
    {
        return m_topLevelDD;
    }

    public boolean getEnablePerformanceSettings()
    {
        return m_enablePerformanceSettings;
    }

    public String getExtension()
    {
        return (".ear");
    }

    public EJBJarCMBean[] getJars()
    {
        return m_jars;
    }

    /**
     * Reads the module's META-INF/MANIFEST.MF and appends to appClasspath a file system for each
     * Class-Path entry found in the ear; a manifest that cannot be parsed propagates its
     * IOException after the stream is closed.
     */
    private void getManifestClasspath(FS forFile,
                                      List           appClasspath)
            throws
            IOException
    {
        if (!forFile.exists("META-INF/MANIFEST.MF"))
        {
            return;
        }

        InputStream is = forFile.getEntry("META-INF/MANIFEST.MF").getInputStream();
        Manifest manifest = null;

        try
        {
            // The stream is closed in the finally block even when Manifest parsing throws.
            manifest = new Manifest(is);
        }
        finally
        {
            is.close();
        }

        Attributes a = manifest.getMainAttributes();
        String classpath = null;

        // Attributes.getValue(String) looks names up case-insensitively, so "Class-Path" in the
        // file matches "class-path".
        if (a != null)
        {
            // case-insensitive search
            classpath = a.getValue("class-path");
        }

        if (classpath == null)
        {
            return;
        }

        // classpath is a space delimited list
        String[] cpEntries = StringUtils.splitCompletely(classpath);

        for (int i = 0; i < cpEntries.length; i++)
        {
            cpEntries[i] = cpEntries[i].trim();

            // Entries are resolved against the ear root, not against the module that lists them;
            // absent ones are logged and skipped.
            if (getFS().exists(cpEntries[i]))
            {
                // the manifest classpath entries are relative to the
                // root FS, so we mount them directly.
                FS cpFS = (FS) m_manifestFSMap.get(cpEntries[i]);

                if (cpFS == null)
                {
                    cpFS = getFS().mountNested(cpEntries[i]);
                    m_manifestFSMap.put(cpEntries[i], cpFS);
                }

                appClasspath.add(cpFS);
            }
            else
            {
                // report it and skip it
                error("  ** " + forFile.getPath() + ": " +
                        m_fmt.getInvalidManifestEntry(cpEntries[i]));
            }
        }
    }

    /**
     * Returns the modules of c1 whose module URI is not
     * found in c2.
     */
    private Collection getMissingModules(Collection c1,
                                         Collection c2
                                        )
    {
        Collection missing = new ArrayList();
        List masterList = new ArrayList(c1);
        List subList = new ArrayList(c2);

        boolean foundIt;
        ModuleMBean m1;
        ModuleMBean m2;

        for (Iterator i = masterList.iterator(); i.hasNext(); )
        {
            m1 = (ModuleMBean) i.next();

            foundIt = false;
            m2 = null;

            for (Iterator j = subList.iterator(); j.hasNext(); )
            {
                m2 = (ModuleMBean) j.next();

                if (m1.getModuleURI().equals(m2.getModuleURI()))
                {
                    foundIt = true;
                    // m1 is in c2 also so we can
                    // remove it
                    break;
                }
            }

            if (!foundIt)
            {
                missing.add(m1);
            }
            else
            {
                // index of the object if found, else -1
                int indexOfObjInV = subList.indexOf(m2);

                if (indexOfObjInV > -1)
                {
                    subList.remove(indexOfObjInV);
                }
            }
        }

        return missing;
    }

    public JCABean[] getRars()
    {
        return m_rars;
    }

    /**
     * Creates a new tree node on every call and keeps the latest one in node.
     */
    public ComponentTreeNode getRoot(MainAppTree t)
    {
        node = new AppNode(t, this, m_topLevelDD);

        return node;
    }

    public WebBean[] getWars()
    {
        return m_wars;
    }

    public WeblogicApplicationMBean getWebLogicApplicationMBean()
    {
        return m_wlDD;
    }

    /**
     * Return a Map of the XML descriptors for this File System
     * indexed by their name (e.g. base name minus path)
     */
    public Map getXMLMap()
    {
        // A value is null when that descriptor has not been loaded or created.
        Map map = new HashMap();

        //The names of the files serve as the keys here
        map.put("application.xml", m_stdDD);
        map.put("weblogic-application.xml", m_wlDD);

        return map;
    }

    /**
     * returns the mappings of the modules in the application
     * descriptor to their component modules.
     */
    public ModuleMapper[] getmoduleMappings()
    {
        return m_moduleMappings;
    }

    /**
     * Rebuilds the application class loader, takes its returned map as the new m_moduleFSMap, and
     * gives each EJB module a loader over its own file system whose parent is the application
     * loader.
     */
    private void initAllModulesClassLoader()
    {
        //build a list of ALL classloaders for modules
        Debug.assertion(m_stdDD != null);

        try
        {
            Map fsMap = buildClassLoader(m_stdDD);

            if (m_moduleFSMap != null)
            {
                // Safe to clear because fsMap was built from a copy of these entries.
                m_moduleFSMap.clear();
            }

            m_moduleFSMap = fsMap;
        }
        catch (IOException ex)
        {
            // On failure the previous m_moduleFSMap is kept and the per-EJB loaders below are
            // still assigned.
            inform("Error while building classloader: " + ex.getMessage());
        }

        // set classloader for each EJB module

        for (int i = 0; i < m_allEarModules.length; i++)
        {
            // Index i addresses both arrays, so this depends on the parallel arrays being aligned.
            if (m_allEarModules[i] instanceof EJBModuleMBean)
            {
                FS jarFS = (FS) m_moduleFSMap.get(m_allEarModules[i].getModuleURI());

                FSFinder classXMLParser = new FSFinder(jarFS);

                GenericClassLoader cl = new GenericClassLoader(classXMLParser,
                        getClassLoader());
                m_allCMBeanModules[i].setClassLoader(cl);
            }
        }
    }

    // opens the modules listed in application.xml and removes
    // those that can't be opened from it.

    private void initAllModulesInDesc()
    {
        // Opens every module listed in application.xml in descriptor order; modules that fail to
        // open are removed from the descriptor and left out of both arrays.
        Debug.assertion(m_stdDD != null);

        // these are the module refs from the application.xml
        List origModules = Arrays.asList(m_stdDD.getModules());

        Vector moduleMBeans = new Vector();
        Vector moduleCMBeans = new Vector();

        for (Iterator i = origModules.iterator(); i.hasNext(); )
        {
            // for all modules in the application.xml
            ModuleMBean m = (ModuleMBean) i.next();
            String uri = m.getModuleURI();

            verbose(m_fmt.getInspectInputModule(uri));

            // Opening may generate missing descriptors, after which the model reports itself
            // modified.
            ModuleCMBean mb = openModuleFromURI(uri);

            if (mb == null)
            {
                if (m instanceof WebModuleMBean)
                {
                    error("Unable to open Web " + uri +
                            " removing from application.xml");
                    m_stdDD.removeWebModule((WebModuleMBean) m);
                }
                else if (m instanceof EJBModuleMBean)
                {
                    error("Unable to open EJB " + uri +
                            " removing from application.xml");
                    m_stdDD.removeEJBModule((EJBModuleMBean) m);
                }
                else if (m instanceof ConnectorModuleMBean)
                {
                    error("Unable to open JCA " + uri +
                            " removing from application.xml");
                    m_stdDD.removeConnectorModule((ConnectorModuleMBean) m);
                }

                // The entry and the model are added to the arrays together or not at all, which
                // keeps the arrays aligned.
                continue;
            }

            //need to set the ApplicationElement in the WebBeans.
            if (mb instanceof WebBean && m instanceof WebModuleMBean)
            {
                WebModuleMBean wmb = (WebModuleMBean) m;
                ((WebBean) mb).setApplicationElement(wmb);
            }

            // A module changed while opening, such as one with generated descriptors, marks the
            // ear modified so the change is saved.
            if (mb.isModified())
            {
                setModified(true);
            }

            mb.addPropertyChangeListener(this);
            moduleMBeans.add(m);
            moduleCMBeans.add(mb);
        }

        m_allEarModules = new ModuleMBean[moduleMBeans.size()];
        moduleMBeans.copyInto(m_allEarModules);

        m_allCMBeanModules = new ModuleCMBean[moduleCMBeans.size()];
        moduleCMBeans.copyInto(m_allCMBeanModules);
    }

    /**
     * Every opened model points back to this ear as its parent.
     */
    private void initAllModulesParent()
    {
        for (int i = 0; i < m_allCMBeanModules.length; i++)
        {
            m_allCMBeanModules[i].setParentModule(this);
        }
    }

    /**
     * Pairs entry i with model i; both arrays must have the same length and order.
     */
    private void initModuleMappings()
    {
        m_moduleMappings = new ModuleMapper[m_allEarModules.length];

        for (int i = 0; i < m_moduleMappings.length; i++)
        {
            m_moduleMappings[i] = new ModuleMapper(m_allEarModules[i],
                    m_allCMBeanModules[i]);
        }
    }

    /**
     * Creates an empty top-level descriptor when none exists and loads application.xml only if no
     * standard descriptor is present. It returns true only when the load happened in this call,
     * and false both when a descriptor was already present and when loading failed.
     */
    public boolean loadStdDescriptor()
    {
        boolean loadedStdDesc = false;

        FSVJF vjf = new FSVJF(getFS());

        if (m_topLevelDD == null)
        {
            m_topLevelDD = new ApplicationDescriptorMBeanImpl();
        }

        m_stdDD = m_topLevelDD.getJ2EEApplicationDescriptor();

        if (m_stdDD == null) // if not yet loaded...
        {
            try
            {
                //load the standard application descriptor
                m_stdDD = J2EEUtils.loadDeploymentDescriptor(vjf);

                loadedStdDesc = true;

                m_topLevelDD.setJ2EEApplicationDescriptor(m_stdDD);
                verbose("Loaded application.xml");
            }
            catch (Exception ex)
            {
                // the descriptor stays unloaded
                error("Error loading application.xml: " + ex.getMessage());
            }
        }

        return loadedStdDesc;
    }

    /**
     * Loads META-INF/weblogic-application.xml into m_wlDD when the file exists. When there was no
     * top-level descriptor, the standard load runs first and its result seeds the return value, so
     * true can come from that step alone.
     */
    public boolean loadWLDescriptor()
    {
        boolean loadedWLDesc = false;

        FSVJF vjf = new FSVJF(getFS());

        if (m_topLevelDD == null)
        {
            loadedWLDesc = loadStdDescriptor();
        }

        // After loadStdDescriptor the top-level descriptor always exists, so this test only
        // matters for the path that skipped it.
        if (m_topLevelDD != null)
        {
            // we found an application.xml
            String name = "META-INF/weblogic-application.xml";
            boolean hasWLDDFile = getFS().exists(name);

            if (hasWLDDFile)
            {
                // found weblogic-application.xml
                try
                {
                    //load the weblogic application descriptor
                    m_wlDD = WADDUtils.loadApplicationDescriptor(vjf,
                            m_topLevelDD);

                    loadedWLDesc = true;
                    verbose("Loaded weblogic-application.xml");
                }
                catch (Exception ex)
                {
                    // A parse failure is reported and m_wlDD keeps its previous value, which
                    // setup() replaces with an empty descriptor if it is null.
                    inform("Error loading WL App descriptor: " + ex.getMessage());
                }
            }
            else
            {
                inform("No weblogic-application.xml found");
            }
        }

        return loadedWLDesc;
    }

    /**
     * Dumps and loads the weblogic-application.xml of a sample ear.
     */
    public static void main(String[] args)
            throws
            Exception
    {
        File vjf = new File(
                "C:/weblogic/dev/sandbox/someuser/broken/broken.ear");
        VirtualJarFile vjf2 = new VirtualJarFile(vjf);
        ZipEntry xmlEnt = vjf2.getEntry("META-INF/weblogic-application.xml");
        InputStream xmlIS = vjf2.getInputStream(xmlEnt);

        int j;
        System.err.println("----XML---");

        while ((j = xmlIS.read()) > 0)
        {
            System.err.write(j);
        }

        System.err.println("---XML---");
        xmlIS = vjf2.getInputStream(xmlEnt);

        new InputStreamReader(xmlIS);

        ApplicationDescriptorMBeanImpl appDD =
                new ApplicationDescriptorMBeanImpl();

        WADDUtils.loadApplicationDescriptor(vjf2,
                appDD);
    }

    /**
     * converts an XML encoding name to a Java one, UTF8 if none is given.
     */
    private String mime2java(String s)
    {
        // Returns the Java charset name for an XML encoding name, or "UTF8" when the descriptor
        // declares none; writeDescriptors uses it with String.getBytes.
        String ret = null ;

        if (s != null)
        {
            ret = MIME2Java.convert(s);
        }

        else
        {
            ret = "UTF8" ;
        }

        return ret ;

    }

    /**
     * Alternative module loader: mounts each listed module, opens it in the background and, on
     * failure, tries WebInit or EJBInit chosen by the type of the descriptor entry. Its mounted
     * file systems are not recorded in m_moduleFSMap.
     */
    private void old_initAllModulesInDesc()
    {
        Debug.assertion(m_stdDD != null);

        // these are the module refs from the application.xml
        List origModules = Arrays.asList(m_stdDD.getModules());

        Vector moduleMBeans = new Vector();
        Vector moduleCMBeans = new Vector();

        for (Iterator i = origModules.iterator(); i.hasNext(); )
        {
            // for all modules in the application.xml
            ModuleMBean m = (ModuleMBean) i.next();
            String uri = m.getModuleURI();
            inform("\n" + m_fmt.getInspectInputModule(uri));

            FS mountedJar = null;
            OpenModuleTask task = null;
            BaseModel mb = null;

            try
            {
                mountedJar = getFS().mountNested(uri);

                task = new OpenModuleTask(mountedJar, getProgressListener());
                task.runBackground();
                mb = task.getModule();
            }
            catch (IOException ex)
            {
                inform("Error opening module " + uri + " : " +
                        ex.getMessage());
            }

            if (m instanceof WebModuleMBean)
            {
                if (mb == null)
                {
                    // Generation is tried only when mounting succeeded, since task is created
                    // right after mountedJar.
                    if (task != null && mountedJar != null)
                    {
                        ModuleInit dd;
                        dd = new WebInit(mountedJar);

                        try
                        {
                            dd.execute();
                            mb = dd.getModule();
                        }
                        catch (Throwable t)
                        {
                            inform("Unable to ddinit webapp " + uri);
                        }
                    }

                    if (mb == null)
                    {
                        inform("Unable to open Web "
                                + uri
                                + " removing from application.xml"
                        );

                        m_stdDD.removeWebModule((WebModuleMBean) m);
                    }

                    // Marked modified whenever opening failed, whether generation then succeeded
                    // or the entry was removed.
                    setModified(true);
                }
            }
            else if (m instanceof EJBModuleMBean)
            {
                if (mb == null)
                {
                    if (task != null && mountedJar != null)
                    {
                        ModuleInit dd;
                        dd = new EJBInit(mountedJar);

                        try
                        {
                            dd.execute();
                            mb = dd.getModule();
                        }
                        catch (Throwable t)
                        {
                            inform("Unable to ddinit ejb " + uri);
                        }
                    }

                    if (mb == null)
                    {
                        inform("Unable to open EJB "
                                + uri
                                + " removing from application.xml"
                        );

                        m_stdDD.removeEJBModule((EJBModuleMBean) m);
                    }

                    setModified(true);
                }
            }
            else if (m instanceof ConnectorModuleMBean)
            {
                if (mb == null)
                {
                    inform("Unable to open JCA "
                            + uri
                            + " removing from application.xml"
                    );

                    m_stdDD.removeConnectorModule((ConnectorModuleMBean) m);
                    setModified(true);
                }
            }

            // Only modules with a model keep their entry, so both arrays stay aligned.
            if (mb != null)
            {
                mb.addPropertyChangeListener(this);
                moduleMBeans.add(m);
                moduleCMBeans.add(mb);
            }
        }

        m_allEarModules = new ModuleMBean[moduleMBeans.size()];
        moduleMBeans.copyInto(m_allEarModules);

        m_allCMBeanModules = new ModuleCMBean[moduleCMBeans.size()];
        moduleCMBeans.copyInto(m_allCMBeanModules);
    }

    /**
     * Mounts and opens the module at the given uri. If it can't
     * be opened, tries to create web and then EJB descriptors for it.
     */
    private ModuleCMBean openModuleFromURI(String uri)
    {
        FS mountedJar = null;
        OpenModuleTask task = null;
        ModuleCMBean mb = null;

        /* the mounted fs is closed in close() */
        try
        {
            mountedJar = getFS().mountNested(uri);
            // Recorded before opening, so close() releases the file system even when the module
            // cannot be opened.
            m_moduleFSMap.put(uri, mountedJar);
            task = new OpenModuleTask(mountedJar, getProgressListener());

            task.runBackground();
            mb = task.getModule();
        }
        catch (IOException ex)
        {
            verbose("Error opening module " +
                    uri +
                    " : " +
                    ex.getMessage());
        }

        // Generation runs only for a uri that exists in the archive.
        if (mb == null && getFS().exists(uri))
        {
            inform("WARNING: Unable to open module \"" +
                    uri +
                    "\" attempting to create descriptors ");

            //NOTE: ALWAYS try to open module before dd-initing.
            ModuleInit dd;
            // The web attempt comes first; the EJB attempt runs only if it produced no model, and
            // errors from either attempt are swallowed so the next step runs.
            dd = new WebInit(mountedJar);
            dd.setVerbose(false);

            //set-up a reporter to assert errors to the Marathon Console
            dd.setProgressListener(this.getProgressListener());

            try
            {
                dd.execute();
                mb = dd.getModule();

                if (mb != null)
                {
                    inform("** Created new descriptors for Webapp module \"" +
                            uri + "\"");
                }
            }
            catch (Throwable t)
            {
            }
            ;

            if (mb == null)
            {
                dd = new EJBInit(mountedJar);
                dd.setVerbose(false);

                //set-up a reporter to assert errors to the Marathon Console
                dd.setProgressListener(this.getProgressListener());

                try
                {
                    dd.execute();
                    mb = dd.getModule();

                    if (mb != null)
                    {
                        inform(" ** Created new descriptors for EJB module " +
                                uri);
                    }
                }
                catch (Throwable t)
                {
                }
                ;
            }

            // The file system recorded above stays in m_moduleFSMap until close() releases it.
            if (mb == null)
            {
                error(" ** Unable to create descriptors for module " + uri);
            }
        }

        return mb;
    }

    private static void logMessage(String msg)
    {
        System.out.println("[EarCMBean] " + msg);
    }

    /**
     * If some module was removed from the initial EAR,
     * then remove it in the application.xml.
     * If some module was added and is not yet mentionned in the
     * application.xml, add it.
     * Return true if the application.xml has changed, false otherwise.
     */

    public boolean refresh()
    {
        EarInit ddinit;
        boolean result = false;

        // Init an EARInit instance to get the possible modules
        ddinit = new EarInit(getFS());
        ddinit.setVerbose(false);
        ddinit.setProgressListener(getProgressListener());
        ddinit.setSilentMode(true);

        Collection coll = new ArrayList();

        try
        {
            // If listing fails, nothing is changed and false is returned.
            coll = ddinit.getPossibleModules(getFS());
        }
        catch (IOException ex)
        {
            error("Error retrieving possible modules from " + this + ": " + ex.getMessage());
            return result;
        }

        // transfomed the coll of Entry into a coll of ModuleMBean,
        // to be able to use the getMissingModule
        Collection possibleModules =
                new ArrayList();

        for (Iterator i = coll.iterator(); i.hasNext(); )
        {
            Entry entry = (Entry) i.next();
            String moduleURI = entry.getPath();

            // An entry path such as "b.war/WEB-INF/web.xml" is cut at the first slash to the
            // module URI "b.war".
            if (
                    (moduleURI != null) &&
                            (moduleURI.length() > 0) &&
                            (moduleURI.indexOf('/') > -1)
                    )
            {
                moduleURI = moduleURI.substring(0, moduleURI.indexOf('/'));
            }

            // The EJB descriptor only carries the URI, because getMissingModules compares URIs and
            // ignores types.
            possibleModules.add(new EJBModuleDescriptor(moduleURI));
        }

        // Retreive the list of all modules from the application.xml
        ModuleMBean[] allAppXMLModules = m_stdDD.getModules();
        int nbModules = allAppXMLModules.length;

        /* moduleRefs is
             a reference to the allAppXMLModules, but as a Collection ArrayList.
             So it is important to not change the moduleRefs and the
             allAppXMLModules arrays.
        */
        Collection moduleRefs = Arrays.asList(allAppXMLModules);

        // removeCollection contains the DDs of the modules which can
        // no more be in the EAR
        Collection removeCollection = getMissingModules(moduleRefs,
                possibleModules
        );
        // addCollection contains the DDs of the new modules in the EAR

        Collection addCollection = getMissingModules(possibleModules,
                moduleRefs
        );
        // unChangedModules contains all of the modules whose DD was already
        // in the application.xml AND is still in the EAR

        Collection unChangedModules = new Vector(moduleRefs);
        // The modules that are listed and still present in the archive.
        unChangedModules.removeAll(removeCollection);

        // remove the modules in the DD if needed
        for (Iterator i = removeCollection.iterator(); i.hasNext(); )
        {
            ModuleMBean m = (ModuleMBean) i.next();

            inform("removing module " + m.getModuleURI() +
                    " from application.xml as it is no " +
                    "longer present");

            // removeModule finds the mapping with the same URI, so the listed entry and its opened
            // model are both dropped.
            removeModule(m);

            setModified(true);
            result = true;
        }

        // add new modules to the DD is needed
        for (Iterator i = addCollection.iterator(); i.hasNext(); )
        {
            ModuleMBean m = (ModuleMBean) i.next();

            verbose("try to add new module " + m.getModuleURI() +
                    " to application.xml");

            // A module that cannot be opened is neither added nor counted as a change.
            if (addModule(m.getModuleURI()))
            {
                inform("added new module " + m.getModuleURI() +
                        " to application.xml");

                setModified(true);
                result = true;
            }
        }

        // now, for the modules which already are and stay in the EAR,
        // check if ddinit changed them
        Collection ejbInRemovedContainers = new ArrayList();

        // m_jars and m_wars must be non-null here, so setup() has to have run before refresh().
        for (int i = 0; i < m_jars.length; i++)
        {
            if (m_jars[i].refresh())
            {
                setModified(true);
                result = true;
                ejbInRemovedContainers.addAll(Arrays.asList(m_jars[i].getRemovedBeans()));
            }
        }

        // Names of beans removed from any jar are passed to every web module so it can update its
        // EJB references to them.
        String[] removedEJBNames = new String [ejbInRemovedContainers.size()];
        int counter = 0;

        for (Iterator it = ejbInRemovedContainers.iterator(); it.hasNext(); )
        {
            removedEJBNames[counter++] = ((EnterpriseBeanMBean) it.next()).getEJBName();
        }

        for (int i = 0; i < m_wars.length; i++)
        {
            if (m_wars[i].refresh())
            {
                setModified(true);
                result = true;
            }

            if (m_wars[i].refreshEJBRefs(removedEJBNames))
            {
                setModified(true);
                result = true;
            }
        }

        return result;
    }

    /**
     * Removes every mapping whose entry has the same URI. For each, it takes the entry out of
     * application.xml, drops the entry and model from the parallel arrays, closes the model and
     * its file system, and rebuilds the loaders, typed arrays and mappings.
     */
    public boolean removeModule(ModuleMBean mbean)
    {
        boolean foundMatch = false;

        for (int i = 0; i < m_moduleMappings.length; i++)
        {
            ModuleMBean module = m_moduleMappings[i].getEARModule();

            if (mbean.getModuleURI().equals(module.getModuleURI()))
            {
                ModuleCMBean cmb = m_moduleMappings[i].getComponentModule();

                cmb.removePropertyChangeListener(this);

                if (module instanceof EJBModuleMBean)
                {
                    m_stdDD.removeEJBModule((EJBModuleMBean) module);
                }
                else if (module instanceof WebModuleMBean)
                {
                    m_stdDD.removeWebModule((WebModuleMBean) module);
                }
                else if (module instanceof ConnectorModuleMBean)
                {
                    m_stdDD.removeConnectorModule((ConnectorModuleMBean) module);
                }

                Vector cmbeanVector = new Vector(Arrays.asList(m_allCMBeanModules));
                Vector earModulesVector = new Vector(Arrays.asList(m_allEarModules));

                // Both arrays lose the matching element, keeping the remaining pairs aligned.
                int idx = cmbeanVector.indexOf(cmb);

                if (idx > -1)
                {
                    cmbeanVector.remove(idx);
                }

                idx = earModulesVector.indexOf(module);

                if (idx > -1)
                {
                    earModulesVector.remove(idx);
                }

                // close the class loader etc.
                try
                {
                    cmb.close();

                    // Removing the file system from the map also keeps buildClassLoader from
                    // reusing it; the entry is already gone from the descriptor, so it is not
                    // remounted either.
                    FS moduleFS = (FS) m_moduleFSMap.remove(module.getModuleURI());

                    if (moduleFS != null)
                    {
                        moduleFS.close();
                    }
                }
                catch (IOException ex)
                {
                    // A close failure is logged and the removal continues, so the model still
                    // leaves the arrays.
                    inform("Error closing module " +
                            cmb + " " +
                            ex.getMessage());
                }

                m_allEarModules = new ModuleMBean[earModulesVector.size()];
                earModulesVector.copyInto(m_allEarModules);

                m_allCMBeanModules = new ModuleCMBean[cmbeanVector.size()];
                cmbeanVector.copyInto(m_allCMBeanModules);

                // The rebuilt loader no longer sees the removed module.
                initAllModulesClassLoader();
                sortModules();

                Vector moduleMappingsVector = new Vector(Arrays.asList(m_moduleMappings));
                moduleMappingsVector.remove(moduleMappingsVector.indexOf(m_moduleMappings[i]));

                m_moduleMappings = new ModuleMapper[moduleMappingsVector.size()];
                moduleMappingsVector.copyInto(m_moduleMappings);

                foundMatch = true;
            }
        }

        return foundMatch;
    }

    /**
     * Serializes all descriptors into the file systems, saves the child jars and wars, then saves
     * the ear file system so the new descriptor bytes are included. Only after that is the
     * modified flag cleared and "module-saved" fired with the name.
     */
    public void save()
            throws
            IOException
    {
        writeDescriptors();

        tempHackSave();
        getFS().save();

        setModified(false);

        firePropertyChange("module-saved", null, getName());
    }

    /**
     * Replaces the top-level descriptor; the cached m_stdDD and m_wlDD are not re-read from it
     * here.
     */
    public void setDescriptor(TopLevelDescriptorMBean desc)
    {
        Debug.assertion(desc instanceof ApplicationDescriptorMBean);

        m_topLevelDD = (ApplicationDescriptorMBean) desc;

        setModified(true);
    }

    /**
     * Forwards the setting to every EJB jar and web module; getJars and getWars must be non-null,
     * which requires setup().
     */
    public void setEnablePerformanceSettings(boolean x)
    {
        EJBJarCMBean[] callList = getJars();

        for (int i = 0; i < callList.length; i++)
        {
            callList[i].setEnablePerformanceSettings(x);
        }

        WebBean[] call2List = getWars();

        for (int i = 0; i < call2List.length; i++)
        {
            call2List[i].setEnablePerformanceSettings(x);
        }
    }

    /**
     * application.xml's module list is rewritten in mapping order; the parallel arrays and typed
     * arrays are left as they were.
     */
    public void setmoduleMappings(ModuleMapper[] mapping)
    {
        m_moduleMappings = mapping;

        ModuleMBean[] modules = new ModuleMBean[m_moduleMappings.length];

        for (int i = 0; i < m_moduleMappings.length; i++)
        {
            modules[i] = m_moduleMappings[i].getEARModule();
        }

        m_stdDD.setModules(modules);

        setModified(true);
    }

    /**
     * Prepares the model once the standard descriptor is loaded. The steps run in a required
     * order: create weblogic-application.xml if missing, open the modules, build the loaders, sort
     * by type, set parents, then build the mappings.
     */
    public void setup()
            throws
            LoadFailureException
    {
        Debug.assertion(m_stdDD != null);

        if (m_wlDD == null)
        {
            createWLAppDesc();
        }

        // The constructor that receives a module map fills both arrays, so modules are opened from
        // application.xml only when neither was supplied.
        if (m_allEarModules == null && m_allCMBeanModules == null)
        {
            initAllModulesInDesc();
        }

        initAllModulesClassLoader();
        sortModules();

        initAllModulesParent();
        initModuleMappings();
    }

    /**
     * This method will iterate of all the EJB/Web/Jca modules
     * and insert the modules in a temporary storage collection
     * by type.  At the end of the method, the collections will
     * be copied to the arrays for subsequent use.
     */
    private void sortModules()
    {
        Collection ejbList = new ArrayList();
        Collection warList = new ArrayList();
        Collection jcaList = new ArrayList();

        for (int i = 0; i < m_allCMBeanModules.length; i++)
        {
            if (m_allCMBeanModules[i] instanceof EJBJarCMBean)
            {
                ejbList.add(m_allCMBeanModules[i]);
            }
            else if (m_allCMBeanModules[i] instanceof WebBean)
            {
                warList.add(m_allCMBeanModules[i]);
            }
            else if (m_allCMBeanModules[i] instanceof JCABean)
            {
                jcaList.add(m_allCMBeanModules[i]);
            }
        }

        m_wars = new WebBean[warList.size()];
        warList.toArray(m_wars);

        m_jars = new EJBJarCMBean[ejbList.size()];
        ejbList.toArray(m_jars);

        m_rars = new JCABean[jcaList.size()];
        jcaList.toArray(m_rars);
    }

    /**
     * saves the contained EJB and web modules.
     */
    private void tempHackSave()
            throws
            IOException
    {
        // Saves each EJB jar and web module; connector modules are not saved here.
        EJBJarCMBean[] EJBs = getJars();

        for (int i = 0; EJBs != null && (i < EJBs.length); i++)
        {
            EJBs[i].save();
        }

        WebBean[] Webs = getWars();

        for (int i = 0; Webs != null && (i < Webs.length); i++)
        {
            Webs[i].save();
        }
    }

    /**
     * Child jars and wars write their descriptors first; then application.xml and
     * weblogic-application.xml are serialized with toXML(0) and stored under META-INF.
     */
    public void writeDescriptors()
            throws
            IOException
    {
        EJBJarCMBean[] EJBs = getJars();

        for (int i = 0; EJBs != null && (i < EJBs.length); i++)
        {
            EJBs[i].writeDescriptors();
        }

        WebBean[] Webs = getWars();

        for (int i = 0; Webs != null && (i < Webs.length); i++)
        {
            Webs[i].writeDescriptors();
        }

        // put em back
        String xml = m_stdDD.toXML(0);

        byte[] xmlBytes;
        // The bytes follow the descriptor's declared encoding; an unknown charset name makes
        // getBytes throw UnsupportedEncodingException, an IOException.
        xmlBytes =
                xml.getBytes(mime2java(m_stdDD.getEncoding()));

        getFS().put("META-INF/application.xml", xmlBytes);

        // m_wlDD must be non-null here, which setup() ensures through createWLAppDesc.
        xmlBytes =
                m_wlDD.toXML(0).getBytes(mime2java(m_wlDD.getEncoding()));

        getFS().put("META-INF/weblogic-application.xml", xmlBytes);
    }

    /**
     * Simple class for mapping the modules of the application
     * descriptor to their component modules
     */
    private class ModuleMapper
    {
        ModuleMBean earModule;
        ModuleCMBean componentModule;

        public ModuleMapper(ModuleMBean earModule,
                            ModuleCMBean componentModule
                           )
        {
            this.earModule = earModule;
            this.componentModule = componentModule;
        }

        public ModuleCMBean getComponentModule()
        {
            return componentModule;
        }

        public ModuleMBean getEARModule()
        {
            return earModule;
        }

        /**
         * Shows the model's name, for example when the mappings are listed.
         */
        public String toString()
        {
            return componentModule.getName();
        }
    }
}
