package dynamic.density.tuio;

import java.net.SocketException;

/**
 * Code to wrap the listener in a thread and interact with said thread.
 */
public class NewTuioThread implements Runnable {

	// getters for the cursor data collected by the listener
	public double[] getId() {
		// Each getter copies under the list's lock, so one array reflects one list state; separate
		// calls can see different states, so arrays from getX and getY may differ in length.
		synchronized (DynamicDensityTUIO.myTUIOList) {
			double[] idArray = new double[DynamicDensityTUIO.myTUIOList.size()];
			for (int i = 0; i < DynamicDensityTUIO.myTUIOList.size(); i++) {
				idArray[i] = DynamicDensityTUIO.myTUIOList.get(i).id();
			}
			return idArray;
		}
	}

	public double[] getInitTime() {
		synchronized (DynamicDensityTUIO.myTUIOList) {
			double[] initTimeArray = new double[DynamicDensityTUIO.myTUIOList.size()];
			for (int i = 0; i < DynamicDensityTUIO.myTUIOList.size(); i++) {
				initTimeArray[i] = DynamicDensityTUIO.myTUIOList.get(i).initTime();
			}
			return initTimeArray;
		}
	}

	public double getListenerStartTime() {
		return DynamicDensityTUIO.ListenerStartTime;
	}

	public boolean[] getAlive() {
		synchronized (DynamicDensityTUIO.myTUIOList) {
			boolean[] aliveArray = new boolean[DynamicDensityTUIO.myTUIOList.size()];
			for (int i = 0; i < DynamicDensityTUIO.myTUIOList.size(); i++) {
				aliveArray[i] = DynamicDensityTUIO.myTUIOList.get(i).alive();
			}
			return aliveArray;
		}
	}

	public double[] getX() {
		synchronized (DynamicDensityTUIO.myTUIOList) {
			double[] xArray = new double[DynamicDensityTUIO.myTUIOList.size()];
			for (int i = 0; i < DynamicDensityTUIO.myTUIOList.size(); i++) {
				xArray[i] = DynamicDensityTUIO.myTUIOList.get(i).x();
			}
			return xArray;
		}
	}

	public double[] getY() {
		synchronized (DynamicDensityTUIO.myTUIOList) {
			double[] yArray = new double[DynamicDensityTUIO.myTUIOList.size()];
			for (int i = 0; i < DynamicDensityTUIO.myTUIOList.size(); i++) {
				yArray[i] = DynamicDensityTUIO.myTUIOList.get(i).y();
			}
			return yArray;
		}
	}
	// end getters

	@Override
	public void run() {
		System.out.println("Java TUIO: Running thread code\n");
		while (true) {
			try {
				DynamicDensityTUIO.main(null);
				Thread.sleep(1000);
			}
			// close the listener and stop if interruption occurs
			catch (InterruptedException ex) {
				DynamicDensityTUIO.tuio.close();
				// Catching InterruptedException clears the flag; setting it again lets the
				// thread's owner see the interrupt.
				Thread.currentThread().interrupt();
				System.out.println("Java TUIO: Shutting down listening thread\n");
				break;
			}
			// close the listener and retry if the socket fails
			catch (SocketException e) {
				// The constructor can throw before tuio is assigned, leaving it null on a first
				// failure; the loop then calls main again for a new receiver.
				if (DynamicDensityTUIO.tuio != null) {
					DynamicDensityTUIO.tuio.close();
				}
				e.printStackTrace();
			}
		}

	}

	/*
	 * start a new listener thread running a NewTuioThread and return it
	 */
	public Thread startTh() {
		// All instances read the same static list, so the getters on any instance return the same
		// data.
		NewTuioThread r = new NewTuioThread();
		Thread t = new Thread(r);
		System.out.println("Java TUIO: Starting up listening thread\n");
		t.start();
		return t;
	}

	/*
	 * stop the listener: close the TUIO receiver and interrupt the thread
	 */
	public void stopTh(Thread t) {
		System.out.println("Java TUIO: Interrupting thread\n");
		if (DynamicDensityTUIO.tuio != null) {
			DynamicDensityTUIO.tuio.close();
		}
		// The interrupt surfaces as InterruptedException from the sleep in main, which ends run.
		t.interrupt();
	}

}
