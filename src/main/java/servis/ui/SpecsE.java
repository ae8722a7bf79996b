/*
 * Four shared a_2 constants created once at class initialization; each combines a fixed number,
 * one UiLambdas entry and false as its third argument.
 */
package servis.ui;

import r1.a_2;

public abstract class SpecsE {
    public static final a_2 specFirst = new a_2(-1703488223, UiLambdas.RefreshServisButton, false);
    public static final a_2 specSecond = new a_2(1987408671, UiLambdas.StartServisReviewButton, false);
    public static final a_2 specThird = new a_2(1890187052, UiLambdas.ResumeReviewButton, false);
    public static final a_2 specFourth = new a_2(-1695899612, UiLambdas.BackFallbackButton, false);
}
