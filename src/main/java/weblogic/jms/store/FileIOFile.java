/*
 * Wraps one store file behind a FileIO driver picked in open, which must run before any read,
 * write, expand or flush. fileSize holds the usable byte length, and writes must end inside it, so
 * callers grow the file with expand first. Both open and expand add their bytes to the shared
 * FileIODir count. write, writeInt and expand add the file to the shared FileIOStream flush list
 * while needsFlush is false, and nextNeedsFlush links the listed files. The synchronous write
 * policy fixed in open decides whether flush, expand and close really sync.
 */
package weblogic.jms.store;

import java.io.File;
import java.io.IOException;

import weblogic.fileio.FileIO;
import weblogic.jms.JMSLogger;
import weblogic.jms.common.JMSDebug;

/**
 * A single store file, accessed through a native or Java FileIO driver.
 */
final class FileIOFile {

	private static final boolean debug = false;

	private FileIODir fileIODir;
	private File file;
	private FileIO fileIO;
	private long fileSize;
	private short fileNum;
	/**
	 * Set by open: 1 goes with Disabled, 2 with Cache-Flush, and 4 needs the native driver; only 2
	 * clears ignoreFlushRequests, so only 2 makes sync calls.
	 */
	private int synchronousWritePolicy = 2;
	private boolean ignoreFlushRequests;
	private FileIOStream flushList;
	private boolean needsFlush;
	private FileIOFile nextNeedsFlush;
	private String storeName = "";

	FileIOFile(FileIOStream flushList, FileIODir fileIODir, File file, short fileNum) {
		this.flushList = flushList;
		this.file = file;
		this.fileNum = fileNum;
		this.fileIODir = fileIODir;
		this.storeName = storeName;
	}

	/**
	 * Example: with fileSize 900 and quota 1000, len 100 passes but 101 fails.
	 */
	final boolean checkFileBytesQuota(int len, int quota) {
		return fileSize + len <= quota;
	}

	/**
	 * Syncs best-effort, dropping errors, before closing. A close failure is rethrown with the
	 * file path, and fileIO is nulled either way, so a repeat close does nothing.
	 */
	final void close() throws IOException {
		if (fileIO != null) {
			try {
				try {
					if (!ignoreFlushRequests && fileIO != null) {
						fileIO.sync();
					}
				} catch (IOException ex) {
				}
				fileIO.close();
			} catch (IOException ex) {
				throwIOException("error closing file, " + ex);
			} finally {
				fileIO = null;
			}
		}
	}

	/**
	 * Equality uses fileNum alone.
	 */
	public final boolean equals(Object obj) {
		return (obj instanceof FileIOFile) && ((FileIOFile) obj).fileNum == fileNum;
	}

	/**
	 * Grows the file by newSize bytes, e.g. 4096 + 1024 sets length 5120; fileSize and the
	 * directory count change only once setLength and any sync succeed.
	 */
	final void expand(int newSize) throws IOException {
		if (!needsFlush) {
			flushList.addToNeedsFlush(this);
		}
        try {
			fileIO.setLength(fileSize + newSize);
			if (!ignoreFlushRequests) {
				fileIO.sync();
			}
			fileSize += newSize;
			fileIODir.incBytesUsed(newSize);
		} catch (IOException ex) {
			// Best-effort rollback to the old length; its own error is dropped so the original one
			// is reported.
			try {
				fileIO.setLength(fileSize);
				if (!ignoreFlushRequests) {
					fileIO.sync();
				}
			} catch (IOException ex2) {
			}
            throwIOException("error expanding file, " + ex);
		}
	}

	/**
	 * does a sync the file
	 */
	final void flush() throws IOException {
		// No-op under any policy but 2.
		if (!ignoreFlushRequests) {
			try {
				fileIO.sync();
			} catch (IOException ex) {
				throwIOException("sync flush of file failed, " + ex);
			}
		}
	}

	final short getFileNum() {
		return fileNum;
	}

	final String getName() {
		return file.getName();
	}

	final boolean getNeedsFlush() {
		return needsFlush;
	}

	final FileIOFile getNextNeedsFlush() {
		return nextNeedsFlush;
	}

	final int getSynchronousWritePolicy() {
		return synchronousWritePolicy;
	}

	final void open(int blockSize, String context, String storeName, String synchronousWritePolicyString, int synchronousWritePolicy) throws IOException {
		// legacy command-line switch for disabling synchronous writes;
		// its use is logged as deprecated.
		String synchronousWritesEnabled = System.getProperty("weblogic.JMSFileStore." + storeName + ".SynchronousWritesEnabled");
		// The per-store property wins; the global one is read only when it is unset.
		if (synchronousWritesEnabled == null) {
			synchronousWritesEnabled = System.getProperty("weblogic.JMSFileStore.SynchronousWritesEnabled");
		}
		// Only false, trimmed and in any case, forces policy 1 over the passed-in one.
		if (synchronousWritesEnabled != null &&
				synchronousWritesEnabled.trim().equalsIgnoreCase("false")) {
			synchronousWritePolicy = 1;
			synchronousWritePolicyString = "Disabled";
			JMSLogger.logSynchronousWritesCommandLineDeprecated(context, storeName);
		}

		String nativeIOEnabled =
			System.getProperty("UNSUPPORTED.weblogic.JMSFileStore.NativeIOEnabled");
		// policy 4 needs the native file driver
		boolean requestingNativeFileDriver =
			((nativeIOEnabled != null && !nativeIOEnabled.trim().equalsIgnoreCase("false")) ||
				(synchronousWritePolicy == 4));

		boolean isNative = false;
		String originalSynchronousWritePolicyString = synchronousWritePolicyString;
		if (requestingNativeFileDriver)
		{
			try
			{
				fileIO = FileIO.getNative();
				isNative = true;
			}
			catch (UnsatisfiedLinkError e)
			{
				// no native driver: fall back to cache-flush
				if (synchronousWritePolicy == 4)
				{
					synchronousWritePolicy = 2;
					synchronousWritePolicyString = "Cache-Flush";
				}
				JMSLogger.logFailedToLoadNativeFileDriver(context, originalSynchronousWritePolicyString,
					synchronousWritePolicyString, e);
			}
		}

		if (fileIO == null)
		{
			fileIO = FileIO.getJava();
		}

		this.synchronousWritePolicy = synchronousWritePolicy;
		this.storeName = storeName;
		// Derived after the fallback, so a policy 4 that dropped to 2 does sync.
		ignoreFlushRequests = (this.synchronousWritePolicy != 2);

		JMSLogger.logFileStorePolicy(context, storeName,
			(isNative ? "n" : "j") + fileIO.getMajorVersion() + "." + fileIO.getMinorVersion(),
			synchronousWritePolicyString);

		try {
			if (!file.isFile()) {
				throwIOException("not a file");
			}
			if (!file.canRead()) {
				throwIOException("no read access");
			}
			if (!file.canWrite()) {
				throwIOException("no write access");
			}
			fileIO.open(file, true, true, synchronousWritePolicy == 4);
			fileSize = fileIO.length();
		} catch (SecurityException ex) {
			throwIOException("SecurityException accessing file," + ex);
		} catch (IOException ex) {
			throwIOException("error opening file," + ex);
		}
		// Cuts off a partial trailing block: fileSize 1000 with blockSize 256 gives n = 768, so
		// 232 bytes are dropped and logged; blockSize must be non-zero.
		if ((fileSize % blockSize) != 0L) {
			long n = ((fileSize / blockSize)) * (long) blockSize;
			JMSLogger.logFileTruncationError(context, file.getName(), file.getAbsolutePath(), fileSize, n);
			try {
				fileSize = n;
				fileIO.setLength(fileSize);
			} catch (SecurityException ex) {
				throwIOException("SecurityException accessing file, " + ex);
			} catch (IOException ex) {
				throwIOException("error setting file length, " + ex);
			}
		}
		fileIODir.incBytesUsed(fileSize);
		if (JMSDebug.debugJMSStore) {
			JMSDebug.debug(
					256,
					"Opened file " +
							"name=" +
							file.getName() + " " +
							"size=" +
							fileSize);
		}
		return;
	}

	/**
	 * Reads exactly endIndex bytes, used here as a count, from filePos into bytes at startIndex,
	 * looping over short reads.
	 */
	final void read(int filePos, byte[] bytes, int startIndex, int endIndex) throws IOException {
		try {
			fileIO.seek(filePos);
		} catch (IOException ex) {
			throwIOException("error during seek, " + ex);
		}
		int nread = 0;
		while (nread < endIndex) {
			try {
				int n = fileIO.read(bytes, startIndex + nread, endIndex - nread);
				if (n < 0) {
					// Caught by the catch below and rethrown wrapped as a read error.
					throwIOException("premature EOF");
				}
				nread += n;
			} catch (IOException ex) {
				throwIOException("read error, " + ex);
			}
		}
	}

	final void setNeedsFlush(boolean bool) {
		needsFlush = bool;
	}

	final void setNextNeedsFlush(FileIOFile file) {
		nextNeedsFlush = file;
	}

	final long size() {
		return fileSize;
	}

	/**
	 * Always throws, so a call ends the caller's path; the message names the file and its absolute
	 * path.
	 */
	final void throwIOException(String ex) throws IOException {
		throw new IOException("JMS store, file = <" +
			file.getName() + ">, path = <" +
			file.getAbsolutePath() + ">: " +
			ex);
	}

	private final void trace(String string) {
		if (JMSDebug.debugJMSStore) {
			JMSDebug.debug(256, super.toString() + ": fileNum=" + fileNum + " " + string);
		}
	}

	/**
	 * endIndex is the byte count, and the write must end within fileSize: with fileSize 1024,
	 * filePos 1000 and endIndex 32 the write would end at 1032, so it is rejected.
	 */
	final void write(int filePos, byte[] bytes, int startIndex, int endIndex) throws IOException {
		if (!needsFlush) {
			flushList.addToNeedsFlush(this);
		}
		if (filePos + endIndex > fileSize) {
			if (JMSDebug.debugJMSStore) {
				JMSDebug.debug(256, "UNEXPECTED EOF filePos=" + filePos + " len=" + endIndex + " fileSize=" + fileSize);
			}
			throwIOException("attempt to write past end of file");
		}
		try {
			fileIO.seek(filePos);
		} catch (IOException ex) {
			throwIOException("error during seek, " + ex);
		}
		try {
			fileIO.write(bytes, startIndex, endIndex);
		} catch (IOException ex) {
			throwIOException("error during write, " + ex);
		}
	}

	final void writeInt(int filePos, int value) throws IOException {
		if (!needsFlush) {
			flushList.addToNeedsFlush(this);
		}
		if (filePos + 4 > fileSize) {
			throwIOException("attempt to write past end of file");
		}
		try {
			fileIO.seek(filePos);
		} catch (IOException ex) {
			throwIOException("error during seek, " + ex);
		}
		try {
			fileIO.writeInt(value);
		} catch (IOException ex) {
			throwIOException("error during write, " + ex);
		}
	}
}
