/*
 * Holds the 16-bit sample buffers and the pitch-period search of a time-stretch processor whose
 * shared counts and positions live in a StretchState. Input samples are appended from a byte
 * buffer into inputBuffer. downsample averages them into averageBuffer for a coarse search, and
 * findBestLag scores candidate periods by mean absolute difference. blendRows and interpolate fill
 * outputBuffer, and writeToBuffer copies it out. The grow methods enlarge a buffer before more
 * frames are added. The sample methods cast params to StretchState, which only the StretchState
 * constructor stores; the other two constructors fill the same fields with thread pools and
 * factories, or with drawing objects.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Path;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.Executors;

public final class PcmFilter implements SampleProcessor {
    public static final int[] SCRATCH_INTS3 = new int[3];
    public static final float[] STOPS3 = {0.0f, 0.5f, 1.0f};
    public static final int[] SCRATCH_INTS4 = new int[4];
    public static final float[] STOPS4 = {0.0f, 0.0f, 0.5f, 1.0f};
    /**
     * bestLag holds the smallest mean difference of the latest search and maxDifference its
     * largest; previousBestLag holds the smallest mean of the previous search, as kept by
     * storePreviousDifference.
     */
    public int bestLag;
    public int maxDifference;
    public int previousBestLag;
    public Object inputBuffer;
    public Object outputBuffer;
    public final Object params;
    public final Object averageBuffer;
    public Object historyBuffer;

    public PcmFilter(ConfigurationBuilder builder) {
        // Pool size is the processor count minus one, clamped to the range 2 to 4. For example, 8
        // processors give 4 threads and 2 processors give 2.
        this.averageBuffer = Executors.newFixedThreadPool(Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)), new PoolThreadFactory(false));
        this.inputBuffer = Executors.newFixedThreadPool(Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)), new PoolThreadFactory(true));
        String tag = WorkerFactoryBase.TAG;
        this.outputBuffer = new DefaultWorkerFactory();
        this.historyBuffer = new DefaultMergerFactory();
        this.params = new StateHolder(16);
        this.bestLag = 4;
        this.maxDifference = Integer.MAX_VALUE;
        this.previousBestLag = 20;
    }

    @Override
    public final void downsample(int position, int skip) {
        short[] samples = (short[]) this.inputBuffer;
        int index = 0;
        // Each averaged value is the mean of skip frames across all channels, starting at frame
        // position. For example, 2 channels with skip 2 average 4 samples, and maxRequired / skip
        // values are produced.
        while (index < ((StretchState) this.params).maxRequired / skip) {
            int j = 0;
            int sum = 0;
            while (true) {
                int channels = ((StretchState) this.params).channelCount;
                if (j >= channels * skip) {
                    break;
                }
                sum += samples[(channels * skip * index) + (((StretchState) this.params).channelCount * position) + j];
                j++;
            }
            ((short[]) this.averageBuffer)[index] = (short) (sum / (((StretchState) this.params).channelCount * skip));
            index++;
        }
    }

    @Override
    public final int searchLowLag(int minPeriod, int maxPeriod) {
        // The coarse search runs on the averaged buffer from its start, while searchHighLag works
        // on the full-rate input at a given frame.
        return findBestLag((short[]) this.averageBuffer, 0, minPeriod, maxPeriod);
    }

    @Override
    public final int searchHighLag(int position, int minPeriod, int maxPeriod) {
        return findBestLag((short[]) this.inputBuffer, position, minPeriod, maxPeriod);
    }

    @Override
    public final void interpolate(int position, long oldSampleRate, long newSampleRate) {
        // Interpolates each channel linearly between history frames position and position + 1.
        // Positions are compared on a common scale of old rate times new rate, so each frame's
        // weight is the distance from the output point to the other frame. For example,
        // newSampleRate 2, oldRatePosition 3, newRatePosition 7 and oldSampleRate 1 give
        // leftPosition 6, width 2 and scaledPosition 7, so both weights are 1 and the output is
        // the midpoint average.
        for (int channel = 0; channel < ((StretchState) this.params).channelCount; channel++) {
            short[] output = (short[]) this.outputBuffer;
            int outputCount = ((StretchState) this.params).outputSampleCount;
            short[] history = (short[]) this.historyBuffer;
            int index = (((StretchState) this.params).channelCount * position) + channel;
            short left = history[index];
            short right = history[index + ((StretchState) this.params).channelCount];
            long scaledPosition = ((StretchState) this.params).newRatePosition * oldSampleRate;
            int oldRatePosition = ((StretchState) this.params).oldRatePosition;
            long leftPosition = newSampleRate * oldRatePosition;
            long width = ((oldRatePosition + 1) * newSampleRate) - leftPosition;
            long leftWeighted = (((oldRatePosition + 1) * newSampleRate) - scaledPosition) * left;
            long rightWeight = scaledPosition - leftPosition;
            // The result is written at frame outputSampleCount, the next free output frame.
            output[(((StretchState) this.params).channelCount * outputCount) + channel] = (short) ((leftWeighted + (right * rightWeight)) / width);
        }
    }

    @Override
    public final void growHistory(int count) {
        // After this call, history can hold historySampleCount frames plus count more.
        this.historyBuffer = ensureCapacity((short[]) this.historyBuffer, ((StretchState) this.params).historySampleCount, count);
    }

    @Override
    public final void blendRows(int frameCount, int channelCount, int outputPosition, int rampDownPosition, int rampUpPosition) {
        short[] output = (short[]) this.outputBuffer;
        short[] input = (short[]) this.inputBuffer;
        for (int channel = 0; channel < channelCount; channel++) {
            // Cross-fades frameCount frames per channel: the ramp-down input falls from full
            // weight toward zero while the ramp-up input rises from zero. For example, with
            // frameCount 4, frame t = 1 is (3 × down + 1 × up) / 4.
            int rampDownIndex = (rampDownPosition * channelCount) + channel;
            int rampUpIndex = (rampUpPosition * channelCount) + channel;
            int outputIndex = (outputPosition * channelCount) + channel;
            for (int t = 0; t < frameCount; t++) {
                output[outputIndex] = (short) ((((frameCount - t) * input[rampDownIndex]) + (input[rampUpIndex] * t)) / frameCount);
                outputIndex += channelCount;
                rampDownIndex += channelCount;
                rampUpIndex += channelCount;
            }
        }
    }

    @Override
    public final void clearSamples(int offset, int count) {
        // count is in frames, but offset is a sample index, so channelCount × count samples are
        // zeroed starting at sample offset.
        for (int i = 0; i < ((StretchState) this.params).channelCount * count; i++) {
            ((short[]) this.inputBuffer)[offset + i] = 0;
        }
    }

    @Override
    public final void growInput(int count) {
        this.inputBuffer = ensureCapacity((short[]) this.inputBuffer, ((StretchState) this.params).inputSampleCount, count);
    }

    @Override
    public final void readFromBuffer(int byteCount, ByteBuffer byteBuffer) {
        // New samples are appended after the inputSampleCount frames already stored, in the byte
        // buffer's byte order, with byteCount / 2 samples copied because each sample is two bytes.
        // The short view keeps its own position, so the byte buffer's position is advanced by hand
        // next.
        byteBuffer.asShortBuffer().get((short[]) this.inputBuffer, ((StretchState) this.params).inputSampleCount * ((StretchState) this.params).channelCount, byteCount / 2);
        ((Buffer) byteBuffer).position(byteBuffer.position() + byteCount);
    }

    @Override
    public final void growOutput(int count) {
        this.outputBuffer = ensureCapacity((short[]) this.outputBuffer, ((StretchState) this.params).outputSampleCount, count);
    }

    @Override
    public final void writeToBuffer(int frameCount, ByteBuffer byteBuffer) {
        int sampleCount = frameCount * ((StretchState) this.params).channelCount;
        // Output is always copied from sample 0 of outputBuffer, and the byte position then moves
        // by two bytes per sample written.
        byteBuffer.asShortBuffer().put((short[]) this.outputBuffer, 0, sampleCount);
        ((Buffer) byteBuffer).position((sampleCount * 2) + byteBuffer.position());
    }

    /**
     * Tries each period from period to maxPeriod, summing the absolute differences between period
     * samples at frame position and the period samples that follow them. Candidates are compared
     * by diff / period through cross-multiplication. Any positive first period beats the starting
     * best of 1/0, and any nonzero diff beats the starting worst of 0/255. For example, periods 2
     * and 3 with diffs 10 and 12 give 12 × 2 = 24 < 3 × 10 = 30, so 3 wins.
     */
    public int findBestLag(short[] samples, int position, int period, int maxPeriod) {
        int worstPeriod = 255;
        int bestPeriod = 0;
        int minDiff = 1;
        int maxDiff = 0;
        while (period <= maxPeriod) {
            int diff = 0;
            for (int i = 0; i < period; i++) {
                diff += Math.abs(samples[(((StretchState) this.params).channelCount * position) + i] - samples[((((StretchState) this.params).channelCount * position) + period) + i]);
            }
            int bestProduct = diff * bestPeriod;
            int bestScaled = period * minDiff;
            if (bestProduct < bestScaled) {
                minDiff = diff;
            }
            if (bestProduct < bestScaled) {
                bestPeriod = period;
            }
            int worstProduct = diff * worstPeriod;
            int worstScaled = period * maxDiff;
            if (worstProduct > worstScaled) {
                maxDiff = diff;
            }
            if (worstProduct > worstScaled) {
                worstPeriod = period;
            }
            period++;
        }
        // The stored means are truncated integers; a diff of 12 at period 3 gives bestLag 4.
        this.bestLag = minDiff / bestPeriod;
        this.maxDifference = maxDiff / worstPeriod;
        return bestPeriod;
    }

    @Override
    public final int bytesPerSample() {
        return 2;
    }

    @Override
    public final boolean isPreviousPeriodBetter() {
        // True only when both the current and previous periods exist, the worst mean is at most
        // three times the best, and twice the best mean exceeds three times the previous best. For
        // example, bestLag 10, maxDifference 25 and previousBestLag 5 give 25 ≤ 30 and 20 > 15, so
        // this returns true.
        return (this.bestLag == 0 || ((StretchState) this.params).previousPeriod == 0 || this.maxDifference > this.bestLag * 3 || this.bestLag + this.bestLag <= this.previousBestLag * 3) ? false : true;
    }

    @Override
    public final void resetDifferences() {
        this.previousBestLag = 0;
        this.bestLag = 0;
        this.maxDifference = 0;
    }

    @Override
    public final void storePreviousDifference() {
        // Call after a search so the next isPreviousPeriodBetter compares against this result.
        this.previousBestLag = this.bestLag;
    }

    @Override
    public final Object getHistoryBuffer() {
        return (short[]) this.historyBuffer;
    }

    @Override
    public final Object getOutputBuffer() {
        return (short[]) this.outputBuffer;
    }

    @Override
    public final Object getInputBuffer() {
        return (short[]) this.inputBuffer;
    }

    public short[] ensureCapacity(short[] buffer, int used, int needed) {
        // Capacity is counted in frames. When used + needed frames do not fit, the copy holds 1.5
        // times the old frame count plus needed, and existing samples are kept. For example, 2
        // channels, 200 samples (100 frames), used 90 and needed 20 give (150 + 20) × 2 = 340
        // samples.
        int length = buffer.length / ((StretchState) this.params).channelCount;
        if (used + needed <= length) {
            return buffer;
        }
        return Arrays.copyOf(buffer, ((((length * 3) / 2) + needed) * ((StretchState) this.params).channelCount) + 0);
    }

    /**
     * Fills the same fields with drawing objects: a Path, paints whose colors come from
     * Colors.withAlpha with alpha arguments 68, 20 and 0, and a FILL-style paint created with
     * flags 4, which outputBuffer copies.
     */
    public PcmFilter() {
        this.params = new Path();
        Paint paint = new Paint();
        this.historyBuffer = paint;
        this.averageBuffer = new Paint();
        this.bestLag = Colors.withAlpha(-16777216, 68);
        this.maxDifference = Colors.withAlpha(-16777216, 20);
        this.previousBestLag = Colors.withAlpha(-16777216, 0);
        ((Paint) this.averageBuffer).setColor(this.bestLag);
        paint.setColor(0);
        Paint fillPaint = new Paint(4);
        this.inputBuffer = fillPaint;
        fillPaint.setStyle(Paint.Style.FILL);
        this.outputBuffer = new Paint(fillPaint);
    }

    /**
     * Allocates input, output and history for maxRequired frames across all channels, and
     * averageBuffer for one averaged value per frame.
     */
    public PcmFilter(StretchState state) {
        this.params = state;
        int maxRequired = state.maxRequired;
        this.averageBuffer = new short[maxRequired];
        int size = maxRequired * state.channelCount;
        this.inputBuffer = new short[size];
        this.outputBuffer = new short[size];
        this.historyBuffer = new short[size];
    }
}
