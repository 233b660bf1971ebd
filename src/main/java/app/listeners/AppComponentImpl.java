package app.listeners;

public final class AppComponentImpl extends HiltComponentBase {
    public final AppComponent parent;
    public final AppComponentImpl selfComponent;
    public tc.a_2<ub.a_2> provider;

    /**
     * Every get() builds a new yb.d_2; caching, if any, comes from the cc.a_2.a wrapper.
     */
    public static final class Provider<T> implements tc.a_2<T> {
        @Override
        public final T get() {
            return (T) new yb.d_2();
        }
    }

    public AppComponentImpl(AppComponent appComponent) {
        this.selfComponent = this;
        this.parent = appComponent;
        this.provider = cc.a_2.a(new Provider<>());
    }

    @Override
    public final ub.a_2 getAppComponent() {
        return this.provider.get();
    }

    @Override
    public final ComponentPair newSubComponent() {
        return new ComponentPair(this.parent, this.selfComponent);
    }
}
