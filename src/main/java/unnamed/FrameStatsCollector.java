/*
 * Gathers motion sensor samples pushed by a MotionSensorMonitor through Observer.update, keeping
 * at most 128, and turns them into a SampleSummary. update calls the listener once when a sample
 * threshold is reached. When the buffer is full, it stops the monitor and submits an IndexedTask
 * on a single-thread executor. getResult first waits for that task, then falls back to
 * computeResult, which copies the samples, splits them into per-channel arrays, encodes each array
 * and joins the encoded strings. The computing flag keeps two computations from running at once,
 * and reset clears the samples, gaps and pending task before a new run.
 */
package unnamed;

import android.app.Application;
import android.os.SystemClock;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FrameStatsCollector implements Observer {
    public final MotionSensorMonitor source;
    public boolean observing;
    public long lastTimestamp;
    /**
     * Written by update and copied by computeResult, both while holding this list's lock; capped
     * at 128 by update.
     */
    public final ArrayList samples = new ArrayList();
    /**
     * Set while computeResult runs; startObserving refuses to start while it is set.
     */
    public final AtomicBoolean computing = new AtomicBoolean(false);
    /**
     * Insertion-ordered pairs of sample index and raw timestamp difference, filled by
     * computeResult; an equal pair is stored only once.
     */
    public final LinkedHashSet gaps = new LinkedHashSet();
    /**
     * Result of the last submission to the executor, or null after reset.
     */
    public Future pendingTask;
    public boolean thresholdReached;
    public final com.lormeto.cyfsecurity.d listener;
    /**
     * One worker thread, so submitted tasks run one at a time.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static int controlFlowSeed = 2519;
    public static final String constructMessage;
    public static final String observeErrorMessage;
    public static final String recalculateErrorMessage;
    public static final String updateErrorMessage;
    public static final String sizeMessagePrefix;
    public static final String durationMessagePrefix;
    public static final String durationSuffix;
    public static final String computeErrorMessage;
    public static final String futureErrorPrefix;
    public static final String noResultMessage;
    public static final String finalErrorTag;
    public static final String notObservingMessage;
    public static final String gapsErrorMessage;
    public static final String submitErrorMessage;
    public static final String logTag;
    /**
     * Returned for fewer than two samples, for a failed computation, and when no result could be
     * obtained.
     */
    public static final SampleSummary EMPTY_RESULT;

    static {
        constructMessage = StringDecoder.decodeMask((IntegrityChecker.codeFlag26 >>> 16) & 0xffff ^ 0x9b20, "");
        observeErrorMessage = StringDecoder.decodeBlock((IntegrityChecker.codeFlag17 & 0xffff) ^ 0x3bb3, "");
        recalculateErrorMessage = StringDecoder.decodeShort(37280 ^ ((IntegrityChecker.codeFlag10 >>> 16) & 0xffff), "");
        updateErrorMessage = StringDecoder.decodeShort(IntegrityChecker.codeFlag10 & 0xffff ^ 0x7c3c, "");
        sizeMessagePrefix = StringDecoder.decodeTagged((IntegrityChecker.codeFlag02 & 0xffff) ^ 0xabfb, "");
        durationMessagePrefix = StringDecoder.decodeMask((IntegrityChecker.codeFlag24 & 0xffff) ^ 0xaa3c, "");
        durationSuffix = StringDecoder.decodeMask(3649 ^ ((IntegrityChecker.codeFlag06 >>> 16) & 0xffff), "");
        computeErrorMessage = StringDecoder.decodeBlock(193, "");
        futureErrorPrefix = StringDecoder.decodeTagged(408, "");
        noResultMessage = StringDecoder.decodeBlock(270, "");
        finalErrorTag = StringDecoder.decodeTagged((0xffffe238 | IntegrityChecker.codeFlag18 >>> 16 & 0xffff) + (~(IntegrityChecker.codeFlag18 >>> 16 & 0xffff) | 7623) - ~(IntegrityChecker.codeFlag18 >>> 16 & 0xffff ^ 7623) * 2, "");
        notObservingMessage = StringDecoder.decodeShort(640, "");
        gapsErrorMessage = StringDecoder.decodeMask(39685 ^ (IntegrityChecker.codeFlag22 >>> 16 & 0xffff), "");
        logTag = StringDecoder.decodeTagged((IntegrityChecker.codeFlag12 & 0xffff) ^ 24189, "");
        submitErrorMessage = StringDecoder.decodeBlock(26675 ^ (IntegrityChecker.codeFlag23 >>> 16 & 0xffff), "");
        EMPTY_RESULT = new SampleSummary(new Pair("", ""), 0L, 0L);
    }

    // Collects sensor samples from the monitor and summarizes them.
    public FrameStatsCollector(Application application, com.lormeto.cyfsecurity.d listener) {
        Logger2.info(logTag, constructMessage);
        this.lastTimestamp = SystemClock.uptimeMillis();
        this.source = new MotionSensorMonitor(application, listener);
        this.listener = listener;
    }

    public final SampleSummary computeResult() {
        // Needs at least two samples; with 0 or 1 it returns EMPTY_RESULT without taking the
        // computing flag.
        if (samples == null || samples.size() <= 1) {
            return EMPTY_RESULT;
        }
        ArrayList sampleCopy;
        synchronized (samples) {
            sampleCopy = new ArrayList(samples);
        }
        // Another computation already holds the flag, so null is returned and getResult then waits
        // on pendingTask instead.
        if (!computing.compareAndSet(false, true)) {
            return null;
        }
        try {
            long startTime = SystemClock.uptimeMillis();
            // Every array gets this length; the loop stops after that many samples, so any extra
            // samples are dropped, and unfilled slots stay 0.
            int size = (int)SampleSizing.capacityFor(sampleCopy.size());
            float[] aX = new float[size];
            float[] aY = new float[size];
            float[] aZ = new float[size];
            float[] gX = new float[size];
            float[] gY = new float[size];
            float[] gZ = new float[size];
            float[] lX = new float[size];
            float[] lY = new float[size];
            float[] lZ = new float[size];
            float[] dT = new float[size];
            // The first sample's interval is measured from lastTimestamp, which is set at
            // construction and by reset.
            long lastTs = lastTimestamp;
            int i = 0;
            Iterator it = sampleCopy.iterator();
            while (it.hasNext()) {
                SensorSample sample = (SensorSample) it.next();
                // Copy each sample's values into the per-channel arrays.
                aX[i] = sample.accelX;
                aY[i] = sample.accelY;
                aZ[i] = sample.accelZ;
                gX[i] = sample.gyroX;
                gY[i] = sample.gyroY;
                gZ[i] = sample.gyroZ;
                lX[i] = sample.filteredX;
                lY[i] = sample.filteredY;
                lZ[i] = sample.filteredZ;
                // Intervals cannot go negative: a sample at 1050 after one at 1000 gives 50, and a
                // timestamp earlier than the previous one gives 0.
                long dt = Math.max(0L, sample.timestamp - lastTs);
                // A flagged sample other than the first uses its own gapMillis as the interval and
                // records its index and raw difference, e.g. index 5 at 2000 after 1500 adds the
                // pair (5, 500).
                if (sample.resetFlag && i != 0) {
                    dt = Math.max(0L, sample.gapMillis);
                    gaps.add(new Pair(i, sample.timestamp - lastTs));
                }
                dT[i] = (float)dt;
                SystemClock.uptimeMillis();
                lastTs = sample.timestamp;
                i++;
                if (i >= size) {
                    break;
                }
            }
            // The nine sensor channels use parameter 0.6f and the interval series uses 0.0f; each
            // result pairs an encoded string with a Long.
            Pair pairX = SeriesEncoder.encode(aX, 0.6f);
            Pair pairY = SeriesEncoder.encode(aY, 0.6f);
            Pair pairZ = SeriesEncoder.encode(aZ, 0.6f);
            Pair pairGX = SeriesEncoder.encode(gX, 0.6f);
            Pair pairGY = SeriesEncoder.encode(gY, 0.6f);
            Pair pairGZ = SeriesEncoder.encode(gZ, 0.6f);
            Pair pairLX = SeriesEncoder.encode(lX, 0.6f);
            Pair pairLY = SeriesEncoder.encode(lY, 0.6f);
            Pair pairLZ = SeriesEncoder.encode(lZ, 0.6f);
            Pair pairDt = SeriesEncoder.encode(dT, 0.0f);
            // Accelerometer, gyroscope and filtered channels are joined in X, Y, Z order, while
            // the interval string is kept apart as the second half of the result pair.
            String keys = (String)pairX.first + "" + (String)pairY.first + "" + (String)pairZ.first + "" + (String)pairGX.first + "" + (String)pairGY.first + "" + (String)pairGZ.first + "" + (String)pairLX.first + "" + (String)pairLY.first + "" + (String)pairLZ.first;
            Pair result = new Pair(keys, (String)pairDt.first);
            // Sum the second values of the nine sensor channels.
            long duration = (Long)pairX.second + (Long)pairY.second + (Long)pairZ.second + (Long)pairGX.second + (Long)pairGY.second + (Long)pairGZ.second + (Long)pairLX.second + (Long)pairLY.second + (Long)pairLZ.second;
            long totalElapsed = SystemClock.uptimeMillis() - startTime;
            Logger2.info(logTag, sizeMessagePrefix + size + "" + sampleCopy.size());
            Logger2.info(logTag, durationMessagePrefix + totalElapsed + durationSuffix);
            // The summary records the array length, not the number of samples copied.
            return new SampleSummary(result, duration, (long) size);
        } catch (Exception e) {
            Logger2.warn(logTag, computeErrorMessage, e);
            ErrorLogger.report(e);
            return EMPTY_RESULT;
        } finally {
            // Releases the flag even after a failure, so later calls can compute again.
            computing.set(false);
        }
    }

    public final String gapsToString() {
        try {
            StringBuilder sb = new StringBuilder();
            Iterator it = gaps.iterator();
            while (it.hasNext()) {
                Pair gap = (Pair) it.next();
                // Each gap adds its index and its difference, each followed by a literal; the
                // final character of the whole text is then removed.
                sb.append(gap.first).append("").append(gap.second).append("");
            }
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
            return sb.toString();
        } catch (Exception e) {
            Logger2.error(logTag, gapsErrorMessage, e);
            ErrorLogger.report(e);
            return "";
        }
    }

    public final SampleSummary getResult() {
        SampleSummary result = null;
        try {
            // Gaps are emptied before the pending task is awaited.
            gaps.clear();
            Future task = pendingTask;
            if (task != null) {
                try {
                    // Blocks until the background task finishes; an interruption or failure is
                    // only logged and leads to an inline computation.
                    result = (SampleSummary) task.get();
                } catch (InterruptedException e) {
                    Logger2.warn(logTag, futureErrorPrefix + e.getMessage());
                } catch (ExecutionException e) {
                    Logger2.warn(logTag, futureErrorPrefix + e.getMessage());
                }
            }
            if (result == null) {
                result = computeResult();
                // A null here means another thread held the computing flag, so the pending task is
                // awaited once more.
                if (result == null) {
                    Future retryTask = pendingTask;
                    if (retryTask != null) {
                        try {
                            result = (SampleSummary) retryTask.get();
                        } catch (InterruptedException e) {
                            Logger2.warn(logTag, futureErrorPrefix + e.getMessage());
                        } catch (ExecutionException e) {
                            Logger2.warn(logTag, futureErrorPrefix + e.getMessage());
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger2.error(logTag, finalErrorTag, e);
            ErrorLogger.report(e);
        }
        // Callers never get null back; when nothing could be computed they get EMPTY_RESULT.
        if (result == null) {
            Logger2.warn(logTag, noResultMessage);
            result = EMPTY_RESULT;
        }
        return result;
    }

    public final void reset() {
        // Restarts the timing base so the next first sample's interval is measured from now.
        lastTimestamp = SystemClock.uptimeMillis();
        samples.clear();
        if (pendingTask != null) {
            // Never taken while controlFlowSeed keeps its initial value.
            if ((controlFlowSeed ^ 0x9d7) != 0) {
                while (true) {
                    int seed = controlFlowSeed;
                    int probe = seed + 52;
                    int next;
                    if (probe != 90) {
                        if (probe != 237) {
                            if (probe == 282) {
                                break;
                            }
                            if (probe != 331) {
                                continue;
                            }
                        } else {
                            controlFlowSeed = (seed + seed) * 69 + seed;
                        }
                        next = (controlFlowSeed >> 20) + seed >> 109;
                    } else {
                        next = (seed + seed) * 1850;
                    }
                    controlFlowSeed = next;
                    break;
                }
                while (true) {
                    controlFlowSeed = ((controlFlowSeed ^ 0x1364) >> 19) * 16;
                }
            }
            // A task that has not finished yet is cancelled with interruption before the reference
            // is dropped.
            if (!pendingTask.isCancelled() && !pendingTask.isDone()) {
                pendingTask.cancel(true);
            }
            pendingTask = null;
        }
        gaps.clear();
    }

    public final void startObserving() {
        // Does nothing when the buffer is already full or a computation is running.
        if (samples.size() >= 128 || computing.get()) {
            return;
        }
        try {
            // If the monitor fails to start, the collector is never registered as an observer.
            if (!source.start3()) {
                Logger2.error(logTag, notObservingMessage);
                return;
            }
            observing = true;
            source.addObserver(this);
        } catch (Exception e) {
            Logger2.error(logTag, observeErrorMessage, e);
            ErrorLogger.report(e);
        }
    }

    @Override
    public final void update(Observable observable, Object arg) {
        // Null notifications carry no sample and are ignored.
        if (arg == null) {
            return;
        }
        try {
            if (samples.size() < 128) {
                // The threshold is 16 when g0.c is true and 32 otherwise; it is checked before the
                // new sample is added, so with 16 the listener is called as the 17th sample
                // arrives.
                int threshold = com.lormeto.cyfsecurity.e.g0.c ? 16 : 32;
                // thresholdReached ensures listener.B() is called only once.
                if (samples.size() >= threshold && !thresholdReached) {
                    thresholdReached = true;
                    listener.B();
                }
                SensorSample sample = (SensorSample) arg;
                synchronized (samples) {
                    samples.add(sample);
                }
            } else {
                // Reached on the first sample after 128 are stored; that sample is dropped.
                com.lormeto.cyfsecurity.e.g0.J();
                try {
                    // A failed stop is logged but still lets observers be removed and the task be
                    // submitted.
                    source.stop();
                } catch (Exception e) {
                    Logger2.warn(logTag, recalculateErrorMessage, e);
                }
                source.deleteObservers();
                try {
                    // A task is submitted only when there is none or the last one is cancelled or
                    // done, so one run is never doubled.
                    if (pendingTask == null || pendingTask.isCancelled() || pendingTask.isDone()) {
                        pendingTask = executor.submit(new IndexedTask(this, 4));
                    }
                } catch (Exception e) {
                    Logger2.error(logTag, submitErrorMessage, e);
                }
            }
        } catch (Exception e) {
            Logger2.warn(logTag, updateErrorMessage, e);
            ErrorLogger.report(e);
        }
    }
}
