// Stand-in for YAJTL's TUIOReceiverPlusClose, written from its callers: listens for
// TUIO /tuio/2Dcur messages on UDP port 3333 through javaosc and queues cursor reports.
package com.mlawrie.yajtl;

import com.illposed.osc.OSCPortIn;

import java.net.SocketException;
import java.util.HashMap;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.Consumer;

public class TUIOReceiverPlusClose {
	final Queue<Consumer<TUIOEvent>> reports = new ConcurrentLinkedQueue<Consumer<TUIOEvent>>();
	private final HashMap<Object, TUIOCursor> cursors = new HashMap<Object, TUIOCursor>();
	private final OSCPortIn port;

	public TUIOReceiverPlusClose(int width, int height) throws SocketException {
		port = new OSCPortIn(3333);
		port.addListener("/tuio/2Dcur", (time, message) -> {
			List<Object> args = message.getArguments();
			if (args.get(0).equals("set")) {
				TUIOCursor c = new TUIOCursor((Integer) args.get(1), width * (Float) args.get(2), height * (Float) args.get(3));
				TUIOCursor old = cursors.put(args.get(1), c);
				if (old == null) {
					reports.add(h -> h.newCursorEvent(c));
				} else if (old.x() != c.x() || old.y() != c.y()) {
					reports.add(h -> h.moveCursorEvent(c));
				}
			} else if (args.get(0).equals("alive")) {
				// report and forget each cursor that is not in the alive list
				cursors.entrySet().removeIf(e -> !args.contains(e.getKey()) && reports.add(h -> h.removeCursorEvent(e.getValue())));
			}
		});
		port.startListening();
	}

	public void close() {
		port.stopListening();
		port.close();
	}
}
