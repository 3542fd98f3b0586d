package com.bellenor.obdenia.lib.base;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class CustomCollections {

	/**
	 * Keeps at most maxSize entries; a put beyond that drops the entry used least recently.
	 */
	public static class LRUCache<K, V> {
		private final LinkedHashMap<K, V> map;

		public LRUCache(final int maxSize) {
			this.map = new LinkedHashMap<K, V>(16, 0.75f, true) {
				@Override
				protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
					return size() > maxSize;
				}
			};
		}

		public synchronized V get(K key) {
			return map.get(key);
		}

		public synchronized void put(K key, V value) {
			map.put(key, value);
		}
	}

	/**
	 * Holds its values weakly: an entry lasts while something else still uses the value.
	 */
	public static class CacheWeakRef<K, V> {
		private final HashMap<K, WeakReference<V>> map = new HashMap<>();

		public synchronized V get(K key) {
			WeakReference<V> ref = map.get(key);
			V value = ref == null ? null : ref.get();
			if (ref != null && value == null) map.remove(key);
			return value;
		}

		public synchronized void put(K key, V value) {
			map.put(key, new WeakReference<>(value));
		}
	}
}
