/*
 * Feeds a MediaCodec from its own HandlerThread: each queue or parameter call packs its arguments
 * into a message and posts it to the handler, so the caller never waits for the codec. Message
 * codes are 1 for plain input, 2 for secure input, 3 for flush and 4 for parameters. Every posting
 * call first rethrows any RuntimeException stored in pendingError. start must run first, because
 * handler stays null until then. flush clears queued messages, then blocks on flushLock until its
 * flag turns true again.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Bundle;
import android.os.HandlerThread;

import com.google.android.gms.internal.ads.zzdt;
import com.google.android.gms.internal.ads.zzfm;
import com.google.android.gms.internal.ads.zziv;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

public final class AsyncCodecAdapter implements CodecBufferEnqueuer {
    /**
     * Shared by all adapters, so access is done under a lock on the deque itself.
     */
    public static final ArrayDeque POOL = new ArrayDeque();
    public static final Object LOCK = new Object();
    /**
     * Holds the flag that flush resets and then waits on; the same object is the monitor for both
     * steps.
     */
    public final zzdt flushLock;
    public final MediaCodec codec;
    public final HandlerThread thread;
    public boolean started;
    public MessageHandler handler;
    /**
     * Holds at most one error, and maybeThrowPendingError clears it as it throws, so each stored
     * error is thrown once.
     */
    public final AtomicReference pendingError;

    public AsyncCodecAdapter(MediaCodec codec, HandlerThread thread, zzdt flushLock) {
        this.codec = codec;
        this.thread = thread;
        this.flushLock = flushLock;
        this.pendingError = new AtomicReference();
    }

    /**
     * Reuses a pooled QueueParams when one is available and otherwise allocates one. A reused
     * object keeps its earlier cryptoInfo arrays, which the secure path overwrites in place.
     */
    public static QueueParams obtainParams() {
        ArrayDeque pool = POOL;
        synchronized (pool) {
            return !pool.isEmpty() ? (QueueParams) pool.removeFirst() : new QueueParams();
        }
    }

    @Override
    public final void queueSecureInputBuffer(int index, zziv cryptoData, long presentationTimeUs, int flags) {
        this.maybeThrowPendingError();
        QueueParams params = obtainParams();
        params.index = index;
        params.offset = 0;
        params.presentationTimeUs = presentationTimeUs;
        params.flags = flags;
        MediaCodec.CryptoInfo cryptoInfo = params.cryptoInfo;
        cryptoInfo.numSubSamples = cryptoData.f;

        // Each array is copied into the existing buffer when it fits, otherwise a new copy is made.
        int[] clearSource = cryptoData.d;
        int[] clearData = cryptoInfo.numBytesOfClearData;
        // When the source array is null, the previous array stays as it is, and it may be null on
        // a freshly made QueueParams.
        if (clearSource != null) {
            if (clearData == null) {
                clearData = Arrays.copyOf(clearSource, clearSource.length);
            } else if (clearData.length >= clearSource.length) {
                // Elements past the source length keep their old values; numSubSamples tells the
                // codec how many entries count.
                System.arraycopy(clearSource, 0, clearData, 0, clearSource.length);
            } else {
                clearData = Arrays.copyOf(clearSource, clearSource.length);
            }
        }

        cryptoInfo.numBytesOfClearData = clearData;
        int[] encryptedSource = cryptoData.e;
        int[] encryptedData = cryptoInfo.numBytesOfEncryptedData;
        if (encryptedSource != null) {
            if (encryptedData == null) {
                encryptedData = Arrays.copyOf(encryptedSource, encryptedSource.length);
            } else if (encryptedData.length >= encryptedSource.length) {
                System.arraycopy(encryptedSource, 0, encryptedData, 0, encryptedSource.length);
            } else {
                encryptedData = Arrays.copyOf(encryptedSource, encryptedSource.length);
            }
        }

        cryptoInfo.numBytesOfEncryptedData = encryptedData;
        byte[] keySource = cryptoData.b;
        byte[] key = cryptoInfo.key;
        if (keySource != null) {
            if (key == null) {
                key = Arrays.copyOf(keySource, keySource.length);
            } else if (key.length >= keySource.length) {
                System.arraycopy(keySource, 0, key, 0, keySource.length);
            } else {
                key = Arrays.copyOf(keySource, keySource.length);
            }
        }

        // Throws NullPointerException, before anything is posted, when neither the source nor the
        // reused CryptoInfo supplied a key.
        key.getClass();
        cryptoInfo.key = key;
        byte[] ivSource = cryptoData.a;
        byte[] iv = cryptoInfo.iv;
        if (ivSource != null) {
            if (iv == null) {
                iv = Arrays.copyOf(ivSource, ivSource.length);
            } else if (iv.length >= ivSource.length) {
                System.arraycopy(ivSource, 0, iv, 0, ivSource.length);
            } else {
                iv = Arrays.copyOf(ivSource, ivSource.length);
            }
        }

        // The same check for the IV: both a null source and a null reused array end here with
        // NullPointerException.
        iv.getClass();
        cryptoInfo.iv = iv;
        cryptoInfo.mode = cryptoData.c;
        // Pattern takes the count of blocks to encrypt and then the count of blocks to skip, here
        // fields g and h.
        cryptoInfo.setPattern(new MediaCodec.CryptoInfo.Pattern(cryptoData.g, cryptoData.h));
        MessageHandler handler = this.handler;
        String ignored = zzfm.a;
        // Posted as code 2; if start was never called, handler is null and this line throws
        // NullPointerException.
        handler.obtainMessage(2, params).sendToTarget();
    }

    @Override
    public final void setParameters(Bundle parameters) {
        this.maybeThrowPendingError();
        MessageHandler handler = this.handler;
        String ignored = zzfm.a;
        // Code 4 carries the Bundle object itself rather than pooled params.
        handler.obtainMessage(4, parameters).sendToTarget();
    }

    @Override
    public final void queueInputBuffer(int index, int offset, int flags, long presentationTimeUs) {
        this.maybeThrowPendingError();
        QueueParams params = obtainParams();
        params.index = index;
        // Unlike the secure path, the caller's offset is kept and no crypto fields are set.
        params.offset = offset;
        params.presentationTimeUs = presentationTimeUs;
        params.flags = flags;
        MessageHandler handler = this.handler;
        String ignored = zzfm.a;
        handler.obtainMessage(1, params).sendToTarget();
    }

    @Override
    public final void start() {
        // The guard makes repeated calls harmless, and getLooper waits until the started thread
        // has prepared its looper.
        if (!this.started) {
            HandlerThread thread = this.thread;
            thread.start();
            this.handler = new MessageHandler(this, thread.getLooper(), 4);
            this.started = true;
        }

    }

    @Override
    public final void flush() {
        // Does nothing before start.
        if (this.started) {
            try {
                MessageHandler handler = this.handler;
                if (handler == null) {
                    throw null;
                }

                // A null token removes every pending message and callback, so buffers posted
                // before the flush are dropped, not sent to the codec.
                handler.removeCallbacksAndMessages((Object) null);
                zzdt lock = this.flushLock;
                synchronized (lock) {
                    // Reset before posting code 3, so the wait below cannot return early on a true
                    // flag left over from an earlier flush.
                    lock.a = false;
                }

                MessageHandler flushHandler = this.handler;
                if (flushHandler == null) {
                    throw null;
                }

                flushHandler.obtainMessage(3).sendToTarget();

                // Loops because wait can wake up while the flag is still false; wait releases the
                // lock while it is blocked.
                while (true) {
                    synchronized (lock) {
                        if (lock.a) {
                            break;
                        }

                        lock.wait();
                    }
                }
            } catch (InterruptedException e) {
                // Restores the interrupt status that InterruptedException cleared, then logs it;
                // flush then returns without seeing the flag set.
                Thread.currentThread().interrupt();
                ErrorLogger.log(e);
            }
        }

    }

    @Override
    public final void shutdown() {
        if (this.started) {
            // Flushes first, so pending messages are cleared before the looper quits.
            this.flush();
            this.thread.quit();
        }

        this.started = false;
    }

    @Override
    public final void maybeThrowPendingError() {
        RuntimeException error = (RuntimeException) this.pendingError.getAndSet((Object) null);
        if (error != null) {
            throw error;
        }
    }
}
