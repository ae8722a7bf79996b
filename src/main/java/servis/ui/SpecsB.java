/*
 * Two shared a_2 constants, each built from a fixed number, one UiLambdas entry and false.
 */
package servis.ui;

import r1.a_2;

public abstract class SpecsB {
    public static final a_2 specFirst = new a_2(725870884, UiLambdas.CardNoServisText, false);
    public static final a_2 specSecond = new a_2(-393684298, UiLambdas.BackButton, false);
}
