package ui.choice

/** A choice dialog's one choice: [selected], the index chosen; [onChange] gets the index picked. */
class SingleChoice(val onChange: (Any?) -> Any?, val selected: Int)
