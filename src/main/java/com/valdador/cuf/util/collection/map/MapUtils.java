/*
 * Copies a map's keys into a String array in the map's iteration order; an empty map gives an
 * empty array.
 */
package com.valdador.cuf.util.collection.map;

import java.util.Map;

public class MapUtils {

	public static String[] keysToArray(Map<String, ?> map) {
		return map.keySet().toArray(new String[0]);
	}
}
