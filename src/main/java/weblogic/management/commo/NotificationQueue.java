package weblogic.management.commo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.RandomAccessFile;
import java.util.Hashtable;
import java.util.Vector;

import javax.management.JMRuntimeException;
import javax.management.Notification;
import javax.management.RuntimeMBeanException;

import weblogic.management.internal.BootStrap;

/**
  * A named queue of PendingNotifications that is persisted to disk.
  * 
  * Each queue is stored in its own directory as a "primary" and a "backup"
  * file.  Every file starts with a version header followed by records of
  * (pid, time stamp, length, serialized PendingNotification).  Deleted
  * records are marked by a negative pid.
  */
    
class NotificationQueue extends Vector
{
  // this hash maps the name of a persistence queue into the
  // live java representation of that queue
  //
  private static Hashtable queueRepository = new Hashtable();
  private String persistLocation = null;
  private String queueName;

  // maxPid stores the largest PID of all PendingNotifications 
  // enqueue-ed in this queue
  // 
  private long maxPid = 0;

  private NotificationQueue(String name)
  {
    queueName = name;
  }

  private static final long fileVersion = 7438475102387636l;

  /**
    * Copies the contents of one file to the other.
    * This method assumes the input ras is open for read and
    * the output ras is open for write.
    */
  private static void copyRafFile( RandomAccessFile in, 
                                   RandomAccessFile out ) throws IOException
  {
    // Copying goes in small chunks until read reports no more bytes.
    byte [] sBuf = new byte[50];

    try
    {
      in.seek(0);
      out.seek(0);

      int readCount = in.read(sBuf);

      while (readCount > 0 )
      {
        out.write(sBuf, 0, readCount);
        readCount = in.read(sBuf);
      }
    }
    catch (EOFException eofe)
    {
      // NOP
    }

    // Truncates the target to the bytes copied, so a longer old target leaves no stale records
    // behind.
    out.setLength(out.getFilePointer());

  }

  /**
    *  Delete a notification from this queue (persistant portion only).
    */
  void deleteFromPersistence( PendingNotification pn ) throws JMRuntimeException
  {
    String location = "";
    RandomAccessFile raf = null;
    try
    {
      location = getPersistLocation();
      long pid = pn.pid;

      try
      {
        raf = new RandomAccessFile( location + File.separatorChar + 
							"primary", 
							"rw" );
      }
      catch (FileNotFoundException fnfe)
      {
        // NOP
      }

      // SKIP OVER HEADER

      raf.readLong();

      long qpid = 0;
      long pointerStartRecord = 0l;

      while (true)
      {
        long time = 0;
        int pnLength = 0;

        // look for a matching record and no record after this
        // one will be matched.

        try
        {
          // read the qpid
          qpid = raf.readLong();

          time = raf.readLong();

          pnLength = raf.readInt();

          if (qpid == pid)
          {
            // found the user-level notification that we have
            // been asked to delete.
            //
            pointerStartRecord = raf.getFilePointer() - 20;
            raf.seek(pointerStartRecord);

            // we are a primary, mark this entry as deleted

            raf.writeLong(-qpid);
            break;
          }
          // skip the record body serialized PendingNotification
          raf.skipBytes(pnLength);
        }
        catch (EOFException eofe)
        {
          // Reaching end of file means no record carries this pid, including one already marked
          // deleted, whose stored pid is now negative.
          throw new RuntimeMBeanException(null, "Notification not found "+
                "in persisted queue.");
        }
      }
      // NOW do the same thing to the backup file

      raf.close();

      try
      {
        raf = new RandomAccessFile( location + File.separatorChar + 
							"backup", "rw");
      }
      catch (FileNotFoundException fnfe)
      {
        // NOP
      }

      // same record position as in the primary file
      raf.seek(pointerStartRecord);
      // mark this entry as deleted
      raf.writeLong(-qpid);
    }
    catch (Exception e)
    {
      if (e instanceof JMRuntimeException)
        throw (JMRuntimeException)e;

      throw new RuntimeException(e.getClass().getName());
    }
    finally
    {
      try
      {
        if (raf != null)
          raf.close();
      }
		catch (IOException ioe)
		{
		}
    }

  }


  //
  // GROUP deletion
  //


  void deleteIfEmpty()
  {
    // Holding the repository lock keeps enqueue from adding to this queue between the emptiness
    // check and the removal of its files.
    synchronized( queueRepository )
    {
      if (isEmpty())
      {
          deletePersistedQueue();

          queueRepository.remove( queueName );
      }
  }
  }

  // Delete everything from this queue.  
  // WARNING: you must also remove a queue from queueRepository.
  //
  private void deletePersistedQueue()
  {
    File pLocation = new File(getPersistLocation());
    File [] files = pLocation.listFiles();
    // listFiles returns null if the directory is missing or cannot be listed.
    for (int i = 0; i < files.length; i++)
    {
        files[i].delete();
    }

    pLocation.delete();
  }

  //
  // OTHER methods
  //

  static void enqueue ( String qName, 
                        CommoNotificationBroadcasterSupport.Listener listener, 
                        Notification jmxNotification )
  {
    if (qName == null) return;

    // Adding in memory and on disk under one lock keeps pid order the same as file order.
    synchronized( queueRepository )
    {
      NotificationQueue queue = NotificationQueue.initQueue( qName, true );

      // create the pending notification
      PendingNotification pn = 
        new PendingNotification( jmxNotification, listener.notificationID );

      queue.add (pn);

      queue.persistNewNotification( pn ); 
    }
  }

  static NotificationQueue findQueue( String qName )
  {
    synchronized( queueRepository )
    {
      return initQueue( qName, false );
    }
  }

  private long getNewPid()
  {
    // Pids start at 1 and stay positive, so negating one always gives a deleted marker distinct
    // from a live pid.
    return ++maxPid;
  }

  private static File getPersistDir()
  {
    File dir = new File( NotificationQueue.getPersistDirName() );
    dir.mkdirs();
    return dir;
  }

  private static String getPersistDirName()
  {
      return BootStrap.getPathRelativeDomainDir("notificationqueues");
  }

  private String getPersistLocation()
  {
    if (persistLocation == null)
    {
        String location = NotificationQueue.getPersistDirName();
        // The directory is created on first use and the path is cached for later calls.
        location = location+File.separatorChar+queueName;
        File file = new File( location );
        file.mkdirs();
        persistLocation = location;
    }
    return persistLocation;
  }
  
  /**
    * queueName can be null for a non-persisted queue.
    */
  private static NotificationQueue initQueue( String qName, boolean create )
  {
    String queueName = qName;
    RandomAccessFile primary = null;
    RandomAccessFile backup = null;
    NotificationQueue queue = null;

    // if the user didn't specify a queueName
    // then use the singleton onlinePlaceHolder so that persistance
    // and groups don't apply.
    //
    if (queueName == null)
    {
        // Unnamed queues all share this single name and so one repository entry and one directory.
        queueName = "wls_unsynchronized_queue";
    }

    synchronized (queueRepository)
    {
      queue = (NotificationQueue)queueRepository.get(queueName);
    }

    // Once in the repository, a queue is never read from disk again.
    if (queue != null) return queue;


    String queueDirName = NotificationQueue.getPersistDirName();
    queueDirName = queueDirName + File.separatorChar + queueName;
    File queueDir = new File( queueDirName );

    //
    // no persisted queue exists
    //
    if (! queueDir.exists())
    {
      if (create)
      {
        queue = new NotificationQueue(queueName);
        queueRepository.put(queueName, queue);
      }
      return queue;
    }
    
    //
    // an empty queue directory is removed and treated as no persisted queue
    // 
    if (queueDir.list().length == 0)
    {
      queueDir.delete();
      if (create)
      {
        queue = new NotificationQueue(queueName);
        queueRepository.put(queueName, queue);
      }
      return queue;
    }


    // trying to access the original persisted queue - we'll try to recover 
    // from 2 locations but an exception is thrown only if we cannot recover 
    // from both.
    //

    RandomAccessFile raf = null;
    try
    {
      primary = new RandomAccessFile( queueDirName+	File.separatorChar +
         "primary", "rw" );
      backup = new RandomAccessFile( queueDirName+ File.separatorChar +
                 "backup", "rw");
    }
    catch (FileNotFoundException fnfe)
    {
        throw new RuntimeException("Can't access notification queue files in: "+
                                   queueDirName);
    }

    try
    {
      // The primary is tried first; the backup is read only when the primary has a wrong header or
      // throws while being read.
      for (int fileToCheck=0; fileToCheck <2; fileToCheck++)
      {
        try
        {
          if (fileToCheck == 0)
          {
            raf = primary;
          }
          else
          {
            raf = backup;
          }

          long headerMagicNumber = raf.readLong();

          // A file whose header is not this value, for example one where a write stopped before
          // the header was restored, is rejected.
          if (headerMagicNumber == fileVersion) // advertise new version here
          {
            queue = new NotificationQueue(queueName);

            // at this point, we may start reading in the user-level
            // notifications that have not yet been sent to remote listeners.

            int garbage = 0;

            while (true)
            {
              long pid = 0;
              long stamp = 0;
              int pnLength = 0;

              try
              {
                // read the qpid
                pid = raf.readLong();

                stamp = raf.readLong();

                pnLength = raf.readInt();
              }
              catch (EOFException eofe)
              {
                // end of file. swapping and returning
                //
                break;
              }

              // Deleted records are counted so the file can be compacted once there are enough of
              // them.
              if (pid < 0) // do nothing with deleted entries
              {
                garbage++;
                raf.skipBytes(pnLength);
                continue;
              }

              // read the tail
              byte[] body = new byte[pnLength];
              raf.read(body);

              ByteArrayInputStream bais = new ByteArrayInputStream(body);
              ObjectInputStream ois = new ObjectInputStream(bais);
              PendingNotification pn = (PendingNotification) ois.readObject();
              ois.close();
              bais.close();

              queue.add(pn);

              // maxPid is raised to the highest pid loaded so new pids never repeat one already on
              // disk.
              if (pn.pid > queue.maxPid)
              {
                  queue.maxPid = pn.pid;
              }

            }
            // we are at the end of successfully reading the current file

            // reorganize and swap the copy in if there are more 
            // than 25 skipped (deleted) entries

            if (garbage > 25)
            {
              if (fileToCheck == 0)
              {
                reorgFile(primary, backup);
                copyRafFile(backup, primary);
              }
              else
              {
                reorgFile(backup, primary);
                copyRafFile(primary, backup);
              }
            }
            else
            {
              // No reorg needed -- just copy the file just read
              // over the other one
              if (fileToCheck == 0)
              {
                copyRafFile(primary, backup);
              }
              else
              {
                copyRafFile(backup, primary);
              }
            }

            synchronized (queueRepository)
            {
              queueRepository.put(queueName, queue);
            }
            // NOW, we are finished for both the primary OR the backup; 
            // we can exit out of the double-loop driven by fileToCheck

            break;
          }
          else 
          { queue = null;}
        }
        catch (Exception exc)
        { 
          // A failure on the primary is ignored so the backup can be tried; only a failure on both
          // files is reported.
          if (fileToCheck == 1)
            throw new RuntimeException(
              "Can't initialize notification queue in " +
              queueDirName+": Exception="+exc); 
          // otherwise, continue loop to check for corruption
        }
      }
    
      // Returns null when neither file has a valid header.
      return queue;
    }
    finally
    {
      try
      {
        if (primary != null)
          primary.close();
      }
      catch (Exception E)
      {
      }
      try
      {
        if (backup != null)
          backup.close();
      }
      catch (Exception E)
      {
      }
    }
  }

  /**
    * Called only from within a sync(queueRepository) block.
    */
  private void persistNewNotification( PendingNotification newNotification )
    throws JMRuntimeException
  {
    RandomAccessFile raf = null;
    try
    {
      // Get a new, unique ID for this PendingNotification.
      newNotification.pid = getNewPid();

      String location = getPersistLocation();

      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      ObjectOutputStream oos = new ObjectOutputStream(bos);
      oos.writeObject(newNotification);
      oos.flush();
      oos.close();

      byte[] body = bos.toByteArray();

      long current = System.currentTimeMillis();
      try
      {
        raf = new RandomAccessFile( location+File.separatorChar + 
							"primary", "rw");
      }
      catch (FileNotFoundException fnfe)
      {
        // NOP
      }

      // The header is zeroed before appending and set to the version only after the record is
      // fully written, so a write cut off part way leaves a file that loading will reject.
      raf.writeLong(0l); // magicNumber

      // New records always go at the end, keeping file order the same as pid order.
      raf.seek(raf.length());
      raf.writeLong(newNotification.pid); // write the qpid
      raf.writeLong(current);     // write the stamp (becomes time stamp)
      raf.writeInt(body.length);
      raf.write(body);     // write the tail

      raf.seek(0);
      raf.writeLong(fileVersion);

      raf.close();

      try
      {
        raf = new RandomAccessFile( location+ File.separatorChar +
                               "backup","rw");
      }
      catch (FileNotFoundException fnfe)
      {
        // NOP
      }
        
      // The backup gets the same record at the same offset, so both files stay in step.
      raf.writeLong(0l); // write the magic number
      raf.seek(raf.length());
      raf.seek(raf.length());
      raf.writeLong(newNotification.pid); // write the qpid
      raf.writeLong(current);     // write the stamp (becomes time stamp)
      raf.writeInt(body.length);
      raf.write(body);     // write the tail

      raf.seek(0);
      raf.writeLong (fileVersion );

    }
    catch (Exception e)
    {
      if (e instanceof JMRuntimeException)
        throw (JMRuntimeException)e;

      throw new RuntimeException(e.getClass().getName());
    }
    finally
    {
      try
      {
        if (raf != null)
          raf.close();
      }
      catch (Exception E)
      {
      }
    }
  }

  /*
    Copies all non-deleted records from the source file to the target file,
    then writes the version header into the target.
  */
  private static void reorgFile( RandomAccessFile source, 
                              RandomAccessFile target ) throws IOException
  {
    byte [] sBuf = new byte[50];

    source.seek(0);
    target.seek(0);

    // skip over dest file header
    target.writeLong(0l); 

    // skip over source file header
    source.readLong();

    while (true)
    { 
      long qpid = 0;
      long time = 0;
      int pnLength = 0;

      try
      { 
        
      qpid = source.readLong(); 
      time = source.readLong();
      pnLength = source.readInt();
      }
      catch (EOFException eofe)
      {
        // Only a finished copy gets the version header.
        target.setLength(target.getFilePointer());
        target.seek(0);
        target.writeLong(fileVersion);
        break;
      }

      // if we are deleted, skip the record
      //
      if (qpid < 0)
      {
        source.skipBytes(pnLength);
        continue;
      }

      target.writeLong(qpid);
      target.writeLong(time);
      target.writeInt (pnLength);
      byte [] body = new byte[pnLength];
      // Only the records kept are written, so the target holds the source's live records in their
      // original order.
      source.read(body);
      target.write(body);
    }

  }
  
}
