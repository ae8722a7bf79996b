/*
 * Character and radix helpers: checkRadix tests a radix with a d_2 built from 2, 36 and 1 and
 * throws when that fails, charEquals compares characters with optional case folding, and isSpace
 * tests for blank characters.
 */
package app.text;

import ia.d_2;

import j1.l_2;

public abstract class TextUtils {

    public static void checkRadix(int i) {

        if (new d_2(2, 36, 1).d(i)) {
            return;
        }

        throw new IllegalArgumentException(l_2.l("radix ", " was not in valid range ", i).append(new d_2(2, 36, 1)).toString());
    }

    public static final boolean charEquals(char c, char other, boolean ignoreCase) {
        if (c == other) {
            return true;
        }

        if (!ignoreCase) {
            return false;
        }

        // Comparing the lower case of the upper-case forms as well also matches characters whose
        // upper-case forms differ but whose lower-case forms agree.
        char upper = Character.toUpperCase(c);
        char otherUpper = Character.toUpperCase(other);
        return upper == otherUpper || Character.toLowerCase(upper) == Character.toLowerCase(otherUpper);
    }

    public static final boolean isSpace(char ch) {
        return Character.isWhitespace(ch) || Character.isSpaceChar(ch);
    }
}
