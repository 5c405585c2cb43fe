// Stand-in for dagger.internal.DoubleCheck under its obfuscated name: a() is DoubleCheck.provider.
package dagger.internal;

public final class a_2 {
    public static c_2 a(Provider<?> provider) {
        return c_2.of(DoubleCheck.provider(provider));
    }

    public static c_2 a(c_2 provider) {
        return a((Provider<Object>) provider::get);
    }
}
