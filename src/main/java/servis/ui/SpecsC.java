/*
 * Six shared a_2 constants created once at class initialization; each pairs a fixed number with
 * one UiLambdas entry and passes false as the third argument.
 */
package servis.ui;

import r1.a_2;

public abstract class SpecsC {
    public static final a_2 specFirst = new a_2(1632942675, UiLambdas.ViewItemButton, false);
    public static final a_2 specSecond = new a_2(907596810, UiLambdas.EditItemButton, false);
    public static final a_2 specThird = new a_2(-155896214, UiLambdas.ScanOrManualItemButton, false);
    public static final a_2 specFourth = new a_2(897095004, UiLambdas.ViewServisButton, false);
    public static final a_2 specFifth = new a_2(1922759571, UiLambdas.ContinueServisButton, false);
    public static final a_2 specSixth = new a_2(-276877837, UiLambdas.ScanOrManualServisButton, false);
}
