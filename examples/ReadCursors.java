import dynamic.density.tuio.NewTuioThread;

import java.util.Arrays;

/**
 * Example: print the cursors once a second for ten seconds, then stop.
 */
public class ReadCursors {
	public static void main(String[] args) throws InterruptedException {
		NewTuioThread tuio = new NewTuioThread();
		// Keep the returned thread: stopTh takes it at the end.
		Thread t = tuio.startTh();
		for (int i = 0; i < 10; i++) {
			// The arrays are read anew each second.
			Thread.sleep(1000);
			System.out.println("id " + Arrays.toString(tuio.getId()) + " x " + Arrays.toString(tuio.getX())
					+ " y " + Arrays.toString(tuio.getY()) + " alive " + Arrays.toString(tuio.getAlive()));
		}
		tuio.stopTh(t);
	}
}
