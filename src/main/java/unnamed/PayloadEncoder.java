/*
 * Splits a byte payload into 255-byte chunks, runs each through rc4Encrypt into a 256-byte block,
 * and adds the blocks plus a hash of the whole payload to a builder. The hash uses one shared
 * MessageDigest, created on a background thread that startDigestInit starts at most once.
 * computeHash holds digestLock for the whole digest, since the instance is shared, and waits up to
 * 2 seconds on digestReady.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaya;
import com.google.android.gms.internal.ads.zzaza;
import com.google.android.gms.internal.ads.zzazs;
import com.google.android.gms.internal.ads.zzazt;
import com.google.android.gms.internal.ads.zzazu;
import com.google.android.gms.internal.ads.zzbaq;
import com.google.android.gms.internal.ads.zziei;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public abstract class PayloadEncoder {
    public static MessageDigest digest = null;
    public static final Object digestLock = new Object();
    public static final Object initLock = new Object();
    public static final CountDownLatch digestReady = new CountDownLatch(1);
    /**
     * This flag is read and written only under initLock, so only the first call to startDigestInit
     * starts the thread.
     */
    public static boolean initStarted = false;

    public static void startDigestInit() {
        synchronized (initLock) {
            if (initStarted) {
                return;
            }
            initStarted = true;
            new Thread(new DigestInitRunnable(5)).start();
        }
    }

    public static zzazs buildSignalProto(String key, byte[] payload) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        Vector vector;
        // The condition is true only for a non-empty payload. An empty payload leaves vector null
        // and the method returns null.
        if (true != payload.length <= 0) {
            // Adding 254 before dividing by 255 rounds the chunk count up. A 600-byte payload
            // gives 854 / 255 = 3 chunks of 255, 255 and 90 bytes.
            int length = payload.length + 254;
            vector = new Vector();
            int i = 0;
            while (i < length / 255) {
                try {
                    int start = i * 255;
                    vector.add(Arrays.copyOfRange(payload, start, true != payload.length > start + 255 ? payload.length : start + 255));
                    i++;
                } catch (IndexOutOfBoundsException unused) {
                    vector = null;
                    break;
                }
            }
        } else {
            vector = null;
        }
        if (vector == null || vector.isEmpty()) {
            return null;
        }
        zzazs builder = zzazt.E();
        int size = vector.size();
        for (int chunkIndex = 0; chunkIndex < size; chunkIndex++) {
            ByteString chunk = zziei.z(0, 256, rc4Encrypt(key, (byte[]) vector.get(chunkIndex), false));
            builder.k();
            ((zzazt) builder.b).F(chunk);
        }
        // The hash covers the whole payload, not the chunks. It throws NoSuchAlgorithmException if
        // the digest isn't ready within 2 seconds.
        byte[] hash = computeHash(payload);
        ByteString sharedBytes = zziei.b;
        ByteString hashBytes = zziei.z(0, hash.length, hash);
        builder.k();
        ((zzazt) builder.b).G(hashBytes);
        return builder;
    }

    public static byte[] computeHash(byte[] data) throws NoSuchAlgorithmException {
        byte[] hash;
        synchronized (digestLock) {
            startDigestInit();
            MessageDigest messageDigest = null;
            try {
                // A timeout returns false, and an interrupt is caught here. Both leave
                // messageDigest null, which leads to the exception below.
                if (digestReady.await(2L, TimeUnit.SECONDS)) {
                    MessageDigest current = digest;
                    if (current != null) {
                        messageDigest = current;
                    }
                }
            } catch (InterruptedException unused) {
            }
            if (messageDigest == null) {
                throw new NoSuchAlgorithmException("Cannot compute hash");
            }
            messageDigest.reset();
            messageDigest.update(data);
            hash = digest.digest();
        }
        return hash;
    }

    public static byte[] rc4Encrypt(String key, byte[] data, boolean withHash) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        // Without the hash the block is 255 bytes plus one length byte, 256 in all. With the hash
        // it is 239 plus one, and it must fit in 256 bytes together with the hash.
        int blockSize = true == withHash ? 239 : 255;
        // Data longer than the block is replaced by the bytes of a separately built message, not
        // truncated.
        if (data.length > blockSize) {
            zzaya replacementBuilder = zzaza.G0();
            replacementBuilder.q(4096L);
            data = ((zzaza) replacementBuilder.m()).i();
        }
        // The first byte records the original length. A 90-byte chunk becomes 1 length byte, 90
        // data bytes and 165 random padding bytes, 256 bytes in all.
        byte length = (byte) data.length;
        if (data.length < blockSize) {
            byte[] padding = new byte[blockSize - data.length];
            new SecureRandom().nextBytes(padding);
            data = ByteBuffer.allocate(blockSize + 1).put(length).put(data).put(padding).array();
        } else {
            data = ByteBuffer.allocate(blockSize + 1).put(length).put(data).array();
        }
        if (true == withHash) {
            byte[] hash = computeHash(data);
            data = ByteBuffer.allocate(256).put(hash).put(data).array();
        }
        byte[] output = new byte[256];
        ByteTransform[] steps = new zzbaq().K2;
        int stepCount = steps.length;
        // The first 12 entries of K2 run in order, each reading data and writing output, so the
        // array must hold at least 12 steps.
        for (int step = 0; step < 12; step++) {
            steps[step].transform(data, output);
        }
        // With a null or empty key, output keeps only the transform results. A key longer than 32
        // characters is cut to its first 32 before UTF-8 encoding.
        if (key != null && key.length() > 0) {
            if (key.length() > 32) {
                key = key.substring(0, 32);
            }
            zzazu keyState = new zzazu(key.getBytes("UTF-8"));
            int outputLength = output.length;
            int index = 0;
            int x = 0;
            int y = 0;
            while (true) {
                if (index >= outputLength) {
                    break;
                }
                // These lines follow the RC4 keystream step: swap, then XOR. State bytes are
                // signed, but masking with 255 makes the sums wrap as unsigned; for y = 1 and b =
                // -3, (1 - 3) & 255 is 254.
                x = (x + 1) & 255;
                byte[] state = keyState.a;
                byte b = state[x];
                y = (y + b) & 255;
                state[x] = state[y];
                state[y] = b;
                output[index] = (byte) (output[index] ^ (state[(state[x] + b) & 255] & 255));
                index++;
            }
        }
        return output;
    }
}
