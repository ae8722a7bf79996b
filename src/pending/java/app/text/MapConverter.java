/*
 * Fills one HashMap from three kinds of input. copyValues copies a key-value map, accepting only
 * null, boxed primitives, strings and their arrays, and boxes primitive arrays into wrapper
 * arrays. apply drains a Cursor, grouping one pair built from columns 1 and 2 of each row into a
 * HashSet stored under that row's long id from column 0. The Set constructor stores each
 * ValueHolder's value. Every write goes straight into the map given to the constructor or created
 * there, so the caller's map sees the changes.
 */
package app.text;

import android.database.Cursor;

import c6.e_2;
import c6.g_2;

import f5.f_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class MapConverter implements e_2 {

    /**
     * Shared output map, not copied, so a map passed in is filled in place; keys are Strings from
     * copyValues, Long ids from apply, or a Class from the Set constructor.
     */
    public final HashMap values;

    public MapConverter(HashMap values) {
        this.values = values;
    }

    /**
     * Accepted entries overwrite any existing key; on an unsupported type it throws
     * IllegalArgumentException naming the key and class, and entries already visited in HashMap
     * iteration order stay written.
     */
    public void copyValues(HashMap map) {
        Iterator<Map.Entry> it = map.entrySet().iterator();

        while (it.hasNext()) {
            Map.Entry next = (Map.Entry) it.next();
            String str = (String) next.getKey();
            Object value = next.getValue();
            // A null value is kept as a null mapping rather than skipped.
            if (value == null) {
                this.values.put(str, null);
            } else {
                Class<?> cls = value.getClass();
                // Classes are compared exactly, so types missing from this list, such as Short,
                // Character or char[], fall through to the error branch.
                if (cls == Boolean.class || cls == Byte.class || cls == Integer.class || cls == Long.class || cls == Float.class || cls == Double.class || cls == String.class || cls == Boolean[].class || cls == Byte[].class || cls == Integer[].class || cls == Long[].class || cls == Float[].class || cls == Double[].class || cls == String[].class) {
                    this.values.put(str, value);
                } else {
                    // Primitive arrays are boxed element by element into a new wrapper array, e.g.
                    // int[]{1, 2} becomes Integer[]{1, 2}; boolean[] is handled in the else branch
                    // further down.
                    if (cls != boolean[].class) {
                        if (cls == byte[].class) {
                            byte[] bytes = (byte[]) value;
                            String tag = f_2.b;
                            Byte[] boxedBytes = new Byte[bytes.length];
                            for (int i = 0; i < bytes.length; i++) {
                                boxedBytes[i] = Byte.valueOf(bytes[i]);
                            }
                            this.values.put(str, boxedBytes);
                        } else if (cls == int[].class) {
                            int[] ints = (int[]) value;
                            String tag = f_2.b;
                            Integer[] boxedInts = new Integer[ints.length];
                            for (int i = 0; i < ints.length; i++) {
                                boxedInts[i] = Integer.valueOf(ints[i]);
                            }
                            this.values.put(str, boxedInts);
                        } else if (cls == long[].class) {
                            long[] longs = (long[]) value;
                            String tag = f_2.b;
                            Long[] boxedLongs = new Long[longs.length];
                            for (int i = 0; i < longs.length; i++) {
                                boxedLongs[i] = Long.valueOf(longs[i]);
                            }
                            this.values.put(str, boxedLongs);
                        } else if (cls == float[].class) {
                            float[] floats = (float[]) value;
                            String tag = f_2.b;
                            Float[] boxedFloats = new Float[floats.length];
                            for (int i = 0; i < floats.length; i++) {
                                boxedFloats[i] = Float.valueOf(floats[i]);
                            }
                            this.values.put(str, boxedFloats);
                        } else if (cls == double[].class) {
                            double[] doubles = (double[]) value;
                            String tag = f_2.b;
                            Double[] boxedDoubles = new Double[doubles.length];
                            for (int i = 0; i < doubles.length; i++) {
                                boxedDoubles[i] = doubles[i];
                            }
                            this.values.put(str, boxedDoubles);
                        } else {
                            throw new IllegalArgumentException("Key " + str + " has invalid type " + cls);
                        }
                    } else {
                        boolean[] booleans = (boolean[]) value;
                        String tag = f_2.b;
                        Boolean[] boxedBooleans = new Boolean[booleans.length];
                        for (int i = 0; i < booleans.length; i++) {
                            boxedBooleans[i] = booleans[i];
                        }
                        this.values.put(str, boxedBooleans);
                    }
                }
            }
        }
    }

    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        t5.b_2 queryType = g_2.P;
        // Consumes the cursor from its current position to the end; the cursor is not closed here.
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            Long boxedId = Long.valueOf(id);
            // An existing value under the id must be a Set or the cast throws; ids that repeat
            // across rows add to the same set.
            Set set = (Set) this.values.get(boxedId);
            if (set == null) {
                set = new HashSet();
                this.values.put(boxedId, set);
            }
            // Each row adds one c6.f_2 built from the strings in columns 1 and 2.
            set.add(new c6.f_2(cursor.getString(1), cursor.getString(2)));
        }
        // Always returns null; the result is only the change made to values.
        return null;
    }

    /**
     * Each element must be a ValueHolder; every value goes under the single key TextUtils.class,
     * and since a HashMap keeps one value per key, each put replaces the previous one.
     */
    public MapConverter(Set set) {
        this.values = new HashMap();
        Iterator it = set.iterator();

        while (it.hasNext()) {
            this.values.put(TextUtils.class, ((ValueHolder) it.next()).value);
        }
    }

    /**
     * Starts with an empty map for later calls to copyValues or apply.
     */
    public MapConverter() {
        this.values = new HashMap();
    }
}
