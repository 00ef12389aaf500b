package app.signal.features;

import java.util.Arrays;

/**
 * Holds reusable scratch buffers, so one instance is not reentrant; extractFeatures is
 * synchronized so the shared instance can be used from several threads.
 */
public class FeatureExtractor {

    public static final FeatureExtractor instance = new FeatureExtractor();

    public static double[] computeFeatures(double[][] sensorBlock) {
        synchronized (instance) {
            return instance.extractFeatures(sensorBlock).clone();
        }
    }

    public double[] features;

    // ---------------- Helper buffers ----------------
    public double[] time;
    public double[] fft;
    public double[] ffexpand;
    public double[] centered;

    // extra vars to reduce allocation
    public double[] data;
    public double[] imag;
    public double[] window;
    public double[] fftMag;
    public double[] fftFreq;
    public double[] fftPSD;
    public double[] fftMagProb;

    public FeatureExtractor() {
        // Layout: 3 signals x 15 (0..44), 36 extra stats for signal 3 (45..80), then 4 signals x
        // 15 (81..140) = 141.
        features = new double[141];

        time = new double[8];
        fft = new double[7];
        ffexpand = new double[6 * 6];

        // Sized 128, so signal 5 may hold at most 128 samples or the centering loop overruns.
        centered = new double[128];
        data = null;

        imag = null;
        window = null;

        fftMag = null;
        fftFreq = null;
        fftPSD = null;
        fftMagProb = null;
    }

    /**
     * Calculates 141 features from the signals at indices 3 to 9. Features consist of computations
     * in the time and FFT domain.
     *
     * <pre>
     * For each of the signals 3, 4, the centered signal 5 and the signals 6 to 9
     *      1. Captures 8 time domain features
     *      2. Captures 7 fft domain features
     *
     * For signal 3 additionally
     *      1. Captures 36 features from its median, midrange and the subsets above and below its mean
     * </pre>
     *
     * @param sensor all 10 signals
     * @return features
     */
    public final synchronized double[] extractFeatures(double[][] sensor) {
        // The returned array is this same buffer on every call; callers that keep results must
        // copy it before the next call.
        Arrays.fill(features, 0);

        // [Mean, Sd, CV, Max, Min, MaxMin, ZC, ZC spacing] in time domain
        // and 7 fft domain features for each signal
        double[] rawTime = sensor[3];
        double[] rawFFT = sensor[4];
        double[] filteredTime = sensor[5];

        // Subtracts the first sample, not the mean, so the centered signal starts at zero.
        for (int i = 0; i < filteredTime.length; i++) {
            centered[i] = filteredTime[i] - filteredTime[0];
        }
        // Later steps read a copy of centered cut to the length of sensor[5].
        filteredTime = Arrays.copyOf(centered, filteredTime.length);

        double deltaT = 1.0 / AudioConfig.SAMPLE_RATE;

        fillSegment(features, 0, Domain.TIME, rawTime, deltaT);
        fillSegment(features, 8, Domain.FFT, rawTime, deltaT);

        fillSegment(features, 15, Domain.TIME, rawFFT, deltaT);
        fillSegment(features, 23, Domain.FFT, rawFFT, deltaT);

        fillSegment(features, 30, Domain.TIME, filteredTime, deltaT);
        fillSegment(features, 38, Domain.FFT, filteredTime, deltaT);

        // Median, midrange and subset statistics
        computeTimeStats(ffexpand, rawTime);
        // ffexpand holds 36 values, filling indices 45..80 right before signal 6 starts at 81.
        System.arraycopy(ffexpand, 0, features, 45, ffexpand.length);

        // Captures 8 time and 7 fft domain features
        fillSegment(features, 81, Domain.TIME, sensor[6], deltaT);
        fillSegment(features, 89, Domain.FFT, sensor[6], deltaT);

        // Captures 8 time and 7 fft domain features
        fillSegment(features, 96, Domain.TIME, sensor[7], deltaT);
        fillSegment(features, 104, Domain.FFT, sensor[7], deltaT);

        // Captures 8 time and 7 fft domain features
        fillSegment(features, 111, Domain.TIME, sensor[8], deltaT);
        fillSegment(features, 119, Domain.FFT, sensor[8], deltaT);

        // Captures 8 time and 7 fft domain features
        fillSegment(features, 126, Domain.TIME, sensor[9], deltaT);
        fillSegment(features, 134, Domain.FFT, sensor[9], deltaT);

        return features;
    }

    /* Computes various statistics including mean, sd, cv, zc, min, max, maxmin and sc */
    public final void computeStats(double[] stats, double[] signal) {
        computeRangeStats(stats, signal, 0, signal.length);
    }

    public enum Domain {
        TIME,
        FFT
    }

    public final void fillSegment(double[] featureVector, int start, Domain domain, double[] signal,
                             double delta_t) {
        if (domain == Domain.TIME) {
            computeStats(time, signal);
            System.arraycopy(time, 0, featureVector, start, time.length);
        } else if (domain == Domain.FFT) {
            computeSpectrum(fft, signal, delta_t);
            System.arraycopy(fft, 0, featureVector, start, fft.length);
        }
    }

    /* Computes various time domain features from a time signal */
    public final void computeTimeStats(double[] stats, double[] signal) {
        // Median, midrange and statistics of the subsets above and below the mean
        final int N = signal.length;
        // Needs signal.length <= 128 because sorted and subset are fixed at 128; N == 0 fails at
        // sorted[N - 1].
        Arrays.fill(stats, 0);

        // Median
        System.arraycopy(signal, 0, sorted, 0, signal.length);
        // Sorts only the copy so the caller's signal keeps its order.
        Arrays.sort(sorted, 0, N); // Sort copy of signal
        stats[0] =
                N % 2 == 0
                        ? (sorted[(int) (N / 2 - 1)] + sorted[N / 2]) / 2.0
                        : sorted[(int) Math.floor((N + 0) / 2.0)];
        // Midrange
        stats[1] = (sorted[0] + sorted[N - 1]) / 2.0;

        // Trim Mean
        double mean = VectorMath.mean(signal);
        double deltaT = 1.0 / AudioConfig.SAMPLE_RATE;

        // Clear subset
        Arrays.fill(subset, 0);

        // Add elements greater than the mean, get their avg;
        double subsetSum = 0;
        int i = 0;
        for (int j = 0; j < signal.length; j++) {
            if (signal[j] > mean) {
                subset[i] = signal[j];
                subsetSum += signal[j];
                i++;
            }
        }
        int subsetSize = i;
        // Turns the sum into the subset mean, used as the pad value; an empty subset pads with 0.
        subsetSum = subsetSize == 0 ? subsetSum : subsetSum / subsetSize;
        padCentered(subset, subsetSize, subsetSum);
        // Matches the start index padCentered used, so the range covers exactly the copied values.
        int subsetOffset = (subset.length - subsetSize) / 2;
        // Reuses the time buffer as scratch; with an empty subset the range is empty and mean
        // becomes 0/0 = NaN.
        computeRangeStats(time, subset, subsetOffset, subsetOffset + subsetSize);
        stats[2] = subsetSize;
        System.arraycopy(time, 0, stats, 3, time.length);
        // The spectrum runs over all 128 slots, padding included, so the pad value shapes these
        // features.
        computeSpectrum(fft, subset, deltaT);
        System.arraycopy(fft, 0, stats, 11, fft.length);

        // Negative subset trim mean
        Arrays.fill(subset, 0);
        double subsetNegSum = 0;
        int j = 0;
        for (int k = 0; k < signal.length; k++) {
            // Values equal to the mean are in neither subset.
            if (signal[k] < mean) {
                subset[j] = signal[k];
                subsetNegSum += signal[k];
                j++;
            }
        }
        int subsetNegSize = j;
        subsetNegSum = subsetNegSize == 0 ? subsetNegSum : subsetNegSum / subsetNegSize;
        padCentered(subset, subsetNegSize, subsetNegSum);
        int subsetNegOffset = (subset.length - subsetNegSize) / 2;
        computeRangeStats(time, subset, subsetNegOffset, subsetNegOffset + subsetNegSize);
        stats[18] = subsetNegSize;
        System.arraycopy(time, 0, stats, 19, time.length);
        computeSpectrum(fft, subset, deltaT);
        System.arraycopy(fft, 0, stats, 27, fft.length);

        // Distance to max and min from mean
        stats[34] = sorted[N - 1] - mean;
        stats[35] = mean - sorted[0];
    }

    public double[] sorted = new double[128]; // For median, midrange
    public double[] subset = new double[128]; // For all trimmed means

    // Pads centered array. Frontad and backpads
    public final void padCentered(double[] origin, int length, double padVal) {
        // Example: 128 slots, 100 values gives start 14, so values land in 14..113 with 14 pads
        // each side.
        int start = (origin.length - length) / 2;

        // Runs from the end so each value moves right before its source slot is overwritten; this
        // needs start >= 0.
        for (int i = origin.length - 1; i >= 0; i--) {
            if (i >= start + length || i < start) origin[i] = padVal;
            else origin[i] = origin[i - start];
        }
    }

    /* Computes various features from a given signal segment.
     * Mean, sd, cv, max, min, max min diff, zc, sc
     **/
    public void computeRangeStats(double[] ffexpand, double[] signal, int start, int end) {
        Arrays.fill(ffexpand, 0);

        // Mean
        double sum = 0;
        for (int i = start; i < end; i++) sum += signal[i];
        // Returns NaN stats when start == end.
        double mean = sum / (end - start);

        // SD, max, min, zero crossings, variance
        double max = -Double.MAX_VALUE;
        double min = Double.MAX_VALUE;
        double variance = 0;
        int l = Integer.MIN_VALUE;
        int f = Integer.MAX_VALUE;

        double prevSign = 0;
        int zeroCrossingCount = 0;
        for (int z = start; z < end; z++) {
            variance += (signal[z] - mean) * (signal[z] - mean);
            if (max < signal[z]) max = signal[z];
            if (min > signal[z]) min = signal[z];
            // A crossing counts only when the sign against the mean flips to a nonzero sign, so
            // samples equal to the mean do not split or add crossings.
            double sign = Math.signum(signal[z] - mean);
            if (z > start && sign != 0 && sign != prevSign) {
                if (f == Integer.MAX_VALUE) f = z;
                l = z;
                zeroCrossingCount++;
            }
            prevSign = sign;
        }
        double sd = Math.sqrt(variance / (end - start));
        // Stores mean/sd, the inverse of the usual ratio; 0 when sd is 0.
        double cv = sd != 0 ? mean / sd : 0;

        // ZC stats, average spacing between mean crossings (SC)
        double sc = 0;
        // Average index gap between the first and last crossing; needs two crossings, e.g.
        // crossings at 3, 7, 11 give (11-3)/2 = 4.
        if (zeroCrossingCount > 1) sc = (l - f) / (zeroCrossingCount - 1.0);

        // Set features
        ffexpand[0] = mean;
        ffexpand[1] = sd;
        ffexpand[2] = cv;
        ffexpand[3] = max;
        ffexpand[4] = min;
        ffexpand[5] = max - min;
        ffexpand[6] = zeroCrossingCount;
        ffexpand[7] = sc;
    }

    /*
     * Computes various statistics from the spectrum of a given signal
     * Sc, cv, mean, max, energy, dom, cumulative entropy
     */
    public void computeSpectrum(double[] ffexpand, double[] time, double delta_t) {
        int N = time.length;
        int length = (N / 2 + 1);

        // Pre-allocate memory
        if (data == null || data.length != N) {
            data = new double[N];
            this.imag = new double[N];
            this.window = new double[N];
            this.fftMag = new double[length];
            this.fftFreq = new double[length];
            this.fftPSD = new double[length];
            this.fftMagProb = new double[length];

            computeHannWindow(window);
            // Spacing is half the sample rate over length-1 bins; e.g. N=128, rate 8000 gives
            // length 65 and 62.5 per bin.
            for (int i = 0; i < fftFreq.length; i++) fftFreq[i] = (i * (1 / delta_t) / 2) / (length - 1);
        }

        Arrays.fill(ffexpand, 0);

        // Copy signal to acceleration signal window
        System.arraycopy(time, 0, data, 0, N);

        // Reset imaginary components
        Arrays.fill(imag, 0);

        // Subtract the average from the signal
        double averageAccel = VectorMath.mean(data);
        VectorMath.subtract(data, data, averageAccel);

        // Apply hanning window
        for (int i = 0; i < data.length; i++) data[i] *= window[i];

        // Compute Fourier Transform
        Fft.transform(data, imag);

        // Compute the magnitude of the fft
        // Compute spectral centroid
        Arrays.fill(fftPSD, 0);
        double totalMagFftProb = 0;
        double totalFftPSD = 0;
        double maxMagnitude = -Double.MAX_VALUE;

        for (int i = 0; i < length; i++) {
            // Compute magnitude of fft
            fftMag[i] =
                    2 * Math.abs(Math.sqrt((data[i] * data[i]) + (imag[i] * imag[i]))) / fftMag.length;
            maxMagnitude = maxMagnitude > fftMag[i] ? maxMagnitude : fftMag[i];

            // Sum all magnitudes
            totalMagFftProb += fftMag[i];

            // Calculate PSD
            double powerSpectra = fftMag[i] * fftMag[i];
            // Squares the power again, so fftPSD holds magnitude to the fourth.
            fftPSD[i] = powerSpectra * powerSpectra;
            totalFftPSD += fftPSD[i];
        }
        double meanMagnitude = totalMagFftProb / fftMag.length;

        double spectralCentroid = 0;
        double cumulativeEntropy = 0;
        // Compute PSD probabilities
        for (int i = 0; i < length; i++) {
            fftPSD[i] = totalFftPSD == 0 ? 0 : fftPSD[i] / totalFftPSD;
            spectralCentroid += fftFreq[i] * fftPSD[i];

            double valFftMagProb = totalMagFftProb == 0 ? 0 : fftMag[i] / totalMagFftProb;
            // Replaces zero probabilities so log is never taken of 0.
            if (valFftMagProb == 0) valFftMagProb = 1e-7;
            cumulativeEntropy -= valFftMagProb * Math.log(valFftMagProb);
        }

        // Mean and spread of the magnitude weighted frequencies
        VectorMath.multiply(fftMagProb, fftMag, fftFreq);
        double totalMagFftProb2 = VectorMath.mean(fftMagProb);
        double domFreq = VectorMath.standardDeviation(fftMagProb, totalMagFftProb2);
        // Ratio of mean to standard deviation of magnitude-weighted frequencies, 0 when the spread
        // is 0.
        double periodDomFreq = domFreq == 0 ? 0 : totalMagFftProb2 / domFreq;

        // Compute CV
        double sdMagnitude = VectorMath.standardDeviation(fftMag, meanMagnitude);
        double cv = sdMagnitude != 0 ? meanMagnitude / sdMagnitude : 0;

        // Assign values
        ffexpand[0] = spectralCentroid;
        ffexpand[1] = cv;
        ffexpand[2] = meanMagnitude;
        ffexpand[3] = maxMagnitude;
        ffexpand[4] = totalMagFftProb2;
        ffexpand[5] = periodDomFreq;
        ffexpand[6] = cumulativeEntropy;
    }

    /* Used in fft, computes a hann window */
    public final void computeHannWindow(double[] window) {
        int windowSize = window.length;
        for (int i = 0; i < windowSize; i++)
            window[i] = (0.5 - 0.5 * Math.cos(2 * Math.PI * i / (windowSize - 1)));
    }
}
