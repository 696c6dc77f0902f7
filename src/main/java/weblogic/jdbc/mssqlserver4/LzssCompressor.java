/*
 * Compresses and expands byte arrays with LZSS, using a circular window of 2^indexBits bytes and a
 * binary tree over window positions to find the longest earlier match. compress loads the
 * look-ahead, then emits either a flag-1 literal byte or a flag-0 (position, length) pair through
 * BitsArray, and slides the window, re-indexing each position with deleteString and addString.
 * expand replays that bit stream into an identical window. Both reset the shared window (and
 * compress also the tree) on each call, so they are synchronized. Index 0 is reserved as "no node"
 * and as the end code, so the window starts at 1.
 */
package weblogic.jdbc.mssqlserver4;

import java.io.ByteArrayOutputStream;

public class LzssCompressor extends Compressor {


	static final int kLzssTextIndexBitCount = 12;


	static final int kLzssTextLengthBitCount = 4;


	static final int kLzssTdsIndexBitCount = 8;


	static final int kLzssTdsLengthBitCount = 4;


	static final int kLzssEOF = 0;


	static final int kLzssUnused = 0;


	private byte lzssWindow[] = null;


	private LzssNode lzssTree[] = null;


	private int lzssIndexBitCount;


	private int lzssLengthBitCount;


	private int lzssWindowSize;


	private int lzssRawLookAheadSize;


	private int lzssBreakEven;


	private int lzssLookAheadSize;


	private int lzssTreeRoot;


	public LzssCompressor() {
		this(kLzssTextIndexBitCount, kLzssTextLengthBitCount);
	}


	/**
	 * With the defaults (12, 4): window 4096, raw look-ahead 16, break-even (1+12+4)/9 = 1,
	 * look-ahead 17. The tree root sits in the extra slot at index windowSize.
	 */
	public LzssCompressor(int lzssIndexBitCount, int lzssLengthBitCount) {
		this.lzssIndexBitCount = lzssIndexBitCount;
		this.lzssLengthBitCount = lzssLengthBitCount;
		lzssWindowSize = 1 << this.lzssIndexBitCount;
		lzssRawLookAheadSize = 1 << this.lzssLengthBitCount;
		lzssBreakEven = (1 + this.lzssIndexBitCount +
		  this.lzssLengthBitCount) / 9;

		lzssLookAheadSize = lzssRawLookAheadSize + lzssBreakEven;
		lzssTreeRoot = lzssWindowSize;
	}


	/**
	 * Walks from the root comparing up to lookAheadSize bytes at pos against each node, storing
	 * the longest match position in matchPos[0] and returning its length. If no full match is
	 * found, pos is linked in as a new leaf.
	 */
	private final int addString(int pos, int matchPos[]) {
		int i;
		int delta = 0;

		// Position 0 cannot be a node, because 0 means "no child".
		if (pos == 0) {
			return 0;
		}

		int matchLength = 0;

		int match = lzssTree[lzssTreeRoot].largerKid;

		for (;;) {

			for (i = 0; i < lzssLookAheadSize; i++) {
				delta = lzssWindow[modWindow(pos+i)] -
				  lzssWindow[modWindow(match+i)];
				if (delta != 0) {
					break;
				}
			}

			// ">=" lets a later node with an equal match length win.
			if (i >= matchLength) {
				matchLength = i;
				matchPos[0] = match;
				if (matchLength >= lzssLookAheadSize) {
					// An exact full-length match is replaced by pos, so the tree keeps the newer
					// copy.
					replaceNode(match, pos);
					return matchLength;
				}
			}

			int child;
			if (delta >= 0) {
				child = lzssTree[match].largerKid;
				if (child == 0) {
					lzssTree[match].largerKid = pos;
				}
			} else {
				child = lzssTree[match].smallerKid;
				if (child == 0) {
					lzssTree[match].smallerKid = pos;
				}
			}

			if (child == 0) {
				lzssTree[pos].parent = match;
				lzssTree[pos].largerKid = 0;
				lzssTree[pos].smallerKid = 0;
				return matchLength;
			}

			match = child;
		}
	}


	public synchronized byte[] compress(byte[] data, int pos, int length) {
		initializeWindow();

		int window = 1;

		int rawDataPos = pos;

		// This is an end index, not a length.
		int rawDataLength = pos + length;

		int windowLength = Math.min(lzssLookAheadSize, length);

		for (int i = 0; i < windowLength; i++) {
			lzssWindow[window+i] = data[rawDataPos++];
		}

		initializeTree(window);

		BitsArray bitsOut = new BitsArray();

		int matchFound = 0;

		int matchPos[] = new int[1];

		while (windowLength > 0) {

			// Near the end of the input, a match can run past the bytes that are still in the
			// look-ahead.
			if (matchFound > windowLength) {
				matchFound = windowLength;
			}

			int replaceCount;

			// Matches of breakEven bytes or fewer cost at least as many bits as literals, so a
			// literal is sent instead.
			if (matchFound <= lzssBreakEven) {

				replaceCount = 1;

				bitsOut.write(1, 1);
				bitsOut.write(8, lzssWindow[window]);

			} else {

				replaceCount = matchFound;

				bitsOut.write(1, 0);
				bitsOut.write(lzssIndexBitCount, matchPos[0]);
				// Length is stored less 1+breakEven; with the defaults a 5-byte match is written
				// as 3, and expand adds breakEven (4) and copies 0..4, which is 5 bytes.
				bitsOut.write(lzssLengthBitCount,
				  matchFound - 1 - lzssBreakEven);

			}

			for (int i = 0; i < replaceCount; i++) {
				// This slot is about to be overwritten, so its old string must leave the tree
				// first.
				deleteString(modWindow(window + lzssLookAheadSize));

				if (rawDataPos < rawDataLength) {
					lzssWindow[modWindow(window + lzssLookAheadSize)] =
					  data[rawDataPos++];
				} else {
					// Once the input runs out, the look-ahead shrinks instead of refilling.
					windowLength--;
				}

				window = modWindow(window + 1);

				if (windowLength > 0) {
					matchFound = addString(window, matchPos);
				}
			}

		}

		// Flag 0 with index 0 (kLzssEOF) marks the end of the stream for expand.
		bitsOut.write(1, 0);
		bitsOut.write(lzssIndexBitCount, 0);

		return bitsOut.toByteArray();
	}


	/**
	 * Splices out oldNode, which has at most one child, by linking newNode to oldNode's parent.
	 */
	private final void contractNode(int oldNode, int newNode) {
		LzssNode node = lzssTree[oldNode];
		lzssTree[newNode].parent = node.parent;

		if (lzssTree[node.parent].largerKid == oldNode) {
			lzssTree[node.parent].largerKid = newNode;
		} else {
			lzssTree[node.parent].smallerKid = newNode;
		}

		node.parent = 0;
	}


	private final void deleteString(int node) {
		// A parent of 0 means the position is not in the tree.
		if (lzssTree[node].parent == 0) {
			return;
		}

		if (lzssTree[node].largerKid == 0) {
			contractNode(node, lzssTree[node].smallerKid);
		} else if (lzssTree[node].smallerKid == 0) {
			contractNode(node, lzssTree[node].largerKid);
		} else {
			// With two children, the in-order predecessor is unlinked and moved into node's place.
			int next = findNextNode(node);
			deleteString(next);
			replaceNode(node, next);
		}
	}

	
	/**
	 * Rebuilds the bytes by writing literals and copied matches into a zeroed window that starts
	 * at 1, so match positions line up with those used by compress.
	 */
	public synchronized byte[] expand(byte[] data, int pos, int length) {
		initializeWindow();

		int window = 1;

		BitsArray bitsIn = new BitsArray(data, pos, length);

		ByteArrayOutputStream bytesOut = new ByteArrayOutputStream();

		while (true) {

			if (bitsIn.read(1) != 0) {

				int nextChar = bitsIn.read(8);

				lzssWindow[window] = (byte) nextChar;
				bytesOut.write(nextChar);
				window = modWindow(window + 1);
				continue;

			}

			int matchPos = bitsIn.read(lzssIndexBitCount);
			if (matchPos == kLzssEOF) {
				return bytesOut.toByteArray();
			}

			// The loop below runs matchLength+1 times, which restores the length that compress
			// reduced.
			int matchLength = bitsIn.read(lzssLengthBitCount) + lzssBreakEven;
			for (int i = 0; i <= matchLength; i++) {
				lzssWindow[window] = lzssWindow[modWindow(matchPos+i)];
				bytesOut.write(lzssWindow[window]);
				window = modWindow(window + 1);
			}

		}
	}


	/**
	 * Returns the largest node in the smaller subtree. It needs a non-zero smallerKid, which
	 * deleteString ensures.
	 */
	private final int findNextNode(int node) {
		int next = lzssTree[node].smallerKid;
		while (lzssTree[next].largerKid != 0) {
			next = lzssTree[next].largerKid;
		}
		return next;
	}


	private final void initializeTree(int root) {
		if (lzssTree == null) {
			// There is one node per window position, plus the root sentinel.
			lzssTree = new LzssNode[lzssWindowSize + 1];
			for (int i = 0; i < lzssTree.length; i++) {
				lzssTree[i] = new LzssNode();
			}
		} else {
			for (int i = 0; i < lzssTree.length; i++) {
				LzssNode node = lzssTree[i];
				node.largerKid = 0;
				node.smallerKid = 0;
				node.parent = 0;
			}
		}

		lzssTree[lzssTreeRoot].largerKid = root;
		lzssTree[root].parent = lzssTreeRoot;
	}


	private final void initializeWindow() {
		if (lzssWindow == null) {
			lzssWindow = new byte[lzssWindowSize];
		}

		for (int i = 0; i < lzssWindow.length; i++) {
			lzssWindow[i] = 0;
		}
	}


	/**
	 * This works only because windowSize is a power of two; with 4096, 4099 & 4095 = 3.
	 */
	private final int modWindow(int a) {
		return a & (lzssWindowSize - 1);
	}


	/**
	 * newNode takes over oldNode's parent and both children, and oldNode is marked as out of the
	 * tree.
	 */
	private final void replaceNode(int oldNode, int newNode) {
		LzssNode old = lzssTree[oldNode];
		LzssNode newer = lzssTree[newNode];

		int parent = old.parent;
		if (lzssTree[parent].smallerKid == oldNode) {
			lzssTree[parent].smallerKid = newNode;
		} else {
			lzssTree[parent].largerKid = newNode;
		}

		newer.parent = old.parent;
		newer.smallerKid = old.smallerKid;
		newer.largerKid = old.largerKid;

		lzssTree[newer.smallerKid].parent = newNode;
		lzssTree[newer.largerKid].parent = newNode;

		old.parent = 0;
	}


}
