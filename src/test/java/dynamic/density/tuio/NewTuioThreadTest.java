/*
 * Exercises the cursor listener end to end: each test starts it with startTh, sends TUIO 2Dcur
 * bundles to UDP port 3333 on loopback, and reads the getter arrays. Updates arrive on the
 * listener's own thread, so each check that follows a send goes through await.
 */
package dynamic.density.tuio;

import static org.junit.Assert.*;

import com.illposed.osc.OSCBundle;
import com.illposed.osc.OSCMessage;
import com.illposed.osc.OSCPortOut;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Test;

// drives the listener as a caller does, with TUIO frames sent to loopback
public class NewTuioThreadTest {
	private final NewTuioThread tuio = new NewTuioThread();

	private Thread start() throws Exception {
		long before = System.currentTimeMillis();
		Thread t = tuio.startTh();
		// Waiting for a start time at or after the moment before startTh keeps frames from being
		// sent before the listener has started.
		await(() -> tuio.getListenerStartTime() >= before);
		return t;
	}

	private void await(BooleanSupplier condition) throws InterruptedException {
		// Polls at most 200 times, 50 ms apart, so about ten seconds; the final assertion fails
		// the test on timeout.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
		}
		assertTrue(condition.getAsBoolean());
	}

	// send one 2Dcur frame: the alive message, a set for each {id, x, y}, fseq
	private void frame(Object[] alive, float[]... sets) throws Exception {
		OSCBundle bundle = new OSCBundle();
		// The alive list names every live id, so a cursor missing from it is removed.
		bundle.addPacket(new OSCMessage("/tuio/2Dcur", Arrays.asList(alive)));
		for (float[] c : sets) {
			bundle.addPacket(new OSCMessage("/tuio/2Dcur", Arrays.asList("set", (int) c[0], c[1], c[2], 0f, 0f, 0f)));
		}
		bundle.addPacket(new OSCMessage("/tuio/2Dcur", Arrays.asList("fseq", 1)));
		OSCPortOut out = new OSCPortOut(InetAddress.getLoopbackAddress(), 3333);
		out.send(bundle);
		out.close();
	}

	@Test
	public void cursorsAreAddedMovedAndRemoved() throws Exception {
		Thread t = start();
		frame(new Object[] {"alive", 7, 9}, new float[] {7, 0.25f, 0.5f}, new float[] {9, 0.75f, 0.125f});
		await(() -> tuio.getId().length == 2);
		assertArrayEquals(new double[] {7, 9}, tuio.getId(), 0);
		assertArrayEquals(new double[] {0.25, 0.75}, tuio.getX(), 0);
		assertArrayEquals(new double[] {0.5, 0.125}, tuio.getY(), 0);
		assertArrayEquals(new boolean[] {true, true}, tuio.getAlive());
		assertTrue(tuio.getInitTime()[0] >= tuio.getListenerStartTime());

		// Only cursor 7 moves, so cursor 9's y at index 1 stays 0.125.
		frame(new Object[] {"alive", 7, 9}, new float[] {7, 0.5f, 0.75f});
		await(() -> tuio.getX()[0] == 0.5);
		assertArrayEquals(new double[] {0.75, 0.125}, tuio.getY(), 0);

		frame(new Object[] {"alive", 9});
		await(() -> tuio.getId().length == 1);
		assertArrayEquals(new double[] {9}, tuio.getId(), 0);
		tuio.stopTh(t);
		t.join(10000);
	}

	@Test
	public void stopEndsTheThreadAndFreesThePort() throws Exception {
		DynamicDensityTUIO.tuio = null; // a first start
		// Holding port 3333 stops the listener from binding, so stopTh is called while the port is
		// still taken.
		DatagramSocket taken = new DatagramSocket(3333);
		long before = System.currentTimeMillis();
		Thread t = tuio.startTh();
		t.join(100);
		tuio.stopTh(t); // the port is still taken
		taken.close();
		t.join(10000);
		assertFalse(t.isAlive());
		assertTrue(tuio.getListenerStartTime() >= before);
		// Throws if the listener still holds the port after stopping.
		new DatagramSocket(3333).close();
	}
}
