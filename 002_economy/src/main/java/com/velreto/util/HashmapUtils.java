package com.velreto.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HashmapUtils {
	
	/**
	 * The map's entries sorted by value, highest first. The list prints as "[A=10.0, B=5.0]".
	 */
	public <K, V extends Comparable<? super V>> List<Map.Entry<K, V>> sortHashMapByValuesDescending(HashMap<K, V> map) {
		List<Map.Entry<K, V>> entries = new ArrayList<Map.Entry<K, V>>(map.entrySet());
		entries.sort(Map.Entry.<K, V>comparingByValue().reversed());
		return entries;
	}
	
}
