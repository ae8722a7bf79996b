package app.text;

import o7.a_2;

/**
 * Holds one fixed value, read by the MapConverter constructor that takes a set.
 */
public final class ValueHolder {

    public final a_2 value;

    public ValueHolder(a_2 value) {
        this.value = value;
    }
}
