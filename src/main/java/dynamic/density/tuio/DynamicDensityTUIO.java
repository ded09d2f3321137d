package dynamic.density.tuio;

import com.mlawrie.yajtl.SingleThreadTUIOWrapper;
import com.mlawrie.yajtl.TUIOCursor;
import com.mlawrie.yajtl.TUIOEvent;
import com.mlawrie.yajtl.TUIOReceiverPlusClose;

import java.net.SocketException;
import java.util.ArrayList;

/**
 * This class handles the TUIO input to the system by receiving TUIO messages
 * and keeping the current cursors in a list that generic Java code can read.
 */
public class DynamicDensityTUIO {
	public static ArrayList<TUIOList> myTUIOList = new ArrayList<TUIOList>(
			10);
	public static TUIOReceiverPlusClose tuio;

	public static long ListenerStartTime;

	public static void main(String[] args) throws SocketException,
			InterruptedException {
		tuio = new TUIOReceiverPlusClose(1, 1);
		SingleThreadTUIOWrapper tuioWrapper = new SingleThreadTUIOWrapper(tuio); // delivers the handler callbacks in the thread that calls logic()

		// Create an event handler that responds to TUIO messages
		TUIOEvent myEventHandler = new TUIOEvent() {

			// a cursor was added: store it with its start time
			public void newCursorEvent(TUIOCursor c) {
				TUIOList localTUIOList = new TUIOList(c.x(), c.y(), c.id());
				localTUIOList.alive(true);
				localTUIOList.initTime(System.currentTimeMillis());
				myTUIOList.add(localTUIOList);
			}

			// a cursor was moved: update the matching entry
			public void moveCursorEvent(TUIOCursor c) {
				// find the cursor's entry by id (c.id())
				for (TUIOList ref : myTUIOList) {
					// Only the first entry with this id moves; an unknown id is ignored.
					if (ref.id() == c.id()) {
						ref.signalMoved(c.x(), c.y());
						break;
					}
				}
			}

			// a cursor was removed: drop its entry from the list
			public void removeCursorEvent(TUIOCursor c) {
				// If no entry has this id, removable stays null; the list never holds null, so
				// remove leaves it unchanged.
				TUIOList removable = null;

				for (TUIOList ref : myTUIOList) {
					if (ref.id() == c.id()) {
						removable = ref;
						break;
					}
				}
				myTUIOList.remove(removable);
			}
		};

		ListenerStartTime = System.currentTimeMillis();
		tuioWrapper.addHandler(myEventHandler); // add the handler to tuioWrapper

		// This never returns normally; an interrupt during the sleep ends it with
		// InterruptedException.
		while (true) {
			Thread.sleep(50);
			// Callbacks change the list only while this lock is held, and the getters in
			// NewTuioThread take the same lock, so readers never see a half-applied update.
			synchronized (myTUIOList) {
				tuioWrapper.logic(); // perform the callbacks to myEventHandler only in this thread
			}
		}

	}

}
