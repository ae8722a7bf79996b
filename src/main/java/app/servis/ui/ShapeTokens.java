/*
 * Six static a_2 constants, each built once at class initialization from its own integer, a lambda
 * and false. corner takes its lambda from ThemeLambdas, and the other five take theirs from
 * LayoutLambdas.
 */
package app.servis.ui;

import r1.a_2;

public abstract class ShapeTokens {

    public static final a_2 corner =
            new a_2(1603441656, ThemeLambdas.CORNER, false);

    public static final a_2 roundedSmall =
            new a_2(-1235817924, LayoutLambdas.ROUNDED_SMALL, false);

    public static final a_2 roundedMedium =
            new a_2(-2001956251, LayoutLambdas.ROUNDED_MEDIUM, false);

    public static final a_2 roundedLarge =
            new a_2(2051313732, LayoutLambdas.ROUNDED_LARGE, false);

    public static final a_2 pill =
            new a_2(-383155296, LayoutLambdas.PILL, false);

    public static final a_2 circle =
            new a_2(237226409, LayoutLambdas.CIRCLE, false);
}
