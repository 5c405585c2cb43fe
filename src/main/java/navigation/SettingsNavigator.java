/*
 * Declares no members, so any SettingsNavigator is a NavigatorProvider under a separate type.
 */
package navigation;

public interface SettingsNavigator extends NavigatorProvider {
}
