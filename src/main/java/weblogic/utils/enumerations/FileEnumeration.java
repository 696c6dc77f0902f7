package weblogic.utils.enumerations;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * Ennumeration across a directory tree.
 *
 * <p>By default this enumeration is depth-first, and takes any kind of
 * file. However, filters, such as, to return just files or directories
 * can be specified.</p>
 *
 * @see FilenameFilter
 */
public class FileEnumeration implements Enumeration
{
	/**
	 * Used to indicate that a files are to be returned in a depth-
	 * first manner.
	 */
	public static final boolean DEPTH_FIRST = true;
	public static final boolean BREADTH_FIRST = false;
	private File nextFile;
	private boolean depthFirst = true;
	private FileContainer fileContainer;
	public boolean includeDirectories = true;
	public FilenameFilter filter = null;


	/**
	 * Default constructor.
	 */
	public FileEnumeration() {
		super();
	}

	/**
	 * Constructor which initializes the enumeration (strictly speaking,
	 * iterator). It will include all kinds of files.
	 * Directories are to be listed in a depth-first manner.
	 *
	 * @param 	top
	 *		The top of the tree.
	 */
	public FileEnumeration (File top) throws FileNotFoundException {
		resetTopDir(top);
	}

	/**
	 * Constructor which initializes the enumeration (strictly speaking,
	 * iterator).
	 *
	 * @param 	top
	 *		The top of the tree.
	 *
	 * @param	filter
	 *		The filter which contains information to which
	 *		kind of file are to be returned, whether it are to
	 *		be a file or a directory.
	 */
	public FileEnumeration (File top, FilenameFilter filter, boolean depthFirst) throws FileNotFoundException
	{
		this.filter = filter;
		this.depthFirst = depthFirst;
		resetTopDir(top);
	}

	/**
	 * Constructor which initializes the enumeration (strictly speaking,
	 * iterator). It will include all kinds of files.
	 *
	 * @param 	top
	 *		The top of the tree.
	 *
	 * @param	depthFirst
	 *		Whether enumeration is to be done depth-first. False
	 *		is breadth-first.
	 */
	public FileEnumeration (File top, boolean depthFirst) throws FileNotFoundException {
		this.depthFirst = depthFirst;
		resetTopDir(top);
	}

	/**
	 * Constructor which initializes the enumeration (strictly speaking,
	 * iterator). It will include all kinds of files.
	 *
	 * @param	depthFirst
	 *		Whether enumeration is to be done depth-first. False
	 *		is breadth-first.
	 */
	public FileEnumeration (boolean depthFirst) {
		this.depthFirst = depthFirst;
	}

	/**
	 * Chosen from depthFirst at reset time; changing depthFirst later does not swap an existing
	 * container.
	 */
	private FileContainer getFileContainer() {
		if (depthFirst)
			return new LIFO_FileContainer();
		else
			return new FIFO_FileContainer();
	}

	/**
	 * Retrieve whether directories will be included in the returned files.
	 *
	 * @return
	 *		Whether directories are returned by the enumeration
	 *
	 * @see
	 *		setIncludeDirectories
	 */
	public boolean getIncludeDirectories() {
		return includeDirectories;
	}

	/**
	 * Retrieve the next File from the tree
	 *
	 * @return
	 *		The next file (or directory) which can be
	 *		retrieved, <code>null</code> if no files are
	 *		left.
	 */
	private File getNextFile() {
		try {
			while (true) {
			File current = fileContainer.next();
			// A directory's children are pushed before it is returned, so it always precedes its
			// contents in the result.
			if (current.isDirectory()) {
				File currentDirectory = current;
				// a directory, so add its contents to queue of nodes
				String[] files = currentDirectory.list();
				// list() returns null for an unreadable directory, which is then treated as empty.
				if (files == null)
					files = new String[0];
				if (depthFirst) {
					// Stack
					for (int i = files.length -1 ; i >= 0 ; i--)
						fileContainer.push(new File(currentDirectory,files[i]));
				} else {
					// Queue
					for (int i = 0; i < files.length; i++)
						fileContainer.push(new File(currentDirectory,files[i]));
				}
				// Directories are skipped by moving on to the next entry in the loop.
				if (!includeDirectories) {
					// loose directory, so disregard it
					continue;
				}
			}

			// only a single filter so far:
			if( filter == null)
				return current;

			File dir;
			String filename;
			// A directory is passed to the filter as itself with an empty name; a file as its
			// parent directory and its name.
			if ( current.isDirectory()) {
				dir = current;
				filename = "";
			} else {
				dir = new File(current.getParent());
				filename = current.getName();
			}
			if ( filter.accept( dir, filename)) {
				return current;
			} else {
				// Rejected entries are skipped by looping; a directory's children were already
				// queued, so a rejected directory still has its contents walked.
				continue;
			}
			}
		} catch (EmptyFileContainerException fce) {
			// nothing more on stack
			return null;
		}
	}

	/**
	 * Returns whether more files can be returned by this enumeration.
	 *
	 * @return 	Whether more files can be returned by this enumeration
	 */
	public boolean hasMoreElements()
	{
		return hasMoreFiles();
	}

	/**
	 * Returns whether more files can be returned by this enumeration.
	 *
	 * @return	Whether more files can be returned by this enumeration
	 */
	public synchronized boolean hasMoreFiles() {
		// The looked-ahead file is cached here and only cleared by next(), so repeated calls do
		// not skip entries.
		if (nextFile == null)
			nextFile = getNextFile();
		return (nextFile != null);
	}


	/**
	 * Whether to include directories in the returned files.
	 *
	 * @param 	includeDirectories
	 *		Whether directories are to be returned; by default
	 *		this is set to <code>true</code>.
	 *
	 * @see
	 * 		getIncludeDirectories
	 */
	public void includeDirectories(boolean includeDirectories) {
		this.includeDirectories = includeDirectories;
	}

	/**
	 * Returns the next file in the tree.
	 *
	 * @return	The next file in the tree.
	 *
	 * @exception NoSuchElementException
	 *		When no more files are left.
	 */
	public synchronized File next()
	{
		// Works without a prior hasMoreFiles() call; a null result means the container is empty.
		if (nextFile == null)
			nextFile = getNextFile();
		if (nextFile == null)
			throw new NoSuchElementException();
		File retFile = nextFile;
		nextFile = null;
		return retFile;
	}

	public Object nextElement()
	{
		return nextFile();
	}

	/**
	 * Returns the next file in the tree.
	 *
	 * @return 	The next file in the tree.
	 *
	 * @exception NoSuchElementException
	 *		When no more files are left.
	 */
	public synchronized File nextFile() {
		return next();
	}

	/**
	 * Resets the enumeration to use the new top directory. The new filter
	 * however has to be set by the programmer itself.
	 *
	 * @param 	top
	 *		The new File which serves as the top directory
	 */
	public void reset(File top) throws FileNotFoundException {
		resetTopDir(top);
	}

	/**
	 * Resets the enumeration to use the new top directory.
	 *
	 * @param 	top
	 *		The new File which serves as the top directory
	 */
	public void resetTopDir(File top) throws FileNotFoundException {
		// Only an existing directory is accepted as the top; anything else throws before state
		// changes.
		if (!top.exists())
			throw new FileNotFoundException("No such directory: " + top);
		if (!top.isDirectory()) {
			throw new FileNotFoundException(top + " not a directory.");
		}
		// A fresh container drops anything left from a previous walk; the cached nextFile is
		// cleared too.
		nextFile = null;
		fileContainer = getFileContainer();
		fileContainer.push(top);
	}

	/**
	 * Sets the enumeration to run in a breadth-first manner.
	 */
	public void setBreadthFirst() {
		depthFirst = BREADTH_FIRST;
	}

	/**
	 * Sets the enumeration to run in a depth-first manner.
	 */
	public void setDepthFirst() {
		depthFirst = DEPTH_FIRST;
	}

	/**
	 * Sets the FilenameFilter
	 *
	 * @param	filter
	 *		Sets the new FilenameFilter to be used
	 *		The filter which contains information to which
	 *		kind of file are to be returned, whether it are to
	 *		be a file or a directory.
	 */
	public void setFilter(FilenameFilter filter) {
		this.filter = filter;
	}


	/**
	 * Whether to include directories in the returned files.
	 *
	 * @param 	includeDirectories
	 *		Whether directories are to be returned; by default
	 *		this is set to <code>true</code>.
	 *
	 * @see
	 * 		getIncludeDirectories
	 */
	public void setIncludeDirectories(boolean includeDirectories) {
		this.includeDirectories = includeDirectories;
	}
}
