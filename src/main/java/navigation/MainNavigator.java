/*
 * Adds no members of its own, so implementers supply only the three NavigatorProvider getters.
 */
package navigation;

public interface MainNavigator extends NavigatorProvider {
}
