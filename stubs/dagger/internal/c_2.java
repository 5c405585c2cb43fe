// Stand-in for dagger.internal.Provider under its obfuscated name. The built code lost the type
// argument, so get() takes its type from the call site; of() hands on to a real Dagger Provider.
package dagger.internal;

public interface c_2 {
    <T> T get();

    @SuppressWarnings("unchecked")
    static c_2 of(Provider<?> provider) {
        return new c_2() {
            @Override
            public <T> T get() {
                return (T) provider.get();
            }
        };
    }
}
