/*
 * Mutable generic key and value pair; both start as null until the setters run.
 */
package com.cloud.core.beans;

public class MapEntry<K, V> {
    private K key;
    private V value;

    public K getKey() {
        return key;
    }

    public void setKey(K key) {
        this.key = key;
    }

    public V getValue() {
        return value;
    }

    public void setValue(V value) {
        this.value = value;
    }
}
