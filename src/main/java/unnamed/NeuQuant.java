/*
 * Reduces an image's colours to a 256-entry palette with a self-organising network of 256 neurons,
 * each holding three channel values and, later, its own index. process runs the needed order:
 * learn samples pixels and pulls the nearest neuron and its neighbours toward each sample,
 * unbiasNetwork returns values to byte range and stamps each neuron's index, buildIndex sorts by
 * the middle channel and builds a lookup table, and getColormap emits the palette. indexOfNearest
 * depends on that sort and table, so it is only meaningful after process. Channels are read and
 * written in the input's byte order.
 */
package unnamed;

public class NeuQuant {
    public static final int ALPHA_BITS        = 10;
    public static final int ALPHA_MAX         = 1024;
    public static final int ALPHA_SCALE       = 1024;
    public static final int ALPHA_STEP        = 64;
    public static final int BIAS_BITS         = 16;
    public static final int BIAS_STEP         = 64;
    public static final int BIAS_UNIT         = 65536;
    public static final int COLOR_LEVELS      = 256;
    public static final int DEFAULT_SAMPLE_FACTOR = 6;
    public static final int FREQ_UNIT         = 65536;
    public static final int GAMMA_DIVISOR     = 30;
    public static final int INIT_RATE         = 2048;
    public static final int MAX_COLOR         = 255;
    public static final int MIN_SAMPLE_FACTOR = 4;
    public static final int NETWORK_SIZE      = 256;
    public static final int PERIOD_BASE       = 10;
    public static final int PRIME_1509        = 1509;
    public static final int PRIME_487         = 487;
    public static final int PRIME_491         = 491;
    public static final int PRIME_499         = 499;
    public static final int PRIME_503         = 503;
    public static final int RADIUS_BIAS_SCALE = 262144;
    public static final int RADIUS_BITS       = 18;
    public static final int RADIUS_TABLE_SIZE = 32;
    public static final int REFRESH_DIVISOR   = 100;
    public static final int RADIUS_SHIFT      = 10;
    public static final int SAMPLE_BITS       = 8;
    public int        decayDivisor;
    /**
     * For each middle-channel value 0..255, the sorted network position where indexOfNearest
     * starts; filled by buildIndex.
     */
    public int[]      netIndex;
    /**
     * Length in bytes of the sampled region, three bytes per pixel, not a pixel count.
     */
    public int        pixelCount;
    public byte[]     pixels;
    /**
     * Per-neuron fixed-point values: freq starts at 256, one 256th of FREQ_UNIT, bias at 0;
     * findWinner shifts both as neurons win.
     */
    public int[]      bias;
    public int[]      freq;
    public int[]      radpower;
    /**
     * Each neuron is int[4]: three channel values, scaled by 16 during learning, and after
     * unbiasNetwork its original index.
     */
    public int[][]    network;
    public int        samplingFactor;

    public NeuQuant(byte[] thepic, int len, int sample) {
        netIndex = new int[COLOR_LEVELS];
        bias = new int[COLOR_LEVELS];
        freq = new int[COLOR_LEVELS];
        radpower = new int[RADIUS_TABLE_SIZE];
        pixels = thepic;
        pixelCount = len;
        samplingFactor = sample;
        network = new int[COLOR_LEVELS][];
        for (int i = 0; i < COLOR_LEVELS; ++i) {
            network[i] = new int[4];
            int[] p = network[i];
            // Seeds neurons along the grey diagonal in the 16x scale: neuron i gets i*16, so 0 up
            // to 4080.
            final int value = (i << 12) / COLOR_LEVELS;
            p[2] = value;
            p[1] = value;
            p[0] = value;
            freq[i] = FREQ_UNIT / COLOR_LEVELS;
            bias[i] = 0;
        }
    }

    /**
     * Pulls neurons within rad of winner i toward the sample, walking outward on both sides
     * together so step m uses weight radpower[m]; lo and hi, kept to -1 and 256, stop the walk at
     * the array ends. Dividing by 262144, the 1024 alpha scale times the 256 in radpower, makes
     * the weight a fraction. Example: rad 32, alpha 1024 gives radpower[1] = 1024*255 = 261120,
     * moving the nearest neighbours about 99.6% of the way.
     */
    public void alterNeighbors(int rad, int i, int b, int g, int r) {
        int lo = i - rad;
        if (lo < -1) {
            lo = -1;
        }
        int hi = i + rad;
        if (hi > 256) {
            hi = NETWORK_SIZE;
        }
        int j = i + 1;
        int k = i - 1;
        int m = 1;
        while (j < hi || k > lo) {
            final int a = radpower[m++];
            if (j < hi) {
                final int[] p = network[j++];
                try {
                    p[0] -= a * (p[0] - b) / RADIUS_BIAS_SCALE;
                    p[1] -= a * (p[1] - g) / RADIUS_BIAS_SCALE;
                    p[2] -= a * (p[2] - r) / RADIUS_BIAS_SCALE;
                }
                catch (Exception ex) {}
            }
            if (k <= lo) {
                continue;
            }
            final int[] p = network[k--];
            try {
                p[0] -= a * (p[0] - b) / RADIUS_BIAS_SCALE;
                p[1] -= a * (p[1] - g) / RADIUS_BIAS_SCALE;
                p[2] -= a * (p[2] - r) / RADIUS_BIAS_SCALE;
            }
            catch (Exception ex2) {}
        }
    }

    /**
     * Places each neuron at the slot named by its stored index, so palette positions match what
     * indexOfNearest returns; unbiasNetwork must have stamped those indexes.
     */
    public byte[] getColormap() {
        final byte[] map = new byte[768];
        final int[] index = new int[COLOR_LEVELS];
        for (int i = 0; i < COLOR_LEVELS; ++i) {
            index[network[i][3]] = i;
        }
        for (int k = 0, j = 0; j < COLOR_LEVELS; ++j) {
            final int i = index[j];
            map[k++] = (byte) network[i][0];
            map[k++] = (byte) network[i][1];
            map[k++] = (byte) network[i][2];
        }
        return map;
    }

    /**
     * Selection-sorts neurons by middle channel, swapping all four ints so each keeps its index.
     */
    public void buildIndex() {
        int startpos = 0;
        int startval = 0;
        for (int i = 0; i < COLOR_LEVELS; ++i) {
            int smallval = i;
            final int[] p = network[i];
            int smallpos = p[1];
            for (int j = i + 1; j < COLOR_LEVELS; ++j) {
                final int[] q = network[j];
                if (q[1] < smallpos) {
                    smallval = j;
                    smallpos = q[1];
                }
            }
            final int[] q = network[smallval];
            if (i != smallval) {
                int j = q[0];
                q[0] = p[0];
                p[0] = j;
                j = q[1];
                q[1] = p[1];
                p[1] = j;
                j = q[2];
                q[2] = p[2];
                p[2] = j;
                j = q[3];
                q[3] = p[3];
                p[3] = j;
            }
            // When the middle value changes at position i, the previous value maps to the midpoint
            // (startpos + i) >> 1 of its run and skipped values map to i. Example: value 0 at
            // positions 0..3 and value 5 at 4 give netIndex[0] = 2 and netIndex[1..4] = 4.
            if (smallpos != startval) {
                netIndex[startval] = startpos + i >> 1;
                for (int k = startval + 1; k < smallpos; ++k) {
                    netIndex[k] = i;
                }
                startval = smallpos;
                startpos = i;
            }
        }
        // Closes the last run and sends every higher middle value to position 255.
        netIndex[startval] = startpos + MAX_COLOR >> 1;
        for (int i = startval + 1; i < COLOR_LEVELS; ++i) {
            netIndex[i] = MAX_COLOR;
        }
    }

    /**
     * Searches up and down from netIndex[g]; since neurons are sorted by middle channel, a
     * direction stops once its middle difference alone reaches the best Manhattan distance so far.
     * For channels in 0..255, bestd of 1000 exceeds the largest distance of 765, so the first
     * neuron checked is taken. Returns the stored index, which is a palette slot.
     */
    public int indexOfNearest(int b, final int g, int r) {
        int i = netIndex[g];
        int j = i - 1;
        int bestd = 1000;
        int best = -1;
        while (i < NETWORK_SIZE || j >= 0) {
            if (i < NETWORK_SIZE) {
                final int[] p = network[i];
                int dist = p[1] - g;
                if (dist >= bestd) {
                    i = NETWORK_SIZE;
                }
                else {
                    ++i;
                    if (dist < 0) {
                        dist = -dist;
                    }
                    int a = p[0] - b;
                    if (a < 0) {
                        a = -a;
                    }
                    dist += a;
                    if (dist < bestd) {
                        a = p[2] - r;
                        if (a < 0) {
                            a = -a;
                        }
                        dist += a;
                        if (dist < bestd) {
                            bestd = dist;
                            best = p[3];
                        }
                    }
                }
            }
            if (j >= 0) {
                final int[] p = network[j];
                int dist = g - p[1];
                if (dist >= bestd) {
                    j = -1;
                }
                else {
                    --j;
                    if (dist < 0) {
                        dist = -dist;
                    }
                    int a = p[0] - b;
                    if (a < 0) {
                        a = -a;
                    }
                    dist += a;
                    if (dist < bestd) {
                        a = p[2] - r;
                        if (a < 0) {
                            a = -a;
                        }
                        dist += a;
                        if (dist < bestd) {
                            bestd = dist;
                            best = p[3];
                        }
                    }
                }
            }
        }
        return best;
    }

    /**
     * Finds the nearest neuron by Manhattan distance and also the one with the lowest distance
     * minus bias[i]>>12, returning the latter so frequent winners give way to others. Each call
     * moves freq>>10 from every freq into bias; the raw winner gains 64 freq and loses 65536 bias.
     * Example: from the start state one win leaves bias -65536, a term of -16, so that neuron's
     * biased distance is 16 above its real one.
     */
    public int findWinner(int b, final int g, int r) {
        int bestd = Integer.MAX_VALUE;
        int best = -1;
        int bestbiasd = Integer.MAX_VALUE;
        int bestbiaspos = -1;
        for (int i = 0; i < COLOR_LEVELS; ++i) {
            final int[] n = network[i];
            int dist = n[0] - b;
            if (dist < 0) {
                dist = -dist;
            }
            int a = n[1] - g;
            if (a < 0) {
                a = -a;
            }
            dist += a;
            a = n[2] - r;
            if (a < 0) {
                a = -a;
            }
            dist += a;
            if (dist < bestd) {
                bestd = dist;
                best = i;
            }
            final int biasdist = dist - (bias[i] >> 12);
            if (biasdist < bestbiasd) {
                bestbiasd = biasdist;
                bestbiaspos = i;
            }
            // 频率衰减的部分转入偏置
            final int betafreq = freq[i] >> 10;
            freq[i] -= betafreq;
            bias[i] += betafreq << 10;
        }
        freq[best] += 64;
        bias[best] -= 65536;
        return bestbiaspos;
    }

    /**
     * Moves one neuron alpha/1024 of the way to the sample. Example: value 800, sample 1600: alpha
     * 1024 gives 1600, alpha 512 gives 1200.
     */
    public void alterSingle(final int alpha, final int i, int b, final int g, int r) {
        final int[] n = network[i];
        n[0] -= alpha * (n[0] - b) / ALPHA_SCALE;
        n[1] -= alpha * (n[1] - g) / ALPHA_SCALE;
        n[2] -= alpha * (n[2] - r) / ALPHA_SCALE;
    }

    /**
     * Shifts values from the 16x learning scale back to byte range and records each position as
     * the index before buildIndex reorders neurons.
     */
    public void unbiasNetwork() {
        for (int i = 0; i < COLOR_LEVELS; ++i) {
            network[i][0] >>= 4;
            network[i][1] >>= 4;
            network[i][2] >>= 4;
            network[i][3] = i;
        }
    }

    /**
     * 训练网络并生成颜色表
     */
    public byte[] process() {
        // unbiasNetwork must run before buildIndex and getColormap, which read the byte-range
        // values and stamped indexes it leaves.
        learn();
        unbiasNetwork();
        buildIndex();
        return getColormap();
    }

    /**
     * 网络学习
     */
    public void learn() {
        // Inputs under 1509 bytes are sampled in full, one triple after another.
        if (pixelCount < 1509) {
            samplingFactor = 1;
        }
        // Controls how fast alpha falls per decay step; e.g. sampling factor 10 gives 30 + 3 = 33.
        decayDivisor = 30 + (samplingFactor - 1) / 3;
        //输入图像
        final byte[] p = pixels;
        int pix = 0;
        final int lim = pixelCount;
        //每个RGB分量称为一个通道，采样因子的大小影响着是否所有像素的三个通道都被处理
        final int samplepixels = pixelCount / (3 * samplingFactor);
        // Alpha and radius shrink every delta samples, about 100 times in all; e.g. 300000 bytes
        // at factor 10 give 10000 samples and delta 100.
        int delta = samplepixels / 100;
        int alpha = ALPHA_SCALE;
        // radius is kept 64x finer than rad, so 2048 starts rad at 32, the size of radpower.
        int radius = 2048;
        int rad = radius >> 6;
        for (int i = 0; i < rad; ++i) {
            radpower[i] = alpha * ((rad * rad - i * i) * 256 / (rad * rad));
        }
        // Step is three times the first of 499, 491 and 487 not dividing the byte count, else 503,
        // so wrapping steps spread samples across the image and stay on three-byte boundaries when
        // the count is a multiple of 3.
        int step = 0;
        if (pixelCount < 1509) {
            step = 3;
        }
        else if (pixelCount % 499 != 0) {
            step = 1497;
        }
        else if (pixelCount % 491 != 0) {
            step = 1473;
        }
        else if (pixelCount % 487 != 0) {
            step = 1461;
        }
        else {
            step = 1509;
        }
        int i = 0;
        while (i < samplepixels) {
            ++i;
            // Reads each byte unsigned and scales by 16 to the learning scale.
            final int b = (p[pix + 0] & 0xFF) << 4;
            final int g = (p[pix + 1] & 0xFF) << 4;
            final int r = (p[pix + 2] & 0xFF) << 4;
            final int j = findWinner(b, g, r);
            alterSingle(alpha, j, b, g, r);
            // Once rad is 0 only the winner moves.
            if (rad != 0) {
                alterNeighbors(rad, j, b, g, r);
            }
            pix += step;
            if (pix >= lim) {
                pix -= pixelCount;
            }
            // Under 100 samples delta is 0; forcing 1 decays after every sample and avoids a
            // modulo by zero.
            if (delta == 0) {
                delta = 1;
            }
            if (i % delta == 0) {
                // Example, first decay with divisor 30: alpha 1024 becomes 990, radius 2048
                // becomes 1980, rad 30. A rad of 1 would update no neighbours, so it is set to 0.
                alpha -= alpha / decayDivisor;
                radius -= radius / 30;
                rad = radius >> 6;
                if (rad <= 1) {
                    rad = 0;
                }
                for (int k = 0; k < rad; ++k) {
                    radpower[k] = alpha * ((rad * rad - k * k) * 256 / (rad * rad));
                }
            }
        }
    }
}
