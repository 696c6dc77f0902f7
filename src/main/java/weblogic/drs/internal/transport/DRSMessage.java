/*
 * Carries one data replication service message between servers: a type code from the constants
 * below, the numeric id of the replicated data, optional from and to versions, optional timeout
 * and auto-commit settings, a sequence number, the sending server's name and a list of items such
 * as delta descriptors. Senders build it with a constructor and the set-once setters, while
 * receivers rebuild it through the no-argument constructor and readExternal. In both directions
 * the protocol version byte goes first and the body is handled only when it equals the local
 * service version. Presence flags guard each optional part, so writeMessage and readMessage must
 * keep the same field order.
 */
package weblogic.drs.internal.transport;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.drs.DataIdentifier;
import weblogic.drs.DeltaDescriptor;
import weblogic.drs.Version;
import weblogic.drs.internal.DRSDebug;
import weblogic.drs.internal.DataReplicationService;
import weblogic.management.Admin;
import weblogic.server.Server;

public class DRSMessage implements Externalizable, Cloneable {
    /**
     * Message type codes, sent as a single byte; getMessageTypeString maps 0 to 10 to names and
     * any other value to ILLEGAL.
     */
    public static final byte HEARTBEAT = 0;
    public static final byte UPDATE_PREPARE = 1;
    public static final byte UPDATE_COMMIT = 2;
    public static final byte UPDATE_CANCEL = 3;
    public static final byte GET_DELTAS = 4;
    public static final byte GET_DELTAS_RESPONSE = 5;
    public static final byte PREPARE_ACK = 6;
    public static final byte PREPARE_NAK = 7;
    public static final byte COMMIT_FAILED = 8;
    public static final byte CANCEL_SUCCEEDED = 9;
    public static final byte CANCEL_FAILED = 10;
    /**
     * Protocol version this message was built or received with; it is written ahead of the body.
     */
    private byte drsVersion;
    /**
     * Version of the local replication service, captured in every constructor and compared with
     * drsVersion before any body is read or written.
     */
    private byte currentDrsVersion;

    // Fields
    private byte messageType;
    /**
     * -1 stands for no data identifier, which is the value kept when the list constructor is given
     * a null identifier.
     */
    private int dataId = -1;
    private Version fromVersion = null;
    /**
     * Each Included flag is written just before its optional part so the reader knows whether to
     * read that part.
     */
    private boolean fromVersionIncluded = false;
    private Version toVersion = null;
    private boolean toVersionIncluded = false;
    /**
     * -1 means no timeout is set; setUpdateAttributes only accepts a new timeout while it is -1.
     */
    private long timeoutValue = -1;
    private boolean autoCommit = false;
    private boolean updateAttributesIncluded = false; // timeout + auto-commit
    private long sequenceNumber;
    private ArrayList items;
    private String messageSrc;
    /**
     * Transient, so it is never written and is null on a received message until setScope is
     * called.
     */
    private transient Set scope = null;

    /**
     * Needed by Externalizable deserialization; it only records the local service version, and
     * readExternal fills in the rest.
     */
    public DRSMessage() {
        currentDrsVersion = DataReplicationService.getDataReplicationService().getVersion();
    }

    public DRSMessage(byte versionNum, byte messageType, DataIdentifier dataId, ArrayList items) {
        currentDrsVersion = DataReplicationService.getDataReplicationService().getVersion();
        drsVersion = versionNum;
        this.messageType = messageType;
        if (dataId != null)
            this.dataId = dataId.getId();
        this.items = items;
        // The source is the local server's name, not a parameter.
        messageSrc = Admin.getInstance().getLocalServer().getName();
    }

    // Builds a message carrying a single delta descriptor.
    public DRSMessage(byte versionNum, byte messageType, DeltaDescriptor delta) {
        currentDrsVersion = DataReplicationService.getDataReplicationService().getVersion();
        drsVersion = versionNum;
        this.messageType = messageType;
        // Both the delta and its data identifier are dereferenced here, so neither may be null.
        dataId = delta.getDataIdentifier().getId();
        fromVersion = delta.fromVersion();
        if (fromVersion != null) {
            fromVersionIncluded = true;
        }
        toVersion = delta.toVersion();
        if (toVersion != null) {
            toVersionIncluded = true;
        }
        // items has no initializer, so this creates a list whose only element is the delta.
        if (items == null) {
            items = new ArrayList();
        }
        items.add(delta);
        messageSrc = Admin.getInstance().getLocalServer().getName();
    }

    /**
     * Builds the copy through the list constructor, so the item list is a shallow copy whose
     * elements are shared, the source becomes the local server's name, and scope is not carried
     * over. Versions go through the set-once setters, which also set their Included flags when
     * non-null.
     */
    public Object clone() {
        DRSMessage copy = new DRSMessage(drsVersion, messageType, getDataIdentifier(), (ArrayList) items.clone());
        copy.setFromVersion(fromVersion);
        copy.setToVersion(toVersion);
        copy.setSequenceNumber(sequenceNumber);
        copy.timeoutValue = timeoutValue;
        copy.autoCommit = autoCommit;
        copy.updateAttributesIncluded = updateAttributesIncluded;
        return copy;
    }

    public Version fromVersion() {
        return fromVersion;
    }

    public boolean getAutoCommitFlag() {
        return autoCommit;
    }

    /**
     * Wraps the stored int in a new DataIdentifier on every call, including -1 when none was
     * given.
     */
    public DataIdentifier getDataIdentifier() {
        return new DataIdentifier(dataId);
    }

    /**
     * Returns the list itself, so caller changes alter this message, as removeItem does.
     */
    public ArrayList getItems() {
        return items;
    }

    public String getMessageSrc() {
        return messageSrc;
    }

    // return message type
    public byte getMessageType() {
        return messageType;
    }

    private String getMessageTypeString(byte type) {
        switch (type) {
            case HEARTBEAT:
                return "HEARTBEAT";
            case UPDATE_PREPARE:
                return "UPDATE_PREPARE";
            case UPDATE_COMMIT:
                return "UPDATE_COMMIT";
            case UPDATE_CANCEL:
                return "UPDATE_CANCEL";
            case GET_DELTAS:
                return "GET_DELTAS";
            case GET_DELTAS_RESPONSE:
                return "GET_DELTAS_RESPONSE";
            case PREPARE_ACK:
                return "PREPARE_ACK";
            case PREPARE_NAK:
                return "PREPARE_NAK";
            case COMMIT_FAILED:
                return "COMMIT_FAILED";
            case CANCEL_SUCCEEDED:
                return "CANCEL_SUCCEEDED";
            case CANCEL_FAILED:
                return "CANCEL_FAILED";
        }
        return "ILLEGAL";
    }

    public Set getScope() {
        return scope;
    }

    public long getSequenceNumber() {
        return sequenceNumber;
    }

    public long getTimeoutValue() {
        return timeoutValue;
    }

    // Access methods
    public byte getVersion() {
        return drsVersion;
    }

    public void readExternal(ObjectInput in)
        throws IOException, ClassNotFoundException {
        // The stream must be a WLObjectInput for these casts; the version byte is always read,
        // even when the body is then skipped.
        drsVersion = ((WLObjectInput) in).readByte();
        readMessage(drsVersion, in);
    }

    private void readMessage(byte drsVersion, ObjectInput in)
        throws IOException, ClassNotFoundException {
        // With a different version nothing more is read, so every other field keeps its default,
        // for example dataId -1, timeoutValue -1 and null items.
        if (drsVersion != currentDrsVersion) {
            return;
        } else {
            messageType = ((WLObjectInput) in).readByte();
            dataId = ((WLObjectInput) in).readInt();
            fromVersionIncluded = ((WLObjectInput) in).readBoolean();
            if (fromVersionIncluded) {
                fromVersion = (Version) in.readObject();
            }
            toVersionIncluded = ((WLObjectInput) in).readBoolean();
            if (toVersionIncluded) {
                toVersion = (Version) in.readObject();
            }
            updateAttributesIncluded = ((WLObjectInput) in).readBoolean();
            // When the attributes are absent, the defaults -1 and false are restored explicitly.
            if (updateAttributesIncluded) {
                timeoutValue = ((WLObjectInput) in).readLong();
                autoCommit = ((WLObjectInput) in).readBoolean();
            } else {
                timeoutValue = -1;
                autoCommit = false;
            }
            sequenceNumber = ((WLObjectInput) in).readLong();
            messageSrc = ((WLObjectInput) in).readString();
            items = ((WLObjectInput) in).readArrayList();
        }
    }

    public Object removeItem(int index) {
        return items.remove(index);
    }

    /**
     * Clears the timeout so setUpdateAttributes can accept a new one, sets autoCommit to true and
     * leaves updateAttributesIncluded as it was.
     */
    public void resetUpdateAttributes() {
        timeoutValue = -1;
        autoCommit = true;
    }

    // Set methods
    public void setFromVersion(Version version) {
        // Set once: a version already present is never replaced and null is ignored, so after
        // setFromVersion(a), setFromVersion(b) keeps a.
        if (fromVersion == null && version != null) {
            fromVersion = version;
            fromVersionIncluded = true;
        }
    }

    public void setScope(Set scope) {
        this.scope = scope;
    }

    public void setSequenceNumber(long sequenceNumber) {
        if (Server.getDebug().getDebugDRSMessages()) {
            DRSDebug.log(new StringBuffer().append(
                                               "Setting message sequence number to ").append(sequenceNumber).toString());
        }
        this.sequenceNumber = sequenceNumber;
    }

    public void setToVersion(Version version) {
        if (toVersion == null && version != null) {
            toVersion = version;
            toVersionIncluded = true;
        }
    }

    public void setUpdateAttributes(long timeout, boolean autoCommit) {
        // Only the first positive timeout is accepted: on a fresh message
        // setUpdateAttributes(5000, false) stores 5000 and marks the attributes for sending, a
        // later call with 2000 is ignored, and a timeout of 0 or less never changes anything.
        if ((timeoutValue == -1) && (timeout > 0)) {
            this.timeoutValue = timeout;
            this.autoCommit = autoCommit;
            updateAttributesIncluded = true;
        }
    }

    public String toString() {
        Iterator i = null;
        if (items != null) {
            i = items.iterator();
        }
        StringBuffer s = new StringBuffer();
        s.append("DRS message ");
        s.append(getMessageTypeString(messageType));
        s.append(" with sequence number: ");
        s.append(sequenceNumber);
        if (fromVersion != null) {
            s.append(" including fromVersion ");
            s.append(fromVersion.toString());
        }
        if (toVersion != null) {
            s.append(" and toVersion ");
            s.append(toVersion.toString());
        }
        // Timeout and auto-commit appear only for a positive timeout.
        if (timeoutValue > 0) {
            s.append(" and timeoutValue : ");
            s.append(timeoutValue);
            s.append("millisecs");
            if (autoCommit) {
                s.append(" and autoCommit enabled");
            } else {
                s.append(" and autoCommit disabled");
            }
        }
        s.append(" from : ");
        s.append(messageSrc);
        s.append(" with : ");
        // The count includes null items, but the loop lists only the non-null ones.
        if ((items != null) && (! items.isEmpty())) {
            s.append(items.size());
            s.append(" item(s) : ");
            while (i.hasNext()) {
                Object nextItem = i.next();
                if (nextItem != null) {
                    s.append("[");
                    s.append(nextItem.toString());
                    s.append("] ");
                }
            }
        } else {
            s.append(0);
            s.append(" items ");
        }
        return s.toString();
    }

    public Version toVersion() {
        return toVersion;
    }

    public void writeExternal(ObjectOutput out)
        throws IOException {
        ((WLObjectOutput) out).writeByte(drsVersion);
        // The version byte goes first so the receiver's readExternal can check it before touching
        // the body.
        writeMessage(drsVersion, out);
    }

    private void writeMessage(byte drsVersion, ObjectOutput out)
        throws IOException {
        // When the version differs from the local service version, only the version byte is sent,
        // which matches readMessage reading nothing more; otherwise the fields follow in the same
        // order readMessage expects.
        if (drsVersion != currentDrsVersion) {
            return;
        } else {
            ((WLObjectOutput) out).writeByte(messageType);
            ((WLObjectOutput) out).writeInt(dataId);
            ((WLObjectOutput) out).writeBoolean(fromVersionIncluded);
            if (fromVersionIncluded) {
                out.writeObject(fromVersion);
            }
            ((WLObjectOutput) out).writeBoolean(toVersionIncluded);
            if (toVersionIncluded) {
                out.writeObject(toVersion);
            }
            ((WLObjectOutput) out).writeBoolean(updateAttributesIncluded);
            if (updateAttributesIncluded) {
                ((WLObjectOutput) out).writeLong(timeoutValue);
                ((WLObjectOutput) out).writeBoolean(autoCommit);
            }
            ((WLObjectOutput) out).writeLong(sequenceNumber);
            ((WLObjectOutput) out).writeString(messageSrc);
            ((WLObjectOutput) out).writeArrayList(items);
        }
    }
}
