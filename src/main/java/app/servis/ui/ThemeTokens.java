/*
 * Eleven static a_2 constants, each pairing one ThemeLambdas entry with its own integer and false.
 * Being static final, each is built once when the class initializes, and every reader then shares
 * that same instance.
 */
package app.servis.ui;

import r1.a_2;

/**
 * Abstract and made only of static fields, so the constants are read through the class name.
 */
public abstract class ThemeTokens {

    public static final a_2 primary =
            new a_2(1806922130, ThemeLambdas.PRIMARY, false);

    public static final a_2 secondary =
            new a_2(-162851829, ThemeLambdas.SECONDARY, false);

    public static final a_2 tertiary =
            new a_2(-404549142, ThemeLambdas.TERTIARY, false);

    public static final a_2 surface =
            new a_2(1250361182, ThemeLambdas.SURFACE, false);

    public static final a_2 background =
            new a_2(-432583467, ThemeLambdas.BACKGROUND, false);

    public static final a_2 outline =
            new a_2(-1663876010, ThemeLambdas.OUTLINE, false);

    public static final a_2 error =
            new a_2(-2011543325, ThemeLambdas.ERROR, false);

    public static final a_2 success =
            new a_2(1399798743, ThemeLambdas.SUCCESS, false);

    public static final a_2 warning =
            new a_2(168506200, ThemeLambdas.WARNING, false);

    public static final a_2 disabled =
            new a_2(-1062786343, ThemeLambdas.DISABLED, false);

    public static final a_2 highlight =
            new a_2(2000888410, ThemeLambdas.HIGHLIGHT, false);
}
