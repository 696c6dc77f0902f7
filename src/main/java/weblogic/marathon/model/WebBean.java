/*
 * WebBean models a web application module stored in an FS. setup reads WEB-INF/web.xml, which is
 * required, and WEB-INF/weblogic.xml, which is optional, into one TopDescriptor. It records each
 * file's encoding and then turns the descriptor's taglib entries into TaglibBean children. refresh
 * scans the file system again with WebInit and adds only servlets, listeners, filters and tags not
 * already in the descriptor. writeDescriptors serializes the taglibs and both descriptors back
 * into the FS, and save also saves taglibs that live on their own nested file system before saving
 * the main one.
 */
package weblogic.marathon.model;

import java.beans.PropertyChangeEvent;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import weblogic.apache.xerces.readers.MIME2Java;
import weblogic.management.descriptors.TopLevelDescriptorMBean;
import weblogic.management.descriptors.application.WebModuleMBean;
import weblogic.management.descriptors.webapp.FilterMBean;
import weblogic.management.descriptors.webapp.ListenerMBean;
import weblogic.management.descriptors.webapp.ServletMBean;
import weblogic.management.descriptors.webapp.TagLibMBean;
import weblogic.management.descriptors.webapp.TagMBean;
import weblogic.management.descriptors.webapp.WebAppDescriptorMBean;
import weblogic.management.descriptors.webservice.WebServicesMBean;
import weblogic.marathon.I18N;
import weblogic.marathon.MainAppTree;
import weblogic.marathon.ddinit.WebInit;
import weblogic.marathon.fs.FS;
import weblogic.marathon.web.nodes.RolesNode;
import weblogic.marathon.web.nodes.TopDescriptorNode;
import weblogic.servlet.internal.dd.DescriptorLoader;
import weblogic.servlet.internal.dd.TaglibDescriptor;
import weblogic.servlet.internal.dd.TopDescriptor;
import weblogic.servlet.jsp.dd.JSPEntityResolver;
import weblogic.servlet.jsp.dd.TLDDescriptor;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.model.BaseModel;
import weblogic.tools.ui.ComponentTreeNode;
import weblogic.utils.Debug;
import weblogic.utils.NestedException;
import weblogic.utils.io.XMLWriter;
import weblogic.webservice.dd.DDLoader;
import weblogic.webservice.dd.DDProcessingException;

public class WebBean extends ModuleCMBean {
	private MarathonTextFormatter m_fmt = I18N.getTextFormatter();
	/**
	 * Stays null until the three-argument constructor, setup or setDescriptor sets it; setup
	 * returns at once if it is already set, so it never replaces an existing descriptor.
	 */
	TopDescriptor td;
	TopDescriptorNode root = null;
	/**
	 * Filled by resolveWebRefs. A plain .tld entry shares this module's FS, while a .jar entry
	 * gets its own nested FS; getChildModules, resetFileSystems and save treat these two kinds
	 * differently.
	 */
	TaglibBean[] taglibs = new TaglibBean[0];
	RolesNode rolesNode;
	private WebServicesMBean m_WSDesc;
	private WebModuleMBean appXMLElement;	

	private final static String STDDESC = "WEB-INF/web.xml";
	private final static String WLSDESC = "WEB-INF/weblogic.xml";
	private boolean m_enablePerformanceSettings = false;
	
	public WebBean(FS fs) throws IOException {
		super(fs);
	}

	public WebBean(FS fs, String path, TopDescriptor td) throws IOException {
		super(fs, path);
		this.td = td;
	}

	/**
	 * Picks out taglibs by file-system identity: called with getFS(), it returns only the
	 * jar-mounted taglibs, which must be handled as separate modules.
	 */
	protected List getChildModules(FS fs) {
		ArrayList results = new ArrayList();
		for (int i = 0; taglibs != null && i < taglibs.length; i++)
			if (taglibs[i].getFS() != fs)
				results.add(taglibs[i]);
		return results;
	}
	
	public TopLevelDescriptorMBean getDescriptor() {
		return td;
	}

	/**
	 * Get enablePerformanceSettings
	 * @return boolean performance settings enabled or not.
	 */
	public boolean getEnablePerformanceSettings(){
		return m_enablePerformanceSettings;
	}
	
	public String getExtension() {
		return ".war";
	}

	/**
	 * getRolesNode
	 *
	 * @return RolesNode
	 */
	public RolesNode getRolesNode() {
		return rolesNode;
	}

	/**
	 * Each call builds a new node and replaces root, so setApplicationElement later forwards the
	 * element only to the most recently built node.
	 */
	public ComponentTreeNode getRoot(MainAppTree mainAppTree) {
		root = new TopDescriptorNode(this, mainAppTree);
		root.setApplicationElement(appXMLElement);
		return root;
	}

	/**
	 * Picks the taglibs whose FS is the very same object as this module's. resetFileSystems takes
	 * this list before the super call, so the comparison is made against the file system in use
	 * before the reset.
	 */
	private TaglibBean[] getSharedFSTaglibs() {
		ArrayList sharedTaglibs = new ArrayList();
		for (int i = 0; taglibs != null && i < taglibs.length; i++)
			if (taglibs[i].getFS() == getFS())
				sharedTaglibs.add(taglibs[i]);
		TaglibBean[] results = new TaglibBean[sharedTaglibs.size()];
		sharedTaglibs.toArray(results);
		return results;
	}

	public TaglibBean[] getTaglibs() {
		return taglibs;
	}

	/**
	 * Gets the webServicesDesc attribute of the WebBean object
	 *
	 * @return The webServicesDesc value
	 */
	public WebServicesMBean getWebServicesDesc() {
		return m_WSDesc;
	}

	// Get map of file name to XML element for the xml files in this module
	public Map getXMLMap() {
		// Needs td to be set first; web-services.xml is included only after loadWebServiceDesc has
		// loaded it.
		HashMap result = new HashMap();
		result.put(STDDESC, td.getStandard());
		result.put(WLSDESC, td.getWeblogic());
		if (null != m_WSDesc) {
			result.put("WEB-INF/web-services.xml", m_WSDesc);
		}
		return result;
	}

	/**
	 * The location must exist in this module's FS, or a RuntimeException is thrown. The result is
	 * not added to taglibs; the caller decides what to do with it.
	 */
	public TaglibBean loadTaglibModule(TagLibMBean taglibMBean)
		throws Exception {
		ModuleCMBean m_bean = null;
		TaglibBean result = null;

		String taglibUri = taglibMBean.getLocation();

		FS mainFS = getFS();
		String descriptorPath = taglibUri;
		if (!getFS().exists(taglibUri))
			throw new RuntimeException("taglib definition '"
					+ taglibUri + "' not found");
			
		FS targetFS;
		// The check ignores case, so "lib/Tags.JAR" is mounted as a nested archive and read from
		// META-INF/taglib.tld inside it.
		if (taglibUri.toLowerCase().endsWith(".jar")
				|| taglibUri.toLowerCase().endsWith(".zip")) {
			try {
				targetFS = mainFS.mountNested(taglibUri);
			} catch (IOException e) {
				e.printStackTrace();
				throw new RuntimeException("nested: " + e);
			}
			descriptorPath = "META-INF/taglib.tld";
		} else {
			targetFS = mainFS;
		}
		TaglibBean b = new TaglibBean(targetFS, descriptorPath, taglibMBean);
		// Registering this bean as a listener routes the taglib's property changes through
		// propertyChange to the superclass.
		b.addPropertyChangeListener(this);
		return b;
	}

	/**
	 * Load errors are printed, not thrown. The return value tests the field, so a descriptor
	 * loaded earlier still gives true when the file is now missing or fails to parse.
	 */
	public boolean loadWebServiceDesc() {
		DDLoader ddloader = new DDLoader();
		InputStream is = null;
		try {
			if (getFS().exists("WEB-INF/web-services.xml")) {
				is = getFS().getEntry("WEB-INF/web-services.xml").getInputStream();
				m_WSDesc = ddloader.load(is);
			}
		} catch (DDProcessingException e) {
			((NestedException)e).printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				close(is);
			}
		}
		return (m_WSDesc != null);
	}

	// Get the java name of the encoding from the MIME name of the encoding.
	private String mime2java(String encoding) {
		String result = null;
		if (encoding != null ) {
			result = MIME2Java.convert(encoding);
		} else {
			result = "UTF8";
		}
		return result;
	}
	
	private static void p(String complaint) {
		System.err.println("[WebBean]: " + complaint);
	}

	/**
	 * The event's fields are read, but handling is left entirely to the superclass.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		Object source = evt.getSource();
		String name = evt.getPropertyName();
		Object oldObj = evt.getOldValue();
		Object newObj = evt.getNewValue();
		
		super.propertyChange(evt);
	}

	/**
	 * Runs WebInit silently over the current FS. If it fails, the user is told and false is
	 * returned before anything is merged.
	 */
	public boolean refresh() {
		boolean modified = false;

		WebInit i = new WebInit(getFS());
		i.setProgressListener(getProgressListener());
		i.setVerbose(false);
		i.setSilentMode(true);
		try {
			i.execute();
		} catch (Exception e) {
			inform("Error refreshing module: " + e.getMessage());
			return modified;
		}

		WebAppDescriptorMBean freshD = i.getDescriptor().getStandard();
		WebAppDescriptorMBean old = td.getStandard();
		
		// Servlets are matched by servlet class, not by name, so a fresh servlet with a known
		// class but a new name is not added. setModifiedNoEvent marks the module changed without
		// firing an event.
		ServletMBean[] oldServlets = old.getServlets();
		ServletMBean[] servlets = freshD.getServlets();
		for (int i1 = 0; i1 < servlets.length; i1++) {
			ServletMBean servlet = servlets[i1];

			boolean seen = false;
			for (int o = 0; o < oldServlets.length; o++)
				if (servlet.getServletClass().equals(
					oldServlets[o].getServletClass()))
					seen = true;
			if (!seen) {
				old.addServlet(servlet);
				modified = true;
				setModifiedNoEvent(true);
				inform("Added new servlet " + servlet.getServletName());
			}
		}

		// Listeners are matched by listener class name; each unmatched fresh listener is appended
		// to the existing descriptor.
		ListenerMBean[] oldListeners = old.getListeners();
		ListenerMBean[] listeners = freshD.getListeners();
		for (int i1 = 0; i1 < listeners.length; i1++) {
			ListenerMBean listener = listeners[i1];

			boolean seen = false;
			for (int o = 0; o < oldListeners.length; o++) {
				String oldListenerName =
					oldListeners[o].getListenerClassName();
				if (listener.getListenerClassName().equals(oldListenerName))
					seen = true;
			}
			if (!seen) {
				old.addListener(listener);
				modified = true;
				setModifiedNoEvent(true);
				inform("Added new context listener " + listener.getListenerClassName());
			}
		}

		// Filters are matched by filter class, in the same way as servlets.
		FilterMBean[] oldFilters = old.getFilters();
		FilterMBean[] filters = freshD.getFilters();
		for (int i1 = 0; i1 < filters.length; i1++) {
			FilterMBean filter = filters[i1];

			boolean seen = false;
			for (int o = 0; o < oldFilters.length; o++)
				if (filter.getFilterClass().equals(
					oldFilters[o].getFilterClass()))
					seen = true;
			if (!seen) {
				old.addFilter(filter);
				modified = true;
				setModifiedNoEvent(true);
				inform("Added new filter " + filter.getFilterName());
			}
		}

		TagLibMBean[] newTaglibs = freshD.getTagLibs();
		// Tags are merged only when the scan finds exactly one tag library; a scan with none or
		// several leaves taglibs unchanged.
		if (newTaglibs.length == 1) {
			TagLibMBean taglib = newTaglibs[0];
			TagMBean[] newTags = taglib.getTLD().getTags();

			TagLibMBean[] oldTaglibs = old.getTagLibs();
			if (oldTaglibs.length > 0) {
				Collection tagsToAdd = new ArrayList();
				// A new tag counts as seen if any old library has a tag with the same class name.
				// For example, old tags A and B against fresh tags B and C add only C.
				for (int i1 = 0; i1 < newTags.length; i1++) {
					TagMBean newTagMbean = newTags[i1];
					boolean seen = false;
					for (int o = 0; o < oldTaglibs.length; o++) {
						TagMBean[] oldTags = oldTaglibs[o].getTLD().getTags();
						for (int k = 0; k < oldTags.length; k++) {
							if (oldTags[k].getClassname().
									equals(newTagMbean.getClassname())) {
								seen = true;
							}
						}
					}
					if (!seen) {
						tagsToAdd.add(newTagMbean);
						modified = true;
						setModifiedNoEvent(true);
						inform("Added new Tag " + newTagMbean.getName());
					}
				}
				// Unseen tags are always appended to the first old library's TLD, whatever library
				// they came from.
				Collection updatedTags = new ArrayList(
						  Arrays.asList(oldTaglibs[0].getTLD().getTags()));
				updatedTags.addAll(tagsToAdd);
				TagMBean[] updatedArrayTags = (TagMBean[]) 
								 updatedTags.toArray(
										new TagMBean[updatedTags.size()]);
				oldTaglibs[0].getTLD().setTags(updatedArrayTags);
			} else {
				// With no existing libraries, the scanned array is taken over whole.
				old.setTagLibs(newTaglibs);
				inform("Added " + newTaglibs.length + " new tag libraries");
				modified = true;
				setModifiedNoEvent(true);
			}
		}

		// Rebuilds the TaglibBean list from the merged descriptor; if that fails, the exception is
		// ignored and the previous list is kept.
		try {
			taglibs = resolveWebRefs(td, getFS());
		} catch (Exception e) {
		}

		return modified;
	}

	public boolean refreshEJBRefs(String listenerType[])
	{
		
		return false;
	}
	
	/**
	 * Removes by identity and also drops null entries. Unlike setTaglibs, it fires no property
	 * change.
	 */
	public void removeTaglib(TaglibBean b) {
		List tags = new ArrayList();
		for (int i = 0; i < taglibs.length; i++) {
			if (taglibs[i] == null || taglibs[i] == b)
				continue;
			tags.add(taglibs[i]);
		}
		taglibs = new TaglibBean[tags.size()];
		tags.toArray(taglibs);
	}

	// Changes all the filesystems in this tree to point to new fs.
	public void resetFileSystems(FS newFS) throws IOException {
		TaglibBean[] sharedTaglibs = getSharedFSTaglibs();

		super.resetFileSystems(newFS);

		for (int i = 0; i < sharedTaglibs.length; i++)
			sharedTaglibs[i].resetFileSystems(newFS);

	}
	
	/**
	 * Locations missing from the module FS are skipped. A .tld is parsed now and its TLD attached
	 * to the mbean. A .jar is mounted nested and read from META-INF/taglib.tld. Any other ending,
	 * .zip included, is ignored here. One failure aborts the whole resolution with a
	 * LoadFailureException naming the FS and path.
	 */
	private TaglibBean[] resolveWebRefs(TopDescriptor descriptor, FS mainFS)
		throws LoadFailureException {
		ArrayList taglibMBeans = new ArrayList();
		TagLibMBean[] webTaglibs =
			descriptor.getStandard().getTagLibs();
		for (int i = 0; webTaglibs != null && i < webTaglibs.length; i++) {
			String location = webTaglibs[i].getLocation();
			if (!getFS().exists(location))
				continue;
			// Add all the tags in the tld or jar file
			if (location.endsWith(".tld")) {
				InputStream tldEntry = null;
				try {
					tldEntry = getFS().getEntry(location).getInputStream();
					InputStreamReader reader = new InputStreamReader(tldEntry);
					TLDDescriptor tldDesc = JSPEntityResolver.load(reader);
					webTaglibs[i].setTLD(tldDesc);
					
					BaseModel tlm =
						new TaglibBean(mainFS, location, webTaglibs[i], tldDesc);
					tlm.addPropertyChangeListener(this);
					taglibMBeans.add(tlm);
				} catch (Exception e) {
					throw new LoadFailureException(e, getFS(), location);
				} finally {
					ModuleCMBean.close(tldEntry);
				}
			} else if (location.endsWith(".jar") && getFS().exists(location)) {
				FS newFS = null;
				try {
					newFS = getFS().mountNested(location);
					BaseModel tmp =
						new TaglibBean(
							newFS,
							"META-INF/taglib.tld",
							webTaglibs[i]);
					tmp.addPropertyChangeListener(this);
					taglibMBeans.add(tmp);
				} catch (Exception e) {
					throw new LoadFailureException(e, newFS, "META-INF/taglib.tld");
				}
			}
		}
		TaglibBean[] tbs = new TaglibBean[taglibMBeans.size()];
		taglibMBeans.toArray(tbs);
		return tbs;
	}

	/**
	 * writeDescriptors puts every taglib's descriptors into its FS first. Jar-based taglibs then
	 * save their own file systems before the main FS is saved and the module is marked unmodified.
	 */
	public void save() throws IOException {
		writeDescriptors();
		for (int i = 0; taglibs != null && i < taglibs.length; i++) {
			if (getFS() != taglibs[i].getFS())
				taglibs[i].save();
		}

		getFS().save();
		setModified(false);
		firePropertyChange("module-saved", null, getName());
	}

	/**
	 * Sets the applicationElement attribute of the WebBean object
	 *
	 * @param ae The new applicationElement value
	 */
	public void setApplicationElement(WebModuleMBean ae) {
		appXMLElement = ae;
		if (root != null) {
			root.setApplicationElement(ae);
		}
	}

	public void setDescriptor(TopLevelDescriptorMBean desc) {
		// The descriptor must be a TopDescriptor; the cast below depends on it.
		Debug.assertion(desc instanceof TopDescriptor);
		td = (TopDescriptor) desc;
		setModified(true);
	}

	/**
	 * Set enablePerformance Settings
	 * @param enable performance settings enabled or not.
	 */
	public void setEnablePerformanceSettings(boolean enable){
		// Fires an EnablePerformanceSettings event with the getter's current value as old and the
		// argument as new.
		boolean oldEnablePerformance = getEnablePerformanceSettings();
		firePropertyChange(new PropertyChangeEvent(this,
												   "EnablePerformanceSettings",
											new Boolean(oldEnablePerformance),
												new Boolean(enable)){
											    public String toString(){
											    	return ("");
											    }
												});
	}

	/**
	 * setRolesNode
	 *
	 * @param node RolesNode
	 */
	public void setRolesNode(RolesNode node) {
		rolesNode = node;
	}

	public void setTaglibs(TaglibBean[] val) {
		// The event fires before the field is assigned, so a listener that calls getTaglibs during
		// the event still sees the old array.
		firePropertyChange("taglibs", this.taglibs, val);
		this.taglibs = val;
	}

	/**
	 * Order matters here: web.xml must load before weblogic.xml, td comes from the loader only
	 * after both are read, and taglibs are resolved last from td.
	 */
	public void setup() throws LoadFailureException {
		InputStream std = null;
		InputStream wls = null;
		boolean gotStd = false;
		boolean gotWls = false;

		if (td != null)
			return; // Already setup!

		DescriptorLoader dl = new DescriptorLoader();

		try {
			// A missing web.xml is raised as a RuntimeException, which the catch below wraps into
			// a LoadFailureException.
			if (!getFS().exists(STDDESC))
				throw new RuntimeException(
					getPath()
						+ " not a valid webapp, \""
						+ STDDESC
						+ "\" does not exist");
			std = getFS().getEntry(STDDESC).getInputStream();
			gotStd = true;
			dl.loadWebXML(std);

			verbose("Loaded web.xml");
		} catch (Exception ex) {
			throw new LoadFailureException(ex, getFS(), STDDESC);
		} finally {
			if (std != null) {
				close(std);
			}
		}

		// With no weblogic.xml the module is marked modified, so a later save writes one from
		// td.getWeblogic().
		if (!getFS().exists(WLSDESC)) {
			inform("Created weblogic.xml");
			setModified(true);
		} else {
			try {
				wls = getFS().getEntry(WLSDESC).getInputStream();
				gotWls = true;
				dl.loadWebLogicXML(wls);
				verbose("Loader weblogic.xml");
			} catch (Exception ex) {
				throw new LoadFailureException(ex, getFS(), WLSDESC);
			} finally {
				if (wls != null) {
					close(wls);
				}
			}
		}

		td = dl.getTop();
		//Determine the encoding of descriptor
		try {
			if (gotStd) {
				InputStream tmp = getFS().getEntry(STDDESC).getInputStream();
				try {
					td.getStandard().setEncoding(dl.getDescrEncoding(tmp));
				} finally {
					close(tmp);
				}
			}
			if (gotWls) {
				InputStream tmp = getFS().getEntry(WLSDESC).getInputStream();
				try {
					td.getWeblogic().setEncoding(dl.getDescrEncoding(tmp));
				} finally {
					close(tmp);
				}

			}
		} catch (Exception e) {
		}
		
		taglibs = resolveWebRefs(td, getFS());
	}

	public void writeDescriptors() throws IOException {
		// Taglib descriptors are written first. Each web descriptor is then serialized into memory
		// in its own encoding and put into the FS; nothing is saved to disk until save calls
		// getFS().save().
		for (int i = 0; taglibs != null && i < taglibs.length; i++)
			taglibs[i].writeDescriptors();

		ByteArrayOutputStream os = null;
		XMLWriter writer = null;

		os = new ByteArrayOutputStream();
		String enc = mime2java(td.getStandard().getEncoding());
		writer = new XMLWriter(os, enc);
		td.getStandard().toXML(writer);
		writer.flush();
		getFS().put(STDDESC, os.toByteArray());
		os = new ByteArrayOutputStream();
		enc = mime2java(td.getWeblogic().getEncoding());
		writer = new XMLWriter(os, enc);
		td.getWeblogic().toXML(writer);
		writer.flush();
		getFS().put(WLSDESC, os.toByteArray());
	}
}
