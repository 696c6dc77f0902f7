/*
 * Persists Externalizable objects in a numbered set of preallocated files. Each record is a
 * 50-byte header (body checksum, state, length, header checksum, version) followed by the
 * serialized body, padded to 256-byte blocks. A FileIOHeap issues handles that encode a file
 * number, byte offset and byte count. write allocates a handle, growing a file or adding one
 * through reserveSpace when no space fits; read, delete and changeState decode handles. After
 * open, repeated recover calls scan every file for record markers, rebuild the heap's space and
 * return live records in bounded batches until null; flush drains the files queued by
 * addToNeedsFlush, and close flushes, closes and resets the instance.
 */
package weblogic.jms.store;

import java.io.Externalizable;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.zip.Adler32;

import weblogic.jms.JMSLogger;
import weblogic.jms.common.JMSDebug;
import weblogic.jms.common.JMSUtilities;
import weblogic.jms.common.ObjectIOBypass;
import weblogic.server.Server;

/**
 * This class implements a file based object persistence layer.
 *
 */
public class FileIOStream implements StoreIOStream
{
    private static final boolean debug = false;
    private static final boolean handleTracking = false;
    /**
     * Written into every header; read and recover refuse any record whose version is higher.
     */
    private static byte VERSION = 2;
    protected static String FILESUFFIX = "dat";
    /**
     * Unit of allocation. The >> 8 shifts and literal 256 masks elsewhere in this class assume
     * this value, so changing it alone would break the block arithmetic.
     */
    private static final int BLOCK_SIZE = 256; // 2^8

    /**
     * Granularity to which write rounds each record; read accepts a handle sized for either this
     * or BLOCK_SIZE.
     */
    private static int ALIGNED_WRITE_BOUNDARY;
    private static boolean ALIGNEDWRITESENABLED;
    private static int DELETE_SIZE; // default is size of an int
    /**
     * Zero bytes written over a deleted record's start when DELETE_SIZE has been raised from its
     * default.
     */
    private static byte[] DELETE_BUF;
    private static boolean AGGREGATE;
    private static boolean SKIPDELETES;
    private static int MAX_FILE_NUM;
    /**
     * Equals 2^31 minus 2^18, the largest multiple of INC_FILE_SIZE that fits in an int, so
     * offsets within a full file still fit in an int.
     */
    private static final int MAX_FILE_SIZE = 2147221504;
    /**
     * Files grow in multiples of this 256 KB step.
     */
    private static final int INC_FILE_SIZE = 256 * 1024;
    /**
     * Starting capacity of both stream buffers, and the size the read buffer shrinks back to after
     * recover and close.
     */
    private static final int MIN_BUFFER_SIZE = 1024;
    // number of header bytes in front of each record body
    private static final int HEADER_LENGTH = 50;

    static {
        ALIGNED_WRITE_BOUNDARY = BLOCK_SIZE;
        try {
            // See if we are supposed to use a larger alignment during
            // writes.
            String v = System.getProperty("UNSUPPORTED.weblogic.JMSFileStore."+
                                          "AlignedWriteSize");
            if (v != null) {
                // Values below 256 become 256, and others round up to a multiple of 256: 1000
                // gives max(1000,256)=1000, then (1000+255) & ~255 = 1024.
                ALIGNED_WRITE_BOUNDARY =
                    Math.max(Integer.parseInt(v), BLOCK_SIZE);
                ALIGNED_WRITE_BOUNDARY =
                    (ALIGNED_WRITE_BOUNDARY + BLOCK_SIZE - 1) & ~(BLOCK_SIZE-1);
                System.out.println("JMS FILE STORE: "+
                                   " Aligned Write Size Set To "+
                                   ALIGNED_WRITE_BOUNDARY);
                ALIGNEDWRITESENABLED=true;
            }
        } catch(Exception e) {
            // parseInt runs before either assignment, so on a bad value the boundary stays
            // BLOCK_SIZE and aligned writes stay disabled.
            e.printStackTrace();
        }
    }

    static {
        DELETE_SIZE = 4;
        try {
            // See if we are supposed to use a larger value than an int
            // for the delete size
            String v = System.getProperty("UNSUPPORTED.weblogic.JMSFileStore."+
                                          "DeleteSize");
            if (v != null) {
                // When set, the size becomes at least one block and a multiple of 256, so 300
                // gives 512; when unset, deletes zero only a four-byte int.
                DELETE_SIZE = Math.max(Integer.parseInt(v), BLOCK_SIZE);
                DELETE_SIZE = (DELETE_SIZE + BLOCK_SIZE - 1) & ~(BLOCK_SIZE-1);
                System.out.println("JMS FILE STORE: "+
                                   " Delete Size Set To "+DELETE_SIZE);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        DELETE_BUF = new byte[DELETE_SIZE];
        for(int i=0; i<DELETE_SIZE; i++) DELETE_BUF[i]=0;
    }

    static {
        AGGREGATE = false;
        String v = System.getProperty("UNSUPPORTED.weblogic.JMSFileStore."+
                                      "Aggregate");
        if (v != null) {
            // Only the exact string true enables aggregation; any other value leaves it false but
            // still prints the notice.
            AGGREGATE = v.equals("true");
            System.out.println("JMS FILE STORE: "+
                               " Aggregate writes enabled="+AGGREGATE);
            System.out.println("JMS FILE STORE:  To enable aggregration "+
                               "-DUNSUPPORTED.weblogic.JMSFileStore."+
                               "Aggregate=true");
        }
    }

    static {
        SKIPDELETES = false;
        String v = System.getProperty("UNSUPPORTED.weblogic.JMSFileStore."+
                                      "SkipDeletes");
        if (v != null) {
            // As with aggregation, only true enables it; with it on, delete only frees heap blocks
            // and leaves the record on disk.
            SKIPDELETES = v.equals("true");
            System.out.println("JMS FILE STORE: "+
                               " Ignore deletes="+SKIPDELETES);
            System.out.println("JMS FILE STORE:  To ignore deletes "+
                               "-DUNSUPPORTED.weblogic.JMSFileStore."+
                               "SkipDeletes=true");
        }
    }

    static {
        // File numbers are shorts, so this caps the file count at 32767.
        MAX_FILE_NUM = Short.MAX_VALUE;
    }

    /**
     * Set by open and passed into log messages and file opens.
     */
    private String serverName = "";

    protected String storeName;
    protected String dirName;
    protected FileIODir dir;
    /**
     * The index in this list is the file number decoded from handles; open fails if findFiles
     * leaves a null slot.
     */
    protected ArrayList files; // of FileIOFile
    protected FileIOHeap fileIOHeap;
    private BufferDataOutputStream bdos;
    private BufferDataInputStream bdis;
    private FileIOHeader wHeader;
    private FileIOHeader rHeader;
    private Adler32 wAdler;
    private Adler32 rAdler;
    /**
     * Policy code given to each FileIOFile: 1 for Disabled, 4 for Direct-Write, 2 for any other
     * name.
     */
    protected int synchronousWritePolicy;
    private String synchronousWritePolicyName;
    /**
     * Together with the next fields this is recover's scan cursor: file number, bytes read per
     * chunk, offset up to which space has been handed to the heap, current scan offset, current
     * file's size, and the file last loaded. Keeping it in fields lets each recover call resume
     * where the last batch stopped.
     */
    private short fileNum;
    private int readSize;
    private int lastFilePos;
    private int curFilePos;
    private int fileSize;
    private int lastFileNum;
    private FileIOFile file;
    /**
     * Handle-tracking map; only key presence matters.
     */
    private HashMap ht;

    private BufferDataOutputStream bdos2;//aggregated write buffer
    /**
     * Aggregation run state: handles of the last and first records held in bdos2 (firstHandle 0
     * means the run is empty), the number of records in the run, and the file they go to.
     */
    private long lastHandle;
    private long firstHandle;
    private int agcount;
    private FileIOFile lastFileIOFile;

    /**
     * Head of a singly linked list threaded through FileIOFile objects; flush empties it.
     */
    protected FileIOFile firstNeedsFlush;

    static {
        // Static initializers and field initializers run in textual order, and the declaration
        // below has no initializer, so this 1 MB value stands.
        SCAN_BUFFER_SIZE = 1048576;
    }

    /**
     * Initial chunk size read per scan step, and the byte budget of one recover batch.
     */
    private static int SCAN_BUFFER_SIZE;

    /**
     * Creates a file stream for the given store and directory.
     */
    public FileIOStream(String storeName, String dirName,
        ObjectIOBypass bypass) {
        this.storeName = storeName;
        this.dirName = dirName;
        bdos = new BufferDataOutputStream(bypass, MIN_BUFFER_SIZE);
        bdos.setIsJMSStoreOutputStream();
        if (AGGREGATE) {

            // The aggregation buffer exists only when AGGREGATE is set; write and flush touch it
            // only under the same flag.
            bdos2 = new BufferDataOutputStream(bypass,100000);

            bdos2.setIsJMSStoreOutputStream();
        }
        bdis = new BufferDataInputStream(bypass, MIN_BUFFER_SIZE);
        // Gives the read buffer the marker value that scanForMagic searches for during recover,
        // together with the block size.
        bdis.setMagic(1370321247807281150L, BLOCK_SIZE);
        rHeader = new FileIOHeader();
        wHeader = new FileIOHeader();
        wHeader.version = VERSION;
        wAdler = new Adler32();
        rAdler = new Adler32();
        // Creates dir, files and heap only; no file is opened until open is called.
        initialize();
    }

    /*
     * Handle tracking support methods.
     */

    private void addHandle(long handle)
        throws IOException {
        // The map is created on first use; adding a handle already present throws.
        if (ht == null) ht = new HashMap();
        if (ht.get(new Long(handle)) != null)
            throwIOException("Duplicate handle.");
        ht.put(new Long(handle),ht);
    }

    private void checkHandle(long handle)
        throws IOException {
        // Throws if the handle was never added or has been removed.
        if (ht == null) ht = new HashMap();
        if(ht.get(new Long(handle)) == null)
            throwIOException("Unknown handle.");
    }

    private void removeHandle(long handle)
        throws IOException {
        if (ht == null) ht = new HashMap();
        if (ht.get(new Long(handle)) == null)
            throwIOException("Unknown handle.");
        ht.remove(new Long(handle));
    }

    /**
     * Put the file at the head of the list of files that need a flush.
     *
     * @param fileIOFile
     */
    void addToNeedsFlush(FileIOFile fileIOFile) {
        // Pushes onto the head in constant time without checking whether the file is already
        // listed; flush clears the flag as it pops each file.
        fileIOFile.setNeedsFlush(true);
        if (firstNeedsFlush == null) {
            fileIOFile.setNextNeedsFlush(null);
            firstNeedsFlush = fileIOFile;
        } else {
            fileIOFile.setNextNeedsFlush(firstNeedsFlush);
            firstNeedsFlush = fileIOFile;
        }
    }

    public void changeState(long handle, int newState)
        throws IOException {
        // Overwrites the int 8 bytes into the record with newState minus 123456789. write leaves
        // state out of the header checksum, so patching it keeps that checksum valid.
        int fileNum = FileIOHeap.handleToFileNum(handle);
        FileIOFile fileIOFile = (FileIOFile)files.get(fileNum);

        fileIOFile.writeInt(FileIOHeap.handleToFileByte(handle)+8, newState -
            123456789);
    }

    void clearFiles()
        throws IOException {
        // Uses the fileNum field as its loop counter, so afterwards fileNum equals files.size()
        // and recover finds nothing left to scan. Each file's whole length in blocks (a 512 KB
        // file gives 2048) is handed to the heap from block 0.
        for (fileNum = 0; fileNum < files.size(); fileNum++) {
            FileIOFile file = (FileIOFile)files.get(fileNum);

            int size = (int)file.size();
            fileIOHeap.bexpand(fileNum, 0, size >> 8);
        }
    }

    /**
     * Flush, close all of the files, and re-initialize this instance.
     *
     * @exception j.i.IOException
     */
    public void close() throws IOException {
        // Keeps going after failures so every file gets a close attempt; only the last exception
        // is rethrown, and only after the reset below.
        IOException ioe = null;

        try {
            flush();
        } catch (IOException e) {
            ioe = e;
        }

        for (int i = 0; i < files.size(); i++) {
            FileIOFile fileIOFile = null;

            try {
                fileIOFile = (FileIOFile)files.get(i);
                fileIOFile.close();
            } catch (IOException e) {
                ioe = e;
            }
        }

        // Replaces dir, files and heap, dropping every handle; open must run again before further
        // use.
        initialize();

        // shrink the read buffer back to its minimum size
        bdis.resizeCapacity(MIN_BUFFER_SIZE);

        if (ioe != null) throw ioe;
    }

    /**
     * Delete an element from the data store.
     *
     * @exception j.i.IOException
     */
    public void delete(long id) throws IOException {
        // -1 stands for no record and is ignored.
        if (id == -1) return;

        // With SKIPDELETES the blocks are released only in memory; the record stays intact on
        // disk, so a later recover would return it again.
        if (SKIPDELETES) {
            forget(id);
            return;
        }

        FileIOFile file = (FileIOFile)files.get(FileIOHeap.handleToFileNum(id));

        // The record's start is overwritten with zeros, as zeroOutMagic does, so recover no longer
        // finds its marker. The wider DELETE_BUF is used only when DELETE_SIZE was configured and
        // the record spans at least that many bytes; otherwise one zero int is written.
        if ((DELETE_SIZE != 4) &&
            (FileIOHeap.handleToNumBytes(id) >= DELETE_SIZE)) {
            // A misaligned offset is only reported on stdout; the write still goes ahead.
            if (FileIOHeap.handleToFileByte(id) % DELETE_SIZE != 0) {
                System.out.println("del"+DELETE_SIZE+
                                   " pos="+FileIOHeap.handleToFileByte(id)+
                                   ","+
                                   (FileIOHeap.handleToFileByte(id) %
                                    DELETE_SIZE)+
                                   " len="+DELETE_SIZE+
                                   ","+
                                   (DELETE_SIZE % DELETE_SIZE));
            }
            file.write(FileIOHeap.handleToFileByte(id), DELETE_BUF,
                       0, DELETE_SIZE);
        } else {
            file.writeInt(FileIOHeap.handleToFileByte(id), 0);
        }

        // Blocks are freed only after the zeroing write succeeds; an exception leaves them
        // allocated.
        fileIOHeap.bfree(id);
    }

    /**
     * Flush items from the internal file buffers to the underlying
     * files.
     *
     * @exception j.i.IOException
     */
    public void flush()
        throws IOException {
        // The pending aggregated run is written first, at its first handle's offset, so those
        // bytes reach the file before that file is flushed below.
        if (AGGREGATE) {
            if (bdos2.size() > 0) {
                lastFileIOFile.write(FileIOHeap.handleToFileByte(firstHandle),
                                     bdos2.buf, 0, bdos2.size());
                bdos2.reposition(0);
                firstHandle = 0;
                lastHandle = 0;
                lastFileIOFile = null;
                agcount = 0;
            }
        }
        IOException ioe = null;
        // Every queued file gets a flush attempt even after a failure; the list ends empty and
        // only the last exception is thrown.
        while (firstNeedsFlush != null) {
            try {
                firstNeedsFlush.setNeedsFlush(false);
                firstNeedsFlush.flush();
            } catch (IOException e) {
                ioe = e;
            }
            firstNeedsFlush = firstNeedsFlush.getNextNeedsFlush();
        }

        if (ioe != null) {
            throw ioe;
        }
    }

    /**
     * Forget an element from the data store, but do not delete it from
     * the perspective of the underlying files.
     *
     * @exception j.i.IOException
     */
    public void forget(long id) throws IOException {
        // Frees the heap blocks without writing anything, so the record stays readable on disk.
        if (id == -1) return;
        fileIOHeap.bfree(id);
    }

    private void initialize() {
        firstNeedsFlush = null;
        String rootDirectory = null;
        // Without a server config the lookup throws NullPointerException, and the store falls back
        // to the current directory.
        try {
            rootDirectory =
                Server.getConfig().getRootDirectory();
        } catch (NullPointerException e) {
            rootDirectory = "./";
        }
        dir = new FileIODir(rootDirectory, dirName, storeName, FILESUFFIX);
        files = new ArrayList(1);
        fileIOHeap = new FileIOHeap();
    }

    /**
     * Logs information about file store corruption.
     *
     * @param file Active file (i.e., not deleted during scan) containing store
     * corruption.
     * @param fileByte Offset in file to corruption error.
     * @param ex Optional exception.
     */
    private void logCorruption(FileIOFile file, int fileByte, Exception ex) {
        // When no exception is given, one is created so the log still carries a stack trace.
        if (null == ex) {
            // If no Exception, create one for logging stack.
            ex = new Exception("stack trace");
        }
        JMSLogger.logFileStoreCorruption(serverName, storeName,
            dir.getDirAbsolutePath(), file.getName(), fileByte, ex);
    }

    /**
     * Open the files in the data store.
     *
     * @exception j.i.IOException
     */
    public void open(String jmsServerName) throws IOException {
        serverName = jmsServerName;

        IOException ioe = null;
        boolean ok = false;

        try {
            ok = dir.checkOK();
        } catch (IOException e) {
            ioe = e;
        }

        // If the root-based check threw or returned false, a relative dirName is retried without
        // the root. When the retry itself does not throw, a thrown first check is replaced by the
        // second directory; a false first result is replaced only when the retry passes, and that
        // case logs a warning naming both base paths. Exceptions from the retry are swallowed.
        if (ioe != null || ok == false) {
            if (dir.isRelativePath(dirName)) {
                try {
                    // try again using the old non-config-root based
                    // checkInputDirectoryOK logic
                    FileIODir dir2 = new FileIODir(dirName, storeName, FILESUFFIX);
                    boolean ok2 = dir2.checkOK();

                    if (ioe != null) {
                        dir = dir2;
                        ioe = null;
                    } else {
                        if (ok == false && ok2 == true) {
                            dir = dir2;
                            ioe = null;
                            JMSLogger.logFileStoreTwoBasePathWarning(jmsServerName,
                                storeName,
                                dirName,
                                Server.getConfig().getRootDirectory(),
                                new File(".").getAbsolutePath(),
                                dir.getDirAbsolutePath());
                        }
                    }
                } catch (IOException e) {
                }
            }
        }

        if (ioe != null) {
            throw ioe;
        }

        // Fills files so that each index is the file number; a null slot means a numbered file is
        // absent, and open fails below.
        dir.findFiles(this, files);

        short i;
        for (i = 0; i < files.size(); i++) {
            if (files.get(i) == null) {
                JMSLogger.logStoreFileMissing(jmsServerName,
                    storeName, dir.getDirAbsolutePath(), dir.fileNumToFileName(i));
                throwIOException("missing file <" +
                    dir.fileNumToFileName(i) + ">");
            }
        }

        try {
            // If one open fails, the files opened before it are closed and the error is rethrown;
            // the failing file itself is not closed here.
            for (i = 0; i < files.size(); i++) {
                ((FileIOFile)files.get(i)).open(BLOCK_SIZE, jmsServerName,
                    this.storeName, this.synchronousWritePolicyName,
                    this.synchronousWritePolicy);
            }
        } catch (IOException e) {
            for (int j = 0; j < i; j++) {
                try {
                    ((FileIOFile)files.get(j)).close();
                } catch (IOException f) {
                }
            }
            throw e;
        }

        JMSLogger.logStoreOpen(jmsServerName,
            storeName, dir.getDirAbsolutePath(), files.size(), dir.getBytesUsed());

        // Resets the scan cursor; lastFileNum -1 forces recover to load file 0 on its first pass.
        readSize = SCAN_BUFFER_SIZE;

        fileNum = 0;
        lastFileNum = -1;

        if (JMSDebug.debugJMSStore) {
            JMSDebug.debug(256,
                           "Opening dir=" + dir.getDirName() +
                           " total file size = " + dir.getBytesUsed() +
                           " bytes ");
        }
    }

    /**
     * stub
     */
    public void ping() {
    }

    /**
     * Read an element from the data store.
     *
     * @exception j.i.IOException
     */
    public Externalizable read(long id) throws IOException {
        // 0 and -1 are rejected as handles.
        if (id == 0 || id == -1)
            throwIOException("Programming error -- this should never happen.");

        short fileNum = FileIOHeap.handleToFileNum(id);
        int fileByte = FileIOHeap.handleToFileByte(id);
        int numBytes = FileIOHeap.handleToNumBytes(id);

        return read(fileNum, fileByte, numBytes);
    }

    private final Externalizable read(short fileNum, int fileByte, int numBytes)
        throws IOException {
        if (fileNum < 0 || fileByte < 0 || numBytes <= 0)
            throwIOException("Programming error -- this should never happen.");

        FileIOFile file = (FileIOFile)files.get(fileNum);
        Externalizable object = null;

        // Reads exactly the handle's byte span, header included, into the start of the input
        // buffer, which grows as needed.
        bdis.ensureCapacity(numBytes);
        bdis.reset();
        bdis.setCount(numBytes);
        file.read(fileByte, bdis.buf, 0, numBytes);

        try {
            rHeader.read(bdis);
        } catch (IOException e) {
            file.throwIOException("read error, " + e);
        }
        // Records in a newer format are refused rather than parsed.
        if (rHeader.version > VERSION) {
            JMSLogger.logAttemptToReadFutureFailure(serverName,
                storeName, dir.getDirAbsolutePath());
            throw JMSUtilities.versionIOException(rHeader.version, VERSION,
                VERSION);
        }

        // The stored length must round up, to a block or to the write boundary, to exactly the
        // bytes the handle covers. A length of 300 rounds up to 512, so a 512-byte handle passes.
        int size = ((rHeader.length + BLOCK_SIZE - 1) & ~(BLOCK_SIZE - 1));
        if (size != numBytes && ((rHeader.length + ALIGNED_WRITE_BOUNDARY - 1) &
                ~(ALIGNED_WRITE_BOUNDARY - 1)) != numBytes) {
            throwIOException("Corrupted! RoundUp(" +
                rHeader.length + "," + BLOCK_SIZE + ") " +
                " = " + size +
                "  != " + numBytes);
        }

        // The body length excludes the 50-byte header, and the checksum covers just those bytes,
        // as write computed it.
        int len = rHeader.length - HEADER_LENGTH;

        rAdler.reset();
        rAdler.update(bdis.buf, HEADER_LENGTH, len);

        if (rHeader.bodyChecksum != rAdler.getValue()) {
            file.throwIOException("checksum error");
        }

        // Deserialization starts right after the header.
        bdis.pos = HEADER_LENGTH;

        try {
            object = (Externalizable)bdis.readObject();
        } catch (ClassNotFoundException e) {
            file.throwIOException("unrecognized class, " + e);
        }

        return object;
    }

    /**
     * Returns a StoreEntry.  Each StoreEntry represents a message that
     * must be recovered.
     * @return A linked list of StoreEntry objects or null  when the
     * scan is complete.
     * @throws IOException in the event of an error in the bdis/bdos
     * utilities or if the file is unexpectedly truncated.
     */
    public StoreEntry recover() throws IOException {
        // total size from StoreEntry
        long total = 0L;
        // Each call returns a linked list of records, stopping once the batch passes
        // SCAN_BUFFER_SIZE bytes; callers keep calling until null.
        StoreEntry last = null;
        StoreEntry first = null;

        while (fileNum < files.size()) {
            // On switching files, both offsets restart at 0 and the new file's size is cached.
            if (fileNum != lastFileNum) {
                lastFilePos = 0;
                curFilePos = 0;
                file = (FileIOFile)files.get(fileNum);
                fileSize = (int)file.size();
                lastFileNum = fileNum;
            }

            while (curFilePos < fileSize) {
                // Enforce scan buffer limit.
                if (total > SCAN_BUFFER_SIZE) {
                    // The budget is checked only before each chunk, so a batch can exceed it by
                    // the records of one chunk; the cursor fields let the next call resume at
                    // curFilePos.
                    return first;
                }

                // Reads readSize bytes, or only what remains of the file, into the buffer start.
                if (readSize > (fileSize - curFilePos)) {
                    bdis.ensureCapacity(fileSize - curFilePos);
                    bdis.reset();
                    bdis.setCount(fileSize - curFilePos);
                    file.read(curFilePos, bdis.buf, 0, fileSize - curFilePos);
                } else {
                    bdis.ensureCapacity(readSize);
                    bdis.reset();
                    bdis.setCount(readSize);
                    file.read(curFilePos, bdis.buf, 0, readSize);
                }

                // oldPos is the buffer offset already counted in curFilePos, so each advance of
                // bdis.pos is added once.
                int oldPos = 0;

                while (true) {
                    // No marker left in this chunk: curFilePos moves by what was scanned and the
                    // outer loop reads the next chunk.
                    if (!bdis.scanForMagic()) {
                        curFilePos += (bdis.pos - oldPos);
                        break;
                    }

                    curFilePos += (bdis.pos - oldPos);
                    oldPos = bdis.pos; // magic position

                    // The bytes between the last accounted offset and this marker hold no record,
                    // so their blocks go to the heap through bexpand, as reserveSpace does for new
                    // space. With lastFilePos 512 and the marker at 1536, 4 blocks are added from
                    // block 2.
                    if (curFilePos > lastFilePos) {
                        fileIOHeap.bexpand(fileNum, lastFilePos >> 8,
                                           (curFilePos - lastFilePos) >> 8);
                        lastFilePos = curFilePos;
                    }

                    try {
                        // An unreadable header is logged, its marker is zeroed on disk, and
                        // scanning continues in the same chunk.
                        rHeader.read(bdis);
                    } catch (IOException e) {
                        // Log corruption.
                        logCorruption(file, curFilePos, e);

                        zeroOutMagic(file, curFilePos);
                        continue;
                    }

                    if (rHeader.version > VERSION) {
                        JMSLogger.logAttemptToReadFutureFailure(serverName,
                            storeName, dir.getDirAbsolutePath());
                        throw JMSUtilities.versionIOException(rHeader.version,
                            VERSION, VERSION);
                    }

                    // Offset of the object body within the block
                    int pos = (((bdis.pos)&~(256-1)) + HEADER_LENGTH);
                    // pos rounds the read position down to its block start and adds HEADER_LENGTH,
                    // so the header must start on a 256-byte boundary of the buffer; realBodyLen
                    // is the bytes still needed from bdis.pos to the record end. With the header
                    // at 512, length 300 and bdis.pos 540, pos is 562 and realBodyLen is 22 + 250
                    // = 272.
                    int realBodyLen= (pos-bdis.pos) + rHeader.length -
                        HEADER_LENGTH;

                    if (bdis.available() < realBodyLen) {
                        // The record does not fit in this chunk. A length past the end of the file
                        // is treated as a corrupt header. Otherwise readSize grows to hold the
                        // record (length 1300 gives 1536), and the break leaves curFilePos at the
                        // marker, so the next chunk begins with this record.
                        if (rHeader.length > fileSize - curFilePos) {
                            // data from header says it goes past the
                            // end of the file -- possibly header
                            // corruption.
                            // note: this doesn't protect against header
                            // corruption where the magic number is still
                            // correct but the header is now reporting
                            // an erroneously smaller size than it should
                            // be.
                            // recovery: invalidate the record and go on.
                            logCorruption(file, curFilePos, null);

                            zeroOutMagic(file, curFilePos);
                        } else {
                            if (rHeader.length > readSize)
                                readSize = ((rHeader.length + BLOCK_SIZE - 1) &
                                    ~(BLOCK_SIZE - 1));
                            break;
                        }
                    } else {
                        // The Adler-32 is recomputed over the body in the buffer; a mismatch
                        // invalidates the record on disk and scanning goes on.
                        rAdler.reset();
                        rAdler.update(bdis.buf,
                                      pos,
                                      rHeader.length - HEADER_LENGTH);

                        if (rHeader.bodyChecksum != rAdler.getValue()) {
                            // Log corruption.
                            logCorruption(file, curFilePos, null);

                            zeroOutMagic(file, curFilePos);
                            continue;
                        }

                        Object obj;
                        try {
                            // Go to beginning of object body
                            bdis.pos = pos;

                            // A missing class and an I/O failure during deserialization are both
                            // handled like other corruption.
                            obj = bdis.readObject();

                        } catch (ClassNotFoundException e) {
                            // Log corruption.
                            logCorruption(file, curFilePos, e);

                            zeroOutMagic(file, curFilePos);
                            continue;
                        } catch (IOException e) {
                            // Log corruption.
                            logCorruption(file, curFilePos, e);

                            zeroOutMagic(file, curFilePos);
                            continue;
                        }

                        // Skips the padding to the next block. For a marker at buffer offset 512
                        // and a 300-byte record ending at 812, bdis.pos becomes 1024, curFilePos
                        // advances by 512 and numBlocks is 2.
                        bdis.pos = ((bdis.pos + BLOCK_SIZE - 1) &
                                    ~(BLOCK_SIZE - 1));
                        curFilePos += (bdis.pos - oldPos);

                        int numBlocks = (curFilePos - lastFilePos) >> 8;

                        // add to the total that will be returned in the
                        // scanner buffer (in a StoreEntry)
                        total += (long) (curFilePos - lastFilePos);

                        // The handle spans from the marker to the block-aligned end, and addUsed
                        // counts those blocks as in use.
                        long handle = FileIOHeap.makeHandle(fileNum, lastFilePos >> 8, numBlocks);

                        fileIOHeap.addUsed(numBlocks);
                        lastFilePos = curFilePos;
                        oldPos = bdis.pos;
                        StoreEntry nextEntry = new StoreEntry(handle,
                                        (Externalizable) obj, rHeader.state);
                        if (last == null) {
                            first = nextEntry;
                            last = nextEntry;
                        } else {
                            last.setNext(nextEntry);
                            last = nextEntry;
                        }
                    }
                }
            }

            // Space after the file's last record also goes to the heap before the scan moves on to
            // the next file.
            if (curFilePos > lastFilePos) {
                fileIOHeap.bexpand(fileNum, lastFilePos >> 8, (curFilePos - lastFilePos) >> 8);
                lastFilePos = curFilePos;
            }
            fileNum++;
        }

        // shrink the scan buffer back to its minimum size
        bdis.resizeCapacity(MIN_BUFFER_SIZE);

        // Only the final call returns an empty list and logs the summary; later calls return null
        // again, since fileNum stays at files.size().
        if (first == null) {
            // final scan complete.
            JMSLogger.logStoreScanComplete(serverName, storeName,
                dir.getDirAbsolutePath(), fileIOHeap.getAllocatedChunks(),
                fileIOHeap.getAllocatedBlocks() * (long) BLOCK_SIZE);
        }

        return first;
    }

    /**
     * reserveSpace
     *
     * @param size
     * @throws IOException
     */
    private void reserveSpace(int size)
        throws IOException {
        // Grows storage by size rounded up to 256 KB: size 300000 gives delta 524288 and 2048
        // blocks, and size 0 gives one step.
        int delta;

        if (size == 0) {
            delta = INC_FILE_SIZE;
        } else {
            delta = ((size + INC_FILE_SIZE - 1) & ~(INC_FILE_SIZE - 1));
        }

        int blockDelta = delta >> 8;

        // The rounded delta is checked against the per-file cap before any file is touched.
        if (delta > MAX_FILE_SIZE) {
            throwIOException("write too large, write size=" +
                delta + " bytes, max allowed=" +
                MAX_FILE_SIZE + " bytes");
        }

        // Expand the last file if it has not exceeded max size.
        if (files.size() > 0) {
            FileIOFile file = (FileIOFile)files.get(files.size() - 1);
            // Only the last file is grown; a failed expansion falls through to creating a new
            // file.
            if (file.checkFileBytesQuota(delta, MAX_FILE_SIZE)) {
                try {
                    // The old length in blocks is where the new free blocks start in the heap.
                    int oldBlockSize = (int)(file.size() >> 8);

                    file.expand(delta);
                    fileIOHeap.bexpand(file.getFileNum(), oldBlockSize, blockDelta);

                    return;
                } catch (IOException e) {
                    // try creating a new file
                }
            }
        }

        // The count is checked before a new file is created on disk.
        if (files.size() >= MAX_FILE_NUM) {
            throwIOException("out of space, too many files, max=" + MAX_FILE_NUM);
        }

        // If the last file will exceed max size, or if there is no last file,
        // then create a new file.
        File file = null;
        FileIOFile fileIOFile = null;
        IOException ioe = null;
        // The new file takes the next number, which equals its index in files.
        short fileNum = (short)files.size();

        try {
            file = dir.createFile(fileNum);
            fileIOFile = null;
            boolean opened = false;

            try {
                fileIOFile = new FileIOFile(this, dir, file, fileNum);
                fileIOFile.open(BLOCK_SIZE, serverName,
                    storeName, this.synchronousWritePolicyName,
                    this.synchronousWritePolicy);
                opened = true;
                fileIOFile.expand(delta);
                fileIOHeap.bexpand(fileNum, 0, blockDelta);
                // The file joins files only after open, expand and heap registration have all
                // succeeded.
                files.add(fileIOFile);

                return;
            } catch (IOException e) {
                // On failure the new file is closed if it was opened and removed from disk, and
                // the error is rethrown below.
                if (opened) {
                    try {
                        fileIOFile.close();
                    } catch (IOException c) {
                    }
                }
                try {
                    file.delete();
                } catch (SecurityException s) {
                }
                ioe = e;
            }
        } catch (IOException e) {
            ioe = e;
        }

        if (ioe != null)
            throw ioe;
        else
            throwIOException("no directory specified for store");
    }

    public void setSynchronousWritePolicy(String name) {
        // The name must be non-null; it is matched case-insensitively, and any unknown name gives
        // code 2. open and write pass both name and code to the files.
        int swp = 2;

        synchronousWritePolicyName = name;

        if (synchronousWritePolicyName.equalsIgnoreCase("Disabled"))
            swp = 1;
        if (synchronousWritePolicyName.equalsIgnoreCase("Direct-Write"))
            swp = 4;
        synchronousWritePolicy = swp;
    }

    public void throwIOException(String str) throws IOException {
        dir.throwIOException(str);
    }

    public String toString() {

        // Shows only the heap's state.
        return fileIOHeap.toString();
    }

    /**
     * trace method to help debugging
     *
     * @param msg - message to printout
     */
    private void trace(String msg) {

        // Prints only when debugging is on, prefixed with the object's identity string.
        if (debug || JMSDebug.debugJMSStore) {
            JMSDebug.debug(256,
                           super.toString() + ": " + msg);
        }
    }

    /**
     * do we need to periodically ping the store
     */
    public boolean wantPing() {
        return false;
    }

    /**
     * Write an element to the data store.
     *
     * @exception j.i.IOException
     */
    public long write(Externalizable obj, int state, long slotHint)
        throws IOException {
        long handle;

        // Leaves HEADER_LENGTH bytes free at the front and serializes the object after them; the
        // header is filled in later, once the body checksum and length are known.
        bdos.reposition(HEADER_LENGTH);
        bdos.writeObject(obj);

        int len = bdos.size();
        // The record length, header included, is rounded to ALIGNED_WRITE_BOUNDARY; with the
        // default of 256, a 300-byte record takes 512 bytes, or 2 blocks.
        int size = ((len + (ALIGNED_WRITE_BOUNDARY-1)) &
                    ~(ALIGNED_WRITE_BOUNDARY-1));
        int blocks = size >> 8;

        // -1 means no free run of that many blocks; one reserveSpace call is followed by a single
        // retry.
        handle = fileIOHeap.balloc(blocks);

        if (handle == -1) {
            // need to expand since no block segment free to fit body+header of len
            reserveSpace(len);

            handle = fileIOHeap.balloc(blocks);

            if (handle == -1) {
                throwIOException("allocation error");
            }
        }

        wAdler.reset();
        wAdler.update(bdos.buf, HEADER_LENGTH, len-HEADER_LENGTH);
        wHeader.bodyChecksum = wAdler.getValue();
        wHeader.state = state;
        wHeader.length = len;
        // The header checksum is a plain sum of body checksum, length and version. State is left
        // out, which is what lets changeState rewrite it in place.
        wHeader.headerChecksum = (wHeader.bodyChecksum + wHeader.length +
            wHeader.version);

        // Rewinds to write the header into the gap at the start; the body after it is untouched.
        bdos.reposition(0);
        wHeader.write(bdos);

        int fileNum = FileIOHeap.handleToFileNum(handle);

        FileIOFile file = (FileIOFile)files.get(fileNum);

        // Reopens the file if the store's policy changed after that file was opened, so this write
        // uses the current policy.
        if (file.getSynchronousWritePolicy() != this.synchronousWritePolicy) {
            file.close();
            file.open(BLOCK_SIZE, serverName, storeName,
                this.synchronousWritePolicyName,
                this.synchronousWritePolicy);
        }

        try {
          // Records with adjacent handles are collected in bdos2; a non-adjacent handle first
          // writes out the current run at its first handle's offset.
          if (AGGREGATE) {
            //aggregate writes: but preserve handles
            if (bdos2.size() > 0 && !FileIOHeap.isAdjacent(lastHandle, handle)) {
                lastFileIOFile.write(FileIOHeap.handleToFileByte(firstHandle),
                                     bdos2.buf, 0, bdos2.size());
                bdos2.reposition(0);
                lastHandle = 0;
                firstHandle = 0;
                lastFileIOFile = null;
                System.out.println("Non-adjacent "+agcount);
                agcount = 0;
            }

            agcount++;
            lastHandle = handle;
            lastFileIOFile = file;
            if (firstHandle == 0) {
                firstHandle = handle;
            }


            // Each record is copied to its own offset in bdos2, and the buffer then moves past all
            // bytes its handle covers, so run offsets match file offsets. Nothing reaches the file
            // until flush or a non-adjacent write.
            int oldsize = bdos2.size();

            bdos2.write(bdos.buf,0,len);  //len is the record size, not the aligned size


            // advance past all the blocks allocated for this handle
            bdos2.reposition(oldsize + FileIOHeap.handleToNumBytes(handle));
          }

          if (!AGGREGATE) {
            int writelen = len;
            // Write the entire aligned buffer
            if (ALIGNEDWRITESENABLED) {
                // With aligned writes enabled, the full allocated span is written, padding
                // included; misalignment is only reported on stdout.
                writelen = blocks * BLOCK_SIZE;
                bdos.reposition(writelen);
                if ((FileIOHeap.handleToFileByte(handle) % ALIGNED_WRITE_BOUNDARY != 0) ||
                    (writelen % ALIGNED_WRITE_BOUNDARY != 0)) {
                    System.out.println("wrt"+ALIGNED_WRITE_BOUNDARY+
                                       " pos="+FileIOHeap.handleToFileByte(handle)+
                                       ","+
                                       (FileIOHeap.handleToFileByte(handle) %
                                        ALIGNED_WRITE_BOUNDARY)+
                                       " len="+writelen+
                                       ","+(writelen % ALIGNED_WRITE_BOUNDARY));
                }
            }

            file.write(FileIOHeap.handleToFileByte(handle),
                       bdos.buf, 0, writelen);
          }
        } catch (IOException e) {

            // A failed direct write has its marker zeroed so recover skips the partial record;
            // errors from that zeroing are ignored and the original exception is rethrown.
            // Aggregated writes skip this step.
            if (!AGGREGATE) {
              try {
                zeroOutMagic(file, FileIOHeap.handleToFileByte(handle));
              } catch (IOException ee) { // ignore
              }
            }
            throw e;
        }

        return handle;
    }

    private static void zeroOutMagic(FileIOFile file, int offset)
        throws IOException {
        // Writes a zero int at the record start and flushes at once, so the invalidation is
        // written out before scanning or error handling continues.
        file.writeInt(offset, 0);
        file.flush();
    }
}
