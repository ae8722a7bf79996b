package callback;

import callback.c_2;

import j1.f0_2;

public abstract class Defaults {

    /**
     * Built once when Defaults is first initialized, from c_2.N.
     */
    public static final f0_2 DEFAULT_CONFIG;

    static {

        c_2 defaultFactory = c_2.N;

        DEFAULT_CONFIG = new f0_2(defaultFactory);
    }
}
