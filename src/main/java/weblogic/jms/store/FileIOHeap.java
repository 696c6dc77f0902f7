/*
 * Manages free space across store files in blocks, naming each run by a long handle. The handle
 * packs the file number (16 bits), the first block and the block count (24 bits each). Free runs
 * are Chunk objects held in both chunksByPos, ordered by file then block to find neighbours, and
 * chunksBySize, ordered by size to find the largest. A chunk's fields change only while it is out
 * of both maps, since both comparators read them. balloc carves from the front of lastChunk or the
 * largest chunk, while bfree and bexpand merge a run with adjacent free chunks.
 */
package weblogic.jms.store;

import java.util.Comparator;
import java.util.NoSuchElementException;
import java.util.TreeMap;

import weblogic.jms.common.JMSDebug;

/**
 * Tracks free and allocated block chunks across the store's files.
 */
final class FileIOHeap {
	
	private static final boolean debug = false;
	private static final boolean checkForWeirdness = false;

	private TreeMap chunksByPos;
	private TreeMap chunksBySize;
	/**
	 * Spare Chunk absorbed by the last merge, reused by the next bfree or bexpand instead of
	 * allocating a new one.
	 */
	private Chunk oneBackChunk;
	/**
	 * Free chunk the previous balloc carved from, tried first so consecutive allocations come from
	 * one run.
	 */
	private Chunk lastChunk;
	private long freeChunks = 0L;
	private long freeBlocks = 0L;
	private long allocChunks = 0L;
	private long allocBlocks = 0L;

	FileIOHeap() {
		chunksByPos =
			new TreeMap(new Comparator() {
			public int compare(Object first, Object second) {
				if (((Chunk) first).fileNum < ((Chunk) second).fileNum) {
					return -1;
				}
				if (((Chunk) first).fileNum > ((Chunk) second).fileNum) {
					return 1;
				}
				if (((Chunk) first).fileBlock < ((Chunk) second).fileBlock) {
					return -1;
				}
				if (((Chunk) first).fileBlock > ((Chunk) second).fileBlock) {
					return 1;
				}
				return 0;
			}
		});
		// numBlocks leads, with position as tie-break so equal-sized chunks stay distinct keys and
		// lastKey is the largest chunk.
		chunksBySize =
			new TreeMap(new Comparator() {
			public int compare(Object first, Object second) {
				if (((Chunk) first).numBlocks < ((Chunk) second).numBlocks) {
					return -1;
				}
				if (((Chunk) first).numBlocks > ((Chunk) second).numBlocks) {
					return 1;
				}
				if (((Chunk) first).fileNum < ((Chunk) second).fileNum) {
					return -1;
				}
				if (((Chunk) first).fileNum > ((Chunk) second).fileNum) {
					return 1;
				}
				if (((Chunk) first).fileBlock < ((Chunk) second).fileBlock) {
					return -1;
				}
				if (((Chunk) first).fileBlock > ((Chunk) second).fileBlock) {
					return 1;
				}
				return 0;
			}
		});
	}

	final void addUsed(int amount) {
		allocChunks++;
		allocBlocks += amount;
	}

	/**
	 * Returns a handle, or -1 when no free chunk holds numBlocks; a request of zero or less takes
	 * one block.
	 */
	final long balloc(int numBlocks) {
		if (numBlocks <= 0) {
			numBlocks = 1;
		}
		if (lastChunk != null && lastChunk.numBlocks >= numBlocks) {
			long h = -1L;
			try {
				h = makeHandle(lastChunk.fileNum, lastChunk.fileBlock, numBlocks);
				// Removed before its fields change and re-put after, because both maps are keyed
				// on those fields.
				chunksBySize.remove(lastChunk);
				chunksByPos.remove(lastChunk);
				lastChunk.fileBlock += numBlocks;
				lastChunk.numBlocks -= numBlocks;
				if (lastChunk.numBlocks > 0) {
					chunksBySize.put(lastChunk, lastChunk);
					chunksByPos.put(lastChunk, lastChunk);
				} else {
					lastChunk = null;
					freeChunks--;
				}
				freeBlocks -= numBlocks;
				allocBlocks += numBlocks;
				allocChunks++;
				return h;
			} catch (NoSuchElementException ex) {
				return -1L;
			}
		} else {
			// A too-small lastChunk is abandoned and the largest chunk is used instead.
			lastChunk = null;
		}
		try {
			Chunk chunk = (Chunk) chunksBySize.lastKey();
			if (chunk.numBlocks < numBlocks) {
				return -1L;
			}
			chunksBySize.remove(chunk);
			chunksByPos.remove(chunk);
			// Example: largest chunk file 0 block 10 count 8 with numBlocks 3 returns handle (0,
			// 10, 3) and leaves block 13 count 5 as lastChunk, so a following balloc(2) gets (0,
			// 13, 2).
			chunk.fileBlock += numBlocks;
			chunk.numBlocks -= numBlocks;
			if (chunk.numBlocks > 0) {
				chunksBySize.put(chunk, chunk);
				chunksByPos.put(chunk, chunk);
				lastChunk = chunk;
			} else {
				freeChunks--;
			}
			freeBlocks -= numBlocks;
			allocBlocks += numBlocks;
			allocChunks++;
			return makeHandle(chunk.fileNum, chunk.fileBlock - numBlocks, numBlocks);
		} catch (NoSuchElementException ex) {
			// Only happens when there are no more chunks
			return -1L;
		}
	}

	/**
	 * Adds a new free run without touching the allocated counters that bfree(long) decrements.
	 */
	final void bexpand(short fileNum, int fileBlock, int numBlocks) {
		// -------------------------------------------------------------
		// Reuse a processed chunk from a completed operation so we don't
		// really need to garbage collect the storage.  Allocate a new
		// chunk if no old ones are available.
		Chunk x;
		if (oneBackChunk != null) {
			x = oneBackChunk;
			oneBackChunk = null;
			x.set(fileNum, fileBlock, numBlocks);
		} else {
			x = new Chunk(fileNum, fileBlock, numBlocks);
		}
		bfree(x);
	}

	final void bfree(long handle) {
		// -------------------------------------------------------------
		// Reuse a processed chunk from a completed operation so we don't
		// really need to garbage collect the storage.  Allocate a new
		// chunk if no old ones are available.
		Chunk x;
		if (oneBackChunk != null) {
			x = oneBackChunk;
			oneBackChunk = null;
			x.set(handle);
		} else {
			x = new Chunk(handle);
		}
		allocBlocks -= x.numBlocks;
		allocChunks--;
		bfree(x);
	}

	/**
	 * Merges freeChunk with free neighbours in the same file before inserting it. Example: freeing
	 * block 5 count 3 between free chunks block 2 count 3 and block 8 count 4 yields one chunk,
	 * block 2 count 10, and freeChunks goes from 2 to 1.
	 */
	private final void bfree(Chunk freeChunk) {
		Chunk prev = null;
		Chunk next = null;

		freeBlocks += freeChunk.numBlocks;
		freeChunks++;

		try {
			// prevKey finds the chunk strictly before freeChunk and nextKey the one at or after
			// it; an empty side throws and leaves that neighbour null.
			prev = (Chunk) prevKey(chunksByPos, freeChunk);
		} catch (NoSuchElementException ex) {
		}
		try {
			next = (Chunk) nextKey(chunksByPos, freeChunk);
		} catch (NoSuchElementException ex) {
		}

		if (prev != null && prev.isAdjacent(freeChunk)) {
			chunksByPos.remove(prev);
			chunksBySize.remove(prev);
			// freeChunk is not yet in the maps, so moving its fileBlock back here is allowed.
			freeChunk.join(prev);
			freeChunks--;

			if (prev == lastChunk) {
				lastChunk = freeChunk;
			}

			// Put this chunk on the front of the list for reuse
			oneBackChunk = prev;
		}

		// When both neighbours merge, only next ends up kept as the spare.
		if (next != null && next.isAdjacent(freeChunk)) {
			// A following neighbour that is lastChunk is merged too, and lastChunk moves to the
			// merged chunk.
			chunksByPos.remove(next);
			chunksBySize.remove(next);
			freeChunk.join(next);
			freeChunks--;

			if (next == lastChunk) {
				lastChunk = freeChunk;
			}

			// Put this chunk on the front of the list for reuse
			oneBackChunk = next;
		}

		// Put new free chunk on the list...
		chunksBySize.put(freeChunk, freeChunk);
		chunksByPos.put(freeChunk, freeChunk);
	}

	final long getAllocatedBlocks() {
		return allocBlocks;
	}

	final long getAllocatedChunks() {
		return allocChunks;
	}

	final long getFreeBlocks() {
		return freeBlocks;
	}

	final long getFreeChunks() {
		return freeChunks;
	}

	static final int handleToFileBlock(long handle) {
		return ((int) (handle >> 24)) & 0x00ffffff;
	}

	/**
	 * Byte offset of the first block, fileBlock shifted left 8, i.e. 256-byte blocks: handle (1,
	 * 3, 2) gives 768.
	 */
	static final int handleToFileByte(long handle) {
		return ((int) (handle >> 16)) & 0xffffff00;
	}

	static final short handleToFileNum(long handle) {
		return (short) ((int) (handle >> 48));
	}

	static final int handleToNumBlocks(long handle) {
		return ((int) handle) & 0x00ffffff;
	}

	/**
	 * Run length in bytes, numBlocks times 256: handle (1, 3, 2) gives 512.
	 */
	static final int handleToNumBytes(long handle) {
		return ((int) (handle << 8)) & 0xffffff00;
	}

	final String handleToString(long handle) {
		return (new Chunk(handle)).toString();
	}

	static final boolean isAdjacent(long leftHandle, long rightHandle) {
		return handleToFileNum(leftHandle) == handleToFileNum(rightHandle) && handleToFileBlock(leftHandle) + handleToNumBlocks(leftHandle) == handleToFileBlock(rightHandle);
	}

	/**
	 * fileBlock and numBlocks must fit in 24 bits and fileNum in 16, since the decoders keep only
	 * those bits; e.g. (1, 3, 2) packs to 1<<48 | 3<<24 | 2.
	 */
	static final long makeHandle(short fileNum, int fileBlock, int numBlocks) {
		return ((((long) fileNum << 24) | fileBlock) << 24) | (long) numBlocks;
	}

	static final Object nextKey(TreeMap tree, Object key) throws NoSuchElementException {
		return tree.tailMap(key).firstKey();
	}

	static final Object prevKey(TreeMap tree, Object key) throws NoSuchElementException {
		return tree.headMap(key).lastKey();
	}

	public final String toString() {
		return "freeBlks=" + freeBlocks + " allocBlks=" + allocBlocks + " freeChks=" + freeChunks + " allocChks=" + allocChunks;
	}

	private final void trace(String string) {
		if (JMSDebug.debugJMSStore) {
			JMSDebug.debug(256, super.toString() + ": " + string + ", " + toString());
		}
	}

	//////////////////////////////////////////////////////////////////////
	// Inner classes
	//////////////////////////////////////////////////////////////////////

	class Chunk {
		short fileNum;
		int fileBlock;
		int numBlocks;

		Chunk() {
		}

		Chunk(long handle) {
			fileNum = handleToFileNum(handle);
			fileBlock = handleToFileBlock(handle);
			numBlocks = handleToNumBlocks(handle);
		}

		Chunk(short fileNum, int filePos, int numBlocks) {
			this.fileNum = fileNum;
			this.fileBlock = filePos;
			this.numBlocks = numBlocks;
		}

		final long getHandle() {
			return makeHandle(fileNum, fileBlock, numBlocks);
		}

		final boolean isAdjacent(Chunk chunk) {
			if (chunk.fileNum != fileNum) {
				return false;
			}
			if (chunk.fileBlock + chunk.numBlocks == fileBlock) {
				return true;
			}
			if (fileBlock + numBlocks == chunk.fileBlock) {
				return true;
			}
			return false;
		}

		/**
		 * Adds the neighbour's blocks and, when it lies just before this chunk, moves fileBlock
		 * back to its start; a following neighbour leaves fileBlock unchanged.
		 */
		final void join(Chunk leftChunk) {
			this.numBlocks += leftChunk.numBlocks;
			if (leftChunk.fileBlock + leftChunk.numBlocks == fileBlock) {
				fileBlock -= leftChunk.numBlocks;
			}
		}

		final void set(long handle) {
			fileNum = handleToFileNum(handle);
			fileBlock = handleToFileBlock(handle);
			numBlocks = handleToNumBlocks(handle);
		}

		final void set(short fileNum, int fileBlock, int numBlocks) {
			this.fileNum = fileNum;
			this.fileBlock = fileBlock;
			this.numBlocks = numBlocks;
		}

		public String toString() {
			return "file=" + fileNum + " block=" + fileBlock + " count=" + numBlocks;
		}
	}
}
