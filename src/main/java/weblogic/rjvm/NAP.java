/*
 * Describes one network endpoint: a channel name, a host address and its packed 32-bit form, an
 * optional DNS name, optional non-secure and secure ports, a protocol bit mask and a weight.
 * Instances come from createNAP, from readExternal, or from stringToObjects, which parses the
 * slash-separated text that objectToString writes. The flags byte records which optional fields
 * are present, and each encoder and decoder handles those fields only when the matching bit is
 * set, so both sides must agree on field order. getPorts turns the mask into a per-protocol port
 * table built once, and address() resolves the host lazily.
 */
package weblogic.rjvm;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.net.InetAddress;
import java.net.UnknownHostException;

import weblogic.rmi.internal.ReferenceConstants;
import weblogic.rmi.spi.ServerAddress;
import weblogic.utils.NestedError;
import weblogic.utils.UnsyncStringBuffer;

public final class NAP implements ReferenceConstants, Externalizable, ServerAddress {

	static final long serialVersionUID = 3682806476156685669L;
	private static final byte HAS_NAP_DNS_NAME = 1;
	private static final byte HAS_NAP_NON_SECURE_PORT = 2;
	private static final byte HAS_NAP_SECURE_PORT = 4;

	/**
	 * Resolves napAddress on first use and keeps the result. Because inetAddress is transient, a
	 * deserialized or parsed instance resolves again here, and a lookup failure is rethrown
	 * wrapped in NestedError.
	 */
	public InetAddress address() {
		if (this.inetAddress == null) {
			try {
				this.inetAddress = InetAddress.getByName(this.napAddress);
			} catch (UnknownHostException e) {
				throw new NestedError("This address was valid earlier, but now we get: ", e);
			}
		}

		return this.inetAddress;
	}

	/**
	 * Writes channel:address:hexMask:weight, then :dnsName if present, then the ports in brackets
	 * with an empty slot for an absent one. For example, mask 21 with only non-secure port 7001
	 * gives ...:15:...:[7001,].
	 */
	public void appendToBuf(UnsyncStringBuffer buf) {
		buf.append(this.napChannelName);
		buf.append(':').append(this.napAddress);
		buf.append(':').append(Integer.toHexString(this.protocolMask));
		buf.append(':').append(this.weight);
		if (hasNAPDNSName())
			buf.append(':').append(this.napDnsName);
		buf.append(":[");
		if (hasNAPNonSecurePort())
			buf.append(this.nonSecurePort + ",");
		else
			buf.append(',');
		if (hasNAPSecurePort())
			buf.append(this.securePort + "]");
		else
			buf.append(']');
	}

	public static NAP createNAP(String channelName, String address, String domain, int nonSecurePort, int securePort,
			int mask, int weight) throws UnknownHostException {
		NAP nap = new NAP();
		nap.napChannelName = channelName;
		// A null address means the local host, whose numeric address string becomes napAddress.
		// Otherwise the caller's string, which may be a host name, is kept as given.
		if (address == null) {
			nap.inetAddress = InetAddress.getLocalHost();
			nap.napAddress = nap.inetAddress.getHostAddress();
		} else {
			InetAddress addr = InetAddress.getByName(address);
			nap.napAddress = address;
			nap.inetAddress = addr;
		}
		byte[] bytes = nap.inetAddress.getAddress();
		nap.rawAddress = ((bytes[0] & 0xFF) << 24) + ((bytes[1] & 0xFF) << 16) + ((bytes[2] & 0xFF) << 8)
				+ (bytes[3] & 0xFF);

		// A null domain or a port of -1 leaves the matching flag bit clear, so that field is left
		// out of every encoding.
		nap.setNAPDNSName(domain);
		nap.setNAPNonSecurePort(nonSecurePort);
		nap.setNAPSecurePort(securePort);

		nap.protocolMask = mask;
		nap.weight = weight;

		return nap;
	}

	public final InetAddress getAddress() {
		return address();
	}

	public int getChannelWeight() {
		return this.weight;
	}

	public final String getClusterAddress() {
		return getHostAddress();
	}

	public final String getDomainName() {
		return this.napDnsName;
	}

	public final String getHostAddress() {
		return this.napAddress;
	}

	public String getNAPAddress() {
		return getHostAddress();
	}

	public String getNAPChannelName() {
		return this.napChannelName;
	}

	public String getNAPDNSName() {
		return getDomainName();
	}

	/**
	 * Only a mask of exactly 102 selects the secure port. Any other value returns the non-secure
	 * port, which is -1 when absent.
	 */
	public int getNAPPort(int protocolMask) {
		if (protocolMask == 102)
			return this.securePort;
		return this.nonSecurePort;
	}

	/**
	 * Indexes the table from getPorts by the protocol's byte value, so that value must lie in 0 to
	 * 6.
	 */
	public int getPort(Protocol protocol) {
		return getPorts()[protocol.toByte()];
	}

	/**
	 * Uses double-checked lazy initialization. The volatile field lets the unlocked read see a
	 * fully built array, and the second check under the lock stops two threads from both building
	 * it. The table is computed once, so later changes to this instance's mask or ports are not
	 * reflected.
	 */
	public int[] getPorts() {
		if (this.ports != null)
			return this.ports;
		synchronized (this) {
			if (this.ports != null) {
				return this.ports;
			}
			int[] p = new int[7];

			// Each mask bit enables one slot. Bits 0x1, 0x2 and 0x10 take the non-secure port,
			// bits 0x4, 0x8 and 0x20 take the secure port, and clear bits give -1. For mask 0x5
			// with ports 7001 and 7002, the table is [7001, -1, 7002, -1, -1, -1, -1].
			p[0] = ((this.protocolMask & 0x1) != 0 ? this.nonSecurePort : -1);
			p[1] = ((this.protocolMask & 0x2) != 0 ? this.nonSecurePort : -1);
			p[2] = ((this.protocolMask & 0x4) != 0 ? this.securePort : -1);
			p[3] = ((this.protocolMask & 0x8) != 0 ? this.securePort : -1);
			p[4] = ((this.protocolMask & 0x10) != 0 ? this.nonSecurePort : -1);
			p[5] = ((this.protocolMask & 0x20) != 0 ? this.securePort : -1);
			// Slot 6 is -1 for every mask.
			p[6] = -1;
			this.ports = p;
		}

		return this.ports;
	}

	public int getProtocolMask() {
		return this.protocolMask;
	}

	public String getPublicAddress() {
		return hasNAPDNSName() ? this.napDnsName : getHostAddress();
	}

	public String getURL() {
		// Always throws, because no single protocol and port is chosen here. Ports are obtained
		// through getPort or getNAPPort.
		throw new weblogic.utils.AssertionError("NAP does not support a default protocol/port");
	}

	private boolean hasNAPDNSName() {
		return (this.flags & 0x1) != 0;
	}

	private boolean hasNAPNonSecurePort() {
		return (this.flags & 0x2) != 0;
	}

	private boolean hasNAPSecurePort() {
		return (this.flags & 0x4) != 0;
	}

	/**
	 * An absent port holds -1, so matchesPort(-1) is true whenever either port is absent.
	 */
	boolean matchesPort(int port) {
		return (this.securePort == port) || (this.nonSecurePort == port);
	}

	/**
	 * Each field is preceded by '/', which is the form stringToObjects expects. It parses from
	 * just after the leading slash, and the next record's leading slash ends this record's last
	 * field.
	 */
	public void objectToString(UnsyncStringBuffer buf) {
		buf.append("/").append(Short.toString((short) this.flags));
		buf.append("/").append(this.napChannelName);
		buf.append("/").append(this.napAddress);
		buf.append("/").append(Integer.toString(this.rawAddress));
		buf.append("/").append(this.protocolMask);
		buf.append("/").append(this.weight);
		if (hasNAPDNSName())
			buf.append("/").append(this.napDnsName);
		if (hasNAPNonSecurePort())
			buf.append("/").append(this.nonSecurePort);
		if (hasNAPSecurePort())
			buf.append("/").append(this.securePort);
	}

	/**
	 * Reads fields in exactly the order writeExternal writes them. The flags byte, read first,
	 * decides which optional trailing fields follow.
	 */
	public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException {
		this.flags = input.readByte();
		this.napChannelName = input.readUTF();
		this.napAddress = input.readUTF();
		this.rawAddress = input.readInt();
		this.protocolMask = input.readInt();
		this.weight = input.readInt();

		// fails with UnknownHostException if the address no longer resolves
		InetAddress.getByName(this.napAddress);
		if (hasNAPDNSName()) {
			this.napDnsName = input.readUTF();
		}
		if (hasNAPNonSecurePort()) {
			this.nonSecurePort = input.readInt();
		}
		if (hasNAPSecurePort()) {
			this.securePort = input.readInt();
		}
	}

	private void setNAPDNSName(String name) {
		this.napDnsName = name;
		if (this.napDnsName != null)
			this.flags = ((byte) (this.flags | 0x1));
	}

	private void setNAPNonSecurePort(int port) {
		if (port != -1) {
			this.nonSecurePort = port;
			this.flags = ((byte) (this.flags | 0x2));
		}
	}

	private void setNAPSecurePort(int port) {
		if (port != -1) {
			this.securePort = port;
			this.flags = ((byte) (this.flags | 0x4));
		}
	}

	/**
	 * Parses numNaps consecutive records from objectAsString, starting at index start, which must
	 * point just past a record's leading '/'. Every field, including the last one of the final
	 * record, must be followed by '/', or IllegalArgumentException is thrown. Malformed numbers
	 * throw NumberFormatException.
	 */
	public static NAP[] stringToObjects(int numNaps, String objectAsString, int start) throws IOException {
		NAP[] theNaps = new NAP[numNaps];

		int startIndex = start;
		for (int i = 0; i < numNaps; i++) {
			NAP nap = new NAP();

			int endIndex = objectAsString.indexOf('/', startIndex);
			if (endIndex == -1) {
				throw new IllegalArgumentException("Bad NAP: '" + objectAsString + "'");
			}
			short val = Short.valueOf(objectAsString.substring(startIndex, endIndex)).shortValue();

			startIndex = endIndex + 1;
			endIndex = objectAsString.indexOf('/', startIndex);
			if (endIndex == -1) {
				throw new IllegalArgumentException("Bad NAP: '" + objectAsString + "'");
			}
			nap.napChannelName = objectAsString.substring(startIndex, endIndex);

			startIndex = endIndex + 1;
			endIndex = objectAsString.indexOf('/', startIndex);
			if (endIndex == -1) {
				throw new IllegalArgumentException("Bad NAP: '" + objectAsString + "'");
			}
			nap.napAddress = objectAsString.substring(startIndex, endIndex);

			startIndex = endIndex + 1;
			endIndex = objectAsString.indexOf('/', startIndex);
			if (endIndex == -1) {
				throw new IllegalArgumentException("Bad NAP: '" + objectAsString + "'");
			}
			nap.rawAddress = Integer.valueOf(objectAsString.substring(startIndex, endIndex)).intValue();

			startIndex = endIndex + 1;
			endIndex = objectAsString.indexOf('/', startIndex);
			if (endIndex == -1) {
				throw new IllegalArgumentException("Bad NAP: '" + objectAsString + "'");
			}
			nap.protocolMask = Integer.valueOf(objectAsString.substring(startIndex, endIndex)).intValue();

			startIndex = endIndex + 1;
			endIndex = objectAsString.indexOf('/', startIndex);
			if (endIndex == -1) {
				throw new IllegalArgumentException("Bad NAP: '" + objectAsString + "'");
			}
			nap.weight = Integer.valueOf(objectAsString.substring(startIndex, endIndex)).intValue();

			if ((val & 0x1) != 0) {
				startIndex = endIndex + 1;
				endIndex = objectAsString.indexOf('/', startIndex);
				if (endIndex == -1) {
					throw new IllegalArgumentException("Bad NAP: '" + objectAsString + "'");
				}
				nap.setNAPDNSName(objectAsString.substring(startIndex, endIndex));
			}

			if ((val & 0x2) != 0) {
				startIndex = endIndex + 1;
				endIndex = objectAsString.indexOf('/', startIndex);
				if (endIndex == -1) {
					throw new IllegalArgumentException("Bad NAP: '" + objectAsString + "'");
				}
				nap.setNAPNonSecurePort(Integer.valueOf(objectAsString.substring(startIndex, endIndex)).intValue());
			}
			if ((val & 0x4) != 0) {
				startIndex = endIndex + 1;
				endIndex = objectAsString.indexOf('/', startIndex);
				if (endIndex == -1) {
					throw new IllegalArgumentException("Bad NAP: '" + objectAsString + "'");
				}
				nap.setNAPSecurePort(Integer.valueOf(objectAsString.substring(startIndex, endIndex)).intValue());
			}

			// inetAddress stays null here, so address() resolves napAddress on first use.
			theNaps[i] = nap;

			// Skips the '/' that ended this record's last field, which is the next record's
			// leading slash.
			startIndex = endIndex + 1;
		}

		return theNaps;
	}

	/**
	 * Unlike appendToBuf, prints the resolved address and a decimal mask. Calling it can therefore
	 * trigger a lookup through address() and fail with NestedError.
	 */
	public void toPrettyString(UnsyncStringBuffer buf) {
		buf.append(this.napChannelName);
		buf.append(':').append(JVMID.addressToString(address()));
		buf.append(':').append(this.protocolMask);
		buf.append(':').append(this.weight);
		if (hasNAPDNSName())
			buf.append(':').append(this.napDnsName);
		if (hasNAPNonSecurePort())
			buf.append(':').append(this.nonSecurePort);
		if (hasNAPSecurePort())
			buf.append(':').append(this.securePort);
	}

	public String toString() {
		UnsyncStringBuffer buf = new UnsyncStringBuffer();
		appendToBuf(buf);
		return buf.toString();
	}

	/**
	 * The optional fields are written only when their flag bit is set, in the order DNS name,
	 * non-secure port, secure port; readExternal depends on this order.
	 */
	public void writeExternal(ObjectOutput output) throws IOException {
		output.writeByte(this.flags);
		output.writeUTF(this.napChannelName);
		output.writeUTF(this.napAddress);
		output.writeInt(this.rawAddress);
		output.writeInt(this.protocolMask);
		output.writeInt(this.weight);

		if (hasNAPDNSName())
			output.writeUTF(this.napDnsName);
		if (hasNAPNonSecurePort())
			output.writeInt(this.nonSecurePort);
		if (hasNAPSecurePort())
			output.writeInt(this.securePort);
	}

	/**
	 * Bit 0x1 marks a DNS name, 0x2 a non-secure port and 0x4 a secure port. The bits are set
	 * through the private setters or by readExternal.
	 */
	private byte flags;
	private String napAddress;
	private String napChannelName;
	private int nonSecurePort = -1;
	private int securePort = -1;
	private String napDnsName;
	private int rawAddress;
	/**
	 * Per-protocol port cache built by getPorts; it is volatile for the double-checked lock.
	 */
	private volatile int[] ports;
	private int protocolMask;
	private int weight;
	/**
	 * Transient, so it is null after deserialization; address() fills it on demand.
	 */
	private transient InetAddress inetAddress;

}
