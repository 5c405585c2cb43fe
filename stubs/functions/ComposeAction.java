// Stand-in for kotlin's Function0 under an invented name; raw, so that an action also passes where
// a () -> Unit is taken.
package functions;

@SuppressWarnings("rawtypes")
public interface ComposeAction extends kotlin.jvm.functions.Function0 {
}
