// Stand-in for YAJTL's TUIOEvent, written from its callers: the cursor handler.
package com.mlawrie.yajtl;

public interface TUIOEvent {
	void newCursorEvent(TUIOCursor c);

	void moveCursorEvent(TUIOCursor c);

	void removeCursorEvent(TUIOCursor c);
}
