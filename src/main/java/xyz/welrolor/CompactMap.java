package xyz.welrolor;

import java.util.HashMap;

/**
 * Small map from names to parts of a vector tree.
 */
class CompactMap<K, V> extends HashMap<K, V> {
}
