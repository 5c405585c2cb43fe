/*
 * Parses LRC lyrics into timed lines. LrcParser reads each text line's leading time tags and
 * builds a plain LyricLine or, when word tags follow, a KaraokeLyricLine. A second line at a time
 * already seen becomes the first line's translation. The result is sorted by time and carries the
 * [offset:] value. KaraokeLyricLine.progressAt turns a playback position into a fractional count
 * of sung words.
 */
package remix.myplayer.lyric

/** A line of lyrics shown from [time] ms, with the line under it in another language, if any. */
open class LyricLine(val time: Long, val content: String, var translation: String? = null) {
    /** The line's time as "mm:ss". */
    val timeText: String get() = "%02d:%02d".format(time / 60_000, time / 1000 % 60)
}

/** A line whose words each start at their own time: [words] holds each word's start and text. */
class KaraokeLyricLine(time: Long, val words: List<Pair<Long, String>>) : LyricLine(time, words.joinToString("") { it.second }) {
    // Falls back to the line's time when words is empty.
    val startTime: Long get() = words.firstOrNull()?.first ?: time

    /** How many words are sung at [position], the word being sung counted in part; the line ends at [end]. */
    fun progressAt(position: Long, end: Long): Double {
        val index = words.indexOfLast { it.first <= position }
        // Before the first word starts, nothing is sung.
        if (index < 0) return 0.0
        val wordEnd = words.getOrNull(index + 1)?.first ?: end
        val start = words[index].first
        // Example: words at 1000, 1500 and 2000 with end 3000, at position 1750, give index 1 and
        // wordEnd 2000, so 1 + 250/500 = 1.5. A word with no length counts as whole.
        return index + if (wordEnd > start) (position - start).toDouble().coerceAtMost((wordEnd - start).toDouble()) / (wordEnd - start) else 1.0
    }
}

/** Lyrics parsed from LRC text: the lines in time order and the offset that the text gives. */
class ParsedLyrics(val lines: List<LyricLine>, val offset: Long)

object LrcParser {
    /**
     * Minutes take 1 to 3 digits. Seconds may carry a fraction after a dot or a colon, as in
     * [01:02.34] or [01:02:34].
     */
    private val timeTag = Regex("\\[(\\d{1,3}):(\\d{1,2}(?:[.:]\\d{1,3})?)]")
    private val wordTag = Regex("<(\\d{1,3}):(\\d{1,2}(?:[.:]\\d{1,3})?)>([^<]*)")
    private val offsetTag = Regex("\\[offset:\\s*([+-]?\\d+)]", RegexOption.IGNORE_CASE)

    /**
     * Example: 01 and 02.34 give 60000 + 2340 = 62340 ms. The colon form 02:34 is read the same
     * way, and 02.5 gives 2500 ms.
     */
    private fun ms(minutes: String, seconds: String) = minutes.toLong() * 60_000 + (seconds.replace(':', '.').toDouble() * 1000).toLong()

    /**
     * Each line's leading time tags (several give the line at each time) and its text; words with their
     * own <mm:ss.xx> tags make a karaoke line. A second line at the same time is the first's translation.
     * Lines without a time tag, such as [ar:…], and malformed tags are left out.
     */
    fun parse(text: String): ParsedLyrics {
        val lines = ArrayList<LyricLine>()
        for (raw in text.lines()) {
            var rest = raw.trim()
            val times = ArrayList<Long>()
            while (true) {
                // matchAt at 0 takes only tags at the very start, so a tag later in the text stays
                // part of the lyric.
                val tag = timeTag.matchAt(rest, 0) ?: break
                times += ms(tag.groupValues[1], tag.groupValues[2])
                rest = rest.substring(tag.range.last + 1)
            }
            for (time in times) {
                // Word times are absolute; a text line with several time tags repeats the same
                // words under each time.
                val words = wordTag.findAll(rest).map { ms(it.groupValues[1], it.groupValues[2]) to it.groupValues[3] }.toList()
                val line = if (words.isNotEmpty()) KaraokeLyricLine(time, words) else LyricLine(time, rest.trim())
                val same = lines.lastOrNull { it.time == time }
                // Example: two lines both tagged [00:10.00] make the second the first's
                // translation. A third line at that time becomes a new line, because the first now
                // has a translation.
                if (same != null && same.translation == null) same.translation = line.content else lines += line
            }
        }
        // Only the first [offset:] in the whole text counts, and the offset is 0 without one.
        val offset = offsetTag.find(text)?.groupValues?.get(1)?.toLong() ?: 0
        // sortedBy is stable, so lines with equal times keep their order in the text.
        return ParsedLyrics(lines.sortedBy { it.time }, offset)
    }
}
