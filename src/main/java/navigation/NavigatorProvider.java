/*
 * Sets the contract for an object that hands out a host navigator, a stream writer and a detail
 * navigator.
 */
package navigation;

public interface NavigatorProvider {
    HostNavigator getHostNavigator();

    javax.xml.stream.b_2 getStreamWriter();

    SettingsNavigator getDetailNavigator();
}
