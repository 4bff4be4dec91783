// Stand-in for the maker's common library (com.midanor.commons), which can't be had: its HashMap.
package com.midanor.commons.lang;

import java.util.Map;

/**
 * A java.util.HashMap under the library's name.
 */
public class HashMap<K, V> extends java.util.HashMap<K, V> {

    private static final long serialVersionUID = 1L;

    public HashMap() {
        super();
    }

    public HashMap(Map<? extends K, ? extends V> map) {
        super(map);
    }
}
