// Stand-in for a map entry under another name.
package record

typealias Entry = Map.Entry<Any?, Any?>
