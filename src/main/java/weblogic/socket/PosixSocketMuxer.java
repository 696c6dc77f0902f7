/*
 * Multiplexes many sockets over a shared native poll call, tracking each one in an FDRecord
 * indexed by its file descriptor. read() marks a record ioPending and adds the descriptor to the
 * native poll set. Threads running processSockets() poll, then claim the returned descriptors
 * under each record's lock by setting beingMuxed. After releasing POLL_LOCK, deliverBadNews()
 * reports errors and deliverGoodNews() reads bytes, either dispatching a complete message or
 * calling read() again. cleanup() marks a record shouldBeDeleted and takes it out of the poll set,
 * closing the socket at once or queuing it in FDRecordsToBeClosedSet when I/O is still in flight;
 * a periodic trigger() scan enforces idle and complete-message timeouts.
 */
package weblogic.socket;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.Socket;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import weblogic.kernel.Kernel;
import weblogic.t3.srvr.T3Srvr;
import weblogic.time.common.Schedulable;
import weblogic.time.common.TimeRepeat;
import weblogic.time.common.TimeTriggerException;
import weblogic.time.common.Triggerable;
import weblogic.utils.Debug;
import weblogic.utils.NestedError;
import weblogic.utils.net.SocketResetException;

/**
 * A socket multiplexer for the POSIX socketmuxer performance pack
 * 
 */
public final class PosixSocketMuxer extends SocketMuxer implements Triggerable {
	private static final boolean DEBUG = false;
	private static final boolean ASSERT = true;
	
	/**
	 * Held around the native poll and the claiming of its results, so only one reader thread at a
	 * time polls and marks ready descriptors.
	 */
	private static final java.lang.Object POLL_LOCK = new java.lang.Object();
	/**
	 * Handed to poll() as its lock argument; read() and cleanup() hold it while adding or removing
	 * descriptors, always after taking the record lock.
	 */
	private static final java.lang.Object POLLSET_LOCK = new java.lang.Object();
	
	/**
	 * Return value of poll() that makes processSockets() skip claiming and delivery and poll
	 * again; it is tested before the range check, so this negative value is never logged as a bad
	 * poll.
	 */
	private static int ONLY_LOOPBACK_FD = -2;
	
	/**
	 * Per-descriptor state, reused for every socket that later receives the same descriptor
	 * number; the poll, delivery and timeout paths synchronize on the record object itself.
	 */
	static class FDRecord {
		/**
		 * Set by register(), read() and each delivery; trigger() compares it with the socket's
		 * idle timeout.
		 */
		long 			lastUsed;
		// ioPending is reset in resetFDRecordForCloseSocket()
		boolean 		ioPending, isShutdown, shouldBeDeleted;
		/**
		 * Current owner of the descriptor; null when the slot is free or its socket was closed,
		 * which makes later poll results for it log and drop.
		 */
		MuxableSocket 	sock;
		
		// set while a poll thread is delivering data for this fd,
		// reset in resetFDRecordForCloseSocket()
		//
		boolean 		beingMuxed;
		
		// expires at this time instant specified
		//
		long shouldExpireAt;
		
		/**
		 * Clears only the in-flight flags; shouldBeDeleted, isShutdown and sock are left to the
		 * caller, so a record marked for deletion stays marked after a reset.
		 */
		void resetFDRecordForCloseSocket() {
			ioPending   = false;
			beingMuxed  = false;
		}
		
		/**
		 * Used in the assertion messages below to show the record's flags and timestamps.
		 */
		public String toString() {
			StringBuffer sb = new StringBuffer();
			sb.append("'");
			sb.append("FDRecord: ").append(ioPending ? "ioPending " : "");
			sb.append(isShutdown ? "isShutdown " : "").append(shouldBeDeleted ? "shouldBeDeleted " : "");
			sb.append(beingMuxed ? "beingMuxed " : "");
			sb.append("lastUsed:").append(lastUsed).append(" ");
			sb.append("shouldExpireAt:").append(shouldExpireAt);
			sb.append("'");
			return sb.toString();
		}
	}

	/**
	 * Indexed directly by descriptor number and allocated in the constructor; static, so it is
	 * null until a muxer has been built.
	 */
	private static FDRecord[] fdrecords = null;
	/**
	 * SocketAndFD entries that cleanup() could not close because the record was still in I/O;
	 * drained by closeSockets() on each poll pass. SocketAndFD does not override equals, so
	 * entries match by identity.
	 */
	private final Set FDRecordsToBeClosedSet = new HashSet();
	
    // Indices for retrieving limits.
    private static final int FD_LIMIT_SOFT = 0;
    private static final int FD_LIMIT_HARD = 1;
    /**
     * Limit used to size fdrecords and the poll result arrays.
     */
    private static final int FD_LIMIT_CURRENT = 2;
    
	/**
	 * Looked up on first construction and handed to the native side at initialization.
	 */
	static Class pollErrorClass;

	// initialize muxer by loadding the native library
	//
	public PosixSocketMuxer() {
		// Native initialization must succeed before any JNI call below; the two specific errors
		// pass through unchanged, while anything else is logged and wrapped in a NestedError.
		try {
			System.loadLibrary("muxer");
			initializeNativeVars(
				(pollErrorClass != null ? pollErrorClass : 
					(pollErrorClass = classForName("weblogic.socket.PollError"))));
		} catch (IncompatibleVMException ive) {
			throw ive;
		} catch (UnsatisfiedLinkError ule) {
			throw ule;
		} catch (Throwable th) {
			SocketLogger.logInitPerf();
			throw new NestedError("Could not initialize POSIX Performance Pack", th);
		}
		
    	SocketLogger.logFdLimit(getFdLimit(FD_LIMIT_SOFT),
    			 				getFdLimit(FD_LIMIT_HARD));
		
    	// The current limit fixes the table size: register(), read() and cleanup() reject any
    	// descriptor at or beyond it with an AssertionError.
    	final int fd_limit = getFdLimit(FD_LIMIT_CURRENT);
    	SocketLogger.logFdCurrent(fd_limit);
    	SocketLogger.logTimeStamp(getBuildTime());

        // Every slot gets a record up front and records are never replaced, so lookups never see
        // null and the lock object for a descriptor stays the same.
        fdrecords = new FDRecord[fd_limit];
        for (int i = 0; i < fd_limit; i++)
            fdrecords[i] = new FDRecord();
        
        // Register for a callback to check for idle timeouts.
        try {
        	// Registers trigger() as a repeating callback (TimeRepeat argument 5000) for the
        	// timeout scan; failing to schedule aborts construction.
        	T3Srvr.getT3Srvr().getT3Services().time().getScheduledTrigger(new TimeRepeat( 5000), this).schedule();
        } catch (TimeTriggerException ttx) {
        	SocketLogger.logSchedTrigger(ttx);
            throw new NestedError( "Could not schedule trigger", ttx);
        }

        // Start the configured number of socket reader threads.
        final int SOCKET_READERS = Integer.getInteger("weblogic.PosixSocketReaders", 3);
        SocketLogger.logAllocReaders(SOCKET_READERS);
        for (int i = 0; i < SOCKET_READERS; i++) {
            Kernel.execute( new SocketReaderRequest());
        }
	}

	/*
	 * JNI methods
	 */
    private static native void addFdToPollSet(int fd) throws IOException;
    private static native String getBuildTime();
    private static native int getFdLimit(int which);
    private static native int getSocketFd(Socket socket);
    private static native void initializeNativeVars( Class pollErrorclass)
        throws ClassNotFoundException, IncompatibleVMException;
    /**
     * Fills fds with ready descriptors and returns how many are valid, recording failed
     * descriptors in pollErrorArg; processSockets() rejects any result other than ONLY_LOOPBACK_FD
     * that falls outside 0 to fds.length-1.
     */
    private static native int poll(int[] fds, java.lang.Object x, PollError pollErrorArg) throws IOException;
    /**
     * cleanup() passes true here when a read is pending or a delivery is running for the
     * descriptor.
     */
    private static native void removeFdFromPollSet(int fd, boolean ioPending) throws IOException;
    
    /**
     * Thrown by readBytesProblem() when the stream read returns -1; deliverGoodNews() maps it to
     * endOfStream() rather than hasException().
     */
    static class EndOfStreamException extends IOException {
		
	}
    
    /**
     * Pairs a queued socket with its descriptor, so closeSockets() can find the record without
     * another native lookup.
     */
    static class SocketAndFD {
    	int fd; 
    	Socket sock; 
    	SocketAndFD(int fd, Socket s) { 
    		this.sock = s; this.fd = fd; 
    	}
    }

	/**
	 * Converts the checked exception into an error carrying the same message; when the constructor
	 * calls this, its catch-all wraps that error in a NestedError.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException cnfe) {
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}
	
	/*
	 * Closes the sockets queued in FDRecordsToBeClosedSet whose records
	 * are no longer being muxed, and removes them from the set.
	 */
	private void closeSockets() {
		// Works on a copy so sockets are closed without holding the set's lock, while cleanup()
		// can keep adding entries.
		Set FDRecordsForClosedSocketClone = null;
		synchronized (FDRecordsToBeClosedSet) {
			FDRecordsForClosedSocketClone = 
				(HashSet)((HashSet)FDRecordsToBeClosedSet).clone();
		}
		if ((FDRecordsForClosedSocketClone != null) &&
			!FDRecordsForClosedSocketClone.isEmpty()) {
			Iterator fdRecIterator = FDRecordsForClosedSocketClone.iterator();
			SocketAndFD sfd = null;
			int i = 0;
			FDRecord fdrecord = null;
			for (; fdRecIterator.hasNext();) {
				sfd = (SocketAndFD)fdRecIterator.next();
				i = sfd.fd;
				fdrecord = fdrecords[i];
				boolean sockAvailable = false;
				
				synchronized (fdrecord) {
					// A record still marked beingMuxed stays queued and is retried on a later poll
					// pass, after the delivering thread has cleared the flag.
					sockAvailable = !fdrecord.beingMuxed;
					if (sockAvailable) {
						fdrecord.sock = null;
						closeSocket(sfd.sock);
					}					
				}
				if (sockAvailable) {
					// Removed only after the socket was closed, so an entry is never dropped while
					// its record is busy.
					synchronized (FDRecordsToBeClosedSet) {
						FDRecordsToBeClosedSet.remove(sfd);	
					}
				}					
			}
		}		
	}

	/**
	 * Runs outside POLL_LOCK after processSockets() has either claimed each bad descriptor as
	 * beingMuxed or replaced it with -1. For each record still alive it sets shouldBeDeleted
	 * before clearing the flags, so later results or read() calls for the descriptor are ignored,
	 * then reports a SocketException naming the descriptor and its revents. Example: entry 7 with
	 * a live socket gives one hasException call and leaves record 7 with shouldBeDeleted true and
	 * beingMuxed false.
	 */
	private void deliverBadNews(PollError pollError) {
		for (int i = 0, lim = pollError.badFdCount, fd; i < lim; i++) {
			fd = pollError.fds[i];
			if (fd == -1) 
            	continue;
            FDRecord fdrecord = fdrecords[fd];
            MuxableSocket sock = null;
            
            synchronized (fdrecord) {
                // Already being deleted: release the claim taken in processSockets() and report
                // nothing.
                if (fdrecord.shouldBeDeleted) {
                	fdrecord.resetFDRecordForCloseSocket();
                    continue;
                }
                
                sock = fdrecord.sock;

                // No owner is left; the flags are still cleared so a stale beingMuxed does not
                // hold back closeSockets().
                if (sock == null) {
                	SocketLogger.logFdException(fd);
                    fdrecord.resetFDRecordForCloseSocket();
                    continue;
                }
                fdrecord.shouldBeDeleted = true;
                fdrecord.resetFDRecordForCloseSocket();
            }

            // The exception is delivered without holding the record lock.
            sock.hasException(
                new SocketException(
                "Error in poll for fd: '"+fd+"', "+
                "revents: '"+ pollError.revents[i] + "'")
            );
        }
	}
	
    /**
     * Runs outside POLL_LOCK for the first count entries of fds, each already claimed or set to -1
     * by processSockets(). Under the record lock it reads the available bytes into the socket's
     * buffer. An incomplete message goes back to the poll set through read(), starting the
     * optional complete-message timer. A complete message is dispatched outside the lock. Each
     * failure path marks the record shouldBeDeleted and notifies the socket only if no other path
     * had marked it first.
     */
    private void deliverGoodNews(final int count, final int[] fds) {
    	MuxableSocket sock = null;
    	Socket wlSock = null;
    	
    	for (int i = 0, fd; i < count; i++) { 
    		fd = fds[i];
	        /*
	         * Slot is -1 if socket unchanged, or
	         * the file descriptor is poisoned
	         */
	        if (fd == -1)  continue;

	        final FDRecord fdrecord = fdrecords[fd];
	        boolean okayToDeliver = false;
	        try {
		        synchronized (fdrecord) {
		            if (fdrecord.shouldBeDeleted) {
		            	fdrecord.resetFDRecordForCloseSocket();
		                continue;
		            }
		            
		            sock = fdrecord.sock;
		
		            if (sock == null) {
		            	SocketLogger.logFdNoTable(fd);
		                fdrecord.resetFDRecordForCloseSocket();
		                continue;
		            }
		            // Updated before the read, so activity is recorded even when the read is
		            // interrupted.
		            fdrecord.lastUsed = System.currentTimeMillis();
		            wlSock = sock.getRawSocket();
		            				
		            // True means this descriptor needs no more handling here; after an interrupted
		            // read it has already been re-armed.
		            if (readBytesProblem(sock, wlSock, fd)) {
		            	continue;
		            }
		            // Cleared before read() below, because read() throws if beingMuxed or
		            // ioPending is still set.
		            fdrecord.resetFDRecordForCloseSocket();
                    
		            /* Check whether a complete message is read into the buffer.
		             */
					if (!sock.isMessageComplete()) {
						/*
						 *  Check if socket has been marked for deletion.
						 */
			            if (fdrecord.shouldBeDeleted) {
			            	continue;
			            }
						/*
						 * Check whether we need to set a timeout for completing
						 * the message.
						 */
						long completeMessageTimeout;
						// Only servers time incomplete messages, and a zero timeout from the
						// socket disables the timer. Example: with a timeout of 30000 and
						// shouldExpireAt 0 at time T, the deadline becomes T+30000, and later
						// partial reads keep that deadline.
						if (Kernel.isServer() &&
							(completeMessageTimeout = 
								sock.getCompleteMessageTimeoutMillis()) != 0) {
							if( fdrecord.shouldExpireAt == 0) {
								/*
								 * only start the timer if none is running yet
								 */
								fdrecord.shouldExpireAt =
									System.currentTimeMillis() + completeMessageTimeout;
							}
						}
						// Re-arms the descriptor for more bytes, taking POLLSET_LOCK inside the
						// record lock, the same order cleanup() uses.
						read(sock);
						continue;
					}
					okayToDeliver = true;
				}
	            if (okayToDeliver) {
	            	// Runs without the record lock, so any read() or cleanup() call it leads to
	            	// takes the lock afresh.
	            	sock.dispatch();
                    synchronized (fdrecord) {
                        // The timer is cleared only if this socket still owns the descriptor;
                        // during dispatch the record may have been cleaned up and given to a new
                        // registration.
                        if (fdrecord.sock == sock) {
                            fdrecord.shouldExpireAt = 0;
                        }
                    }
                }
	        } catch (EndOfStreamException ex) {
	        	// End of stream is reported once: only the path that first sets shouldBeDeleted
	        	// notifies the socket.
	        	boolean doHasException = true;
	        	synchronized (fdrecord) {
	        		fdrecord.resetFDRecordForCloseSocket();
	            	if (fdrecord.shouldBeDeleted) {
	            		doHasException = false;
	            	} else {
	            		fdrecord.shouldBeDeleted = true;	            		
	            	}
            	}
	        	if (doHasException) {
	        		try {
                        sock.endOfStream();
	        		} catch (Throwable th) {
			        /*
			         *      We guard agains throwable so 
			         *          1) the loop isn't broken
			         *          2) locks are guaranteed to be released
			         */
					}
	            }
	            
	        } catch (IOException ioex) {
	        	/* If its a msg size exceeded exception thats okay
	        	 * and if its a socket reset then thats okay too
	        	 */
	        	StringBuffer logPreBuf;
	        	boolean doHasException = true;
	        	// Resets and oversized messages are not logged as generic I/O failures; a reset is
	        	// wrapped as SocketResetException before it is passed to the socket.
	        	if( SocketResetException.isResetException( ioex)) {
	        		ioex = new SocketResetException( ioex);
	        	} else if( ioex instanceof MaxMessageSizeExceededException) {
	        		if (Kernel.DEBUG && Kernel.getDebug().getDebugConnection()) {
			                logPreBuf = new StringBuffer();
			                logPreBuf.append("IOException on socket: '").append(sock).
			                	append("', fd: '").append(fd).append("'");
			                SocketLogger.logDebugException(logPreBuf.toString(), ioex);	
			            }
	        	} else {
			                SocketLogger.logIOException2(sock.toString(), fd, ioex);
			            }
			            
	        	synchronized(fdrecord) {
	        		fdrecord.resetFDRecordForCloseSocket();
	            		if( fdrecord.shouldBeDeleted) {
			                    	doHasException = false;
	            		} else {
			                    	fdrecord.shouldBeDeleted = true;	            			
		            		}
		            }
		            if (doHasException) {
			        try {
				        sock.hasException( ioex);
			        } catch (Throwable th) {
				        /*
				         *      We guard agains throwable so 
				         *          1) the loop isn't broken
				         *          2) locks are guaranteed to be released
				         */
			        }
                    }
         
            } catch( ThreadDeath td) { /* this too can be thrown if dispatch() did it */
            	// ThreadDeath keeps propagating so the thread can stop; every other Throwable is
            	// contained below.
            	throw td;
            } catch (Throwable dispatchError) {
			/*
			 *      We guard agains throwable so 
			 *          1) the loop isn't broken
			 *          2) locks are guaranteed to be released
			 */
                SocketLogger.logThrowable(dispatchError);
                // Same once-only marking as the I/O paths, applied to errors thrown by dispatch()
                // or by the socket's own methods.
                boolean doHasException = true;
                synchronized(fdrecord) {
                        fdrecord.resetFDRecordForCloseSocket();
                        if (fdrecord.shouldBeDeleted) {
                                doHasException = false;
                        } else {
                                fdrecord.shouldBeDeleted = true;
                        }
                }
                if (doHasException) {
                        try {
                                sock.hasException( dispatchError);
                        } catch (Throwable anotherThrowable)  {
			/*
			 *      We guard agains throwable so 
			 *          1) the loop isn't broken
			 *          2) locks are guaranteed to be released
			 */
                        }
                }
        	}
    	}
	}
	
	/**
	 * Reports the base class counter, which register() increments, narrowed to int.
	 */
	public int getNumSockets() {
		return (int)getTotalNumSockets();
	}


	/**
	 * Wrapped sockets are unwrapped so the native lookup sees the underlying socket; register(),
	 * read() and cleanup() ignore a socket whose lookup returns -1.
	 */
	private static int getSocketFdFromNative(Socket socket) {
		if( socket instanceof WeblogicSocket)  {
			return getSocketFd(((WeblogicSocket) socket).getSocket());
		} else {
			return getSocketFd(socket);
		}
	}

	/**
	 * Scans every slot, so the array lists owned sockets in descriptor order.
	 */
	public MuxableSocket[] getSockets() {
		MuxableSocket sock = null;
		List socks = new ArrayList();
		for (int i = 0; i < fdrecords.length; i++) {
			sock = fdrecords[i].sock;
			if (sock != null) {
				socks.add(sock);
			}
		}
        final MuxableSocket msa[] = new MuxableSocket[socks.size()];
        for (int k = 0; k < socks.size(); k++) {
        	msa[k] = (MuxableSocket)socks.get(k);
        }
        return msa;
	}

	/**
	 * True only on a server, with a socket present and a running timer (shouldExpireAt above 0)
	 * whose deadline has passed. Example: expireAt 1000 gives true at 1001 and false at 1000.
	 */
	private boolean hasCompleteMessageTimeoutExpired(FDRecord fdrecord, 
	MuxableSocket sock, long currentTimeMillis) {
		if( Kernel.isServer()) {
			if( sock == null)  {
                                return false;
                        }
			long expireAt = fdrecord.shouldExpireAt;
			return (expireAt > 0 && 
				(currentTimeMillis - expireAt) > 0);
       		} else {
               		return false;
       		}
	}
	

	/**
	 * Endless reader loop. Each pass polls under POLL_LOCK, drains the pending close set, and
	 * claims results while still holding the lock: bad and ready descriptors become beingMuxed, or
	 * -1 when their record is being deleted. A ready descriptor whose record has no ioPending is
	 * moved to the error list, so it is reported rather than read. Delivery runs after the lock is
	 * released, so another reader can poll meanwhile.
	 */
	protected void processSockets() {
                // pollError gets its own array of the same length, so the ready list and the error
                // list never overwrite each other.
                int[] fds = new int[getFdLimit(FD_LIMIT_CURRENT)];
                PollError pollError = new PollError(fds.clone()); 
                while (true) {
		try {
                    int i = 0;

                    // Reset each pass, because ready descriptors are appended to it later in the
                    // same pass.
                    pollError.clear();
		
                    /* We use POLL_LOCK to prevent any concurrent execution
                     * of the native method in other MuxerThreads.
                     */
                    synchronized (POLL_LOCK) {
                        /*
                         * We use POLLSET_LOCK to prevent concurrent modifications
                         * to the poll set by addFdToPollSet(), when
                         * poll() is in progress.
                         */
                        i = poll(fds, POLLSET_LOCK, pollError);
                        /* i is offset into fds, until where the 
                         * fds are valid
                         */
                        

                        /*
                         * Close sockets that belong to FDRecords that 
                         * have been reclaimed and are waiting to be closed
                         */
                        closeSockets();
                        if (i == ONLY_LOOPBACK_FD) {
                            continue;
                        }
                    
                        // Any other negative or oversized count is logged, and the pass skips all
                        // claiming and delivery.
                        if (i < 0 || i >= fds.length) {
                            SocketLogger.logBadPoll(i);
                            continue;
                        }
                        // mark the bad fds first and then the good fds
						int fd = -1;
						FDRecord fdrecord = null;
                    
                        int j = 0;
                        while (j < pollError.badFdCount) {
                            int sl = pollError.fds[j];
                            fdrecord = fdrecords[sl];
                            synchronized (fdrecord) {
                                if (fdrecord.shouldBeDeleted) {
                                    // poison file descriptor to not allow callback
                                    //
                                    pollError.fds[j] = -1;
                                    fdrecord.resetFDRecordForCloseSocket();
                                } else {
                                    fdrecord.beingMuxed = true;
                                }
                                j++;
                            }
                        }

                        j = 0;
                        while (j < i) { 
                            fd = fds[j];
                            fdrecord = fdrecords[fd];
                            synchronized(fdrecord) {
                                // A ready descriptor that nobody armed goes to deliverBadNews(),
                                // taking the next free slot after the natively reported bad
                                // entries.
                                if( !fdrecord.ioPending) { 
                                    fds[j] = -1; // poison file descriptor, to not allow return of data
                                    pollError.fds[pollError.badFdCount] = fd;
                                    pollError.badFdCount++; // increment bad counter so that later delivery is possible
                                } 
                                if (fdrecord.shouldBeDeleted) {
                                    fds[j] = -1; // poison file descriptor to not allow return of data
                                    
                                    fdrecord.resetFDRecordForCloseSocket();
                                } else {
                                    fdrecord.beingMuxed = true; 
                                }
                                j++;
                            }
                        }                        
                    } // synchronize( POLL_LOCK)
                    /*
                     * Deliver errors for the bad fds
                     */
                     
                    deliverBadNews(pollError);
                    /*
                     * Deliver return data back into socket
                     */
                    deliverGoodNews(i, fds);
		} catch( ThreadDeath td) {
                	throw td;
                } catch( Throwable th) {
                	// Any other failure is logged and the loop continues, so one failed pass does
                	// not end the reader thread.
                	SocketLogger.logUncaughtThrowable(th);
                }
            }
	}


	/**
	 * Swaps the MuxableSocket that owns a descriptor, keeping all flags and timers. The current
	 * owner must equal deregisterThisSocket; a null or different owner raises an AssertionError,
	 * and records already marked for deletion are left alone. The unlocked shouldBeDeleted test is
	 * repeated under the lock because another thread may set it in between.
	 */
	public void reRegister(MuxableSocket deregisterThisSocket,
	MuxableSocket registerThisSocket) {
		Socket wlSock = deregisterThisSocket.getRawSocket();
		if (wlSock == null) {
			return;
		}
		int fd = getSocketFdFromNative(wlSock);
		if (fd >= 0 && fd < fdrecords.length) {

			FDRecord fdRecord = fdrecords[fd];
			if (fdRecord.shouldBeDeleted) {
				return;
			}
			synchronized (fdRecord) {
				if (fdRecord.shouldBeDeleted) {
					return;
				}
				MuxableSocket fdrecordSock = fdRecord.sock;
				if (fdrecordSock == null) {
					throw new weblogic.utils.AssertionError(
					" Can't re-register a non-registered socket");
				} else if (fdrecordSock.equals(deregisterThisSocket)) {
					fdRecord.sock = registerThisSocket;
				} else {
					throw new weblogic.utils.AssertionError(
					"Can't re-register a muxable socket after protocol discrimination");
				}
			}
			
		} else {
			throw new weblogic.utils.AssertionError(
				"Illegal fd Number: '" + fd + "'"
			);
		}
	}

	/**
	 * Arms a registered socket for its next read. Under the record lock it checks ownership and
	 * that no read or delivery is in flight, then sets ioPending and adds the descriptor to the
	 * native poll set. processSockets() only reads descriptors whose ioPending is set, so each
	 * expected message needs a prior read() call. Descriptor -1 is ignored, and deleted records
	 * are skipped without error.
	 */
	public void read(MuxableSocket sock) {
		Socket wlSock = sock.getRawSocket();
		if (wlSock == null) {
			return;
		}
		
		int fd = getSocketFdFromNative(wlSock);

		if (fd >= 0 && fd < fdrecords.length) {
			FDRecord fdRecord = fdrecords[fd];
			if (fdRecord.shouldBeDeleted) {
				return;
			}
			synchronized (fdRecord) {
				if (fdRecord.shouldBeDeleted) {
					return;
				}

				// A mismatched owner always raises an error; the message tells a different raw
				// socket apart from a second wrapper around the same one.
				if (fdRecord.sock != sock) {
					Socket x = fdRecord.sock.getRawSocket();
					if (x != wlSock) {
						throw new weblogic.utils.AssertionError(
							new StringBuffer("Two valid sockets exist for the same FD, new socket: '")
								.append(wlSock).append(" ").append(sock).append(" ").append(fd)
								.append("', old socket: '").append(x).append(" ").append(fdRecord.sock)
								.append(" ").append(getSocketFdFromNative(x)).append("' ")
								.append(fdRecord.toString()).toString());
					} else {
						throw new weblogic.utils.AssertionError(
							new StringBuffer("Two MuxableSockets exist for the same socket, new socket: '")
								.append(wlSock).append(" ").append(sock).append(" ").append(fd)
								.append("', old socket: '").append(x).append(" ").append(fdRecord.sock)
								.append(" ").append(getSocketFdFromNative(x)).append("' ")
								.append(fdRecord.toString()).toString());
					}
				} else {
					// deliverGoodNews() clears this flag before calling read(), so finding it set
					// means another path tried to re-arm the descriptor during a delivery.
					if( fdRecord.beingMuxed) {
						throw new weblogic.utils.AssertionError(
							new StringBuffer("A Poll Thread is already reading data on socket:")
								.append(fdRecord.sock).append(" ").append(fdRecord.toString()).toString());
					}
					if ( fdRecord.ioPending) {
						throw new weblogic.utils.AssertionError(
							new StringBuffer().append((("Attempt to initiate IO on socket, that already has IO Pending, ")).toString())
							.append(fdRecord.toString()).toString());
					}
				}
				
				// Arming counts as activity, so trigger()'s idle timeout restarts from here.
				fdRecord.lastUsed = System.currentTimeMillis();
				fdRecord.ioPending = true;
				
				synchronized (POLLSET_LOCK) {
                    try {
					    addFdToPollSet(fd);
                    } catch (IOException ioe) {
                        throw new weblogic.utils.AssertionError(
                                    new StringBuffer().append("IOException adding fd: '").
                                    append(fd).append("'").toString(), ioe);
                    }
				}
			}
		} else {
			if (fd == -1) {
				return;
			} else {
				throw new weblogic.utils.AssertionError(
					"Illegal fd number: '" + fd + "'"
				);
			}
		}
	}

	/**
	 * Reads once into the socket's buffer, from its current offset to the end, and advances the
	 * offset by the byte count. Returns true when nothing more should happen: the raw socket is
	 * null, or the read was interrupted and the descriptor has been re-armed through read().
	 * Throws EndOfStreamException on -1. Example: buffer length 8192, offset 100 and 50 bytes read
	 * leave the offset at 150.
	 */
	private boolean readBytesProblem(MuxableSocket sock, Socket wlSock, final int fd) throws IOException {
    	if (wlSock == null) {
        	SocketLogger.logSocketNull(fd);    		
    		return true;
    	}
		boolean backToPollSet = false;
		int nbytes = 0;
        byte[] staticbuf = sock.getBuffer();

        final int startBufOffset = sock.getBufferOffset();
        // The offset must leave room in the buffer; a full buffer would ask for a zero-length
        // read.
        Debug.assertion(startBufOffset < staticbuf.length);

        // Reads the available data into the socket's buffer
        synchronized (sock.getSocket()) {
            try {
            	nbytes = sock.getSocketInputStream().read(staticbuf, startBufOffset, staticbuf.length - startBufOffset);
            } catch (InterruptedIOException poo) {
            	backToPollSet = true;
            	SocketLogger.logSocketInterrupt(wlSock.toString(), fd, poo);
            }
        }

        if (backToPollSet) {
        	// Same precondition as in deliverGoodNews(): read() rejects a record that is still
        	// flagged in flight.
        	fdrecords[fd].resetFDRecordForCloseSocket();
        	read(sock);
        	return true;
        }
        
        if (nbytes == -1) {
        	throw new PosixSocketMuxer.EndOfStreamException();
        }
        
        sock.incrementBufferOffset(nbytes);
        return false;
	}

	/**
	 * Binds a newly accepted socket to its descriptor and resets every flag and timer, so the
	 * record starts clean even if it last served a closed socket. A leftover owner is accepted
	 * only when its raw socket no longer maps to a valid descriptor; otherwise an AssertionError
	 * is raised. register() does not arm the descriptor, so a read() call must follow.
	 */
	public void register(MuxableSocket muxablesock) {
        Socket wlSock = muxablesock.getRawSocket(); 
		if (wlSock == null) {
			return;
		}
		int fd = getSocketFdFromNative(wlSock);  // unwrap it(s):)
		if (fd >= 0 && fd < fdrecords.length) {
	        incrementTotalNumSockets();

			FDRecord fdRecord = fdrecords[fd];
			
			if (fdRecord.sock != null) {
				Socket x = fdRecord.sock.getRawSocket();
				if (getSocketFdFromNative(x) >= 0) {
					throw new weblogic.utils.AssertionError(
						new StringBuffer("Two valid sockets exist for the same FD, new socket: '")
							.append(wlSock).append(" ").append(muxablesock).append(" ").append(fd)
							.append("', old socket: '").append(x).append(" ").append(fdRecord.sock)
							.append(" ").append(getSocketFdFromNative(x)).append("' ")
							.append(fdRecord.toString()).toString());
				}

				// Reinit the old socket
				//
				fdRecord.sock = null;
			}
			
			synchronized (fdRecord) {
				fdRecord.lastUsed = System.currentTimeMillis();
				fdRecord.ioPending = false;
				fdRecord.shouldBeDeleted = false;
				fdRecord.isShutdown = false;
				fdRecord.beingMuxed = false;
				fdRecord.sock = muxablesock;
				fdRecord.shouldExpireAt = 0L;
			}
		} else {
			if (fd == -1) {
				return;
			} else {
				throw new weblogic.utils.AssertionError(
					"Illegal fd number: '" + fd + "'"
				);
			}
		}
	}

	/**
	 * Shuts a socket down once. It marks the record shouldBeDeleted and isShutdown, takes the
	 * descriptor out of the poll set, and closes the socket at once if no read is pending and no
	 * delivery is running. Otherwise the socket is queued in FDRecordsToBeClosedSet, and
	 * closeSockets() closes it on a later poll pass once beingMuxed clears. A second call for the
	 * same record returns at the isShutdown check.
	 */
	public void cleanup(MuxableSocket muxboy) {
		Socket wlSock = muxboy.getRawSocket();
	    
		if (wlSock == null) {
			return;
		}
		int fd = getSocketFdFromNative(wlSock);
		if (fd >= 0 && fd < fdrecords.length) {
			FDRecord fdrecord = fdrecords[fd];

			/*
			 * If 2 MuxableSockets for the same Socket exist, then protocol discrimination
			 * has been added on incorrectly
			 */
			if (fdrecord.sock != null) {
				Socket x = fdrecord.sock.getRawSocket();
				if (x != wlSock) {
					throw new weblogic.utils.AssertionError(
						new StringBuffer("Two valid sockets exist for the same FD, new socket: '")
							.append(wlSock).append(" ").append(muxboy).append(" ").append(fd)
							.append("', old socket: '").append(x).append(" ").append(fdrecord.sock)
							.append(" ").append(getSocketFdFromNative(x)).append("' ")
							.append(fdrecord.toString()).toString());
				} 
			} else {
				// A record without an owner has isShutdown cleared so the close path below still
				// runs.
				synchronized (fdrecord) {
					fdrecord.isShutdown = false;
				}
			}
			
			// Unlocked fast exit, repeated under the lock because another thread may finish the
			// shutdown in between.
			if (fdrecord.isShutdown) {
				return;
			}
			
			boolean stillInUse = false;
			synchronized(fdrecord) {
				if (fdrecord.isShutdown) {
					return;
				}
				// mark the socket for deletion
				//
				fdrecord.shouldBeDeleted = true;
				fdrecord.isShutdown = true;				
				
				synchronized (POLLSET_LOCK) {
					try {
						stillInUse = fdrecord.ioPending || fdrecord.beingMuxed;
						removeFdFromPollSet(fd, stillInUse);
					} catch (IOException ioe) {
						throw new weblogic.utils.AssertionError(
                                    new StringBuffer().append("IOException removing fd: '").
                                    append(fd).append("'").toString(), ioe);
					}
				}
				// With nothing in flight the socket is closed here, and no poll thread will
				// deliver for it again because shouldBeDeleted is already set.
				if (!stillInUse) {
					fdrecord.sock = null;
					closeSocket(muxboy);
				} 
			}
			if (stillInUse) { // if socket still being used for io
				/*
				 *  then schedule it for closing from the poll thread,
				 *  using FDRecordsToBeClosedSet
				 */
				synchronized (FDRecordsToBeClosedSet) {
					// Queues the socket returned by getSocket(); closeSockets() later passes that
					// socket to closeSocket().
					FDRecordsToBeClosedSet.add(new SocketAndFD(fd, muxboy.getSocket()));
				}
			}
		} else if (fd == -1) {
			return;
		} else {
			throw new weblogic.utils.AssertionError(
				"Illegal fd number: '" + fd + "'"
			);
		}
	}
	
	
	/**
	 * Periodic scan of every record. An armed record whose socket has been idle past its idle
	 * timeout is marked shouldBeDeleted and gets endOfStream(). Otherwise, an armed record whose
	 * complete-message timer has passed is marked and gets an IOException. Socket callbacks run
	 * outside the record lock, and a failure on one record is logged without stopping the scan.
	 * Example: with an idle timeout of 60000 and lastUsed T, a scan at T+60001 closes the socket,
	 * but a scan at T+60000 does not.
	 */
	public void trigger(Schedulable trigger) {
		long currentTime = System.currentTimeMillis();
		boolean shouldCloseSocket = false;
		boolean hasNoCompleteMsg = false;
		FDRecord fdrecord;
		MuxableSocket sock;
	    for (int i = 0; i < fdrecords.length; i++) {
        	try {
				shouldCloseSocket = hasNoCompleteMsg = false;	    		
				fdrecord = fdrecords[i];
				sock = null;
                		
				if (!fdrecord.shouldBeDeleted) { // check shouldBeDeleted outside the lock first
					synchronized (fdrecord) {
       					if (fdrecord.shouldBeDeleted) {
                        		continue;
       					} else if( fdrecord.ioPending) {
       							sock = fdrecord.sock;
       							if (sock == null) {
                        			continue;
       							}
       							// check idle timeout
       							final long idleTimeoutMilis = sock.getIdleTimeoutMillis();
       							// A zero idle timeout disables the idle check.
       							if ( idleTimeoutMilis != 0 &&
       							((currentTime - fdrecord.lastUsed) > idleTimeoutMilis)) {
       								shouldCloseSocket = true;
       								// socket is marked for deletion and no more reads would be tried
       								fdrecord.shouldBeDeleted = true;
       							}
                            }           			
                		// sock is non-null only for armed records, so the complete-message timer
                		// is checked only while a read is pending.
                		if (!shouldCloseSocket && hasCompleteMessageTimeoutExpired(fdrecord, sock, currentTime)) {
                			hasNoCompleteMsg = true;
                			fdrecord.shouldBeDeleted = true;
                		}	
                	}
                	
                	if (shouldCloseSocket) {
                		sock.endOfStream();
                	}
                		
                	if (hasNoCompleteMsg) {
                		sock.hasException(
                    		new IOException (
                        		new StringBuffer().append(
                            			new StringBuffer().append(
                                		"A complete message could not be read on socket: '").
				                        append(sock).
					        		append("', in the configured ").
					        		toString()).append(
						        	new StringBuffer().append(
							       	new StringBuffer().append("timeout period of '").
						           	append(sock.getCompleteMessageTimeoutMillis()).
						           	toString()).append("' secs").
						           	toString()).
						           	toString()));
               		}
               	}
			} catch (ThreadDeath td) {
				throw td;
			} catch (
				Throwable anyThrowable) {
					// Logged per record, so one failing socket does not stop the remaining slots
					// from being checked.
					SocketLogger.logFailTimeoutCallback(anyThrowable);
				}
		}
	} 

} //end PosixSocketMuxer
