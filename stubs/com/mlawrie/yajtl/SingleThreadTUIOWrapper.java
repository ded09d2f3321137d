// Stand-in for YAJTL's SingleThreadTUIOWrapper, written from its callers:
// hands the receiver's queued reports to the handlers in the thread that calls logic().
package com.mlawrie.yajtl;

import java.util.ArrayList;
import java.util.function.Consumer;

public class SingleThreadTUIOWrapper {
	private final TUIOReceiverPlusClose receiver;
	private final ArrayList<TUIOEvent> handlers = new ArrayList<TUIOEvent>();

	public SingleThreadTUIOWrapper(TUIOReceiverPlusClose receiver) {
		this.receiver = receiver;
	}

	public void addHandler(TUIOEvent handler) {
		handlers.add(handler);
	}

	public void logic() {
		Consumer<TUIOEvent> report;
		while ((report = receiver.reports.poll()) != null) {
			for (TUIOEvent handler : handlers) {
				report.accept(handler);
			}
		}
	}
}
