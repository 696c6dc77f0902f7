/*
 * Builds a web application's class path and tag library metadata from either an exploded document
 * root or a WAR archive. Jars found under WEB-INF are copied to temporary files that mirror their
 * WEB-INF-relative location under a temp directory, and the copies are registered with the
 * WebAppClassPath. A map from each jar's WEB-INF-relative path to its copy then drives
 * resolveManifestName, which rewrites each copy's manifest Class-Path so it names the other
 * copies. TLD paths collected during the walk go into a caller's list, which makeImplicitTaglibMap
 * later parses to map each TLD URI to its resource path, while makeImplicitMapFromJars does the
 * same for TLDs packed inside jars. registerTagLibListeners loads declared tag library TLDs and
 * registers their listeners with the servlet context.
 */
package weblogic.servlet.internal;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

import weblogic.management.WebLogicMBean;
import weblogic.management.descriptors.webapp.ListenerMBean;
import weblogic.management.descriptors.webapp.TLDMBean;
import weblogic.management.descriptors.webapp.TagLibMBean;
import weblogic.server.Server;
import weblogic.servlet.HTTPLogger;
import weblogic.servlet.jsp.dd.JSPEntityResolver;
import weblogic.servlet.jsp.dd.TLDDescriptor;
import weblogic.servlet.jsp.jsp2xml.InputStreamHandler;
import weblogic.utils.StringUtils;
import weblogic.utils.jars.ManifestEntry;
import weblogic.utils.jars.RandomAccessJarFile;
import weblogic.xml.dom.DOMProcessingException;

/**
 * Its fields are set only in the constructors, so one instance can serve several calls.
 */
public final class WebAppHelper {
	/**
	 * When null, the HTTPLogger calls guarded by it are skipped, and registerTagLibListeners
	 * passes "jspc" instead; copyJar's long-path warning is logged regardless.
	 */
	private String logContext;
	/**
	 * Only gates the missing-docroot warning in getDocrootFile.
	 */
	private boolean verbose;
	private static final String WEBINF = "WEB-INF";
	private static final String LIB = "lib";
	private static final String CLASSES = "classes";
	private static final String MANIFEST_ENTRY = "META-INF/MANIFEST.MF";
	private static final String TLD_JAR_LOCATION = "META-INF/taglib.tld";

	public WebAppHelper() {
		this(null, false);
	}

	public WebAppHelper(String logContext) {
		this(logContext, false);
	}

	public WebAppHelper(String logContext, boolean verbose) {
		this.logContext = logContext;
		this.verbose = verbose;
	}

	/**
	 * Parses a TLD inside a jar and maps its URI to a jar URL of the entry.
	 */
	private HashMap addImplicitMap(ZipFile jar, ZipEntry entry, HashMap map) {
		InputStream stream = null;

		// Any failure, whether opening the entry, creating a reader or parsing, is swallowed, and
		// the map comes back unchanged for that entry.
		try {
			stream = jar.getInputStream(entry);
			Handler handler = new Handler();
			XMLReader reader = null;

			try {
				reader = XMLReaderFactory.createXMLReader();
			} catch (SAXException e) {
				if (this.logContext != null) {
					HTTPLogger.logCannotLoadImplicitTlds(this.logContext, e);
				}
			}

			if (reader != null) {
				reader.setContentHandler(handler);
				reader.setErrorHandler(handler);
				reader.setEntityResolver(handler);
				reader.parse(new InputSource(stream));
				String uri = handler.getUriValue();
				if (uri != null) {
					// For jar /tmp/a.jar and entry META-INF/x.tld the value is
					// "jar:file:/tmp/a.jar!/META-INF/x.tld"; a later TLD with the same URI
					// overwrites an earlier one.
					map.put(uri, (new StringBuffer("jar:file:")).append(jar.getName()).append("!/")
							.append(entry.getName()).toString());
				}
			}
		} catch (Exception e) {
			;
		} finally {
			// The entry stream is closed even when parsing throws, and errors from close are
			// ignored.
			try {
				if (stream != null) {
					stream.close();
				}
			} catch (IOException e) {
				;
			}

		}

		return map;
	}

	/**
	 * Resolves relative manifest Class-Path entries against the directory part of path. For path
	 * "/app/lib" the prefix is "/app/", so on Unix "a.jar sub/b.jar" becomes
	 * "/app/a.jar:/app/sub/b.jar".
	 */
	private String convertManifestClassPath(String path, String classPath) {
		StringBuffer buffer = new StringBuffer();
		// The prefix keeps its trailing separator; with no separator in path, entries stay
		// relative.
		int sepIndex = path.lastIndexOf(File.separatorChar);
		String prefix = "";
		if (sepIndex > -1) {
			prefix = path.substring(0, sepIndex + 1);
		}

		// Both spaces and the platform path separator count as delimiters between entries.
		String[] entries = StringUtils.splitCompletely(classPath, (new StringBuffer(" ")).append(File.pathSeparatorChar)
				.toString());

		for (int i = 0; i < entries.length; ++i) {
			buffer.append(prefix);
			// Manifest entries use '/', so they are turned into local separators before joining.
			entries[i] = entries[i].replace('/', File.separatorChar);
			buffer.append(entries[i]);
			// Separators go only between entries, never after the last one.
			if (i < entries.length - 1) {
				buffer.append(File.pathSeparatorChar);
			}
		}

		return buffer.toString();
	}

	/**
	 * Copies a jar file to a temporary file in the target directory; returns null for non-jar files.
	 */
	private File copyJar(File targetDir, File source) throws IOException {
		byte[] buffer = new byte[4096];
		String name = source.getName();
		// Names with no dot, or with an extension other than .jar in any letter case, yield null,
		// which makeTempFiles reads as "not a jar".
		int dotIndex = name.lastIndexOf('.');
		if (dotIndex < 0) {
			return null;
		} else {
			String baseName = name.substring(0, dotIndex);
			String extension = name.substring(dotIndex, name.length());
			if (!".jar".equalsIgnoreCase(extension)) {
				return null;
			} else {
				File tempFile = null;
				if (baseName == null) {
					return null;
				} else {
					// createTempFile needs a prefix of at least three characters
					if (baseName.length() < 3) {
						baseName = baseName.concat("TMP");
					}

					// If the temporary file can't be created, tempFile stays null, a warning names
					// the intended path, and the method falls through to return null.
					try {
						targetDir.mkdirs();
						// createTempFile inserts a generated number between prefix and suffix, so
						// the copy's name differs from the source's; deleteOnExit removes it when
						// the JVM exits.
						tempFile = File.createTempFile(baseName, extension, targetDir);
						tempFile.deleteOnExit();
					} catch (IOException e) {
						HTTPLogger.logNTLongPathWarning((new StringBuffer(String.valueOf(targetDir.getPath())))
								.append(File.separatorChar).append(baseName).toString());
					}

					InputStream in = null;
					OutputStream out = null;

					try {
						if (tempFile != null) {
							in = new FileInputStream(source);
							out = new FileOutputStream(tempFile);

							int read;
							// Copies in 4096-byte chunks until read returns -1 at end of file.
							while ((read = in.read(buffer)) > 0) {
								out.write(buffer, 0, read);
							}

							// Streams are closed before the normal return; the finally block
							// closes again on every path and swallows close errors.
							in.close();
							out.close();
							return tempFile;
						}
					} finally {
						try {
							if (in != null) {
								in.close();
							}

							if (out != null) {
								out.close();
							}
						} catch (Exception e) {
							;
						}

					}

					// Reached only when tempFile is null, so this returns null.
					return tempFile;
				}
			}
		}
	}

	/**
	 * WEB-INF/classes is put on the class path in place rather than copied. The WEB-INF walk then
	 * copies jars and collects TLDs into jarMap and tldList, and the manifest rewrite runs last
	 * because it needs the complete jarMap.
	 */
	public void extractClassFiles(File docroot, File tempDir, WebAppClassPath classPath, List tldList) {
		File classesDir = new File(docroot, (new StringBuffer("WEB-INF")).append(File.separatorChar).append("classes")
				.toString());
		if (classesDir.isDirectory()) {
			classPath.addClassPath(classesDir.getAbsolutePath());
		}

		File webInfDir = new File(docroot, "WEB-INF");
		HashMap jarMap = new HashMap();
		this.makeTempFiles(webInfDir, tempDir, classPath, jarMap, tldList);
		this.resolveManifestName(jarMap);
	}

	/**
	 * Extracts a WAR. Class files under WEB-INF/classes are packed into one temporary jar, other
	 * jars under WEB-INF are extracted to mirrored temp paths, TLD entry names are added to
	 * tldList, and copied manifests are rewritten at the end.
	 */
	public void extractClassFiles(ZipFile war, File tempDir, WebAppClassPath classPath, List tldList) throws IOException {
		byte[] buffer = new byte[4096];
		HashMap jarMap = new HashMap();
		Enumeration entries = war.entries();

		// all WEB-INF/classes files are collected into a single temporary jar
		File classesJar = File.createTempFile("cls", ".jar", tempDir);
		classesJar.deleteOnExit();
		boolean hasClasses = false;
		FileOutputStream fileOut = new FileOutputStream(classesJar);
		ZipOutputStream zipOut = new ZipOutputStream(fileOut);
		try {
		// The readme entry guarantees the jar has at least one entry, since ZipOutputStream
		// refuses to finish an empty archive.
		String readme = "This jar was generated by the WebLogic servlet engine.\n";
		ByteArrayInputStream readmeStream = new ByteArrayInputStream(readme.getBytes());
		this.writeZipEntry("readme.txt", readmeStream, zipOut);

		while (entries.hasMoreElements()) {
			ZipEntry entry = (ZipEntry) entries.nextElement();
			String name = entry.getName();
			// Directory entries end in "/" and are skipped.
			if (!name.endsWith("/")) {
				// The "WEB-INF/classes/" prefix is removed, so "WEB-INF/classes/com/x/A.class" is
				// stored as "com/x/A.class".
				if (name.startsWith("WEB-INF/classes") && name.endsWith(".class")) {
					String className = name.substring((new StringBuffer("WEB-INF")).append("/").append("classes")
							.append("/").length());
					if (className != null) {
						InputStream in = war.getInputStream(entry);
						this.writeZipEntry(className, in, zipOut);
						hasClasses = true;
					}
				} else if (name.startsWith("WEB-INF")) {
					// TLD names are recorded in archive form, such as "WEB-INF/tags/a.tld", before
					// the directory check below.
					if (name.endsWith(".tld")) {
						tldList.add(name);
					}

					int slashIndex = name.lastIndexOf('/');
					// The entry's directory is mirrored under tempDir; "WEB-INF/lib/foo.jar" goes
					// into tempDir/WEB-INF/lib.
					if (slashIndex >= 0) {
						String dirName = name.substring(0, slashIndex);
						dirName.replace('/', File.separatorChar);
						File dir = new File(tempDir, dirName);
						// An entry whose directory resolves outside tempDir, for example through
						// "..", is skipped without extraction.
						if (!isInsideDirectory(tempDir, dir)) {
							continue;
						}

						String baseName = null;
						String extension = null;
						String fileName = name.substring(slashIndex + 1);
						int dotIndex = fileName.lastIndexOf(".");
						if (dotIndex >= 0) {
							baseName = fileName.substring(0, dotIndex);
							extension = fileName.substring(dotIndex);
							if (".jar".equalsIgnoreCase(extension)) {
								// This follows the same three-character prefix rule as copyJar.
								if (baseName.length() < 3) {
									baseName = baseName.concat("TMP");
								}

								dir.mkdirs();
								File tempJar = File.createTempFile(baseName, extension, dir);
								tempJar.deleteOnExit();
								InputStream in = war.getInputStream(entry);
								OutputStream out = null;

								try {
									out = new FileOutputStream(tempJar);
									int read;
									while ((read = in.read(buffer)) > 0) {
										out.write(buffer, 0, read);
									}
								} finally {
									try {
										in.close();
									} finally {
										if (out != null) {
											out.close();
										}
									}
								}
								// Only jars whose name starts with "WEB-INF/lib/" and ends in
								// exactly ".jar" or ".JAR" join the class path. The extension
								// check above ignores case, so "x.Jar" is extracted but only
								// registered by name.
								if (name.startsWith("WEB-INF/lib/")
										&& (name.endsWith(".jar") || name.endsWith(".JAR"))) {
									classPath.addClassPath(tempJar.getAbsolutePath());
									if (fileName != null) {
										// The original file name is mapped to the copy's path, and
										// then any entry keyed by the copy's own generated name is
										// removed.
										classPath.addJarFile(fileName, tempJar.getAbsolutePath());
										classPath.removeJarFile(tempJar.getName());
									}
								} else {
									classPath.addJarFile(fileName, tempJar.getAbsolutePath());
								}

								// The key runs from the last "WEB-INF" in local separators, the
								// same form makeTempFiles uses, so resolveManifestName can match
								// keys from either source.
								String localName = name.replace('/', File.separatorChar);
								int webInfIndex = localName.lastIndexOf("WEB-INF");
								if (webInfIndex >= 0) {
									jarMap.put(localName.substring(webInfIndex), tempJar.getAbsolutePath());
								}
							}
						}
					}
				}
			}
		}

		// The manifest rewrite runs after every jar is extracted. The classes jar joins the class
		// path only if at least one class was written to it.
		this.resolveManifestName(jarMap);
		if (hasClasses) {
			classPath.addClassPath(classesJar.getAbsolutePath());
		}

		} finally {
			// The classes jar stream is closed even if extraction throws.
			zipOut.close();
		}
	}

	public File getDocrootFile(String docroot) throws IOException {
		if (docroot == null) {
			if (this.logContext != null) {
				HTTPLogger.logNullDocumentRoot(this.logContext);
			}

			throw new IOException("Document root is null.");
		} else {
			// Example: with docroot "public_html", no cluster, server "myserver" and root
			// directory "/domain", the lookup below tries "/domain/myserver/public_html".
			docroot = docroot.replace('/', File.separatorChar);
			File file = new File(docroot);
			String path = docroot;
			// A relative docroot that does not exist as given is looked up under the server root
			// directory, inside a directory named after the cluster, or after the server when it
			// is not in a cluster.
			if (!file.isAbsolute() && !file.exists()) {
				if (this.verbose && this.logContext != null) {
					HTTPLogger.logNoDocRootWarning(this.logContext, docroot);
				}

				path = null;
				WebLogicMBean cluster = Server.getConfig().getCluster();
				if (cluster != null) {
					path = cluster.getName();
				}

				if (path == null) {
					path = Server.getConfig().getName();
				}

				path = (new StringBuffer(String.valueOf(Server.getConfig().getRootDirectory()))).append(File.separator)
						.append(path).append(File.separator).append(docroot).toString();
				file = new File(path);
			}

			// This check also applies to absolute paths, and the error names the last path tried.
			if (!file.exists()) {
				if (this.logContext != null) {
					HTTPLogger.logNoDocRoot(this.logContext, path);
				}

				throw new IOException(
						(new StringBuffer("document root (")).append(path).append(") does not exist.").toString());
			} else {
				return file;
			}
		}
	}

	/**
	 * Returns null when dir has no META-INF/MANIFEST.MF or the manifest has no Class-Path
	 * attribute.
	 */
	public String getManifestClasspath(File dir) throws IOException {
		File manifestFile = new File(dir, "META-INF/MANIFEST.MF");
		if (!manifestFile.exists()) {
			return null;
		} else {
			FileInputStream in = new FileInputStream(manifestFile);
			Manifest manifest;
			try {
				manifest = new Manifest(in);
			} finally {
				// The file is closed once the manifest is read, even if parsing fails.
				in.close();
			}
			Attributes attributes = manifest.getMainAttributes();
			if (attributes != null) {
				String classPath = (String) attributes.get(Attributes.Name.CLASS_PATH);
				if (classPath != null) {
					// Entries resolve against the parent of dir, as traced at
					// convertManifestClassPath.
					return this.convertManifestClassPath(dir.getPath(), classPath);
				}
			}

			return null;
		}
	}

	/**
	 * Reads META-INF/taglib.tld from the jar that the location names into memory.
	 */
	InputStream loadTLDFromJar(String location, Dictionary jarFiles) {
		// Locations not ending in ".jar" or ".JAR" return null without logging.
		if (location.endsWith(".jar") || location.endsWith(".JAR")) {
			InputStream result = null;
			String localLocation = location.replace('/', File.separatorChar);
			String jarName = localLocation;
			// Lookup uses the bare file name, so "/WEB-INF/lib/tags.jar" is found under
			// "tags.jar".
			int sepIndex = jarName.lastIndexOf(File.separatorChar);
			if (sepIndex > 0) {
				jarName = jarName.substring(sepIndex + 1);
			}

			try {
				String jarPath = (String) jarFiles.get(jarName);
				if (jarPath == null) {
					if (this.logContext != null) {
						HTTPLogger.logCouldNotResolveTaglibLocation(this.logContext, localLocation);
					}

					return null;
				}

				ZipFile zip = new ZipFile(jarPath);

				try {
					// Both the plain entry name and the form with a leading slash are tried.
					ZipEntry entry = zip.getEntry("META-INF/taglib.tld");
					if (entry == null) {
						entry = zip.getEntry("/META-INF/taglib.tld");
					}

					if (entry == null) {
						if (this.logContext != null) {
							HTTPLogger.logCouldNotResolveTaglibLocation(this.logContext, localLocation);
						}

						return null;
					}

					// The TLD is buffered in memory so the zip can be closed before returning, and
					// the caller gets a stream that doesn't depend on the file.
					InputStream in = zip.getInputStream(entry);
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					byte[] buffer = new byte[512];
					int total = 0;

					int read;
					while ((read = in.read(buffer)) > 0) {
						out.write(buffer, 0, read);
						total += read;
					}

					zip.close();
					// Nulling zip stops the finally block from closing it a second time.
					zip = null;
					byte[] bytes = out.toByteArray();
					result = new ByteArrayInputStream(bytes, 0, total);
				} finally {
					if (zip != null) {
						zip.close();
					}

				}
			} catch (Exception e) {
				result = null;
			}

			return result;
		} else {
			return null;
		}
	}

	InputStream loadTagLibTLD(WebAppServletContext context, String location) {
		// A null or blank location returns null without logging.
		if (location != null && !location.trim().equals("")) {
			// "WEB-INF\tags\x.tld" becomes "/WEB-INF/tags/x.tld", since context resources are
			// addressed from the root with '/'.
			String path = location.replace('\\', '/');
			if (!path.startsWith("/")) {
				path = (new StringBuffer("/")).append(path).toString();
			}

			InputStream stream = context.getResourceAsStream(path);
			if (stream == null) {
				if (this.logContext != null) {
					HTTPLogger.logCouldNotResolveTaglibLocation(this.logContext, path);
				}

				return null;
			} else {
				return stream;
			}
		} else {
			return null;
		}
	}

	/**
	 * Scans every jar named in the dictionary's values for ".tld" entries at any depth. Returns an
	 * empty map, never null, for null or empty input.
	 */
	public Map makeImplicitMapFromJars(Dictionary jarFiles) {
		if (jarFiles != null && !jarFiles.isEmpty()) {
			HashMap map = new HashMap();
			Enumeration keys = jarFiles.keys();

			while (keys.hasMoreElements()) {
				String jarPath = (String) jarFiles.get((String) keys.nextElement());
				if (jarPath != null) {
					ZipFile zip = null;

					try {
						zip = new ZipFile(jarPath);
						Enumeration entries = zip.entries();

						while (entries.hasMoreElements()) {
							ZipEntry entry = (ZipEntry) entries.nextElement();
							if (entry.getName() != null && entry.getName().endsWith(".tld")) {
								map = this.addImplicitMap(zip, entry, map);
							}
						}
					} catch (Exception e) {
						;
					} finally {
						if (zip != null) {
							try {
								zip.close();
							} catch (IOException e) {
								;
							}
						}

					}
				}
			}

			return map;
		} else {
			return new HashMap();
		}
	}

	/**
	 * Returns null rather than an empty map when tldList is null or empty or no XML reader can be
	 * created. Otherwise it maps each URI to its "/WEB-INF/..." resource path.
	 */
	public Map makeImplicitTaglibMap(InputStreamHandler streamHandler, List tldList) {
		if (tldList != null && !tldList.isEmpty()) {
			Iterator iterator = tldList.iterator();
			Handler handler = new Handler();
			XMLReader reader = null;

			try {
				reader = XMLReaderFactory.createXMLReader();
			} catch (SAXException e) {
				if (this.logContext != null) {
					HTTPLogger.logCannotLoadImplicitTlds(this.logContext, e);
				}
			}

			if (reader == null) {
				return null;
			} else {
				// One reader and handler are reused for all TLDs, and handler.recycle in the
				// finally block resets state between files.
				reader.setContentHandler(handler);
				reader.setErrorHandler(handler);
				reader.setEntityResolver(handler);
				InputStreamReader in = null;
				HashMap map = new HashMap();
				String resourcePath = null;

				while (iterator.hasNext()) {
					String tldPath = (String) iterator.next();
					// TLD paths without "WEB-INF" are skipped entirely.
					int webInfIndex = tldPath.indexOf("WEB-INF");
					if (webInfIndex >= 0) {
						if (webInfIndex != -1) {
							// "C:\app\WEB-INF\tags\a.tld" becomes "/WEB-INF/tags/a.tld", which
							// works for both directory-walk and WAR entry paths.
							resourcePath = tldPath.substring(webInfIndex, tldPath.length());
							resourcePath = resourcePath.replace('\\', '/');
							if (!resourcePath.startsWith("/")) {
								resourcePath = (new StringBuffer("/")).append(resourcePath).toString();
							}
						}

						try {
							in = streamHandler.getInputStreamReader(tldPath);
							if (in != null) {
								reader.parse(new InputSource(in));
								String uri = handler.getUriValue();
								if (uri != null && !uri.equals("")) {
									// The first TLD declaring a URI wins, later duplicates are
									// ignored, and empty URIs are never added.
									if (!map.containsKey(uri)) {
										map.put(uri, resourcePath);
									}
								}
							} else if (this.logContext != null) {
								HTTPLogger.logCannotFindTLD(this.logContext, tldPath);
							}
						} catch (SAXException e) {
							;
						} catch (IOException e) {
							;
						} finally {
							try {
								if (in != null) {
									in.close();
								}
							} catch (IOException e) {
								;
							}

							handler.recycle();
						}
					}
				}

				return map;
			}
		} else {
			return null;
		}
	}

	/**
	 * Walks a WEB-INF directory, collects TLDs and copies jars to temporary files under the temp directory.
	 */
	private void makeTempFiles(File dir, File tempDir, WebAppClassPath classPath, Map jarMap, List tldList) {
		if (dir.isDirectory()) {
			String[] names = dir.list();
			File[] files = dir.listFiles();
			byte[] buffer = new byte[4096];
			String dirPath = dir.getAbsolutePath();
			// A directory whose absolute path holds no "WEB-INF" is left unprocessed.
			int webInfIndex = dirPath.indexOf("WEB-INF");
			if (webInfIndex < 0) {
				return;
			}

			String relativePath = dirPath.substring(webInfIndex);
			// Copies land in the mirrored directory, so /app/WEB-INF/lib maps to
			// tempDir/WEB-INF/lib.
			File targetDir = new File(tempDir, relativePath);

			for (int i = 0; names != null && i < names.length; ++i) {
				try {
					if (files[i].getAbsolutePath().endsWith(".tld")) {
						tldList.add(files[i].getAbsolutePath());
					}

					if (files[i].isDirectory()) {
						// Recursion skips WEB-INF/classes, which is already on the class path, and
						// any directory whose path contains the temp directory's path, so copies
						// are not scanned again when tempDir lies inside the docroot.
						if (files[i].getAbsolutePath()
								.indexOf((new StringBuffer("WEB-INF")).append(File.separatorChar).append("classes")
										.toString()) == -1
								&& files[i].getAbsolutePath().indexOf(tempDir.getAbsolutePath()) == -1) {
							String subPath = files[i].getAbsolutePath();
							int subIndex = subPath.indexOf("WEB-INF");
							if (subIndex >= 0) {
								new File(tempDir, subPath.substring(subIndex)).mkdirs();
								this.makeTempFiles(files[i], tempDir, classPath, jarMap, tldList);
							}
						}
					} else if (files[i].isFile()) {
						// copyJar returns null for non-jar files, so those files are only checked
						// for the TLD suffix above.
						File tempJar = this.copyJar(targetDir, files[i]);
						if (tempJar != null) {
							// Only jars whose mirrored directory ends in WEB-INF/lib, with or
							// without a trailing separator, join the class path; jars in
							// subdirectories of lib do not.
							if (targetDir.getAbsolutePath()
									.endsWith((new StringBuffer("WEB-INF")).append(File.separatorChar).append("lib")
											.toString())
									|| targetDir.getAbsolutePath()
											.endsWith((new StringBuffer("WEB-INF")).append(File.separatorChar)
													.append("lib").append(File.separatorChar).toString())) {
								classPath.addClassPath(tempJar.getAbsolutePath());
								classPath.addJarFile(names[i], tempJar.getAbsolutePath());
								classPath.removeJarFile(tempJar.getName());
							}

							// Every copied jar, on the class path or not, is recorded so its
							// manifest can be rewritten.
							int jarIndex = files[i].getAbsolutePath().lastIndexOf("WEB-INF");
							if (jarIndex >= 0) {
								jarMap.put(files[i].getAbsolutePath().substring(jarIndex), tempJar.getAbsolutePath());
							}
						}
					}
				} catch (IOException e) {
					e.printStackTrace();
					classPath.addClassPath(files[i].getAbsolutePath());
				}
			}

		}
	}

	/**
	 * Prints to standard error with "[WebAppHelper]" placed directly before the message, with no
	 * space between them.
	 */
	static void p(String message) {
		System.err.println((new StringBuffer("[WebAppHelper]")).append(message).toString());
	}

	/**
	 * Canonical paths resolve ".." segments and links before comparing. Matching against base plus
	 * a separator keeps "/tmp/ab" from counting as inside "/tmp/a".
	 */
	private static boolean isInsideDirectory(File base, File target) throws IOException {
		String basePath = base.getCanonicalPath();
		String targetPath = target.getCanonicalPath();
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		return targetPath.equals(basePath) || targetPath.startsWith(prefix);
	}

	/**
	 * A null descriptor is ignored; otherwise each listener class name is registered in the order
	 * the TLD lists them.
	 */
	private void parseAndRegisterListeners(WebAppServletContext context, TLDMBean tld) {
		if (tld == null) {
			return;
		}

		ListenerMBean[] listeners = tld.getListeners();

		for (int i = 0; i < listeners.length; ++i) {
			listeners[i].getListenerClassName();
			context.registerEventListener(listeners[i].getListenerClassName());
		}

	}

	/**
	 * Tag libraries with a null array or blank location are skipped. Locations ending in ".jar" or
	 * ".JAR" read the jar's META-INF/taglib.tld, and others are read as context resources.
	 */
	void registerTagLibListeners(WebAppServletContext context, TagLibMBean[] tagLibs) {
		if (tagLibs == null) {
			return;
		}

		for (int i = 0; i < tagLibs.length; ++i) {
			String location = tagLibs[i].getLocation();
			InputStream stream = null;
			if (location != null && !location.trim().equals("")) {
				if (location.endsWith(".jar") || location.endsWith(".JAR")) {
					stream = this.loadTLDFromJar(location, context.getJarFiles());
				} else {
					stream = this.loadTagLibTLD(context, location);
				}

				if (stream != null) {
					try {
						TLDDescriptor descriptor;
						// "jspc" stands in as the log context for the loader when none was given.
						if (this.logContext != null) {
							descriptor = JSPEntityResolver.load(new InputStreamReader(stream), this.logContext, location);
						} else {
							descriptor = JSPEntityResolver.load(new InputStreamReader(stream), "jspc", location);
						}

						this.parseAndRegisterListeners(context, descriptor);
					} catch (DOMProcessingException e) {
						if (this.logContext != null && location != null) {
							HTTPLogger.logListenerParseException(this.logContext, location, e);
						}
					} catch (SAXException e) {
						if (this.logContext != null) {
							HTTPLogger.logListenerParseException(this.logContext, location, e);
						}
					} catch (ParserConfigurationException e) {
						if (this.logContext != null) {
							HTTPLogger.logListenerParseException(this.logContext, location, e);
						}
					} catch (IOException e) {
						if (this.logContext != null) {
							HTTPLogger.logListenerParseException(this.logContext, location, e);
						}
					} finally {
						// The TLD stream is closed after each tag library whether or not parsing
						// succeeded.
						try {
							if (stream != null) {
								stream.close();
							}
						} catch (IOException e) {
							;
						}

					}
				}
			}
		}

	}

	/**
	 * Rewrites the Class-Path manifest header of each copied jar so that it names the temporary copies.
	 */
	private void resolveManifestName(Map jarMap) {
		if (jarMap == null) {
			return;
		}

		Iterator iterator = jarMap.keySet().iterator();

		while (iterator.hasNext()) {
			try {
				Object key = iterator.next();
				// Keys are original WEB-INF-relative paths, and values are the absolute paths of
				// the temporary copies.
				String jarPath = (String) jarMap.get((String) key);
				int webInfIndex = jarPath.lastIndexOf("WEB-INF");
				if (webInfIndex >= 0) {
					jarPath.substring(0, webInfIndex);
					File jarFile = new File(jarPath);
					// The copy's directory mirrors the original's location under WEB-INF, so
					// relative Class-Path entries resolve to mirrored paths.
					String parentDir = jarFile.getParentFile().getAbsolutePath();
					ZipFile zip = new ZipFile(jarFile);
					try {
					ZipEntry manifestEntry = zip.getEntry("META-INF/MANIFEST.MF");
					weblogic.utils.jars.Manifest manifest = null;
					if (manifestEntry != null) {
						manifest = new weblogic.utils.jars.Manifest();
						manifest.stream(zip.getInputStream(manifestEntry));
					}

					if (manifest != null) {
						ManifestEntry headers = manifest.getHeaders();
						if (headers != null) {
							String classPath = headers.getHeader(Attributes.Name.CLASS_PATH.toString());
							if (classPath != null) {
								StringBuffer newClassPath = new StringBuffer();
								String[] entries = StringUtils.splitCompletely(classPath,
										(new StringBuffer(" ")).append(File.pathSeparatorChar).toString());

								// Example: a copy at /tmp/WEB-INF/lib/foo1.jar lists "bar.jar".
								// The key "WEB-INF/lib/bar.jar" is looked up, and if bar was
								// copied as bar2.jar the new entry becomes "bar2.jar".
								for (int i = 0; i < entries.length; ++i) {
									entries[i] = entries[i].replace('/', File.separatorChar);
									StringBuffer candidate = new StringBuffer();
									candidate.append(parentDir);
									candidate.append(File.separatorChar);
									candidate.append(entries[i]);
									String candidatePath = candidate.toString();
									int sepIndex = candidatePath.lastIndexOf(File.separatorChar);
									if (sepIndex >= 0) {
										String candidateDir = candidatePath.substring(0, sepIndex);
										File candidateDirFile = new File(candidateDir);
										// Only the directory is canonicalized, which resolves ".."
										// into the WEB-INF-relative key form even when no file of
										// that name exists there.
										String canonicalDir = candidateDirFile.getCanonicalPath();
										String canonicalPath = (new StringBuffer(String.valueOf(canonicalDir)))
												.append(File.separatorChar).append(candidatePath.substring(sepIndex + 1))
												.toString();
										int candidateIndex = canonicalPath.lastIndexOf("WEB-INF");
										if (candidateIndex >= 0) {
											String candidateKey = canonicalPath.substring(candidateIndex);
											String tempPath = (String) jarMap.get(candidateKey);
											// Entries with no copied counterpart are left out of
											// the new header.
											if (tempPath != null) {
												String prefix = "";
												// The entry's own directory part is kept, so
												// "../ext/baz.jar" becomes "../ext/baz3.jar".
												if (entries[i].indexOf(File.separatorChar) != -1) {
													prefix = (new StringBuffer(String.valueOf(
															entries[i].substring(
																	0, entries[i].lastIndexOf(File.separatorChar)))))
																	.append(File.separatorChar).toString();
												}

												int tempSep = tempPath.lastIndexOf(File.separatorChar);
												if (tempSep >= 0) {
													String tempName = tempPath.substring(tempSep + 1);
													tempName = (new StringBuffer(String.valueOf(prefix))).append(tempName)
															.toString();
													newClassPath.append((new StringBuffer(String.valueOf(tempName)))
															.append(File.pathSeparatorChar).toString());
												}
											}
										}
									}
								}

								classPath = newClassPath.toString();
								int length = classPath.length();
								// If no entry matched, the manifest is not rewritten.
								if (length > 0) {
									// drop the trailing path separator
									classPath = classPath.substring(0, length - 1);
									headers.addHeader(Attributes.Name.CLASS_PATH.toString(), classPath);
									RandomAccessJarFile jar = new RandomAccessJarFile(jarFile);
									// The updated manifest is written back into the temporary copy
									// only; the source jar is never opened for writing.
									manifest.stream(jar.writeEntry("META-INF/MANIFEST.MF", true));
									jar.close();
								}
							}
						}
					}

					} finally {
						zip.close();
					}
				}
			} catch (IOException e) {
				;
			}
		}

	}

	/**
	 * Strips one leading slash, because zip entry names are relative. The method closes the input
	 * stream itself, so callers hand over ownership of it. closeEntry leaves the output open for
	 * the next entry.
	 */
	private void writeZipEntry(String name, InputStream in, ZipOutputStream out) throws IOException {
		byte[] buffer = new byte[4096];
		if (name.startsWith("/")) {
			name = name.substring(1);
		}

		out.putNextEntry(new ZipEntry(name));

		int read;
		while ((read = in.read(buffer)) > 0) {
			out.write(buffer, 0, read);
		}

		in.close();
		out.closeEntry();
	}
}
