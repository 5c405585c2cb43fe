package app.callback

/** A callback that gets a changed value. */
interface ValueCallback : (Any?) -> Any?
