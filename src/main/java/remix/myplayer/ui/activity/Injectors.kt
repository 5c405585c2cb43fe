/*
 * Declares two empty interfaces. Neither has members to implement.
 */
package remix.myplayer.ui.activity

/** Entry points of the activity's component. */
interface ActivityInjector

interface ActivityMembersInjector
