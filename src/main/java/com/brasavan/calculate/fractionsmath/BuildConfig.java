package com.brasavan.calculate.fractionsmath;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
