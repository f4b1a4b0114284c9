package net.mellanix.lattosiook;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
