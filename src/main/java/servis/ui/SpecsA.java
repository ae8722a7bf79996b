/*
 * Two shared a_2 constants, each built from a fixed number, one UiLambdas entry and false.
 */
package servis.ui;

import r1.a_2;

public abstract class SpecsA {
    public static final a_2 specFirst = new a_2(-1633791884, UiLambdas.CardNoItemsText, false);
    public static final a_2 specSecond = new a_2(1464025644, UiLambdas.BackToDraftListButton, false);
}
