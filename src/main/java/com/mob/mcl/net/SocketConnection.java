/*
 * Wraps a connected Socket as a channel for both replies and pushed messages. The constructor
 * marks the connection open, notifies the listener and starts a daemon reader thread. That thread
 * runs readLoop, which buffers incoming bytes, parses them into Message2 frames and passes them to
 * dispatch. send registers a PendingRequest under the message's requestId before writing. dispatch
 * uses that lock-guarded map to route replies with a code below 9001 back to their request, while
 * codes of 9001 and up go to the listener. close does its shutdown work only once per connection.
 */
package com.mob.mcl.net;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketAddress;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class SocketConnection {
    final Socket socket;
    public final ConnectionListener listener;
    public final AtomicBoolean connected = new AtomicBoolean(false);
    /**
     * Weak keys: an entry disappears once the caller no longer holds the returned PendingRequest,
     * so answered or abandoned requests never have to be removed by hand. Every access in send and
     * dispatch holds this map's lock.
     */
    final Map<PendingRequest, Long> pendingRequests = new WeakHashMap<PendingRequest, Long>();
    public SocketAddress remoteAddress;

    public SocketConnection(Socket socket, ConnectionListener listener) {
        this.socket = socket;
        this.listener = listener;
        connected.getAndSet(true);
        // onConnected fires before the reader thread starts, so it always precedes any onMessage
        // for this connection.
        listener.onConnected(this);
        new ReaderThread("mlp-worker").start();
    }

    public PendingRequest send(Message2 msg2) {
        PendingRequest pr = new PendingRequest();
        synchronized (pendingRequests) {
            // Registered before the write, so a reply that arrives immediately can already be
            // matched in dispatch.
            pendingRequests.put(pr, msg2.requestId);
        }
        try {
            OutputStream os = socket.getOutputStream();
            os.write(msg2.toBytes());
            os.flush();
        } catch (Throwable t) {
            listener.onError(this, t);
            // On a failed write the caller gets null; the map entry stays until the garbage
            // collector drops its unreferenced key.
            pr = null;
        }
        return pr;
    }

    void readLoop() {
        try {
            InputStream is = socket.getInputStream();
            int num;
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[8096];
            while (-1 != (num = is.read(buffer))) {
                bos.write(buffer, 0, num);
                // Every read is parsed; an incomplete tail is kept until more data arrives.
                if (num > 0) {
                    // Example: for bytes 05 01 ..., the 05 is skipped (discardedLength 1) and the
                    // loop stops after consuming the 01. Parsing then restarts at position 1, so
                    // the marker byte is included. If one 10-byte message parses out of 15 bytes,
                    // discardedLength becomes 11 and the last 4 bytes are carried over.
                    int discardedLength = 0;
                    bos.flush();
                    byte[] bytes = bos.toByteArray();
                    ByteBuffer bb = ByteBuffer.wrap(bytes);
                    // skip bytes until the first start marker (1)
                    while (bb.hasRemaining()) {
                        if (1 == bb.get())
                            break;
                        discardedLength++;
                    }
                    // With no marker in the chunk, discardedLength reaches bytes.length, so none
                    // of this chunk is carried into the next read.
                    List<Message2> msgList = Message2.parse((ByteBuffer) ((Buffer) bb).position(discardedLength));
                    for (Message2 msg : msgList) {
                        discardedLength += msg.length();
                    }
                    dispatch(msgList);
                    bos.reset();
                    // keep the unparsed tail for the next read
                    if (bytes.length - discardedLength > 0)
                        bos.write(bytes, discardedLength, bytes.length - discardedLength);
                }
            }
            // End of stream is treated as a close by the remote side.
            close(true);
        } catch (Throwable t) {
            listener.onError(this, t);
            // A local close(false) makes the blocked read fail, so onError still fires here. This
            // close(true) then returns at once because the flag is already cleared.
            close(true);
        }
    }

    void dispatch(List<Message2> msgList) {
        for (Message2 msg2 : msgList) {
            if (listener != null && msg2.code >= 9001) {
                listener.onMessage(this, msg2);
            }
            if (msg2.code < 9001) {
                // Iterated under the lock that send takes, so a concurrent send cannot change the
                // map during this loop.
                synchronized (pendingRequests) {
                    for (Map.Entry<PendingRequest, Long> e : pendingRequests.entrySet()) {
                        // The first entry with an equal requestId gets the response. WeakHashMap
                        // iteration order is unspecified, so duplicate ids have no defined winner.
                        if (e.getValue().equals(msg2.requestId)) {
                            e.getKey().onResponse(msg2);
                            break;
                        }
                    }
                }
            }
        }
    }

    public void close(boolean byRemote) {
        // Only the caller that flips the flag from true to false closes the socket and reports
        // onClosed; later calls return here.
        if (!connected.getAndSet(false))
            return;
        try {
            socket.close();
            // Skipped if socket.close throws, since the catch below swallows the error.
            listener.onClosed(this, byRemote);
        } catch (Throwable t) {
        }
        connected.getAndSet(false);
        pendingRequests.clear();
    }

    class ReaderThread extends Thread {
        public ReaderThread(String name) {
            super(name);
            // Daemon, so this reader never keeps the JVM from exiting.
            setDaemon(true);
        }

        @Override
        public void run() {
            SocketConnection.this.readLoop();
        }
    }
}
