// Stand-in for kotlinx.coroutines' CoroutineScope under an obfuscated name, around a scope.
package kotlinx.coroutines

class y_2(scope: CoroutineScope) : CoroutineScope by scope
