package app.di;

/**
 * Every get() returns a new K2.g_2 instance.
 */
public final class InstanceProvider implements O2.d_2 {
    @Override
    public final Object get() {
        return new K2.g_2();
    }
}
