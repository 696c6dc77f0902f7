package weblogic.transaction.internal;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import weblogic.transaction.TransactionLogger;
import weblogic.utils.NestedRuntimeException;

/**
 * The transaction log in a file: the records stored and not yet released, written anew (to a
 * file beside it, then put in its place) at each change.
 */
final class TransactionLoggerImpl implements TransactionLogger {

    private final File file;
    private final List records = new ArrayList();

    TransactionLoggerImpl(File file) {
        this.file = file;
    }

    public synchronized void store(Object record) {
        records.add(record);
        write();
    }

    public synchronized void release(Object record) {
        if (records.remove(record)) write();
    }

    private void write() {
        File tmp = new File(file.getPath() + ".tmp");
        try {
            ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(tmp));
            try {
                out.writeObject(new ArrayList(records));
            } finally {
                out.close();
            }
            if (!tmp.renameTo(file)) {
                file.delete();
                if (!tmp.renameTo(file)) throw new IOException("Cannot replace " + file);
            }
        } catch (IOException e) {
            throw new NestedRuntimeException("Could not write the transaction log " + file, e);
        }
    }
}
