/*
 * Three shared a_2 constants created at class initialization, each from a fixed number, one
 * UiLambdas entry and false.
 */
package servis.ui;

import r1.a_2;

public abstract class SpecsD {
    public static final a_2 specFirst = new a_2(-1889226741, UiLambdas.RefreshButton, false);
    public static final a_2 specSecond = new a_2(-1691151479, UiLambdas.StartReviewButton, false);
    public static final a_2 specThird = new a_2(922323555, UiLambdas.BackToServisButton, false);
}
