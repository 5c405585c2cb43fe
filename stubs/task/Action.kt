// Stand-in for a task callback under another name.
package task

interface Action {
    fun invoke(it: Any)
}
