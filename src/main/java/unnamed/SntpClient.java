/*
 * Fetches, from an SNTP server, the offset between device elapsed realtime and network time, and
 * caches it process-wide, so that network time is roughly elapsedRealtime() plus the offset.
 * requestOffsetAsync answers at once when a valid offset is cached. Otherwise it runs SntpLoadable
 * on an ExoPlayer Loader, and LoaderCallback then reports success or failure to the listener.
 * Loads are serialized on loadLock, and the cached value and host are read and written under
 * valueLock. Changing the host discards the cached offset.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.Loader;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.ConcurrentModificationException;

public final class SntpClient {
	/**
	 * Applied as the socket read timeout, so a silent server fails the receive after 10 seconds.
	 */
	public static final int TIMEOUT_MS = 10000;
	public static final String DEFAULT_NTP_HOST = "time.android.com";

	public static final int NTP_PORT = 123;
	public static final int NTP_MODE_CLIENT = 3;
	public static final int NTP_MODE_SERVER = 4;
	public static final int NTP_MODE_BROADCAST = 5;
	public static final int NTP_VERSION = 3;
	/**
	 * The 48-byte packet holds the originate, receive and transmit timestamps, each 8 bytes, at
	 * offsets 24, 32 and 40.
	 */
	public static final int NTP_PACKET_SIZE = 48;
	public static final int NTP_LEAP_NO_SYNC = 3;
	public static final int NTP_STRATUM_DEATH = 0;
	public static final int NTP_STRATUM_MAX = 15;
	public static final int ORIGINATE_TIME_OFFSET = 24;
	public static final int RECEIVE_TIME_OFFSET = 32;
	public static final int TRANSMIT_TIME_OFFSET = 40;

	/**
	 * Seconds between the NTP epoch (1900) and the Unix epoch (1970).
	 */
	public static final long NTP_ERA_OFFSET = 2208988800L;

	/**
	 * cachedOffset is meaningful only while offsetValid is true. The plain accessors further down
	 * do not lock, so callers hold valueLock.
	 */
	@GuardedBy("valueLock")
	public static long cachedOffset;
	@GuardedBy("valueLock")
	public static String ntpHost = DEFAULT_NTP_HOST;
	@GuardedBy("valueLock")
	public static boolean offsetValid;
	/**
	 * Held for the whole network fetch, so concurrent loads query the server one at a time; a
	 * later load finds the offset already valid and returns.
	 */
	public static final Object loadLock = new Object();
	public static final Object valueLock = new Object();

	public static long getCachedOffset() {
		synchronized (valueLock) {
			// Without a valid offset, a fixed sentinel is returned instead of a stale value.
			return offsetValid ? cachedOffset : -9223372036854775807L;
		}
	}

	public static boolean isCachedOffsetValid() {
		synchronized (valueLock) {
			return offsetValid;
		}
	}

	public static void setNtpHost(String value) {
		synchronized (valueLock) {
			// Setting the same host again keeps the cached offset.
			if (!ntpHost.equals(value)) {
				ntpHost = value;
				// Invalidate previous offset.
				offsetValid = false;
			}
		}
	}

	public static void requestOffsetAsync(@Nullable Loader loader, @Nullable OffsetListener listener) {
		// The fast path calls the listener synchronously on the calling thread.
		if (isCachedOffsetValid()) {
			if (listener != null) {
				listener.onSuccess();
			}
			return;
		}
		loader = loader != null ? loader : new Loader("SntpClient");
		SntpLoadable loadable = new SntpLoadable();
		LoaderCallback callback = new LoaderCallback(listener);
		loader.startLoading(loadable, callback, 1);
	}

	public interface OffsetListener {
		void onSuccess();
		void onFailure(IOException error);
	}

	public static final class LoaderCallback implements Loader.Callback<Loader.Loadable> {
		@Nullable
		public final OffsetListener listener;

		public LoaderCallback(@Nullable OffsetListener listener) {
			this.listener = listener;
		}

		@Override
		public void onLoadCompleted(Loader.Loadable loadable, long elapsedRealtimeMs, long loadDurationMs) {
			if (listener != null) {
				// The validity check is repeated because setNtpHost can invalidate the offset
				// between the store and this callback. That case is reported as an IOException
				// wrapping ConcurrentModificationException.
				if (isCachedOffsetValid()) {
					listener.onSuccess();
				} else {
					listener.onFailure(new IOException(new ConcurrentModificationException()));
				}
			}
		}

		@Override
		public void onLoadCanceled(Loader.Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
		}

		@Override
		public Loader.LoadErrorAction onLoadError(Loader.Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount) {
			if (listener != null) {
				listener.onFailure(error);
			}
			return Loader.zzK8;
		}
	}

	public static final class SntpLoadable implements Loader.Loadable {
		@Override
		public void load() throws IOException {
			synchronized (getLoadLock()) {
				synchronized (getValueLock()) {
					// Checked again under the lock because an earlier queued load may already have
					// stored an offset.
					if (isOffsetValid()) {
						return;
					}
				}
				// The network call runs without valueLock, so getCachedOffset readers are not
				// blocked during the fetch.
				long offset = fetchTimeOffset();
				synchronized (getValueLock()) {
					setCachedOffset(offset);
					setOffsetValid(true);
				}
			}
		}

		@Override
		public void cancelLoad() {
		}
	}

	public static long requestTimeOffset() throws IOException {
		// The host lookup happens before the socket exists and is not bounded by TIMEOUT_MS.
		InetAddress address = InetAddress.getByName(getNtpHost());
		try (DatagramSocket socket = new DatagramSocket()) {
			socket.setSoTimeout(TIMEOUT_MS);
			byte[] buffer = new byte[NTP_PACKET_SIZE];
			DatagramPacket request = new DatagramPacket(buffer, buffer.length, address, NTP_PORT);

			// First byte of the request: leap indicator 0, version 3, mode 3 (client).
			buffer[0] = NTP_MODE_CLIENT | (NTP_VERSION << 3);
			// The wall-clock and monotonic times are captured together, so the response time can
			// be derived from monotonic ticks and is unaffected by wall-clock changes during the
			// request.
			long requestTime = System.currentTimeMillis();
			long requestTicks = SystemClock.elapsedRealtime();
			// Set transmit timestamp to current device time (client) in NTP timestamp format.
			writeNtpTimestamp(buffer, TRANSMIT_TIME_OFFSET, requestTime);

			socket.send(request);

			// Read response.
			DatagramPacket response = new DatagramPacket(buffer, buffer.length);
			// The reply overwrites the request buffer. A server echoes the client transmit time
			// into the originate field, so T0 is the requestTime written above.
			socket.receive(response);
			long responseTicks = SystemClock.elapsedRealtime();
			// Example: requestTime 1,000,000 and ticks going from 5,000 to 5,120 give responseTime
			// 1,000,120.
			long responseTime = requestTime + (responseTicks - requestTicks);

			// Extract leap indicator and mode via bitmasking and casting.
			byte leap = (byte) ((buffer[0] >> 6) & 0x3);
			byte mode = (byte) (buffer[0] & 0x7);
			// Masking with 0xff reads the stratum as 0 to 255 instead of a signed byte.
			int stratum = (int) (buffer[1] & 0xff);
			// Origin Timestamp, T0, client.
			long originTime = parseNtpTimestamp(buffer, ORIGINATE_TIME_OFFSET);
			// Receive Timestamp, T1, server.
			long receiveTime = parseNtpTimestamp(buffer, RECEIVE_TIME_OFFSET);
			// Transmit Timestamp, T2, server.
			long transmitTime = parseNtpTimestamp(buffer, TRANSMIT_TIME_OFFSET);

			// Example once validation passes: T0 1000, T1 1600, T2 1610 and T3 1120 give an offset
			// of (600 + 490) / 2 = 545. The method then returns 1120 + 545 - responseTicks.
			checkValidResponse(leap, mode, stratum, transmitTime);

			// Clock offset = ((T1 - T0) + (T2 - T3)) / 2, with T3 the device time at the response.
			long clockOffset = ((receiveTime - originTime) + (transmitTime - responseTime)) / 2;
			// Corrected time at the response, relative to the elapsed realtime at that moment.
			return responseTime + clockOffset - responseTicks;
		}
	}

	public static void checkValidResponse(byte leap, byte mode, int stratum, long transmitTime)
					throws IOException {
		// Reject a server whose leap indicator reports it as unsynchronized.
		if (leap == NTP_LEAP_NO_SYNC) {
			throw new IOException("SNTP: Unsynchronized server");
		}
		// Only server and broadcast replies are accepted; a reply echoing client mode 3 is
		// rejected.
		if (!((mode == NTP_MODE_SERVER)
						|| (mode == NTP_MODE_BROADCAST))) {
			throw new IOException("SNTP: Untrusted mode: " + mode);
		}
		// Strata 1 to 15 pass. Zero, and anything above 15, throw.
		if ((stratum == NTP_STRATUM_DEATH)
						|| (stratum > NTP_STRATUM_MAX)) {
			throw new IOException("SNTP: Untrusted stratum: " + stratum);
		}
		// A zero transmit time means all eight bytes were zero, since parseNtpTimestamp maps that
		// case to 0.
		if (transmitTime == 0L) {
			throw new IOException("SNTP: Zero transmitTime");
		}
	}

	/**
	 * Reads a big-endian unsigned 32-bit integer from a buffer at the given position.
	 *
	 * @param buffer The array to read from.
	 * @param offset The offset to read from.
	 * @return The unsigned integer.
	 */
	public static long readUnsignedInt32(byte[] buffer, int offset) {
		long seconds = buffer[offset];
		long fraction = buffer[offset + 1];
		long fraction1 = buffer[offset + 2];
		long fraction2 = buffer[offset + 3];
    	// Java bytes are signed, so each byte is mapped back to 0 to 255. Example: 0xF0 reads as
    	// -16, and (-16 & 0x7F) + 0x80 = 240.
    	seconds = (seconds & 0x80) == 0x80 ? (seconds & 0x7F) + 0x80 : seconds;
    	fraction = (fraction & 0x80) == 0x80 ? (fraction & 0x7F) + 0x80 : fraction;
    	fraction1 = (fraction1 & 0x80) == 0x80 ? (fraction1 & 0x7F) + 0x80 : fraction1;
    	fraction2 = (fraction2 & 0x80) == 0x80 ? (fraction2 & 0x7F) + 0x80 : fraction2;
		// The bytes combine big-endian: 0x01 0x02 0x03 0x04 gives 0x01020304.
		return (seconds << 24) + (fraction << 16) + (fraction1 << 8) + fraction2;
	}

	/**
	 * Reads an NTP timestamp from a buffer at the given offset and converts it to be milliseconds.
	 */
	public static long parseNtpTimestamp(byte[] buffer, int offset) {
		long seconds = readUnsignedInt32(buffer, offset);
		long fraction = readUnsignedInt32(buffer, offset + 4);
		// An all-zero timestamp returns 0 rather than a large negative pre-1970 time, mirroring
		// how writeNtpTimestamp writes zero.
		if (seconds == 0 && fraction == 0) {
			return 0;
		}
		// The fraction is in units of 1/2^32 second, so 2^31 adds 500 ms.
		return (seconds - NTP_ERA_OFFSET) * 1000
				+ (fraction * 1000) / 4294967296L;
	}

	/**
	 * Writes an NTP timestamp to a buffer at the given offset.
	 */
	public static void writeNtpTimestamp(byte[] buffer, int offset, long timestamp_ms) {
		if (timestamp_ms == 0L) {
			// A zero timestamp is written as all zeros.
			Arrays.fill(buffer, offset, offset + 8, (byte) 0x0);
		} else {
			long seconds = timestamp_ms / 1000L;
			// Example: 1500 ms gives seconds 1 and fraction 500 * 2^32 / 1000 = 2^31. The product
			// stays below 1000 * 2^32 and fits in a long.
			long fraction = (timestamp_ms - seconds * 1000L) * 4294967296L / 1000L;
			long ntpTimeSeconds = seconds + NTP_ERA_OFFSET;
			// The byte casts keep only the low 32 bits of the seconds, written high byte first.
			buffer[offset++] = (byte) (ntpTimeSeconds>>24);
			buffer[offset++] = (byte) (ntpTimeSeconds>>16);
			buffer[offset++] = (byte) (ntpTimeSeconds>>8);
			buffer[offset++] = (byte) (ntpTimeSeconds>>0);
			buffer[offset++] = (byte) (fraction>>24);
			buffer[offset++] = (byte) (fraction>>16);
			buffer[offset++] = (byte) (fraction>>8);
			// The lowest fraction byte is filled with random noise.
			buffer[offset] = (byte) (Math.random() * 255.0);
		}
	}

	public static Object getLoadLock() {
		return loadLock;
	}

	public static Object getValueLock() {
		return valueLock;
	}

	/**
	 * These unlocked accessors are called from SntpLoadable.load only while valueLock is held.
	 */
	public static boolean isOffsetValid() {
		return offsetValid;
	}

	public static boolean setOffsetValid(boolean value) {
		offsetValid = value;
		return value;
	}

	/**
	 * Performs the blocking DNS lookup and UDP exchange, so it belongs on a loader thread.
	 */
	public static long fetchTimeOffset() throws IOException {
		return requestTimeOffset();
	}

	public static long setCachedOffset(long value) {
		cachedOffset = value;
		return value;
	}

	/**
	 * The host is read under valueLock so the request sees a value set on another thread.
	 */
	public static String getNtpHost() {
		synchronized (valueLock) {
			return ntpHost;
		}
	}
}
