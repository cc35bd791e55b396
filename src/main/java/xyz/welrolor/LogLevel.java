/*
 * Each level carries a fixed integer rank from 1 to 5, so levels can be compared numerically.
 */
package xyz.welrolor;

/**
 * Logger's levels, from the most to the least talkative; getValue() rises in that order.
 */
public enum LogLevel {
	verbose(1),
	debug(2),
	info(3),
	warning(4),
	error(5);

	private final int value;

	LogLevel(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
