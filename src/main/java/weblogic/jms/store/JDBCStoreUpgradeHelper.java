/*
 * Migrates a JMS store kept in older JDBC tables (destinations, consumers, messages, per-consumer
 * queue states and a version table) into the new JDBCIOStream store. oldStore must run first: it
 * checks that all five old tables exist, collects leftover transaction queue tables, and decides
 * from a marker row and a version row whether migration is needed. upgrade then merges those
 * tables back, purges stale rows and maps old destination ids to configured destinations. It
 * deserializes messages with classes from a version-specific jar, rebuilds durable subscribers and
 * their message references, and chains each written record into a StoreEntry list it returns.
 */
package weblogic.jms.store;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.net.URL;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.jms.BytesMessage;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.ObjectMessage;
import javax.jms.Queue;
import javax.jms.StreamMessage;
import javax.jms.TextMessage;
import javax.jms.Topic;

import weblogic.Home;
import weblogic.common.internal.VersionInfo;
import weblogic.jms.JMSLogger;
import weblogic.jms.JMSService;
import weblogic.jms.backend.BEConsumer;
import weblogic.jms.backend.BEDestination;
import weblogic.jms.backend.BEDurableTopicMessageInfo;
import weblogic.jms.backend.BackEnd;
import weblogic.jms.common.BytesMessageImpl;
import weblogic.jms.common.DestinationImpl;
import weblogic.jms.common.HdrMessageImpl;
import weblogic.jms.common.JMSDebug;
import weblogic.jms.common.JMSMessageId;
import weblogic.jms.common.MapMessageImpl;
import weblogic.jms.common.MessageImpl;
import weblogic.jms.common.ObjectMessageImpl;
import weblogic.jms.common.StreamMessageImpl;
import weblogic.jms.common.TextMessageImpl;
import weblogic.jms.dispatcher.InvocableManager;
import weblogic.jms.server.upgrade.UpgradeHelper;
import weblogic.utils.classloaders.ChildFirstClassLoader;
import weblogic.utils.classloaders.ClasspathClassFinder;

/** 
 * Helper class to perform UPGRADE. 
 *
 */
public final class JDBCStoreUpgradeHelper {
	/**
	 * Values of the state column in the old message table. purgeMessages only deletes messages in
	 * STATE_STABLE.
	 */
	final private static int STATE_UNSTABLE = 0;
	final private static int STATE_STABLE = 1;

	/** States in JMSMessageQueue
	 */
	final private static int STATE_NEW = 0;
	/**
	 * Ordered by severity: purgeMessages keeps only the highest state per message and consumer
	 * pair. A reference is migrated as delivered only at 2, and a row at 3 adds no consumer.
	 */
	final private static int STATE_QUEUED = 1;
	final private static int STATE_DELIVERED = 2;
	final private static int STATE_ACKNOWLEDGED = 3;

	/**
	 * This indicates this destination is a javax.jms.Topic.
	 */
	final private static int JMS_TOPIC = 0;
	/**
	 * Values of destType in the old destination table; sameType maps them onto DestinationImpl's
	 * own type codes.
	 */
	final private static int JMS_QUEUE = 1;
	
	/** Database types
	 */
	final private static int ORACLE = 1;
	/**
	 * Matched against dbmsType: tablesExist picks the table name case and schema lookup from it,
	 * and the cleanup DDL adds a DROP PROCEDURE only for SYBASE and MSSQL.
	 */
	final private static int CLOUDSCAPE = 2;
	final private static int SYBASE = 3;
	final private static int MSSQL = 4;
	final private static int INFORMIX = 5;
	final private static int DB2 = 6;
	final private static int TIMESTEN = 7;
	

	
	/**
	 * Pool name, used only to tag log messages.
	 */
	private String      poolName;
	private int 		dbmsType;
	/**
	 * Set by oldStore from tablesExist; purgeMessages does nothing while it is false.
	 */
	private boolean     dbmsInitialized ;
	/**
	 * Version code that counts as current: oldStore reports no migration needed when the stored
	 * version equals it, and updateOldStoreVersion writes it as the JMSNewVersion marker that
	 * jmsHasMigrated looks for.
	 */
	final private static int        JMS_VERSION = 600;
	private String 		jmsDestination = "JMSDestination";
	private String 		jmsConsumer = "JMSConsumer";
	private String		jmsMessage = "JMSMessage";
	private String		jmsMessageQueue = "JMSMessageQueue";
	private String		jmsTableId = "JMSTableId";
	private String		reserveJmsKeys = "reserveJmsKeys";
	/**
	 * Raw configured prefix, possibly qualified with a schema or database; tablesExist splits it
	 * into catalog and schema.
	 */
	private String		tableNamePrefix = null;
	/**
	 * Part of the prefix after the last dot, used where bare names are needed: the row keys in the
	 * table id table and the table names returned by metadata.
	 */
	private String 		prefix = "";
    /**
     * Names of leftover transaction queue tables found by tablesExist; flushTxTables merges and
     * drops each one, then sets this field to null.
     */
    private ArrayList durableSubTableExists = new ArrayList();
	/**
	 * Target store: supplies the JDBC connection for reading the old tables and receives every
	 * migrated record through write.
	 */
	private JDBCIOStream 	newStore;
	private int 		versionNumber;
	private JMSService  jmsService;
	private BackEnd 	backEnd;
	/**
	 * Destination name to configured DestinationImpl, filled by getDestinations only for rows
	 * whose kind matches.
	 */
	private HashMap name2Destinations = new HashMap();
	/**
	 * Old destination id to the same matched DestinationImpl; a miss means the destination is
	 * unconfigured or of the other kind.
	 */
	private HashMap id2Destinations   = new HashMap();
	/**
	 * Old destination id to name for every destination row, matched or not, so unmatched messages
	 * can still be named in errors.
	 */
	private HashMap id2DestinationNames = new HashMap();
    /**
     * Statistics holders for destination rows with no configured counterpart, keyed by old id and
     * reported by logNotConfigedDestStats.
     */
    private HashMap id2NotConfigedDestinations = new HashMap();
    /**
     * Statistics holders for destination rows whose configured counterpart has the other kind,
     * reported by logWrongDestStats.
     */
    private HashMap id2WrongDestinations = new HashMap();
	/**
	 * Migrated messages keyed by their new JMSMessageId; upgradeMessageReferences writes a
	 * reference record for each one that gained durable topic info.
	 */
	private HashMap messages = new HashMap();
	/**
	 * The same messages keyed by the old numeric messageId, so rows from the old queue table can
	 * be joined to them.
	 */
	private HashMap oldId2Messages = new HashMap();
	/**
	 * Old consumer id to the durable slot of the recreated BEConsumer.
	 */
	private HashMap newDurableSlots = new HashMap();
	private HashMap newDurableConsumers = new HashMap();
	/**
	 * Keys are new ids of messages stored as unstable. upgradeMessages stores the message as the
	 * value; upgrade then replaces each value with a boolean array indexed by durable slot, which
	 * upgradeMessageReferences fills.
	 */
	private HashMap id2UnstableMessages = new HashMap();
	/**
	 * Highest durable slot handed out; it sizes the per-message boolean arrays and is passed when
	 * creating BEDurableTopicMessageInfo for stable messages.
	 */
	private int maxSlot;
	/**
	 * Head of the singly linked chain of StoreEntry records in write order, returned by upgrade;
	 * lastEntry is the tail that linkToList appends to.
	 */
	private StoreEntry firstEntry;
	private StoreEntry lastEntry;
	private final int FAILED = -1;
	/**
	 * Return codes of upgradeMessages; WRONG_JAR means the loaded jar lacked a class needed to
	 * deserialize a stored message.
	 */
	private final int SUCCEED = 1;
	private final int WRONG_JAR = -2;
	/**
	 * Starts at the current time in upgradeMessages and is lowered to the smallest JMSTimestamp
	 * among migrated messages; durable consumer ids are stamped one millisecond below it.
	 */
	private long       youngestMessageTimestamp;
	/**
	 * Running count of consumer rows read, skipped ones included; used as the sequence part of
	 * each consumer id.
	 */
	private int        consumerCount;




	/**
	 * Derives the per-table names from an optional prefix and the bare prefix from its last dotted
	 * segment; it runs no SQL.
	 */
	JDBCStoreUpgradeHelper(JDBCIOStream newStore, BackEnd backEnd, String poolName, String tableNamePrefix, int dbmsType) {
		this.jmsService = backEnd.getService();
		this.backEnd = backEnd;
		this.dbmsType = dbmsType;
		this.newStore = newStore;
		this.poolName = poolName;

		// Prefix all table and procedure names with the configured table name prefix,
		// which may also name a schema or a database (<database.schema.>).
		if (tableNamePrefix != null) {
			this.jmsDestination = tableNamePrefix + jmsDestination;
			this.jmsConsumer = tableNamePrefix + jmsConsumer;
			this.jmsMessage = tableNamePrefix + jmsMessage;
			this.jmsMessageQueue = tableNamePrefix + jmsMessageQueue;
			this.jmsTableId = tableNamePrefix + jmsTableId;
			this.reserveJmsKeys = tableNamePrefix + reserveJmsKeys;
			if (JMSDebug.debugJMSStore || JMSDebug.debugJMSBoot)
				JMSDebug.debug(768,
					  	"Destination Table is " + jmsDestination);
			if (JMSDebug.debugJMSStore || JMSDebug.debugJMSBoot)
				JMSDebug.debug(768,
					  	"Consumer Table is " + jmsConsumer);
			if (JMSDebug.debugJMSStore || JMSDebug.debugJMSBoot)
				JMSDebug.debug(768,
					  	"Message Table is " + jmsMessage);
			if (JMSDebug.debugJMSStore || JMSDebug.debugJMSBoot)
				JMSDebug.debug(768,
					  	"MessageQueue Table is " + jmsMessageQueue);
			if (JMSDebug.debugJMSStore || JMSDebug.debugJMSBoot)
				JMSDebug.debug(768,
					  	"TableId Table is " + jmsTableId);
			if (JMSDebug.debugJMSStore || JMSDebug.debugJMSBoot)
				JMSDebug.debug(768,
					  	"Reserve Key Proc is " + reserveJmsKeys);
		}

		this.tableNamePrefix = tableNamePrefix;
		// The unqualified prefix is the part after the last '.'
    prefix = tableNamePrefix;

			
		// Strips everything up to each dot in turn. Example: "db.s.X_" becomes "s.X_" then "X_"; a
		// null or empty prefix becomes "".
		if ((prefix == null) || (prefix.equals(""))) {
			prefix = "";
		}
		else {
			int idx = prefix.indexOf(".");
			while (idx >= 0) {
				prefix = prefix.substring(idx+1);
				idx = prefix.indexOf(".");
			}
		} 
	}

	// To COMMIT the queue state changes during migration, the rowsets were accumulated
	// in a table and now we move them back to the JMSMessageQueue table. 
	// The accumulation table is dropped after it is committed.
	private void commitQueueState (String txQueueTableName) throws IOException {

		Statement stmt = null;

		try {	
			// Without a column list, the selected consumerId, messageId and state fill the queue
			// table's columns in their declared order.
			stmt = newStore.getConn().createStatement();
			// Move all the rows in TX table to JMSMessageQueue table
			stmt.execute("INSERT INTO " 
				+ this.jmsMessageQueue
				+ " SELECT consumerId,messageId,state FROM "
				+ txQueueTableName);
				
			// Dropped only after the copy succeeds; if the insert throws, the drop is skipped and
			// the table stays.
			stmt.execute("DROP TABLE " + txQueueTableName);
		} catch (Exception e) {
				newStore.throwIOException("JMS JDBC I/O failure", e);
		} finally {
				ensureClosed(stmt);
		}
	}
			
			
	// Create a new message based on the information stored in the db by the previous versions
	// The calling method should catch and throw 
	private MessageImpl copyMessage(Message src, Destination jmsDest, Destination jmsReplyTo) throws IOException, JMSException
{
		// Dispatches on the JMS body interface, wrapping the source with the new destination and
		// reply-to; the body checks come first, so a message of a body type never falls to the
		// header-only case.
		MessageImpl msg = null;

		if( src instanceof BytesMessage ) {
			msg = new BytesMessageImpl((BytesMessage) src, jmsDest, jmsReplyTo );
		} else if( src instanceof MapMessage ) {
			msg = new MapMessageImpl((MapMessage) src, jmsDest, jmsReplyTo );
		} else if( src instanceof ObjectMessage ) {
			msg = new ObjectMessageImpl((ObjectMessage) src, jmsDest, jmsReplyTo );
		} else if( src instanceof StreamMessage ) {
			msg = new StreamMessageImpl((StreamMessage) src, jmsDest, jmsReplyTo );
		} else if( src instanceof TextMessage ) {
			msg = new TextMessageImpl((TextMessage) src, jmsDest, jmsReplyTo );
		} else if (src !=null ) {
			msg = new HdrMessageImpl(src, jmsDest, jmsReplyTo);
		}
		return msg;
}





	/**
	 * Closes quietly: exceptions from close are swallowed so a cleanup failure in a finally block
	 * cannot replace the exception already in flight. The overloads for the other statement and
	 * result set types behave the same way.
	 */
	private void ensureClosed(CallableStatement stmt) {
	 	if (stmt != null) try {
			stmt.close();
	 	} catch (Exception ex) {
	 	}
 	}


	private void ensureClosed(PreparedStatement stmt) {
	 	if (stmt != null) try {
			stmt.close();
	 	} catch (Exception ex) {
	 	}
 	}

	private void ensureClosed(ResultSet stmt) {
	 	if (stmt != null) try {
			stmt.close();
	 	} catch (Exception ex) {
	 	}
 	}

	private void ensureClosed(Statement stmt) {
	 	if (stmt != null) try {
			stmt.close();
	 	} catch (Exception ex) {
	 	}
 	}

	/**
	 * Returns null for ids whose destination was unconfigured or of the other kind, since only
	 * matched rows are stored.
	 */
	private DestinationImpl findDestination(Integer oldDestId) {
		return (DestinationImpl) id2Destinations.get(oldDestId);
	}

	private DestinationImpl findDestination(String destname) {
		return (DestinationImpl) name2Destinations.get(destname);
	}

	/**
	 * Unlike findDestination(Integer), this yields a name for every destination row read.
	 */
	private String findDestinationName(Integer oldDestId) {
		return (String) id2DestinationNames.get(oldDestId);
	}

	/**
	 * Key is the old numeric messageId as a Long; returns null for messages skipped during
	 * upgradeMessages.
	 */
	private MessageImpl findMessage(Long oldId) {
		return (MessageImpl) oldId2Messages.get(oldId);
	}

	/**
	 * Key is the new JMSMessageId assigned during migration.
	 */
	private MessageImpl findMessage(JMSMessageId oldId) {
		return (MessageImpl) messages.get(oldId);
	}


	// For each txQueueTableName in the list, commit its rows and drop it
	private void flushTxTables() throws IOException {
		// Each table is copied into the queue table before purgeMessages runs, so its rows take
		// part in the state resolution there.
		Iterator iter = durableSubTableExists.iterator();
		while (iter.hasNext()) {
			commitQueueState((String)iter.next());
		}
		// Nulled after use, so a second call on this instance would fail on the null list.
		durableSubTableExists = null;
	}	
		
	/**
	 * Writes a script of DROP statements for the old tables, to be run separately once migration
	 * has finished.
	 */
	private void generateCleanUpDDLFile() throws IOException {

		// Written relative to the working directory, one file per back end name; an existing file
		// is deleted first, and failing to delete it aborts with an IOException.
		String fileName = "./drop_" + backEnd.getName() + "_oldtables.ddl";
		String ddlFile;

		// first check whether the file already exists, if yes, try to delete it
		File fs = new File(fileName);
		if (fs.exists()) {
			if (!fs.delete()) {
				if (JMSDebug.debugJMSStore || JMSDebug.debugJMSBoot)
					JMSDebug.debug(768,
						 "Old ddl file cannot be removed");
				JMSLogger.logErrorDeleteDDLFile(backEnd.getName(), fileName);
				throw new IOException("Failed to overwrite the ddl file:" +fileName);
			} 
		}
			

		FileOutputStream fos = null;
		ddlFile = fs.getCanonicalPath();
		try { 
			// Append mode has no effect in practice here because any earlier file was deleted
			// above.
			fos = new FileOutputStream(ddlFile, true);
		} catch (FileNotFoundException fn) {
			newStore.throwIOException("Failed to create ddl file used to clean up old tables", fn);
		}
		PrintWriter pw = new PrintWriter(fos, true);
		
		// The transaction queue tables are not listed because commitQueueState already dropped
		// them.
		pw.println("DROP TABLE " + jmsDestination + ";");
		pw.println("DROP TABLE " + jmsMessage + ";");
		pw.println("DROP TABLE " + jmsConsumer + ";");
		pw.println("DROP TABLE " + jmsMessageQueue + ";"); 
		pw.println("DROP TABLE " + jmsTableId + ";"); 

		if ((dbmsType == SYBASE) || (dbmsType == MSSQL)){
			pw.println("DROP PROCEDURE " + reserveJmsKeys + ";");
		}
		pw.println("COMMIT;");
		pw.close();
	}

	
	/**
	 * Reads every destination row and classifies it as matched, unconfigured or of the other kind;
	 * the resulting id lookups decide later which messages and consumers migrate.
	 */
	private void getDestinations() throws IOException {

		Statement jdbcStmt = null;
		ResultSet rs = null;

		try {
			jdbcStmt = newStore.getConn().createStatement();
			rs = jdbcStmt.executeQuery("select * from " + jmsDestination);
			while (rs.next() ) {
				String destName = rs.getString("destName");
				int destType = rs.getInt("destType");
				BEDestination destP = backEnd.findDestination(destName);
				// Recorded before classification so that even unmatched ids resolve to a name.
				this.id2DestinationNames.put(new Integer(rs.getInt("destId")), destName);
				if (destP == null) {
					if (JMSDebug.debugJMSStore || JMSDebug.debugJMSBoot)
						JMSDebug.debug(768,
							"Destination " + destName + " not found");
                    QueueStats queueStats = null;
                    // Any destType other than JMS_QUEUE is treated as a topic and gets TopicStats,
                    // which adds subscriber and reference counters.
                    if (destType == JMS_QUEUE)
               			queueStats = new QueueStats(destName);
               		else
               			queueStats = new TopicStats(destName); 	
                    id2NotConfigedDestinations.put(new Integer(rs.getInt("destId")), queueStats);
					continue;
				}
				// A name match alone is not enough; the old and configured kinds must agree.
				// Example: old destType 1 (queue) matches only a DestinationImpl of type 1.
				if (sameType(destP.getDestinationImpl(), destType)) {
					if (JMSDebug.debugJMSStore || JMSDebug.debugJMSBoot)
						JMSDebug.debug(768,
							"Destination: " + destName + " was found in the new store");
					name2Destinations.put(destName, destP.getDestinationImpl());
					id2Destinations.put(new Integer(rs.getInt("destId")), destP.getDestinationImpl());
				} else {
					if (JMSDebug.debugJMSStore || JMSDebug.debugJMSBoot)
						JMSDebug.debug(768,
							"Destination: " + destName + " was found in the new store"
							+ ", but type is not consistent");
                    QueueStats queueStats = null;
                    if (destType == JMS_QUEUE)
               			queueStats = new QueueStats(destName);
               		else
               			queueStats = new TopicStats(destName); 	
                    id2WrongDestinations.put(new Integer(rs.getInt("destId")), queueStats);
				}
			}
		} catch (Exception e) {
			newStore.throwIOException("JMS JDBC I/O failure in JMS migration", e);
		} finally {
			ensureClosed(rs);
			ensureClosed(jdbcStmt);
		}
	}

	/**
	 * Two-step lookup, old consumer id to new slot to BEConsumer; returns null when the consumer
	 * was not migrated.
	 */
	private BEConsumer getDurableConsumer(Integer oldConsumerId) {
		Integer id = getNewDurableSlot(oldConsumerId);
		return (BEConsumer) newDurableConsumers.get(id);
	}

	private Integer getNewDurableSlot(Integer id) {
		return (Integer) newDurableSlots.get(id);
	}

	// Return the raw version number
	int getOldVersion() {
		// The value read by jmsVersion, or 510 after upgrade retried with jms510.jar.
		return versionNumber;
	}

	// Return TRUE if the old tables are found in the schema
	private boolean initialized() {
		return this.dbmsInitialized;
	}

	private boolean isUnstable(JMSMessageId oldId) {
		// True for any key, whether its value is still the message or already the boolean slot
		// array.
		return id2UnstableMessages.get(oldId) != null;
	}

	/**
	 * Builds Home path + "/lib/jms" + version + ".jar" (for 510, ".../lib/jms510.jar") and
	 * resolves that string as a resource through this class's loader, returning the URL's file
	 * part or throwing FileNotFoundException when nothing is found.
	 */
	private String jarFile(int version) throws FileNotFoundException {

		String jarDir = Home.getPath();

		jarDir	+= "/lib";
		String jarFile = jarDir + "/jms" + version
				+".jar";
		if (JMSDebug.debugJMSStore || JMSDebug.debugJMSBoot)
			JMSDebug.debug(768,
							"OldJarFile" + jarFile);
		URL url = getClass().getClassLoader().getResource(jarFile);
		
		if (url != null) { 
			return url.getFile();
		} 
		else {
			throw (new FileNotFoundException("File Not Found: "+jarFile));
		}
	}

	// Check if the missing tables actually have been migrated before,
	// test if a JMSTableId with the correct version exists.
	private boolean jmsHasMigrated() throws IOException {
		Statement jdbcStmt = null;
		ResultSet rs = null;
		try {
			jdbcStmt = newStore.getConn().createStatement();
			// Looks up the bare prefix plus "JMSNewVersion", the marker row written by
			// updateOldStoreVersion.
			String query = "SELECT tableId FROM " 
				+ jmsTableId 
				+ " WHERE tableName = '" 
				+ (this.prefix)
				+ "JMSNewVersion'";
			rs = jdbcStmt.executeQuery(query);
			if (rs.next()) {
				// Only the first matching row counts; a marker with a value other than JMS_VERSION
				// reads as not migrated, and no row falls through to false.
				return rs.getInt("tableId") == JMS_VERSION;
			}
		} catch (Exception e) {
			JMSLogger.logMigrationError(backEnd.getName(), jmsTableId);
			newStore.throwIOException("JMS JDBC I/O failure", e);
		} finally {
			ensureClosed(jdbcStmt);
			ensureClosed(rs);
		}
		
		return false;
	}
	

	// 0. find the version of the old migration
	int jmsVersion() throws IOException {
		Statement jdbcStmt = null;
		ResultSet rs = null;

		try {
			jdbcStmt = newStore.getConn().createStatement();
			// The version row is keyed by the bare prefix plus "JMSVersion".
			String query = "SELECT tableId FROM " 
				+ jmsTableId 
				+ " WHERE tableName = '" 
				+ (this.prefix)
				+ "JMSVersion'";
			rs = jdbcStmt.executeQuery(query);
			if (rs.next()) {
				return rs.getInt("tableId");
			}
			// A store without a version row is taken to be version 450.
			return 450;
		} catch (Exception e) {
			newStore.throwIOException("JMS JDBC read failure in checking old store version", e);
		} finally {
			ensureClosed(jdbcStmt);
			ensureClosed(rs);
		}


		// this is normally not executed unless there is bugs in the code
		return JMS_VERSION;
	}



	/**
	 * Appends at the tail in constant time; the first call sets both head and tail, so list order
	 * equals write order.
	 */
	private void linkToList(StoreEntry se) {

		if (lastEntry == null) {
			firstEntry = lastEntry = se;
		} else {
			lastEntry.setNext(se);
			lastEntry = se;
		}
	}


    /**
     * Reports destinations present in the old tables but not configured now. Names starting with
     * "$QUEUE:" or "$TOPIC:" are passed over silently, as they are during migration, and counts
     * are reported only when positive.
     */
    private void logNotConfigedDestStats()
    {
        for (Iterator iterProducers = id2NotConfigedDestinations.values().iterator(); iterProducers.hasNext();) {
      	    QueueStats queueStats = (QueueStats) iterProducers.next();
            String destName = queueStats.getDestinationName();
            int count = 0;
            
            if (destName != null 
                && (destName.startsWith("$QUEUE:") 
                 || destName.startsWith("$TOPIC:")))
            {
                continue;
            }
            
            // TopicStats is tested first because it extends QueueStats; queues report only a
            // message count.
            if (queueStats instanceof TopicStats)
            {  
                printNotConfigedTopicLogMessage(destName);
                
                // The topic is not configured
                TopicStats topicStats = (TopicStats)queueStats;
                int messageReferencesCount = topicStats.getMsgReferencesCount();
                if (messageReferencesCount > 0)
                    printLogMessageAboutMessageReferences(messageReferencesCount, destName);
                
                int subscribersCount = topicStats.getSubscribersCount();
                if (subscribersCount > 0)
                    printLogMessageAboutSubscribers(subscribersCount, destName);
                
                continue;
                
            } else {
                printNotConfigedQueueLogMessage(destName);
                
                // The queue is not configured
                int messagesCount = queueStats.getMessagesCount();
                if (messagesCount > 0)
                    printLogMessageAboutMessages(messagesCount, destName);
            }  	

        } 
    }

    /**
     * Same reporting as logNotConfigedDestStats, but for destinations whose configured kind
     * differs from the stored one.
     */
    private void logWrongDestStats()
    {
        for (Iterator iterProducers = id2WrongDestinations.values().iterator(); iterProducers.hasNext();) {
      	    QueueStats queueStats = (QueueStats) iterProducers.next();
            String destName = queueStats.getDestinationName();
            int count = 0;
            if (destName != null 
                && (destName.startsWith("$QUEUE:") 
                 || destName.startsWith("$TOPIC:")))
            {
                continue;
            }
            
            if (queueStats instanceof TopicStats)
            {  
                printWrongTopicLogMessage(destName);
                
                // The topic is configured as a queue
                TopicStats topicStats = (TopicStats)queueStats;
                int messageReferencesCount = topicStats.getMsgReferencesCount();
                if (messageReferencesCount > 0)
                    printLogMessageAboutMessageReferences(messageReferencesCount, destName);
                
                int subscribersCount = topicStats.getSubscribersCount();
                if (subscribersCount > 0)
                    printLogMessageAboutSubscribers(subscribersCount, destName);
                
                continue;
                
            } else {
                printWrongQueueLogMessage(destName);
                
                // The queue is configured as a topic
                int messagesCount = queueStats.getMessagesCount();
                if (messagesCount > 0)
                    printLogMessageAboutMessages(messagesCount, destName);
            }  	

        } 
    }


	/**
	 * Must run before upgrade: tablesExist both sets dbmsInitialized and fills the transaction
	 * table list that upgrade merges. Returns false when an old table is missing or the store is
	 * marked migrated, otherwise true unless the stored version is already JMS_VERSION.
	 */
	boolean oldStore() throws IOException {
		// first check if the store exists
		this.dbmsInitialized = tablesExist();
		if (this.dbmsInitialized == false) return false;

			
		// discard immediately if the store has migrated
		if (jmsHasMigrated()) {
			if (JMSDebug.debugJMSStore || JMSDebug.debugJMSBoot)
				JMSDebug.debug(768, 
					"An old store was detected, but it has been migrated already");
			// versionNumber is assigned inside the log call, so it is set even on this early
			// return.
			JMSLogger.logInfoDetectHasMigrated(backEnd.getName(), 
					this.poolName, 
					versionNumber = jmsVersion());
			return false;
		}

		// check the version number
		versionNumber = jmsVersion();
		if (JMSDebug.debugJMSStore || JMSDebug.debugJMSBoot)
			JMSDebug.debug(768, 
				"VersionNumber = " + versionNumber);

		// if the store version consistent with the current version, there is no migration needed
		return (versionNumber != JMS_VERSION);
	}

    /**
     * Unlike the other report helpers, this one writes only debug output and no JMSLogger entry.
     */
    private void printLogMessageAboutMessageReferences(int messageReferencesCount, String destName)
    {
        if (JMSDebug.debugJMSStore || JMSDebug.debugJMSBoot)
            JMSDebug.debug(768,
                messageReferencesCount + " messages in Topic : "+ destName
                + " were not migrated");
    }

    
    private void printLogMessageAboutMessages(int messagesCount, String destName)
    {
        if (JMSDebug.debugJMSStore || JMSDebug.debugJMSBoot)
            JMSDebug.debug(768,
                messagesCount + " messages in Queue : "+ destName
                + " were not migrated");
        
        JMSLogger.logInfoNotMigratedMessages(backEnd.getName(), this.poolName, destName, messagesCount);
    }

    
    private void printLogMessageAboutSubscribers(int subscribersCount, String destName)
    {
        if (JMSDebug.debugJMSStore || JMSDebug.debugJMSBoot)
            JMSDebug.debug(768,
                subscribersCount + " durable subscribers in Topic : "+ destName
                + " were not migrated");
        JMSLogger.logInfoNotMigratedDurableSubscribers(backEnd.getName(), this.poolName, destName, subscribersCount);
    }
    
    
    
    private void printNotConfigedQueueLogMessage(String destName)
    {
        if (JMSDebug.debugJMSStore || JMSDebug.debugJMSBoot)
            JMSDebug.debug(768, "Queue:" + destName + " is not configed in the new store");
        JMSLogger.logInfoNotConfiguredQueue(backEnd.getName(), this.poolName, destName);
    }
    
    private void printNotConfigedTopicLogMessage(String destName)
    {
        if (JMSDebug.debugJMSStore || JMSDebug.debugJMSBoot)
            JMSDebug.debug(768, "Topic:" + destName + " is not configed in the new store");
        JMSLogger.logInfoNotConfiguredTopic(backEnd.getName(), this.poolName, destName);
    }


    private void printWrongQueueLogMessage(String destName)
    {
        if (JMSDebug.debugJMSStore || JMSDebug.debugJMSBoot)
            JMSDebug.debug(768, "Queue:" + destName + " is configured as a Topic in the new store");
        JMSLogger.logInfoWrongQueue(backEnd.getName(), this.poolName, destName);
    }
    
    private void printWrongTopicLogMessage(String destName)
    {
        if (JMSDebug.debugJMSStore || JMSDebug.debugJMSBoot)
            JMSDebug.debug(768, "Topic:" + destName + " is configured as a Queue in the new store");
        JMSLogger.logInfoWrongTopic(backEnd.getName(), this.poolName, destName);
    }


	// 1. Remove all the rows from JMSMessageQueue that have a message id correspond to a less 
	//    severe state history, e.g., state = 0 (new) happens when state = 1 (queued) exists also
	// 1.1 Delete expired records from JMSMessageQueue (timeToLive < system time)
	// 1.2 Delete acknowledged records in JMSMessageQueue (state = 3)
	// 1.3 delete old obsolete messages that nobody cares about
	private void purgeMessages() throws IOException {

		// Without a prior oldStore call that found all the tables, nothing is purged.
		if (!this.initialized()) return;

		Statement jdbcStmt = null;
		try {	
			Connection conn = newStore.getConn();


			// delete rows in a severe state before other rows in a less severe state
			jdbcStmt = conn.createStatement();
			// Keeps only the most severe row per message and consumer pair. Example: rows (c1, m7,
			// 1) and (c1, m7, 3) exist; the state 1 row has a higher twin and is deleted, and the
			// acknowledged purge below then removes the state 3 row. In the reverse order the
			// state 1 row would survive and migrate as pending.
			int count = jdbcStmt.executeUpdate("DELETE FROM "
				+ jmsMessageQueue 
				+ " WHERE EXISTS "
				+ "(SELECT * "
				+ " FROM  " + jmsMessageQueue + " MQ1 "
				+ " WHERE " + jmsMessageQueue + ".state      < MQ1.state  "
				+ " AND   " + jmsMessageQueue + ".messageId  = MQ1.messageId    " 
				+ " AND   " + jmsMessageQueue + ".consumerId = MQ1.consumerId) "
				);
			if (JMSDebug.debugJMSStore || JMSDebug.debugJMSBoot)
				JMSDebug.debug(768, 
					count + " states resolved in JMSMessageQueue");
			jdbcStmt.close();

			// Delete records in JMSMessageQueue if the ttl expires
			jdbcStmt = conn.createStatement();
			// timeToLive is compared with the current time in milliseconds, so it holds an
			// absolute expiry; 0 means no expiry and is excluded. Example: timeToLive 5000 with
			// the clock at 9000 deletes that message's queue rows.
			count = jdbcStmt.executeUpdate("DELETE FROM "
				+ jmsMessageQueue 
				+ " WHERE EXISTS"
				+ " (SELECT " + jmsMessage + ".messageId from "
				+ jmsMessage + " WHERE "
				+ jmsMessage + ".messageId=" + jmsMessageQueue + ".messageId" 
				+ " AND " + jmsMessage + ".timeToLive < " + System.currentTimeMillis() 
				+ " AND " + jmsMessage + ".timeToLive <> 0)"
				);
			if (JMSDebug.debugJMSStore || JMSDebug.debugJMSBoot)
				JMSDebug.debug(768, 
					count + "expired records deleted from JMSMessageQueue");
			jdbcStmt.close();

			// Delete acknowledged records
			jdbcStmt = conn.createStatement();
			// Removes acknowledged queue rows, but only for messages in the stable state.
			count = jdbcStmt.executeUpdate("DELETE FROM "
				+ jmsMessageQueue 
				+ " WHERE state=" + STATE_ACKNOWLEDGED
				+ " AND EXISTS (SELECT " + jmsMessage + ".messageId" 
				+ " FROM " + jmsMessage
				+ " WHERE " + jmsMessage + ".messageId=" + jmsMessageQueue + ".messageId" 
				+ " AND " + jmsMessage + ".state = " + STATE_STABLE + ")"
				);
			jdbcStmt.close();
			if (JMSDebug.debugJMSStore || JMSDebug.debugJMSBoot)
				JMSDebug.debug(768, 
					count + " acknowledged records deleted from JMSMessageQueue");


			// Delete messages if nobody cares them now. 
			//
			// messages that associated with an unacknowledged record in JMSMessageQueue and
			// the destination is configured and the message is not expired then it is NOT obsolete
			// otherwise it is
			String unackedSubquery = "SELECT consumerId FROM " + jmsMessageQueue
				+ "   WHERE " + jmsMessageQueue + ".messageId=" + jmsMessage + ".messageId"
				+ "   AND " + jmsMessageQueue + ".state <> " + STATE_ACKNOWLEDGED;

			// A message on a queue destination survives while it is unexpired, even with no queue
			// rows; a topic message needs at least one unacknowledged queue row to survive.
			String destinationSubquery = "SELECT destId FROM " + jmsDestination
				+ "   WHERE " + jmsDestination + ".destId = " + jmsMessage + ".destId "
				+ "   AND destType = " + JMS_QUEUE
				+ "   AND (" + jmsMessage + ".timeToLive > " + System.currentTimeMillis() 
				+ "        OR " + jmsMessage + ".timeToLive = 0)";

			jdbcStmt = conn.createStatement();
			// Deletes only stable messages; unstable ones are kept whatever their queue rows.
			count = jdbcStmt.executeUpdate("DELETE FROM " + jmsMessage 
				+ " WHERE state=" + STATE_STABLE
				+ " AND NOT EXISTS (" + unackedSubquery + ")"
				+ " AND NOT EXISTS (" + destinationSubquery + ")" );
				
				
			if (JMSDebug.debugJMSStore || JMSDebug.debugJMSBoot)
				JMSDebug.debug(768, 
					count + " obsolete records deleted from JMSMessage");
		} catch (Exception e) {
			if (JMSDebug.debugJMSStore || JMSDebug.debugJMSBoot)
				JMSDebug.debug(768, 
				"Failed to purge stale messages in the old store. " + e);
			newStore.throwIOException("JMS JDBC I/O failure", e);
		} finally {
			ensureClosed(jdbcStmt);
		}
	}


	// DestinationImpl type 1 is a queue, type 2 is a topic
	private boolean sameType(DestinationImpl destImpl, int type) {
		// Any other destType value never matches.
		return ((type == JMS_QUEUE) && (destImpl.getType() == 1))
			|| ((type == JMS_TOPIC) && (destImpl.getType() == 2));
	}


	// Check if the old tables exist.
	private boolean tablesExist() throws IOException {

		ResultSet rs = null;
		Statement racStmt = null;
		try {
			Connection dbConn = newStore.getConn();
			DatabaseMetaData dmd = dbConn.getMetaData();
			String catalog = null;
			String schema = null;
			String tableNamePattern = "";
			String tableName; 
			// Chooses the name pattern for DatabaseMetaData.getTables by how each database reports
			// identifiers; unlisted types keep an empty pattern, which becomes "%" and lists every
			// table.
			switch (this.dbmsType) {
				case SYBASE:
					tableNamePattern = this.prefix + "JMS";
					break;
				case ORACLE:  
					// fall through
				case CLOUDSCAPE:
					// fall through
				case MSSQL:
					tableNamePattern = this.prefix.toUpperCase() + "JMS";
					break;
				case INFORMIX:
						tableNamePattern = this.prefix.toLowerCase() + "jms";
					break;	
				default:
					// fall through and catch a error when the table doesn't exist
			}

			// For DB2 db, it needs to be handled differently
			if (dbmsType == DB2) {
			 	// DB2 ignores the prefix's own qualifiers and searches the schema named after the
			 	// connected user, uppercased.
			 	schema = dmd.getUserName().toUpperCase();
				if (JMSDebug.debugJMSStore || JMSDebug.debugJMSBoot)
					JMSDebug.debug(768,
						"Current DB2 Schema is " + schema);
			} else if (tableNamePrefix != null) {
        		// Split the prefix into its catalog and schema parts
        		int idx1 = tableNamePrefix.indexOf(".");
        		// Splits the raw prefix at its first two dots. Example: "db.s.X_" gives catalog
        		// "db" and schema "s"; "s.X_" gives schema "s" and no catalog; a prefix without
        		// dots leaves both null.
        		int idx2 = -1, idx3 = -1;
        		boolean hasSchema = false,
                		hasDb = false;

        		if (idx1 >= 0) {
                		idx2 = tableNamePrefix.indexOf(".", idx1+1);
                		hasSchema = true;
        		}
        		if (idx2 >= 0) {
                		idx3 = tableNamePrefix.indexOf(".", idx2+1);
 				hasDb = true;
        		}

        		if (hasDb == true) {
					catalog = tableNamePrefix.substring(0, idx1);
					schema = tableNamePrefix.substring(idx1+1, idx2);
        		} else if (hasSchema) {
					schema = tableNamePrefix.substring(0, idx1);
        		}
			}
			

			// Oracle8i with a major driver version of 10 is queried through ALL_TABLES
			boolean rac = false;			
			// posDoc is the result column holding the table name: 3 for getTables, where
			// TABLE_NAME is the third column, and 1 for the single-column ALL_TABLES query.
			int posDoc = 3;
			if (dbmsType == ORACLE) {
				int major = dmd.getDriverMajorVersion();
				// Only an Oracle8i database reached through a driver of major version 10 takes
				// this path; it lists the tables in ALL_TABLES, filtered by owner when a schema is
				// known, without a name pattern.
				if (major == 10) {
					String version = dmd.getDatabaseProductVersion();
					if (version.startsWith("Oracle8i")) {
						rac = true;
						posDoc = 1;
						String temp = "";
						if (schema == null) {
							temp = "";
						} else {
							temp = " where OWNER LIKE '" + schema + "'";
						}
						racStmt = dbConn.createStatement();
						rs = racStmt.executeQuery("select TABLE_NAME from ALL_TABLES" + temp);
					}
				}
			}
			
			if (!rac) {
				// Passing null types lists tables of every type that match the pattern.
				rs = dmd.getTables(catalog, schema, tableNamePattern + "%", null);
			}

			boolean jmsDestinationExists = false,
					jmsConsumerExists = false,
					jmsMessageExists = false,
					jmsMessageQueueExists = false,
					jmsTableIdExists = false;
					
			if (JMSDebug.debugJMSStore || JMSDebug.debugJMSBoot)
					JMSDebug.debug(768,
						"Table Prefix is [" + tableNamePrefix + "]");

			// Names are compared case-insensitively against the bare prefix, so the case the
			// database reports does not matter.
			while (rs.next()) {
				tableName = rs.getString(posDoc);
				if (tableName.equalsIgnoreCase(this.prefix+"JMSDestination")) {
					jmsDestinationExists = true;
				}
				if (tableName.equalsIgnoreCase(this.prefix+"JMSConsumer")) {
					jmsConsumerExists = true;
				}
				if (tableName.equalsIgnoreCase(this.prefix+"JMSMessage")) {
					jmsMessageExists = true;
				}
				if (tableName.equalsIgnoreCase(this.prefix+"JMSMessageQueue")) {
					jmsMessageQueueExists = true;
				}
				if (tableName.equalsIgnoreCase(this.prefix+"JMSTableId")) {
					jmsTableIdExists = true;
				}
				String tempName; 
				tempName = prefix+"JMSMessageQueueTx";
				// A table whose name starts with the bare prefix plus "JMSMessageQueueTx" and is
				// longer than that is collected for flushTxTables. Example: with prefix "X_",
				// "X_JMSMESSAGEQUEUETX3" qualifies but "X_JMSMessageQueueTx" alone does not.
				if (tableName.length() > tempName.length()
					&& tempName.equalsIgnoreCase(tableName.substring(0, tempName.length()))) {
        			durableSubTableExists.add(tableName);
				}
					
			}
			if (jmsDestinationExists == false) {
				if (JMSDebug.debugJMSStore || JMSDebug.debugJMSBoot)
					JMSDebug.debug(768,
						this.prefix+"JMSDestination table does not exist");
			}
			if (jmsConsumerExists == false) {
				if (JMSDebug.debugJMSStore || JMSDebug.debugJMSBoot)
					JMSDebug.debug(768,
						this.prefix+"JMSConsumer table does not exist");
			}
			if (jmsMessageExists == false) {
				if (JMSDebug.debugJMSStore || JMSDebug.debugJMSBoot)
					JMSDebug.debug(768,
						this.prefix+"JMSMessage table does not exist");
			}
			if (jmsMessageQueueExists == false) {
				if (JMSDebug.debugJMSStore || JMSDebug.debugJMSBoot)
					JMSDebug.debug(768,
						this.prefix+"JMSMessageQueue table does not exist"); 
			}
			if (jmsTableIdExists == false) {
				if (JMSDebug.debugJMSStore || JMSDebug.debugJMSBoot)
					JMSDebug.debug(768,
						this.prefix+"JMStableId table does not exist");
			}
			// All five tables are required; a partial set counts as no old store.
			return jmsDestinationExists == true && jmsConsumerExists == true
					&& jmsMessageExists == true && jmsMessageQueueExists == true
					&& jmsTableIdExists == true;

		} catch (Exception e) {
			if (JMSDebug.debugJMSStore || JMSDebug.debugJMSBoot)
				JMSDebug.debug(768, 
					"JMS JDBC Initialization SQL Error" + e);
			newStore.throwIOException("JMS JDBC SQL Error", e);
		} finally {
			if (rs != null) {
				ensureClosed(rs);
			}
			ensureClosed(racStmt);
		}
		return false;
	}

	// 9. After successful migration, set a new version number
	// in the old tables so that the migration doesn't start again
	private void updateOldStoreVersion() throws  JMSException, IOException  {

		Statement jdbcStmt = null;
		try {
			Connection conn = newStore.getConn();
			String query = null;
			try {
				jdbcStmt = conn.createStatement();
				// Inserts the marker row that jmsHasMigrated checks, so later starts see the store
				// as migrated.
				query = "INSERT INTO " + this.jmsTableId + " (tableName, tableId)" 
						+ "VALUES ('" + prefix + "JMSNewVersion'," + 
						JMS_VERSION + ")";
				jdbcStmt.execute(query);
			} finally {
				ensureClosed(jdbcStmt);
			}
			conn.commit();
		} catch (Exception e) {
			newStore.throwIOException("JMS JDBC I/O failure in JMS migration", e);
		}

		if (JMSDebug.debugJMSStore || JMSDebug.debugJMSBoot)
			JMSDebug.debug(768, 
				"The old store is marked as migrated.");
		return;
	}

	// 6. Do it all
	StoreEntry upgrade() throws IOException, JMSException {
		int retval;
		
		if (JMSDebug.debugJMSStore || JMSDebug.debugJMSBoot)
			JMSDebug.debug(768, 
							"Migrating old store (version = " +
							versionNumber + ")");

		// The steps run in a fixed order: merge transaction tables, purge, map destinations, then
		// read messages before consumers, since consumer ids depend on the smallest message
		// timestamp, and consumers before references, which need the new durable slots. The list
		// is reset first so entries come only from this run.
		firstEntry = lastEntry = null;
		 
		// Commit the queue state rowsets into the JMSMessageQueue table
		flushTxTables();

		// delete stale tuples in JMSMessageQueue and JMSMessage
		purgeMessages();
        
		try {

			// Fill in the name2Destinations hash table with Destination configured in the new store
			getDestinations();

			if (JMSDebug.debugJMSStore || JMSDebug.debugJMSBoot)
				JMSDebug.debug(768, 
				name2Destinations.size() +
				" destinations are found");
		


			retval = upgradeMessages(versionNumber);
			// A version 500 store may need classes from either jar; a WRONG_JAR result from
			// jms500.jar triggers one retry with jms510.jar, and versionNumber is updated so later
			// logs report 510.
			if (versionNumber == 500 && retval == WRONG_JAR) {
				if (JMSDebug.debugJMSStore || JMSDebug.debugJMSBoot)
					JMSDebug.debug(768, 
				"Tried jms500.jar, try jms510.jar now");
				versionNumber = 510;
				retval = upgradeMessages(510);
			}
			// Reached with WRONG_JAR when the retry also failed, or for any other version on the
			// first try.
			if (retval == WRONG_JAR) {
				// the jar file doesn't contain the classes needed to read the old messages
				JMSLogger.logErrorWrongJarFile(backEnd.getName(), versionNumber);
				throw new weblogic.jms.common.JMSException(
				"Store migration failed due to incorrect jar file or CLASSPATH.");
			}

			upgradeDurableSubscribers();

			// create BESubscriptions for the unstable messages
			for (Iterator em = ((HashMap)id2UnstableMessages.clone()).keySet().iterator();
				em.hasNext();) {
				// Arrays are sized maxSlot + 1 so every durable slot from 0 to maxSlot is a valid
				// index; maxSlot 4 gives length 5. The loop walks a cloned key set so it can
				// rewrite values in the live map.
				boolean [] updatedConsumerMode = new boolean[this.maxSlot + 1];
				JMSMessageId id  = (JMSMessageId) em.next();
				id2UnstableMessages.put(id, updatedConsumerMode);
			}

			upgradeMessageReferences();

            if (id2NotConfigedDestinations.size() > 0)
                logNotConfigedDestStats();
            if (id2WrongDestinations.size() > 0)
                logWrongDestStats();
                
			
			if (JMSDebug.debugJMSStore || JMSDebug.debugJMSBoot)
				JMSDebug.debug(768, 
								"After upgrade: firstEntry = " + firstEntry);
			
			// update version number in the old store, in order to avoid redundant migration
			updateOldStoreVersion();
			if (JMSDebug.debugJMSStore || JMSDebug.debugJMSBoot)
				JMSDebug.debug(768, 
					"UpdateOldStoreVersion: migrated = " + jmsHasMigrated());
			if (JMSDebug.debugJMSStore || JMSDebug.debugJMSBoot)
				JMSDebug.debug(768, 
					"UpdateOldStoreVersion: oldVersion = " + jmsVersion());

			// Runs after the migrated marker is committed, so a failure writing the file leaves
			// the store marked migrated.
			generateCleanUpDDLFile();

			JMSLogger.logInfoCleanUpOldTables(backEnd.getName(), this.poolName);

		} catch (IOException io) {
			JMSLogger.logErrorIOFailure(backEnd.getName(), 
										this.poolName, 
										io);
			throw io;
		} catch (JMSException jms) {
			Throwable t = jms;
			// A JMSException not of the WebLogic type is replaced by one whose text holds the
			// stack traces of it and its linked exceptions; the loop follows getLinkedException
			// only while the current throwable is a JMSException. Example: a JMSException linked
			// to an SQLException prints both, separated by one marker line.
			if (!(t instanceof weblogic.jms.common.JMSException)) {
				StringWriter sw = new StringWriter();
				PrintWriter pw = new PrintWriter(sw);
				do {
					t.printStackTrace(pw);
					if (t instanceof JMSException) {
						t = ((JMSException) t).getLinkedException();
						pw.println("----------- Linked Exception -----------");
					}
					else
						break;
				} while (t != null);
  
				pw.flush();
				jms = new weblogic.jms.common.JMSException(sw.toString());
			}
			JMSLogger.logErrorMigrationOtherFailure(backEnd.getName(), 
													this.poolName, 
													jms);
			throw jms;
		} finally {
			// Lookup maps are dropped on success and on failure, so this helper cannot run upgrade
			// again.
			name2Destinations = null;
			id2Destinations   = null;
			id2DestinationNames = null;
            id2NotConfigedDestinations = null;
            id2WrongDestinations = null;
			messages = null;
			oldId2Messages = null;
			newDurableSlots = null;
			newDurableConsumers = null;
			id2UnstableMessages = null;
		}

		JMSLogger.logInfoMigrationOkay2(backEnd.getName(), 
				this.poolName,
				versionNumber,
				(new VersionInfo()).getReleaseVersion());

		// Head of the chain: migrated messages first, then durable consumers, then message
		// reference records, in write order.
		return firstEntry;
	}

	
	/**
	 * Recreates each old durable subscriber as a BEConsumer on its configured topic, writes it to
	 * the store and records its new durable slot under the old consumer id.
	 */
	private void upgradeDurableSubscribers() throws IOException, JMSException {

		Statement jdbcStmt = null;
		ResultSet rs = null;
		try {
			jdbcStmt = newStore.getConn().createStatement();
			// Inner join, so consumer rows whose destId has no destination row are not returned.
			rs = jdbcStmt.executeQuery(
					"SELECT consumerId,clientName,consumerName,destName,"
					+ "selector,noLocal," 
					+ jmsConsumer + ".destId "
					+ "FROM " + jmsConsumer + ", " + jmsDestination
					+ " WHERE " + jmsConsumer + ".destId=" + jmsDestination + ".destId"
				);
			while (rs.next()) {
				String consumerName = rs.getString("consumerName");
				String clientName   = rs.getString("clientName");
				String selector     = rs.getString("selector");
				String destName     = rs.getString("destName");
				boolean noLocal     = rs.getBoolean("noLocal");
				int destId          = rs.getInt("destId");
				int oldConsumerId   = rs.getInt("consumerId");
				// Incremented before the destination check, so skipped consumers also use up a
				// sequence number.
				consumerCount++;
				DestinationImpl destination = findDestination(destName);
				if (destination == null) {
					// Consumers of destinations named with the "$TOPIC:" prefix are skipped; any
					// other unmatched destination name aborts the whole migration.
					if (destName != null 
					 && (destName.startsWith("$TOPIC:")))
                	{
                        continue;
                	} 
					if (JMSDebug.debugJMSStore || JMSDebug.debugJMSBoot)
						JMSDebug.debug(768, 
										"Topic: " + destName 
										+ " does not exist. Migration failed.");
									
					JMSLogger.logErrorDurTopicNotFound(backEnd.getName(), 
														this.poolName, 
														destName);
					throw new weblogic.jms.common.JMSException(
						"JMS Topic: " + destName 
						+ " is not configured."
						);
						
				} else {
					try {
						// A failing InvocableManager lookup of the destination id turns into a
						// JMSException naming the topic.
						BEDestination bedest = (BEDestination) 
							InvocableManager.invocableFind(
												20, 
												destination.getDestinationId()
							);
						
					} catch (JMSException je) {
						throw new weblogic.jms.common.JMSException(
						"JMS Topic: " + destName + " was not found.");
					}
				}
				
				// The literal selector "TRUE" is stored as no selector.
				if (selector.equals("TRUE")) {
					// a "TRUE" selector is migrated as no selector
					selector = null;
				}
				// Timestamp is one below the smallest migrated message timestamp and the sequence
				// is consumerCount. Example: smallest timestamp 1000 and the third consumer row
				// give JMSMessageId(0, 999, 3, 0).
				JMSMessageId consumer_id = new JMSMessageId(0, 
						this.youngestMessageTimestamp - 1, 
						consumerCount, 
						0);
				BEConsumer consumer = new BEConsumer(
										backEnd,
										clientName,
										consumerName,
										destination,
										selector,
										noLocal,
										consumer_id
										);
				// The slot is assigned by BEConsumer; maxSlot tracks the largest so per-message
				// arrays can be indexed by any slot.
				Integer newDurableId = consumer.getDurableSlot();

				if (newDurableId.intValue() > maxSlot) {
					maxSlot  = newDurableId.intValue();
				}
				if (JMSDebug.debugJMSStore || JMSDebug.debugJMSBoot)
						JMSDebug.debug(768, 
										"New durableId = " + newDurableId);
				
				StoreEntry se;
				long offset;
				try {
					// Written with both extra arguments 0 and linked after the messages already in
					// the chain.
					offset = newStore.write(consumer, 0, 0);
					se = new StoreEntry(offset, consumer, 0);
				} catch (IOException e) {
					if (JMSDebug.debugJMSStore || JMSDebug.debugJMSBoot)
							JMSDebug.debug(768, 
								"Unexpected IO Eorror in writing JMS durable consumer to store");
					throw e;
				}
				linkToList(se);
				if (JMSDebug.debugJMSStore || JMSDebug.debugJMSBoot)
						JMSDebug.debug(768, 
										"Durable subscriber " + consumerName
										+ " has been migrated.");
				
				// Old consumer id maps to the new slot, so old queue rows can be routed to this
				// consumer.
				newDurableSlots.put(new Integer(oldConsumerId), newDurableId);
				newDurableConsumers.put(newDurableId, consumer);
					
			}
		} catch (JMSException jms) {
			if (JMSDebug.debugJMSStore || JMSDebug.debugJMSBoot)
					JMSDebug.debug(768, 
						"Error migrating JMS durable subscribers due to: " + jms);
			throw jms;
		} catch (Exception e) {
			newStore.throwIOException("JMS JDBC I/O failure in JMS migration", e);
		} finally {
			ensureClosed(rs);
			ensureClosed(jdbcStmt);
		}
	}


	/**
	 * Rebuilds per-consumer delivery state for migrated messages from the old queue table, then
	 * writes one reference record per message that has any and clears every message's durable
	 * state.
	 */
	private void upgradeMessageReferences() throws JMSException, IOException {

		PreparedStatement jdbcStmt = null;
		ResultSet rs = null;
		long mrefsMigrated = 0;
		
		try {
			Connection conn = newStore.getConn();
			// Joins each queue row to its message, ordered by old messageId, so the rows for one
			// message arrive consecutively.
			jdbcStmt = conn.prepareStatement(
				"SELECT " + jmsMessage + ".messageId," + jmsMessage + ".destId," + 
					jmsMessageQueue + ".consumerId," + jmsMessageQueue + ".state " +
					"FROM " + jmsMessage + "," + jmsMessageQueue +
					" WHERE " + jmsMessageQueue + ".messageId = " + jmsMessage + ".messageId "
					+ "ORDER BY "+ jmsMessage + ".messageId"
			);
			rs = jdbcStmt.executeQuery();
			while (rs.next()) {
				MessageImpl message = findMessage(new Long(rs.getLong("messageId")));
				Integer destId = new Integer(rs.getInt("destId"));
				// Messages skipped in upgradeMessages have no entry, so their references are
				// skipped too.
				if (message == null) {
					continue;
				}
				
				if (JMSDebug.debugJMSStore || JMSDebug.debugJMSBoot)
					JMSDebug.debug(768, 
							"upgradeMessageReference: oldID=" 
							+ rs.getLong("messageId")
							+ " new Id = " + message.getId());
				
				Integer oldConsumerId = new Integer(rs.getInt("consumerId"));
				Integer newDurableSlot = getNewDurableSlot(oldConsumerId);
				// Rows whose consumer was not recreated as a durable subscriber are skipped and
				// not counted.
				if (newDurableSlot == null) {
					if (JMSDebug.debugJMSStore || JMSDebug.debugJMSBoot)
						JMSDebug.debug(768, "Skipped mref, consumer not found");
					continue;
				}

				BEDurableTopicMessageInfo btmi;
				// The first reference for a message swaps its StoreEntry for a
				// BEDurableTopicMessageInfo wrapping that entry; later references reuse it.
				if (message.getDurableState() instanceof StoreEntry) {
					StoreEntry se = (StoreEntry) message.getDurableState();
					btmi = new BEDurableTopicMessageInfo(null, message.getId(), se, this.maxSlot);
					message.setDurableState(btmi);
				} else {
					btmi = (BEDurableTopicMessageInfo) message.getDurableState();
				}

				int state = rs.getInt("state");
				BEConsumer durableConsumer = getDurableConsumer(oldConsumerId);
				// Unstable messages only mark the slot in their boolean array here, and the marked
				// consumers are applied in the loop after all rows are read. Stable messages get
				// the consumer migrated at once, flagged delivered when the state is 2.
				if (isUnstable(message.getId())) {
					boolean [] updatedConsumerMode = (boolean[]) id2UnstableMessages.get(message.getId());
					if (state != STATE_ACKNOWLEDGED) {
						updatedConsumerMode[newDurableSlot.intValue()] = true;
					} 

				} else {
					if (state != STATE_ACKNOWLEDGED) {
						btmi.migrateConsumer(newDurableSlot, state == STATE_DELIVERED);
					}
				}
				// Acknowledged rows are counted too, although they add no consumer.
				mrefsMigrated++;
			}

			// Re-send unstable messages.
			for (Iterator em = id2UnstableMessages.entrySet().iterator();
				em.hasNext();) {
				Map.Entry me = (Map.Entry)em.next();
				boolean [] updatedConsumerMode = (boolean[]) me.getValue();
				MessageImpl message = findMessage((JMSMessageId)me.getKey());
				BEDurableTopicMessageInfo btmi;
				// An unstable message with no surviving reference still has its durable state
				// converted here.
				if (message.getDurableState() instanceof StoreEntry) {
					StoreEntry se = (StoreEntry) message.getDurableState();
					btmi = new BEDurableTopicMessageInfo(null, message.getId(), se, this.consumerCount);
					message.setDurableState(btmi);
				} else {
					btmi = (BEDurableTopicMessageInfo) message.getDurableState();
				}
				// Index i is a durable slot, so newDurableConsumers maps it back to the consumer
				// marked for this message.
				for (int i = 0; i < updatedConsumerMode.length; i++){
					if (updatedConsumerMode[i]) {
						BEConsumer consumer = (BEConsumer) 
								newDurableConsumers.get(new Integer(i));
						btmi.migrateUnstableConsumer(consumer, message);
					}
				}
			}
			// Write brand-new message references back to the store
			for (Iterator em = messages.values().iterator();
				em.hasNext();) {
				BEDurableTopicMessageInfo btmi;
				MessageImpl message = (MessageImpl)em.next();
				// Only messages that gained durable topic info get a reference record; each
				// message has its durable state cleared afterwards.
				if (message.getDurableState() instanceof BEDurableTopicMessageInfo) {
					btmi = (BEDurableTopicMessageInfo)message.getDurableState();
					StoreEntry se;
					long offset;
					try {
						offset = newStore.write(btmi, 0, 0);
						se = new StoreEntry(offset, btmi, 0);
						if (JMSDebug.debugJMSStore || JMSDebug.debugJMSBoot)
							JMSDebug.debug(768, 
							"UpgradeMessageReferences: After writing message reference" + 
							btmi.getMessageId());
					} catch (IOException e) {
						if (JMSDebug.debugJMSStore || JMSDebug.debugJMSBoot)
							JMSDebug.debug(768, 
							"Unexpected IO Error in writing MessageReference to store.");
						throw e;
					}
					linkToList(se);
				}

				// Release the durable state in the message
				message.setDurableState(null);

			}
		 } catch (Exception e) {
		 	newStore.throwIOException("JMS JDBC I/O failure in JMS migration", e);
		 } finally {
		 	ensureClosed(rs);
			ensureClosed(jdbcStmt);
		}

		if (JMSDebug.debugJMSStore || JMSDebug.debugJMSBoot)
			JMSDebug.debug(768, 
				"UpgradeMessageReferences Succeeded, and " + mrefsMigrated
				+ " message references were migrated");
		JMSLogger.logInfoMsgReferencesMigrated(backEnd.getName(), 
				this.poolName, 
				mrefsMigrated);
	}


	/**
	 * Reads every old message, rebuilds it as a MessageImpl on its configured destination, writes
	 * it to the new store and indexes it by old and new id. Returns SUCCEED, or WRONG_JAR when
	 * this version's jar lacks a class the stored messages need.
	 */
	private int upgradeMessages(int version) throws JMSException, IOException {

		UpgradeHelper uh = null;
		String  jmsJar = null;

			ChildFirstClassLoader cl;
			ClasspathClassFinder cf;
			// Loads the upgrade helper through a child-first loader over Home path + "/lib/jms" +
			// version + ".jar", so classes in that jar win over same-named classes on the server's
			// path. A failure here becomes a JMSException rather than WRONG_JAR.
			try {
				String 	lib = Home.getPath() + "/lib";
				jmsJar 	= lib + "/jms" + version + ".jar";
				cf = new ClasspathClassFinder(jmsJar);
				cl = new ChildFirstClassLoader(cf);
				uh = (UpgradeHelper) (cl.findClass("weblogic.jms.server.upgrade.UpgradeHelperImpl").newInstance());
			} catch (Exception e) {
				if (JMSDebug.debugJMSStore || JMSDebug.debugJMSBoot)
					JMSDebug.debug(768, 
						"Failed to find or instantiate weblogic.jms.server.upgrade.UpgradeHelperImpl in " + jmsJar);
				JMSLogger.logErrorUpgradeHelperImpl(backEnd.getName(), jmsJar, e);
				throw new weblogic.jms.common.JMSException("JMS store migration failed to access "
									+ "classes for version " + version + ".");
			}
			Statement jdbcStmt = null;
			ResultSet rs = null;
			long messagesMigrated = 0;
			// Reset on each call, so a retry with another jar recomputes it.
			youngestMessageTimestamp 		= System.currentTimeMillis();

			try {
			
				Connection conn = newStore.getConn();
				// Ordered by old messageId, which fixes the order of messages in the chain.
				String query = "SELECT " + jmsMessage + ".messageId," + "message,destId,state " 
							   			 + "FROM " + jmsMessage + " " + "ORDER BY "
								         + jmsMessage + ".messageId";
				
				jdbcStmt = conn.createStatement();
				
				rs = jdbcStmt.executeQuery(query);
				Method setStateMethod = null;
				
				while (rs.next()) {
					
					Message jmsMsg;
					String replyTo = null;
					
					try {
						byte [] messageBytes = rs.getBytes("message");
						jmsMsg = uh.bytesToMessage(messageBytes);
						if (jmsMsg instanceof StreamMessage) {
							// setState is looked up once, on the superclass of the first stream
							// message's class, and reused for later stream messages.
							if (setStateMethod == null) {
								setStateMethod = jmsMsg.getClass().getSuperclass()
										.getDeclaredMethod("setState", new Class[] { byte.class });
							}
 							setStateMethod.invoke(jmsMsg, new Object[] { new Byte((byte)2) }); 
						}

						// The reply-to is kept only as a name here and resolved again against the
						// configured destinations below.
						Destination replyToDest = jmsMsg.getJMSReplyTo();
						if (replyToDest != null) {
							if (replyToDest instanceof Queue){
								replyTo = ((Queue) replyToDest).getQueueName();
							} else {
								replyTo = ((Topic) replyToDest).getTopicName();
							}
						}
					} catch (ClassNotFoundException cnfe) {
						// Only a missing class while reading the message or its reply-to yields
						// WRONG_JAR; other failures go to the outer handlers.
						return WRONG_JAR;
					}
			
					int destId = rs.getInt("DestId");
					DestinationImpl destination = findDestination(new Integer(destId));
					String destName = findDestinationName(new Integer(destId));
					// A message on an unconfigured or other-kind destination aborts the migration
					// unless the destination name starts with "$QUEUE:" or "$TOPIC:", in which
					// case the message is dropped without a log entry.
					if (destination == null) {
						if (destName != null 
						 && (destName.startsWith("$QUEUE:") 
						 || destName.startsWith("$TOPIC:")))
                	 	{
                      		continue;
                 		} 
						if (JMSDebug.debugJMSStore || JMSDebug.debugJMSBoot)
							JMSDebug.debug(768, 
										"Migration of messages failed for Queue:" 
										+ destName + " since the queue is not configed");
						JMSLogger.logInfoMsgQueueNotFound(backEnd.getName(), 
															this.poolName, 
															destName);
						throw new weblogic.jms.common.JMSException(
							"JMS Queue: " + destName 
							+ " is not configured."
							);
					}

			
					DestinationImpl replyToDest = null;
					BEDestination bedest = null;
					if (replyTo != null) {
						bedest = backEnd.findDestination(replyTo);
						// A reply-to that no longer exists is logged as an alert and dropped; the
						// message itself still migrates.
						if (bedest == null) {
							JMSLogger.logAlertReplyToDestError(backEnd.getName(), 
																this.poolName, 
																replyTo);
							if (JMSDebug.debugJMSStore || JMSDebug.debugJMSBoot)
								JMSDebug.debug(768, 
									"ReplyTo destination " + replyTo + " was not found");

							// the replyTo destination doesn't exist, so the replyTo is dropped
						} else {
							if (JMSDebug.debugJMSStore || JMSDebug.debugJMSBoot) {
								JMSDebug.debug(768, 
									"ReplyTo destination " + replyTo + " was found");
							}
							replyToDest = bedest.getDestinationImpl();
						}
					}

					// The reply-to is passed as a fresh DestinationImpl built from the configured
					// one's type, server name, name, back end id and id.
					MessageImpl message = copyMessage(jmsMsg,		
									destination,
									(replyToDest == null) 
									? 	null
                  : new DestinationImpl(replyToDest.getType(),
                                replyToDest.getServerName(),
                                replyToDest.getName(),
                                replyToDest.getBackEndId(),
                                replyToDest.getId()));

					// Each migrated message gets a new connection id from the JMS service.
					message.setConnectionId(jmsService.getNextId());
					message.setDeliveryMode(jmsMsg.getJMSDeliveryMode());

					// versions 500 and 510 allowed priorities above 9, which are capped at 9
					if ( version == 500 || version==510) {
						// Only versions 500 and 510 are capped: a priority of, say, 12 becomes 9
						// and is logged. A priority of 9 or less is not set explicitly in that
						// branch.
						if (jmsMsg.getJMSPriority() > 9) {
							JMSLogger.logAlertMsgPriorityModified(jmsMsg.getJMSMessageID(), 
									jmsMsg.getJMSPriority());
							message.setJMSPriority(9);
						}
					}
					else {
						message.setJMSPriority(jmsMsg.getJMSPriority());
					}
					
					// keep the old ID, for MessageReference construction
					long oldMessageId = rs.getLong("messageId");

					// A new id from the service, with its timestamp overwritten by the original
					// JMSTimestamp.
					JMSMessageId newMessageId = backEnd.getService().getNextMessageId();
					// try to keep the same timestamp so message selectors are mostly right
					newMessageId.setTimestamp(jmsMsg.getJMSTimestamp());	
					message.setId(newMessageId);
					

					if (JMSDebug.debugJMSStore || JMSDebug.debugJMSBoot)
						JMSDebug.debug(768, 
									"new messageId = " + message.getId());
					// find the youngest message timestamp
					if (message.getJMSTimestamp() < youngestMessageTimestamp) {
						youngestMessageTimestamp = message.getJMSTimestamp();
					}
					
					// Compares the old message table's state, where 0 is STATE_UNSTABLE, with
					// STATE_NEW, which is also 0.
					if (rs.getInt("state") == STATE_NEW) {
						if (JMSDebug.debugJMSStore || JMSDebug.debugJMSBoot)
							JMSDebug.debug(768, 
										   "Message (" + newMessageId + " is unstable");
						id2UnstableMessages.put(newMessageId, message);
					}

					StoreEntry se;
					try {
						long offset = 0;
						// Redelivered messages are written with 2 as the second write argument,
						// others with 0.
						if (message.getJMSRedelivered()) {
							offset = newStore.write(
								message, 
								2, 
								0);							
						 } else {
							offset = newStore.write(
								message, 
								0, 
								0);
						 }
						
						se = new StoreEntry(offset, message, 0);
					} catch (IOException e) {
						if (JMSDebug.debugJMSStore || JMSDebug.debugJMSBoot)
							JMSDebug.debug(768, 
								"Unexpected IO Error in writing Message to store");
						throw e;
					}				
					// The StoreEntry becomes the message's durable state until
					// upgradeMessageReferences replaces it.
					message.setDurableState(se);

					linkToList(se);
					// Indexed under both ids: the new one for unstable tracking and reference
					// writing, the old one for joining queue rows.
					messages.put(message.getId(), message);
					oldId2Messages.put(new Long(oldMessageId), message);
					messagesMigrated++;


				}	
			} catch (JMSException jms) {
				if (JMSDebug.debugJMSStore || JMSDebug.debugJMSBoot)
					JMSDebug.debug(768, 
									"Error migrating JMS messages due to unexpected  errors: " + jms);
				throw jms;
			} catch (Exception e) {
				newStore.throwIOException("JMS JDBC I/O failure in JMS migration", e);
			} finally {
				ensureClosed(rs);
				ensureClosed(jdbcStmt);
			}
		
			if (JMSDebug.debugJMSStore || JMSDebug.debugJMSBoot)
				JMSDebug.debug(768, 
					"UpgradeMessages Succeeded, and " + messagesMigrated + " messages were migrated");
			
			JMSLogger.logInfoMessagesMigrated(backEnd.getName(), 
												this.poolName, 
												messagesMigrated);
			
			return SUCCEED;
	}
	

    /**
     * Per-destination counters for the not-migrated report; a non-static inner class, so each
     * instance belongs to a helper. Counters start at 0 and addMessage is the only way to raise
     * the message count.
     */
    class QueueStats
    {
        private String  destinationName; 
        private int     messagesCount;

        QueueStats(String destinationName)
        {
            this.destinationName = destinationName;
            this.messagesCount = 0;
        }    
        
        void addMessage()
        {
            messagesCount++;
        }    
            
        String getDestinationName()
        {
            return destinationName;
        }

        int getMessagesCount()
        {
            return messagesCount;
        }
    }    


    /**
     * Adds subscriber and message-reference counters for topics; the report helpers tell it apart
     * from QueueStats with instanceof.
     */
    class TopicStats extends QueueStats
    {
        private int     subscribersCount;
        private int     msgReferencesCount;       
        
        TopicStats(String destinationName)
        {
            super(destinationName);
            subscribersCount = 0;
            msgReferencesCount = 0;
        }

        void addMsgReference()
        {
            msgReferencesCount++;
        }
            
        void addSubscriber()
        {
            subscribersCount++;
        } 
        
        int getMsgReferencesCount()
        {
            return msgReferencesCount;
        }
        
        int getSubscribersCount()
        {
            return subscribersCount;
        }
    }

}
