/*
 * Persists a model MBean to disk as serialized files in a per-instance directory, reloads it from
 * there, and keeps copies in step across servers when it runs on the administration server. store
 * builds either a TypedMBeanData (type name, instance name, extra descriptor fields and persisted
 * attribute values) or the whole ModelMBeanInfo, and writeMBeanDataToFile saves it under the next
 * free number. load calls readMBeanDataFromFile, which picks one file and possibly a fallback from
 * the directory, then rebuilds the info and replays the attribute values through setAttribute.
 * setAttribute runs delegate validators and encrypts values marked Encrypted; getAttribute checks
 * the admin role and decrypts them. On register and deregister, postRegister and postDeregister
 * create or remove matching instances on the other servers and maintain the type's extent.
 */
package weblogic.management.commo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.Descriptor;
import javax.management.InstanceNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.JMException;
import javax.management.JMRuntimeException;
import javax.management.MBeanException;
import javax.management.MBeanFeatureInfo;
import javax.management.MalformedObjectNameException;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.management.ObjectName;
import javax.management.ReflectionException;
import javax.management.RuntimeOperationsException;
import javax.management.modelmbean.InvalidTargetObjectTypeException;
import javax.management.modelmbean.ModelMBeanAttributeInfo;
import javax.management.modelmbean.ModelMBeanInfo;
import javax.naming.NameNotFoundException;
import javax.naming.ServiceUnavailableException;

import weblogic.kernel.Kernel;
import weblogic.management.Admin;
import weblogic.management.MBeanHome;
import weblogic.management.RemoteMBeanServer;
import weblogic.management.commo.internal.CommoAttributeChangeFilter;
import weblogic.management.commo.internal.CommoAttributeChangeListener;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.internal.BootStrap;
import weblogic.security.internal.SerializedSystemIni;
import weblogic.security.internal.encryption.ClearOrEncryptedService;
import weblogic.security.internal.encryption.EncryptionService;

class CommoModelMBean extends CommoMBeanInstance {

	/**
	 * Triples of attribute name, declared type class and delegate validator method; it stays null
	 * until the first validated setAttribute builds it through initializeValidators.
	 */
	Vector attributeValidators = null;

	/**
	 * Managed resource recorded by setManagedResource; validators and the conversion lookup in
	 * load are invoked on it, and with it null validateAttribute does nothing.
	 */
	Object delegateObject = null;

	/**
	 * Maps an ObjectName domain to the last directory number handed out for it, stored as a
	 * decimal string.
	 */
	static Hashtable domainFileNumberMap = new Hashtable();

	/**
	 * Lazily cached Class for java.lang.Class, filled on first use in load's conversion method
	 * lookup.
	 */
	static Class classForJavaLangClass;

	CommoModelMBean() throws MBeanException {
	}

	public CommoModelMBean(CommoModelMBeanInfoSupport info)
			throws JMException {
		super(info);
	}

	/**
	 * Seeds or overwrites the per-domain counter; the next getMaxFileMBeanDirName for that domain
	 * returns fileNumber + 1.
	 */
	static void addDomainMaxFileNumber(String domain, long fileNumber) {
		domainFileNumberMap.put(domain, String.valueOf(fileNumber));
	}

	/**
	 * Rejects a null listener with a RuntimeOperationsException wrapping an
	 * IllegalArgumentException, then adds to the broadcaster.
	 */
	public void addNotificationListener(NotificationListener listener,
			NotificationFilter filter, Object handback)
					throws IllegalArgumentException {
		if (listener == null)
			throw new RuntimeOperationsException(new IllegalArgumentException("notification listener must not be null"),
					"Exception occured trying to add a notification listener to a RequiredModelMBean");
		// The broadcaster is created on first registration, so a bean with no listeners never
		// allocates one.
		if (this.generalBroadcaster == null)
			this.generalBroadcaster = new CommoNotificationBroadcasterSupport();
		this.generalBroadcaster.addNotificationListener(listener, filter, handback);
	}

	/**
	 * Turns the checked ClassNotFoundException into a NoClassDefFoundError so the lookup can run
	 * inside an expression.
	 */
	static Class lookupClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Removes the on-disk copy of this bean: plain-numbered files in persistLocation/persistName,
	 * then the directory when all its entries were deleted, then persistLocation when it is left
	 * empty.
	 */
	protected void deleteFiles() throws MBeanException, MalformedObjectNameException {
		// validates the object name
		new ObjectName(getObjectName());
		// Reads the descriptor without cloning; a missing persistName means nothing was ever
		// written, so the method returns early.
		Descriptor mbeanDescriptor = getMBeanDescriptorI();
		String persistLocation = (String) mbeanDescriptor.getFieldValue("persistLocation");
		String persistName = (String) mbeanDescriptor.getFieldValue("persistName");
		File locationDir = null;
		if (persistName == null) {
			return;
		}
		File mbeanDir = null;
		// A null persistLocation makes the File constructor throw NullPointerException, which is
		// caught here and ends the method quietly.
		try {
			locationDir = new File(persistLocation);
		} catch (Exception e) {
			return;
		}
		if (!locationDir.exists()) {
			return;
		}
		String mbeanDirPath = persistLocation + File.separator + persistName;
		File dataFile = null;
		try {
			mbeanDir = new File(mbeanDirPath);
		} catch (Exception e) {
			return;
		}
		if (!mbeanDir.exists()) {
			return;
		}
		// Names containing a dot are not deleted; each one leads to renaming the directory to its
		// path with an X appended, and because deletedCount then stays below the entry count, the
		// directory itself is kept.
		String[] fileNames = mbeanDir.list();
		int deletedCount = 0;
		for (int j = 0; j < fileNames.length; j++) {
			dataFile = new File(mbeanDirPath + File.separator + fileNames[j]);
			if (fileNames[j].indexOf('.') != -1) {
				mbeanDir.renameTo(new File(mbeanDirPath + "X"));
			} else {
				dataFile.delete();
				deletedCount++;
			}
		}
		// The directory is removed only when every listed entry was a plain name that was deleted,
		// for example ["3"]; with ["3", "2.1"] it stays.
		if (fileNames.length == deletedCount)
			mbeanDir.delete();
		fileNames = locationDir.list();
		if (fileNames.length == 0)
			locationDir.delete();
	}

	/**
	 * Encrypted attributes need the admin role on a server and come back decrypted; all others go
	 * straight to the superclass.
	 */
	public Object getAttribute(String name)
			throws AttributeNotFoundException, MBeanException, ReflectionException {
		boolean isEncrypted = Commo
				.booleanValue(getAttributeDescriptorEfficiently(name, getModelMBeanInfoNoClone()), "Encrypted");
		// Helper is reached by reflection; the failure of checkForAdminRole arrives as an
		// InvocationTargetException, which is checked, so it is rethrown wrapped in
		// MBeanException.
		if ((Kernel.isServer()) && (isEncrypted)) {
			try {
				Class helperClass = Class.forName("weblogic.management.internal.Helper");
				Method checkMethod = helperClass.getMethod("checkForAdminRole");
				checkMethod.invoke(null);
			} catch (RuntimeException e) {
				throw e;
			} catch (Exception e) {
				throw new MBeanException(e);
			}
		}
		// The stored value of an Encrypted attribute is the encrypted string written by
		// setAttribute, so it is cast to String and decrypted here.
		Object value = super.getAttribute(name);
		if ((isEncrypted) && (value != null)) {
			String domainPath = BootStrap.getDomainDirectory();
			EncryptionService encService = null;
			// On a server the default encryption service is tried first, and a
			// NullPointerException from it falls back to the one for the domain directory.
			if (Kernel.isServer()) {
				try {
					encService = SerializedSystemIni.getEncryptionService();
				} catch (NullPointerException e) {
					encService = SerializedSystemIni.getEncryptionService(domainPath);
				}
			} else {
				encService = SerializedSystemIni.getEncryptionService(domainPath);
			}
			ClearOrEncryptedService cos = new ClearOrEncryptedService(encService);
			value = cos.decrypt((String) value);
		}
		return value;
	}

	/**
	 * Fetches the attribute's descriptor through the no-clone paths; unknown names reach
	 * Commo.getFeatureDescriptorNoClone with whatever getAttributeInfoEfficiently returned.
	 */
	static Descriptor getAttributeDescriptorEfficiently(String name,
			ModelMBeanInfo info) throws MBeanException {
		return Commo
				.getFeatureDescriptorNoClone(getAttributeInfoEfficiently(name, info));
	}

	/**
	 * Uses the no-clone lookup when the info is a CommoModelMBeanInfoSupport and otherwise the
	 * standard ModelMBeanInfo.getAttribute.
	 */
	static ModelMBeanAttributeInfo getAttributeInfoEfficiently(String name,
			ModelMBeanInfo info) throws MBeanException {
		ModelMBeanAttributeInfo attributeInfo = null;
		if ((info instanceof CommoModelMBeanInfoSupport))
			attributeInfo = ((CommoModelMBeanInfoSupport) info)
			.getAttributeInfoNoClone(name);
		else
			attributeInfo = info.getAttribute(name);
		return attributeInfo;
	}

	/**
	 * Takes the names resolved by the superclass and reads each again through getAttribute, so
	 * encrypted values get the role check and decryption; an attribute that fails is printed and
	 * left out of the returned list instead of aborting the call.
	 */
	public AttributeList getAttributes(String[] names) {
		ArrayList attributes = super.getAttributes(names);
		AttributeList attributeList = new AttributeList();
		for (int i = 0; i < attributes.size(); i++) {
			Attribute attribute = (Attribute) attributes.get(i);
			String name = attribute.getName();
			try {
				attributeList.add(new Attribute(name, getAttribute(name)));
			} catch (AttributeNotFoundException e) {
				System.out.println("Exception trying to get attribute: " + name);
				e.printStackTrace();
			} catch (MBeanException e) {
				System.out.println("Exception trying to get attribute: " + name);
				e.printStackTrace();
			} catch (ReflectionException e) {
				System.out.println("Exception trying to get attribute: " + name);
				e.printStackTrace();
			}
		}
		return attributeList;
	}

	/**
	 * Builds a relative path such as config/mydomain/ (with the platform separator) from the
	 * domain name returned by Commo.getDomainName.
	 */
	protected String getBaseFileLocation() {
		StringBuffer location = new StringBuffer();
		location.append("config").append(File.separator).append(Commo.getDomainName())
		.append(File.separator);
		return location.toString();
	}

	Descriptor getFeatureDescriptorNoClone(MBeanFeatureInfo info)
			throws MBeanException {
		return getDescriptorI(info);
	}

	/**
	 * Returns the largest numeric file name, with dotted names counted by the part before the
	 * first dot; for ["3", "5.1", "4"] it returns 5, and for an empty array -1, so the next file
	 * written is 0. A name that is not a number makes Long.valueOf throw NumberFormatException.
	 */
	long getHighestFileNumber(String[] fileNames) {
		long highest = -1L;
		long number = 0L;
		for (int i = 0; i < fileNames.length; i++) {
			if (fileNames[i].indexOf('.') == -1) {
				number = Long.valueOf(fileNames[i]).longValue();
			} else {
				int dotIndex = fileNames[i].indexOf('.');
				number = Long.valueOf(fileNames[i].substring(0, dotIndex)).longValue();
			}
			if (number > highest)
				highest = number;
		}
		return highest;
	}

	Descriptor getMBeanDescriptorNoClone() throws MBeanException {
		return getMBeanDescriptorI();
	}

	/**
	 * Hands out per-domain directory names 0, 1, 2, and so on: with no entry the counter starts at
	 * -1, so the first call returns "0"; after addDomainMaxFileNumber(d, 4) the next call returns
	 * "5". The read, increment and store all happen inside the lock on the map.
	 */
	public static String getMaxFileMBeanDirName(ObjectName objectName)
			throws MalformedObjectNameException {
		synchronized (domainFileNumberMap) {
			String domain = objectName.getDomain();
			long number = -1L;
			String fileNumber = (String) domainFileNumberMap.get(domain);
			if (fileNumber != null)
				number = Long.valueOf(fileNumber).longValue();
			number += 1L;
			fileNumber = String.valueOf(number);
			domainFileNumberMap.put(domain, fileNumber);
			return fileNumber;
		}
	}

	ModelMBeanInfo getModelMBeanInfoNoClone() {
		return getModelMBeanInfoI();
	}

	public String getObjectName() {
		return super.getObjectNameI();
	}

	Descriptor getTypeMBeanDescriptor() throws MBeanException {
		return getMBeanDescriptorI();
	}

	/**
	 * Scans every attribute descriptor for a Validator field naming a one-argument method on the
	 * delegate whose parameter is the class given in the attribute's Type field. It needs
	 * delegateObject to be set, and NoSuchMethodException escapes if the named method is missing.
	 */
	private void initializeValidators()
			throws ClassNotFoundException, NoSuchMethodException {
		this.attributeValidators = new Vector();
		ModelMBeanAttributeInfo[] attributeInfos = (ModelMBeanAttributeInfo[]) ((CommoModelMBeanInfoSupport) getModelMBeanInfoNoClone())
		.getAttributesNoClone();
		for (int j = 0; j < attributeInfos.length; j++) {
			ModelMBeanAttributeInfo attributeInfo = attributeInfos[j];
			Descriptor attributeDescriptor = attributeInfo.getDescriptor();
			// Attributes without a Validator field get no entry, so setAttribute on them skips
			// validation.
			String delegateValidatorMethodName = (String) attributeDescriptor.getFieldValue("Validator");
			if (delegateValidatorMethodName != null) {
				if (this.attributeValidators == null)
					this.attributeValidators = new Vector();
				Class delegateValidatorSignitureClass = Commo
						.loadClassGlobally((String) attributeDescriptor.getFieldValue("Type"));
				Method delegateValidatorMethod = this.delegateObject.getClass()
						.getMethod(delegateValidatorMethodName, new Class[] { delegateValidatorSignitureClass });
				Commo.Triple validator = new Commo.Triple(attributeInfo.getName(),
						delegateValidatorSignitureClass, delegateValidatorMethod);
				this.attributeValidators.add(validator);
			}
		}
	}

	/**
	 * Rebuilds this bean from its persisted file. An untyped file holds the whole ModelMBeanInfo;
	 * a typed file holds only the type name, instance name, extra descriptor fields and attribute
	 * values, and the info is rebuilt from the registered type.
	 */
	public void load()
			throws MBeanException, RuntimeOperationsException, InstanceNotFoundException {
		try {
			Object persistedData = null;
			ModelMBeanInfo modelMBeanInfo = null;
			Descriptor mbeanDescriptor = null;
			Object delegate = null;
			persistedData = readMBeanDataFromFile();
			// Untyped data replaces the info wholesale and only needs a delegate; no attribute
			// values are replayed.
			if ((persistedData instanceof ModelMBeanInfo)) {
				modelMBeanInfo = (ModelMBeanInfo) persistedData;
				setModelMBeanInfo(modelMBeanInfo);
				mbeanDescriptor = Commo.getMBeanDescriptorEfficiently(modelMBeanInfo);
				Commo.makeADelegate(this, mbeanDescriptor);
				return;
			}
			TypedMBeanData typedData = (TypedMBeanData) persistedData;
			String typeShortName = Commo.getTypeShortName(typedData.getTypeName());
			// The type must already be loaded in Commo's type map under its short name, or loading
			// fails with an MBeanException.
			ModelMBeanTypeMBean typeBean = (ModelMBeanTypeMBean) Commo.getTypeMap().get(typeShortName);
			if (typeBean == null) {
				throw new MBeanException(null, "Commo type: " + typeShortName
						+ " is not loaded. Checks MJFs.");
			}
			// The type's expanded instance info is cloned so that the descriptor changes below do
			// not alter the shared type definition.
			modelMBeanInfo = (ModelMBeanInfo) typeBean.getExpandedMBeanInstanceInfo().clone();
			mbeanDescriptor = Commo.getMBeanDescriptorEfficiently(modelMBeanInfo);
			delegate = Commo.makeADelegate(this, mbeanDescriptor);
			// Extra descriptor fields saved by store are copied back as individual fields and also
			// kept as the additionalDescriptorElements array, so the next store writes them again.
			Commo.Pair[] additionalElements = typedData.getAdditionalDescriptorElements();
			if (additionalElements != null) {
				for (int i = 0; i < additionalElements.length; i++) {
					Commo.Pair element = additionalElements[i];
					mbeanDescriptor.setField(element.getName(), element.getValue());
				}
				mbeanDescriptor.setField("additionalDescriptorElements", additionalElements);
				modelMBeanInfo.setMBeanDescriptor(mbeanDescriptor);
			}
			// The instance name from the file is set after the extra fields, so an extra field
			// named objectName cannot replace it.
			mbeanDescriptor.setField("objectName", typedData.getInstanceName());
			Commo.setMBeanDescriptorEfficiently(modelMBeanInfo, mbeanDescriptor);
			setModelMBeanInfo(modelMBeanInfo);
			Enumeration attrValues = typedData.getAttrValues().elements();
			// Each saved value is set through setAttribute, so validation and encryption run again
			// on reload; a name no longer defined in the type is silently skipped.
			attrLoop: while (attrValues.hasMoreElements()) {
				Commo.Pair attrPair = (Commo.Pair) attrValues.nextElement();
				try {
					Attribute attribute = new Attribute(attrPair.getName(), attrPair.getValue());
					setAttribute(attribute);
				} catch (AttributeNotFoundException notFoundException) {
				} catch (InvalidAttributeValueException invalidValueException) {
					// A rejected value is retried through conversions offered by the delegate's
					// no-argument wls_conversions method, if it has one; a failed lookup leaves
					// conversionsMethod null.
					if (delegate != null) {
						Method conversionsMethod = null;
						try {
							conversionsMethod = delegate.getClass().getMethod("wls_conversions", new Class[0]);
						} catch (Exception lookupException) {
						}
						if (conversionsMethod != null) {
							Class attrClass = Commo
									.loadClassGlobally(modelMBeanInfo.getAttribute(attrPair.getName()).getType());
							Commo.Conversion[] conversions = (Commo.Conversion[]) conversionsMethod
									.invoke(delegate, new Object[0]);
							if (conversions != null) {
								for (int m = 0; m < conversions.length; m++) {
									Commo.Conversion conversion = conversions[m];
									Class fromClass = conversion.getFrom();
									Class toClass = conversion.getTo();
									String conversionMethodName = conversion.getMethod();
									// A conversion applies when its from class accepts the stored
									// value's class and the attribute's declared type accepts its
									// to class; for example from Integer to Long fits a stored
									// Integer and a Long attribute.
									if (fromClass.isAssignableFrom(attrPair.value.getClass()))
										if (attrClass.isAssignableFrom(toClass)) {
											Method conversionMethod = null;
											try {
												// The conversion method is looked up by name with a
												// (Class, Class) signature and is invoked below with
												// the conversion's from and to classes.
												conversionMethod = delegate.getClass().getMethod(conversionMethodName,
														new Class[] {
															CommoModelMBean.classForJavaLangClass != null
															? CommoModelMBean.classForJavaLangClass
																	: (CommoModelMBean.classForJavaLangClass = CommoModelMBean.lookupClass("java.lang.Class")),
																	CommoModelMBean.classForJavaLangClass != null
																	? CommoModelMBean.classForJavaLangClass
																			: (CommoModelMBean.classForJavaLangClass = CommoModelMBean.lookupClass("java.lang.Class"))
														});
											} catch (Exception lookupException) {
											}
											if (conversionMethod != null) {
												Object convertedValue = conversionMethod.invoke(delegate,
														new Object[] { fromClass, toClass });
												try {
													setAttribute(new Attribute(attrPair.getName(), convertedValue));
													// A converted value that sets cleanly moves on to
													// the next saved attribute; a failure is converted
													// by Commo.convertException and rethrown.
													continue attrLoop;
												} catch (Exception setException) {
													Exception convertedException = Commo.convertException(setException, 1, "Error setting converted attribute value for attribute " + attrPair.getName() + ". Value: " + convertedValue + ". Value Before conversion: " + attrPair.getValue() + ".");
													if ((convertedException instanceof JMException))
														throw ((JMException) convertedException);
													throw ((JMRuntimeException) convertedException);
												}
											}
										}
								}
							}
						}
					}
					// Reached when no delegate, conversion list or matching conversion exists, or
					// the conversion method was not found.
					throw new CommoOperationsException(invalidValueException, "Error setting attribute value for attribute "
							+ attrPair.getName() + ". Value: " + attrPair.getValue()
							+ ". No conversion was supplied for this type.");
				}
			}
			return;
		} catch (Exception e) {
			// MBeanException and RuntimeOperationsException pass through unchanged; any other
			// runtime exception is wrapped in RuntimeOperationsException and any checked one in
			// MBeanException.
			if ((e instanceof MBeanException))
				throw ((MBeanException) e);
			if ((e instanceof RuntimeOperationsException))
				throw ((RuntimeOperationsException) e);
			String message = "Exception loading a Commo MBean from persistence.";
			if ((e instanceof RuntimeException))
				throw new RuntimeOperationsException((RuntimeException) e, message);
			throw new MBeanException(e, message);
		}
	}

	/**
	 * On the administration server, removes the same ObjectName from every other server's MBean
	 * server after local deregistration; servers that are unreachable, unnamed or lack the bean
	 * are skipped, and any other failure is printed without stopping the loop.
	 */
	public void postDeregister() {
		super.postDeregister();
		if ((Kernel.isServer()) && (Admin.isAdminServer())) {
			Set serverConfigs = Admin.getInstance().getAdminMBeanHome().getMBeansByType("ServerConfig");
			Iterator serverIterator = serverConfigs.iterator();
			ServerMBean serverMBean = null;
			while (serverIterator.hasNext()) {
				serverMBean = (ServerMBean) serverIterator.next();
				String serverName = serverMBean.getName();
				try {
					if (!serverName.equals(Admin.getInstance().getServerName()))
						Admin.getInstance().getMBeanHome(serverName).getMBeanServer().unregisterMBean(this.objectName);
				} catch (ServiceUnavailableException e) {
					continue;
				} catch (InstanceNotFoundException e) {
					continue;
				} catch (Exception e) {
					if ((e instanceof NameNotFoundException)) {
						continue;
					}
					e.printStackTrace();
					continue;
				}
			}
		}
	}

	/**
	 * After successful registration, copies the bean to the other servers it is scoped to (when
	 * running on the administration server) and then records it in its type's extent. Every
	 * exception is turned into a JMRuntimeException carrying only its string form.
	 */
	public void postRegister(Boolean registrationDone) {
		try {
			super.postRegister(registrationDone);
			// A failed registration does nothing beyond the superclass callback.
			if (!(registrationDone.booleanValue()))
				return;
			if ((Kernel.isServer()) && (Admin.isAdminServer())) {
				MBeanHome adminMBeanHome = Admin.getInstance()
						.getAdminMBeanHome();
				MBeanHome remoteMBeanHome = null;
				RemoteMBeanServer remoteMBeanServer = null;
				Set servers = adminMBeanHome.getMBeansByType("ServerConfig");
				Iterator iterator = servers.iterator();
				CommoModelMBeanInfoSupport commoMBeanInfo = null;
				Descriptor descriptor = null;
				while (iterator.hasNext()) {
					// The info copy and its descriptor are made once, on the first server, and the
					// same copy is reused for every later server.
					if (commoMBeanInfo == null) {
						commoMBeanInfo = new CommoModelMBeanInfoSupport(
								(ModelMBeanInfo) getMBeanInfo());
						descriptor = commoMBeanInfo.getMBeanDescriptorNoClone();
					}
					String targetTokenList = null;
					String scopedServerName = null;
					String serverName = null;
					// The Servers field is a comma-separated list of server names; when it is
					// present, servers not named in it are skipped, and when absent the bean goes
					// to every server.
					targetTokenList = (String) descriptor
							.getFieldValue("Servers");
					scopedServerName = null;
					serverName = ((ServerMBean) iterator.next()).getName();
					if (targetTokenList != null) {
						StringTokenizer targetTokens = new StringTokenizer(
								targetTokenList, ",");
						while (targetTokens.hasMoreTokens()) {
							String token = targetTokens.nextToken();
							if (serverName.equals(token))
								scopedServerName = token;
						}
					}
					remoteMBeanServer = null;
					if ((targetTokenList != null) && (scopedServerName == null)) {
						continue;
					}
					// A server whose MBean home cannot be reached (ServiceUnavailableException or
					// NameNotFoundException) is skipped; other failures are printed and also
					// skipped.
					try {
						remoteMBeanHome = Admin.getInstance().getMBeanHome(
								serverName);
						remoteMBeanServer = remoteMBeanHome.getMBeanServer();
					} catch (ServiceUnavailableException e) {
						continue;
					} catch (Exception genericException) {
						if ((genericException instanceof NameNotFoundException)) {
							continue;
						}
						genericException.printStackTrace();
						continue;
					}
					if (remoteMBeanServer != null) {
						String OName = ((ObjectName) descriptor
								.getFieldValue("objectName")).toString();
						ObjectName objectName = null;
						if (OName != null) {
							objectName = new ObjectName(OName);
							// Only servers that do not already hold the bean get a copy; the admin
							// MBean server first subscribes a CommoAttributeChangeListener on the
							// bean's name, with the remote MBean home as handback.
							if (!remoteMBeanServer.isRegistered(objectName)) {
								Admin.getInstance().getAdminMBeanHome()
								.getMBeanServer()
								.addNotificationListener(
										objectName,
										new CommoAttributeChangeListener(),
										new CommoAttributeChangeFilter(),
										remoteMBeanServer
										.getMBeanHome());
								// The persistence fields are removed from the copied descriptor
								// before the remote server creates its local instance from it.
								descriptor.removeField("persistlocation");
								descriptor.removeField("persistname");
								commoMBeanInfo
								.setMBeanDescriptor(descriptor);
								remoteMBeanServer.createCommoMBeanLocally(
										objectName, commoMBeanInfo);
							}
						}
					}
				}
			}
			// Adds the bean to the extent of the type named in its mBeanType field; this runs on
			// every server, not just the administration server.
			Descriptor d = getMBeanDescriptorNoClone();
			String OName = ((ObjectName) d.getFieldValue("objectName"))
					.toString();
			ObjectName objectName = null;
			if (OName != null) {
				objectName = new ObjectName(OName);
				// Here we add the MBean instance to its type's "extent"
				ModelMBeanTypeMBean
				.addExtent(
						(ObjectName) d
						.getFieldValue("mBeanType"),
						objectName);
			}
		} catch (JMException jme) {
			throw new JMRuntimeException(String.valueOf(String.valueOf(jme)));
		} catch (Exception e) {
			throw new JMRuntimeException(String.valueOf(String.valueOf(e)));
		}
	}

	/**
	 * Takes the bean out of its type's extent before its files are deleted; beans without an
	 * mBeanType field skip the extent step.
	 */
	public void preDeregister() throws Exception {
		ObjectName objectName = new ObjectName(getObjectName());
		Descriptor d = getMBeanDescriptorNoClone();
		ObjectName mBeanType = (ObjectName) d
				.getFieldValue("mBeanType");
		if (mBeanType != null) {
			ModelMBeanTypeMBean.removeExtent(mBeanType, objectName);
		}
		deleteFiles();
	}

	/**
	 * Chooses which numbered file in persistLocation/persistName to deserialize, deleting surplus
	 * copies on the way, and returns the deserialized object. File.list gives no fixed order, so
	 * which name lands at index 0 or 1 comes from the file system.
	 */
	protected Object readMBeanDataFromFile()
			throws MBeanException, RuntimeOperationsException {
		Object loadedData = null;
		ModelMBeanInfo modelMBeanInfo = getModelMBeanInfoI();
		Descriptor mbeanDescriptor = modelMBeanInfo.getMBeanDescriptor();
		String persistLocation = (String) mbeanDescriptor.getFieldValue("persistLocation");
		String persistName = (String) mbeanDescriptor.getFieldValue("persistName");
		// Both persistence fields must be present; load has no way to compute them, unlike
		// writeMBeanDataToFile.
		if ((persistLocation == null) || (persistName == null)) {
			throw new RuntimeOperationsException(null, "Invalid persistence specifiers on MBean load: (" + persistLocation + ":" + persistName + ")");
		}
		String mbeanDirPath = new String(persistLocation + File.separator + persistName);
		String strToLoad = null;
		String strToLoadFrom2 = null;
		File mbeanDir = new File(mbeanDirPath);
		String[] candidatePaths = mbeanDir.list();
		File staleFile = null;
		boolean safeBoot = false;
		// Safe boot is on only when the system property weblogic.safeCommoBoot equals "true",
		// ignoring case.
		String safeBootProperty = System.getProperty("weblogic.safeCommoBoot");
		if (safeBootProperty != null)
			safeBoot = safeBootProperty.equalsIgnoreCase("true");
		// choose the file to load and, if any, a fallback, removing surplus copies
		if (safeBoot)
			switch (candidatePaths.length) {
			// An empty directory means the bean has no data: the directory is removed and
			// Commo.XFileGone signals that.
			case 0:
				mbeanDir.delete();
				throw new Commo.XFileGone(null, mbeanDirPath);
			// In safe boot a single dotted name is loaded, while a single plain name is deleted
			// and reported as gone.
			case 1:
				if (candidatePaths[0].indexOf('.') != -1) {
					strToLoad = candidatePaths[0];
					strToLoadFrom2 = null;
				} else {
					staleFile = new File(mbeanDirPath + File.separator + candidatePaths[0]);
					staleFile.delete();
					throw new Commo.XFileGone(null, mbeanDirPath);
				}
				break;
			// With two names in safe boot, the first dotted one is loaded with no fallback and the
			// other file is deleted; two plain names choose nothing.
			case 2:
				if (candidatePaths[0].indexOf('.') != -1) {
					strToLoad = candidatePaths[0];
					strToLoadFrom2 = null;
					staleFile = new File(mbeanDir.getAbsolutePath() + File.separator + candidatePaths[1]);
					staleFile.delete();
				} else if (candidatePaths[1].indexOf('.') != -1) {
					strToLoad = candidatePaths[1];
					strToLoadFrom2 = null;
					staleFile = new File(mbeanDir.getAbsolutePath() + File.separator + candidatePaths[0]);
					staleFile.delete();
				}
				break;
			default:
				break;
			} else
				switch (candidatePaths.length) {
				// Normal boot: an empty directory is removed and reported as gone, and a single
				// file of any name is loaded with no fallback.
				case 0:
					mbeanDir.delete();
					throw new Commo.XFileGone(null, mbeanDirPath);
				case 1:
					strToLoad = candidatePaths[0];
					strToLoadFrom2 = null;
					break;
				// With two names, a plain name is tried first with the dotted one as fallback; for
				// ["3.1", "4"] it loads 4 and falls back to 3.1. Two dotted names compare as
				// floats, so ["3.1", "3.2"] loads 3.2 and falls back to 3.1.
				case 2:
					strToLoad = null;
					if (candidatePaths[0].indexOf('.') != -1)
						if (candidatePaths[1].indexOf('.') == -1) {
							strToLoad = candidatePaths[1];
							strToLoadFrom2 = candidatePaths[0];
						} else if (Float.parseFloat(candidatePaths[0]) > Float.parseFloat(candidatePaths[1])) {
							strToLoad = candidatePaths[0];
							strToLoadFrom2 = candidatePaths[1];
						} else {
							strToLoad = candidatePaths[1];
							strToLoadFrom2 = candidatePaths[0];
						}
					else if ((candidatePaths[1].indexOf('.') != -1) && (candidatePaths[0].indexOf('.') == -1)) {
						strToLoad = candidatePaths[0];
						strToLoadFrom2 = candidatePaths[1];
					}
					// Two plain names keep the lower number and delete the higher one: ["7", "8"]
					// loads 7 and deletes 8, with no fallback.
					if (strToLoad == null) {
						String staleName;
						if (Integer.parseInt(candidatePaths[0]) < Integer.parseInt(candidatePaths[1])) {
							staleName = candidatePaths[1];
							strToLoad = candidatePaths[0];
							strToLoadFrom2 = null;
						} else {
							staleName = candidatePaths[0];
							strToLoad = candidatePaths[1];
							strToLoadFrom2 = null;
						}
						staleFile = new File(mbeanDirPath + File.separator + staleName);
						staleFile.delete();
					}
					break;
				// With three names, one surplus file is deleted first. If exactly two are dotted,
				// the one with the larger integer after the dot goes; otherwise the two plain
				// names are compared and the larger goes. The remaining two then follow the same
				// rules as the two-name case; for example ["2", "3", "3.1"] deletes 3, then loads
				// 2 with 3.1 as fallback.
				case 3:
					String[] selectedNames = new String[2];
					int count = 0;
					String nameToDelete = null;
					for (int m = 0; m < 3; m++) {
						if (candidatePaths[m].indexOf('.') != -1) {
							selectedNames[count++] = candidatePaths[m];
						}
					}
					if (count != 2) {
						count = 0;
						for (int m = 0; m < 3; m++) {
							if (candidatePaths[m].indexOf('.') == -1) {
								selectedNames[count++] = candidatePaths[m];
							}
						}
						if (Integer.parseInt(selectedNames[0]) < Integer.parseInt(selectedNames[1]))
							nameToDelete = selectedNames[1];
						else
							nameToDelete = selectedNames[0];
						staleFile = new File(mbeanDirPath + File.separator + nameToDelete);
						staleFile.delete();
					} else {
						int dotIndex0 = selectedNames[0].indexOf('.');
						String suffix0 = selectedNames[0].substring(dotIndex0 + 1);
						int dotIndex1 = selectedNames[1].indexOf('.');
						String suffix1 = selectedNames[1].substring(dotIndex1 + 1);
						if (Integer.parseInt(suffix0) < Integer.parseInt(suffix1))
							nameToDelete = selectedNames[1];
						else
							nameToDelete = selectedNames[0];
						staleFile = new File(mbeanDirPath + File.separator + nameToDelete);
						staleFile.delete();
					}
					// Rebuilds the candidate list without the deleted name so the two-name
					// selection below can be reused unchanged.
					String[] remainingNames = new String[2];
					int remainingCount = 0;
					for (int m = 0; m < 3; m++) {
						if (!candidatePaths[m].equals(nameToDelete)) {
							remainingNames[(remainingCount++)] = candidatePaths[m];
						}
					}
					candidatePaths = remainingNames;
					strToLoad = null;
					if (candidatePaths[0].indexOf('.') != -1)
						if (candidatePaths[1].indexOf('.') == -1) {
							strToLoad = candidatePaths[1];
							strToLoadFrom2 = candidatePaths[0];
						} else if (Float.parseFloat(candidatePaths[0]) > Float.parseFloat(candidatePaths[1])) {
							strToLoad = candidatePaths[0];
							strToLoadFrom2 = candidatePaths[1];
						} else {
							strToLoad = candidatePaths[1];
							strToLoadFrom2 = candidatePaths[0];
						}
					else if ((candidatePaths[1].indexOf('.') != -1) && (candidatePaths[0].indexOf('.') == -1)) {
						strToLoad = candidatePaths[0];
						strToLoadFrom2 = candidatePaths[1];
					}
					if (strToLoad == null) {
						String staleName;
						if (Integer.parseInt(candidatePaths[0]) < Integer.parseInt(candidatePaths[1])) {
							staleName = candidatePaths[1];
							strToLoad = candidatePaths[0];
							strToLoadFrom2 = null;
						} else {
							staleName = candidatePaths[0];
							strToLoad = candidatePaths[1];
							strToLoadFrom2 = null;
						}
						staleFile = new File(mbeanDirPath + File.separator + staleName);
						staleFile.delete();
					}
					break;
				default:
					throw new RuntimeOperationsException(null, "Too many files for MBean in directory: " + mbeanDirPath);
				}
		// At most two attempts: when reading the chosen file fails, the fallback name is tried
		// once, and with no fallback the failure is wrapped in MBeanException.
		for (int attempt = 0; attempt < 2; attempt++) {
			FileInputStream fileStream = null;
			try {
				String filePath = mbeanDirPath + File.separator + strToLoad;
				fileStream = new FileInputStream(filePath);
				ObjectInputStream objectStream = new ObjectInputStream(fileStream);
				loadedData = objectStream.readObject();
				objectStream.close();
				fileStream.close();
				break;
			} catch (Exception e) {
				if (strToLoadFrom2 == null) {
					throw new MBeanException(e, "Can't read Commo MBean due to exception: " + e);
				}
				strToLoad = strToLoadFrom2;
				strToLoadFrom2 = null;
			} finally {
				if (fileStream != null) {
					try {
						fileStream.close();
					} catch (IOException closeException) {
					}
				}
			}
		}
		return loadedData;
	}

	/**
	 * Validates first, then replaces the value of an Encrypted attribute with its encrypted string
	 * form before the superclass stores it.
	 */
	public void setAttribute(Attribute attribute)
			throws AttributeNotFoundException, InvalidAttributeValueException, MBeanException,
			ReflectionException {

		try {
			// Reflection failures from the delegate validators become MBeanException;
			// InvalidAttributeValueException from a rejected value passes through as declared.
			validateAttribute(attribute);
		} catch (IllegalAccessException e) {
			throw new MBeanException(e,
					"Error setting attribute: " + e);
		} catch (ClassNotFoundException e) {
			throw new MBeanException(e,
					"Error setting attribute: " + e);
		} catch (NoSuchMethodException e) {
			throw new MBeanException(e,
					"Error setting attribute: " + e);
		} catch (InvocationTargetException e) {
			throw new MBeanException(e,
					"Error setting attribute: " + e);
		}
		ModelMBeanInfo modelMBeanInfo = getModelMBeanInfoNoClone();
		Descriptor attributeEfficientDescriptor = getAttributeDescriptorEfficiently(attribute.getName(), modelMBeanInfo);
		String isEncrypted = null;

		if (attributeEfficientDescriptor != null) {
			isEncrypted = (String) attributeEfficientDescriptor.getFieldValue("Encrypted");
		}
		// The Encrypted field is taken as true when it begins with t in any case, as in "true" or
		// "T"; the value's toString is encrypted, so a non-string value is stored as encrypted
		// text.
		if ((isEncrypted != null) && (isEncrypted.toLowerCase().startsWith("t")) && (attribute.getValue() != null)) {
			String domainPath = BootStrap.getDomainDirectory();
			EncryptionService encryptionService = SerializedSystemIni.getEncryptionService(domainPath);
			ClearOrEncryptedService cos = new ClearOrEncryptedService(encryptionService);
			String encryptedString = cos.encrypt(attribute.getValue().toString());
			attribute = new Attribute(attribute.getName(), encryptedString);
		}
		super.setAttribute(attribute);
	}

	/**
	 * Computes where a bean that has never been stored will live: persistLocation is the
	 * userConfig directory plus the ObjectName's domain, and persistName is a directory name for
	 * this instance.
	 */
	protected void setInitialFileLocation(Descriptor descriptor)
			throws MBeanException {
		try {
			ObjectName objectName = new ObjectName(getObjectName());
			String domain = objectName.getDomain();
			String userConfigDir = BootStrap.getPathRelativeDomainDir("userConfig");
			descriptor.setField("persistLocation", userConfigDir + File.separator + domain);
			String persistFileName = null;
			// On a server with file replication disabled the name comes from the admin MBean
			// server's shared repository identifier; otherwise it comes from the local per-domain
			// counter.
			if (Kernel.isServer()) {
				if (!(Admin.getInstance().getServer().isMSIFileReplicationEnabled())) {
					persistFileName = Admin.getInstance().getAdminMBeanHome().getMBeanServer().getSharedCommoMBeanRepositoryIdentifier(objectName);
				} else {
					persistFileName = CommoModelMBean.getMaxFileMBeanDirName(objectName);
				}
			} else {
				persistFileName = CommoModelMBean.getMaxFileMBeanDirName(objectName);
			}
			descriptor.setField("persistName", persistFileName);
		} catch (MalformedObjectNameException e) {
			throw new MBeanException(e, "Can't set initial file location due to exception: " + e);
		}
	}

	void setMBeanDescriptorNoClone(Descriptor descriptor) throws MBeanException {
		setMBeanDescriptorI(descriptor);
	}

	/**
	 * The delegate is recorded before the superclass call so that validators and conversions can
	 * find it.
	 */
	public void setManagedResource(Object delegateObject, String resourceType)
			throws InstanceNotFoundException, InvalidTargetObjectTypeException, MBeanException {
		this.delegateObject = delegateObject;
		super.setManagedResource(delegateObject, resourceType);
	}

	void setModelMBeanInfoNoClone(ModelMBeanInfo info) {
		setModelMBeanInfoI(info);
	}

	void setTypeMBeanDescriptor(Descriptor descriptor) throws MBeanException {
		setMBeanDescriptorI(descriptor);
	}

	/**
	 * Saves the bean if it is persistible and belongs to this server. Attributes with their own
	 * persistPolicy are saved by that policy, and the rest follow the bean-level policy.
	 */
	public void store()
			throws MBeanException, RuntimeOperationsException, InstanceNotFoundException {
		if (!(this.isPersistible))
			return;
		boolean allHostFileRepEnabled = false;
		// Off-server, replication is treated as enabled, so the scope checks below are skipped.
		if (Kernel.isServer()) {
			Admin.getInstance();
			allHostFileRepEnabled = Admin.getLocalServer()
					.isMSIFileReplicationEnabled();
		} else {
			allHostFileRepEnabled = true;
		}
		Descriptor mbeanDescriptor = getMBeanDescriptorNoClone();
		// Without replication, the administration server stores only admin-scoped beans and other
		// servers only beans scoped to themselves.
		if (allHostFileRepEnabled == false) {
			boolean serverScoped = Commo.isScopedToThisServer(
					mbeanDescriptor, true);
			boolean adminScoped = Commo.isScopedToThisServer(
					mbeanDescriptor, false);
			boolean thisIsAdmin = Admin.isAdminServer();
			if ((thisIsAdmin == true) && (adminScoped == false))
				return;
			if ((thisIsAdmin == false) && (serverScoped == false))
				return;
		}
		ObjectName objectName = null;
		ObjectName objectNameType = null;
		try {
			boolean persistNow = persistItNow(mbeanDescriptor);
			objectName = (ObjectName) mbeanDescriptor.getFieldValue("objectName");
			objectNameType = (ObjectName) mbeanDescriptor.getFieldValue("mBeanType");
			Commo.Pair[] addtnlDescriptorElements = (Commo.Pair[]) mbeanDescriptor.getFieldValue("additionalDescriptorElements");
			ModelMBeanInfo modelMBeanInfo = getModelMBeanInfoNoClone();
			Serializable dataToWrite;
			// Typed beans save only their attribute values from each descriptor's value field;
			// attributes whose value is null are not written, so load leaves them at the type's
			// defaults.
			if (objectNameType != null) {
				TypedMBeanData typedData = new TypedMBeanData(objectNameType, objectName, addtnlDescriptorElements);
				ModelMBeanAttributeInfo[] smManagementBeanAttrs = (ModelMBeanAttributeInfo[]) modelMBeanInfo.getAttributes();
				for (int i = 0; i < smManagementBeanAttrs.length; i++) {
					ModelMBeanAttributeInfo attrInfo = smManagementBeanAttrs[i];
					Descriptor attrInfoDescriptor = attrInfo.getDescriptor();
					String name = attrInfo.getName();
					Object value = attrInfoDescriptor.getFieldValue("value");
					if (value == null) {
						continue;
					}
					if (attrInfoDescriptor.getFieldValue("persistPolicy") == null) {
						if (persistNow)
							typedData.addAttrValue(name, value);
					} else if (persistItNow(attrInfoDescriptor)) {
						typedData.addAttrValue(name, value);
					}
				}
				dataToWrite = typedData;
				Enumeration smManagementBeanAttrsVals = typedData
						.getAttrValues().elements();
				while (smManagementBeanAttrsVals.hasMoreElements()) {
					Commo.Pair p = (Commo.Pair) smManagementBeanAttrsVals
							.nextElement();
				}
			} else {
				// Untyped beans have no type to rebuild from, so the whole info, with every
				// descriptor, is serialized.
				dataToWrite = (Serializable) modelMBeanInfo;
			}
			writeMBeanDataToFile(dataToWrite);
		} catch (Exception e) {
			if ((e instanceof MBeanException))
				throw ((MBeanException) e);
			if ((e instanceof RuntimeOperationsException))
				throw ((RuntimeOperationsException) e);
			String errorMessage = "Exception persisting MBean named: "
					+ objectName + " of type: " + objectNameType;
			if ((e instanceof RuntimeException))
				throw new RuntimeOperationsException((RuntimeException) e,
						errorMessage);
			throw new MBeanException(e, errorMessage);
		}
	}

	/**
	 * Suppresses storing on register while Commo is initializing instances, which are loaded from
	 * files that already exist.
	 */
	protected boolean storeOnRegister() {
		if (Commo.initingInstances)
			return false;
		return true;
	}

	/**
	 * Runs the delegate validator registered for the attribute's name, if any. Checks are skipped
	 * during instance initialization and when no delegate is set; the value must be an instance of
	 * the declared type before the validator is called.
	 */
	private void validateAttribute(Attribute attribute)
			throws MBeanException, ReflectionException, ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvalidAttributeValueException, InvocationTargetException {
		if (Commo.initingInstances)
			return;
		if (this.delegateObject == null)
			return;
		// The validator list is built on the first validated set and then reused for the bean's
		// lifetime.
		if (this.attributeValidators == null) {
			initializeValidators();
		}
		String attrName = attribute.getName();
		Enumeration attrValidatorValues = this.attributeValidators.elements();
		while (attrValidatorValues.hasMoreElements()) {
			Commo.Triple attrValidatorDescrptr = (Commo.Triple) attrValidatorValues
					.nextElement();
			if (attrName.equals((String) attrValidatorDescrptr.val1)) {
				Object atrrValue = attribute.getValue();
				if (!((Class) attrValidatorDescrptr.val2)
						.isAssignableFrom(atrrValue.getClass()))
					throw new InvalidAttributeValueException(
							"Type incompatibility - Attr: " + attrName
							+ " Value: " + atrrValue + " Class: "
							+ atrrValue.getClass());
				// The validator must return a Boolean; false rejects the value with
				// InvalidAttributeValueException.
				boolean validatorResult = ((Boolean) ((Method) attrValidatorDescrptr.val3)
						.invoke(this.delegateObject, new Object[] { attribute.getValue() }))
						.booleanValue();
				if (!validatorResult)
					throw new InvalidAttributeValueException("Value rejected - Attr: " + attrName
							+ " Value: " + atrrValue);
			}
		}
	}

	/**
	 * Writes data as a new numbered file, reads it back to confirm it deserializes, and only then
	 * deletes the older plain-numbered files, so a failed write leaves the previous copy in place.
	 */
	protected void writeMBeanDataToFile(Object data)
			throws MBeanException, RuntimeOperationsException {
		try {
			ObjectName objectName = new ObjectName(getObjectName());
			ModelMBeanInfo modelMBeanInfo = getModelMBeanInfoI();
			Descriptor mbeanDescriptor = modelMBeanInfo.getMBeanDescriptor();
			String persistLocation = (String) mbeanDescriptor.getFieldValue("persistLocation");
			String persistPath = (String) mbeanDescriptor.getFieldValue("persistName");
			String[] existingFiles = null;
			// A bean never stored before gets its location computed here, and the descriptor
			// holding the new fields is written back into the info below.
			if (persistLocation == null) {
				setInitialFileLocation(mbeanDescriptor);
				persistLocation = (String) mbeanDescriptor.getFieldValue("persistLocation");
				persistPath = (String) mbeanDescriptor.getFieldValue("persistName");
				if ((persistLocation == null) || (persistPath == null))
					throw new RuntimeOperationsException(null, "Can't store MBean.  Location cannot be determined.");
			}
			modelMBeanInfo.setDescriptor(mbeanDescriptor, "mbean");
			String fileName = null;
			long fileNumber;
			File mbeanDir = null;
			String mbeanDirPath = new String(persistLocation + File.separator + persistPath);
			mbeanDir = new File(mbeanDirPath);
			// A new directory starts at file 0; otherwise the number is one past the highest
			// existing one, so with ["4", "2.1"] the file written is 5.
			if (!(mbeanDir.exists())) {
				mbeanDir.mkdirs();
				fileNumber = 0L;
			} else {
				existingFiles = mbeanDir.list();
				fileNumber = getHighestFileNumber(existingFiles) + 1L;
			}
			fileName = new String(mbeanDir + File.separator + fileNumber);
			FileOutputStream fileOutputStream = null;
			try {
				fileOutputStream = new FileOutputStream(fileName, false);
				ObjectOutputStream objectOutputStream = new ObjectOutputStream(fileOutputStream);
				objectOutputStream.writeObject(data);
				objectOutputStream.flush();
				objectOutputStream.close();
			} catch (RuntimeException e) {
				throw new RuntimeOperationsException(e, "Could not write MBean: " + objectName + " to file: " + fileName + " due to exception: " + e);
			} catch (Exception e) {
				throw new MBeanException(e, "Could not write MBean: " + objectName + " to file: " + fileName + " due to exception: " + e);
			} finally {
				if (fileOutputStream != null) {
					try {
						fileOutputStream.close();
					} catch (IOException closeException) {
					}
				}
			}
			// read the file back to make sure it was written correctly
			FileInputStream fileInputStream = null;
			// Reading the file back as an object catches a write that produced an unreadable
			// stream before any older copy is removed.
			try {
				fileInputStream = new FileInputStream(fileName);
				ObjectInputStream objectInputStream = new ObjectInputStream(fileInputStream);
				objectInputStream.readObject();
				objectInputStream.close();
				fileInputStream.close();
			} catch (RuntimeException e) {
				throw new RuntimeOperationsException(e, "Could not reread written MBean just written: " + objectName + " from file: " + fileName + " due to exception: " + e);
			} catch (Exception e) {
				throw new MBeanException(e, "Could not reread written MBean just written: " + objectName + " from file: " + fileName + " due to exception: " + e);
			} finally {
				if (fileInputStream != null) {
					try {
						fileInputStream.close();
					} catch (IOException closeException) {
					}
				}
			}
			// Only names listed before this write are considered, so the new file survives; dotted
			// names are never deleted here. For ["4", "2.1"] with 5 just written, 4 is deleted and
			// 2.1 remains.
			if (existingFiles != null)
				for (int i = 0; i < existingFiles.length; i++) {
					if (existingFiles[i].indexOf('.') == -1) {
						String oldFilePath = new String(mbeanDir + File.separator + existingFiles[i]);
						File oldFile = new File(oldFilePath);
						oldFile.delete();
					}
				}
		} catch (Exception e) {
			if ((e instanceof MBeanException))
				throw ((MBeanException) e);
			if ((e instanceof RuntimeOperationsException))
				throw ((RuntimeOperationsException) e);
			String message = "Exception loading a Commo MBean from persistence.";
			if ((e instanceof RuntimeException))
				throw new RuntimeOperationsException((RuntimeException) e, message);
			throw new MBeanException(e, message);
		}
	}
}
