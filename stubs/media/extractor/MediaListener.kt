// Stand-in for a media3 player listener under another name.
package media.extractor

interface MediaListener
