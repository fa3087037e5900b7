/*
 * Splits each chunk of fixed-size audio units into samples of at most 8192 bytes. It returns
 * parallel per-sample arrays of offset, size, start time and flag, plus the largest size and the
 * total duration.
 */
package mp4.atom;

import com.google.android.exoplayer2.util.Util;

/* package */ abstract class SampleTableBuilder {

  public static final class SampleTable {

    public final long[] offsets;
    public final int[] sizes;
    public final int maxSize;
    public final long[] timestamps;
    public final int[] flags;
    public final long totalDuration;

    private SampleTable(long[] offsets, int[] sizes, int maxSize, long[] timestamps,
                        int[] flags, long duration) {
      this.offsets = offsets;
      this.sizes = sizes;
      this.maxSize = maxSize;
      this.timestamps = timestamps;
      this.flags = flags;
      totalDuration = duration;
    }

  }

  private static final int MAX_AU_SIZE = 8192;

  public static SampleTable buildSampleTable(int audioUnitSize, long[] chunkOffsets,
                                             int[] chunkSampleCounts, long unitDuration) {
    // audioUnitSize must be 1 to 8192, otherwise this is 0 and ceilDivide divides by zero;
    // 1000-byte units give 8 per sample, so a 20-unit chunk counts ceil(20/8) = 3 samples.
    int maxAuPerSample = MAX_AU_SIZE / audioUnitSize;
    int totalSampleCount = 0;
    for (int count: chunkSampleCounts) {
      totalSampleCount += Util.ceilDivide(count, maxAuPerSample);
    }
    long[] offsets = new long[totalSampleCount];
    int[] sizes = new int[totalSampleCount];
    long[] durations = new long[totalSampleCount];
    int[] flags = new int[totalSampleCount];
    int maxSize = 0;
    int sampleIndex = 0;
    // Carried across chunks, so start times keep rising from one chunk to the next.
    int elapsedUnit = 0;
    for (int chunk = 0; chunk < chunkSampleCounts.length; chunk++) {
      int remainingSampleCount = chunkSampleCounts[chunk];
      long offset = chunkOffsets[chunk];
      while (remainingSampleCount > 0) {
        int auCountInSample = Math.min(maxAuPerSample, remainingSampleCount);
        offsets[sampleIndex] = offset;
        sizes[sampleIndex] = auCountInSample * audioUnitSize;
        maxSize = Math.max(maxSize, sizes[sampleIndex]);
        // Stores each sample's start time, not its length: the 20-unit chunk gets 0, 8 and 16
        // times unitDuration, with sizes 8000, 8000 and 4000 at offsets o, o+8000 and o+16000.
        durations[sampleIndex] = elapsedUnit * unitDuration;
        flags[sampleIndex] = 1;
        offset += sizes[sampleIndex];
        sampleIndex++;
        elapsedUnit += auCountInSample;
        remainingSampleCount -= auCountInSample;
      }
    }
    long totalDuration = elapsedUnit * unitDuration;
    return new SampleTable(offsets, sizes, maxSize, durations, flags, totalDuration);
  }

}
