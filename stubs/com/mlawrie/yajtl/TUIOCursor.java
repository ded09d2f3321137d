// Stand-in for YAJTL's TUIOCursor, written from its callers: one cursor's id and position.
package com.mlawrie.yajtl;

public class TUIOCursor {
	private final long id;
	private final float x, y;

	TUIOCursor(long id, float x, float y) {
		this.id = id;
		this.x = x;
		this.y = y;
	}

	public long id() {
		return id;
	}

	public float x() {
		return x;
	}

	public float y() {
		return y;
	}
}
