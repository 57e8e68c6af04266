/*
 * Reads UDP datagrams as a byte stream. open() resolves the URI's host and binds a socket to that
 * host and port, joining the group for a multicast address, with an 8 s receive timeout. read()
 * receives a packet into a 2000-byte buffer only once the previous one is used up, then hands it
 * out in chunks across calls. close() leaves the group, closes the socket and ends the transfer if
 * open had succeeded.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.SocketTimeoutException;

public final class UdpDataSource extends BaseDataSource {
    public InetAddress address;
    /**
     * Unread bytes of the current packet; 0 means the next read must receive a new packet.
     */
    public int bytesRemaining;
    public final int timeoutMillis = 8000;
    public MulticastSocket multicastSocket;
    /**
     * Datagrams longer than 2000 bytes are cut to this size by receive.
     */
    public final byte[] packetBuffer = new byte[2000];
    public final DatagramPacket packet;
    public boolean opened;
    public DatagramSocket socket;
    public Uri uri;

    public UdpDataSource() {
        super(true);
        this.packet = new DatagramPacket(packetBuffer, 0, 2000);
    }

    @Override
    public final void close() {
        uri = null;
        if (multicastSocket != null) {
            try {
                // getClass() throws NullPointerException when the field is null, here and at the
                // host and socket checks below.
                address.getClass();
                // An IOException from leaving the group is ignored so the socket is still closed.
                multicastSocket.leaveGroup(address);
            } catch (IOException ignored) {
            }
            multicastSocket = null;
        }
        if (socket != null) {
            socket.close();
            socket = null;
        }
        address = null;
        bytesRemaining = 0;
        // transferEnded is reported only when open() got as far as setting opened.
        if (opened) {
            opened = false;
            transferEnded();
        }
    }

    @Override
    public final Uri getUri() {
        return uri;
    }

    @Override
    public final long open(DataSpec dataSpec) throws UdpSocketException {
        this.uri = dataSpec.uri;
        String host = uri.getHost();
        // A URI without a host throws NullPointerException here, before any socket is made.
        host.getClass();
        int port = this.uri.getPort();
        prepareTransfer();
        try {
            address = InetAddress.getByName(host);
            InetSocketAddress remoteAddress = new InetSocketAddress(address, port);
            if (address.isMulticastAddress()) {
                multicastSocket = new MulticastSocket(remoteAddress);
                multicastSocket.joinGroup(address);
                // The multicast socket is also stored in socket, so read() and close() handle both
                // kinds the same way.
                socket = multicastSocket;
            } else {
                socket = new DatagramSocket(remoteAddress);
            }
            socket.setSoTimeout(timeoutMillis);
        } catch (SecurityException e2) {
            // SecurityException maps to code 2006 and other I/O failures to 2001; read() reuses
            // 2001 and uses 2002 for a timeout.
            throw new UdpSocketException(e2, 2006);
        } catch (IOException e) {
            throw new UdpSocketException(e, 2001);
        }
        opened = true;
        transferStarted(dataSpec);
        // Returns -1 rather than a length, because nothing about the stream's size is known before
        // packets arrive.
        return -1L;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws UdpSocketException {
        // A zero-length request returns at once without blocking on the socket.
        if (length == 0) {
            return 0;
        }
        int bytesRemaining = this.bytesRemaining;
        DatagramPacket packet = this.packet;
        if (bytesRemaining == 0) {
            try {
                DatagramSocket socket = this.socket;
                socket.getClass();
                // receive blocks for up to 8000 ms, then packet.getLength() holds the received
                // size.
                socket.receive(packet);
            } catch (SocketTimeoutException e) {
                throw new UdpSocketException(e, 2002);
            } catch (IOException e) {
                throw new UdpSocketException(e, 2001);
            }

            this.bytesRemaining = packet.getLength();
            bytesTransferred(this.bytesRemaining);
        }
        int packetLength = packet.getLength();
        int remaining = this.bytesRemaining;
        int bytesToCopy = Math.min(remaining, length);
        // The read position is derived, not stored. Example: a 1200-byte packet with 700 bytes
        // left starts at offset 500, and a request for 1000 copies 700, emptying the packet.
        System.arraycopy(this.packetBuffer, packetLength - remaining, buffer, offset, bytesToCopy);
        this.bytesRemaining -= bytesToCopy;
        return bytesToCopy;
    }
}
