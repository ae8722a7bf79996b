/*
 * Three static a_2 constants, each built once at class initialization from its own integer, a
 * LayoutLambdas entry and false.
 */
package app.servis.ui;

import r1.a_2;

public abstract class SpacingTokens {

    public static final a_2 small =
            new a_2(-781434548, LayoutLambdas.SMALL, false);

    public static final a_2 medium =
            new a_2(2054009263, LayoutLambdas.MEDIUM, false);

    public static final a_2 large =
            new a_2(-810562552, LayoutLambdas.LARGE, false);
}
