package dynamic.density.tuio;

/**
 * One cursor as the listener keeps it: position, id, alive flag and start time.
 */
public class TUIOList {
	private float x, y;
	private long id;
	private boolean alive;
	private long initTime;

	/**
	 * alive starts false and initTime 0 until their setters are called.
	 */
	public TUIOList(float x, float y, long id) {
		this.x = x;
		this.y = y;
		this.id = id;
	}

	public void alive(boolean alive) {
		this.alive = alive;
	}

	public boolean alive() {
		return alive;
	}

	public void initTime(long initTime) {
		this.initTime = initTime;
	}

	public long initTime() {
		return initTime;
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

	// the cursor moved to a new position
	public void signalMoved(float x, float y) {
		// Only the position changes; id, alive and initTime keep their values.
		this.x = x;
		this.y = y;
	}
}
