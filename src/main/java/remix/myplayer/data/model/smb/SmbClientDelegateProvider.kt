/*
 * Declares a class with no constructor parameters and no members.
 */
package remix.myplayer.data.model.smb

class SmbClientDelegateProvider
